/*
 * Runs the splash screen into the main screen with the intent the splash starts, opens support,
 * and checks that a shown text ends in "Help", as the defaults set up at start decide.
 */
package com.renrizo.app.remoteconfig;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.renrizo.app.service.StartJobTestSupport;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.splash.SplashActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/** Remote config: the splash sets the defaults up, and the support screen reads its flag from them. */
public class RemoteConfigJobTest extends StartJobTestSupport {

    @Test
    public void theSupportScreenLabelsHelpFromTheDefaults() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextScreen(SplashActivity.class, null)).setup().get();
        main.openSupport();
        shadowOf(Looper.getMainLooper()).idle();
        // textOf ends each text with a newline, so "Help\n" matches only a text view whose text
        // ends in Help.
        assertTrue(textOf(main).contains("Help\n"));
    }
}
