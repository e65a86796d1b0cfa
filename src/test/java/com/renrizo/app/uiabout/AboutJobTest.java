/*
 * Walks the drawer to the about screen and checks each of its buttons by the intent one tap
 * starts. tap() clicks a view on that screen and returns the next activity the main activity
 * recorded, so each assertion sees exactly one click's intent.
 */
package com.renrizo.app.uiabout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.cdphpcycle.R;
import com.renrizo.app.features.FeatureTestBase;
import com.renrizo.app.ui.main.MainActivity;

import org.junit.Test;

/** The drawer's about screen: the version, share, rate and the links. */
public class AboutJobTest extends FeatureTestBase {

    /**
     * Returns null when the click started nothing, so a button that stops launching fails on the
     * next dereference rather than on an assertion.
     */
    private static Intent tap(MainActivity main, View screen, int id) {
        screen.findViewById(id).performClick();
        return shadowOf(main).getNextStartedActivity();
    }

    @Test
    public void showsTheVersionAndSharesRatesAndOpensTheLinks() {
        MainActivity main = startMain();
        main.findViewById(R.id.menu_item_about).performClick();
        settle();
        View about = shown(main, R.id.content_frame_layout).getView();
        // Empties the recorded launches so the first tap() returns the share intent and not one
        // queued while the app started.
        shadowOf(main).clearNextStartedActivities();
        assertTrue(((TextView) about.findViewById(R.id.app_version_text_view)).getText().toString().contains("1.0"));

        // Share and rate carry the same store address: share as the message text, rate as the view
        // intent's data.
        String store = "https://play.google.com/store/apps/details?id=com.example.bikeshare";
        Intent share = tap(main, about, R.id.share_button);
        assertEquals(Intent.ACTION_SEND, share.getAction());
        assertEquals(store, share.getStringExtra(Intent.EXTRA_TEXT));
        Intent rate = tap(main, about, R.id.rate_button);
        assertEquals(Intent.ACTION_VIEW, rate.getAction());
        assertEquals(store, rate.getDataString());
        assertEquals("https://www.bikeshare.example", tap(main, about, R.id.website_button).getDataString());
        assertEquals("https://www.facebook.com/examplebikeshare", tap(main, about, R.id.facebook_icon).getDataString());
        assertEquals("https://www.instagram.com/examplebikeshare", tap(main, about, R.id.instagram_icon).getDataString());
        assertEquals("https://twitter.com/examplebikeshare", tap(main, about, R.id.twitter_icon).getDataString());
    }
}
