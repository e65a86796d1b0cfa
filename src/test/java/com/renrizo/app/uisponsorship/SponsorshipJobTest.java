/*
 * Checks the sponsorship screen that the map presenter starts. learnMore() hands the presenter the
 * given details and opens the activity this starts. The tests cover four cases: a sponsor with
 * only text and an icon hides the web view, and a page address loads into it. A failed page load
 * keeps a retry offer over the blank page that replaces it. A vehicle lookup that failed while the
 * server was stopped offers retry and, once retried, closes with the sponsorship error toast.
 */
package com.renrizo.app.uisponsorship;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import com.cdphpcycle.R;
import com.renrizo.app.domain.SponsorshipDetails;
import com.renrizo.app.features.FeatureTestBase;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.mainmap.map.MainMapFragment;
import com.renrizo.app.ui.mainmap.map.MainMapPresenter;
import com.renrizo.app.uitopnotification.TopNotification;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

/** A sponsored vehicle's learn-more on the map opens its sponsor. */
public class SponsorshipJobTest extends FeatureTestBase {

    private SponsorshipActivity learnMore(SponsorshipDetails details) {
        MainActivity main = startMain();
        MainMapFragment map = (MainMapFragment) shown(main, R.id.content_frame_layout);
        ((MainMapPresenter) map.getPresenter()).onSponsorshipSelected(details);
        return open(SponsorshipActivity.class, nextStarted(main, SponsorshipActivity.class));
    }

    @Test
    public void aSponsorWithoutAPageShowsItsIconAndText() {
        // Only the second and fourth constructor values are set; the screen shows that text and
        // the icon, and hides the web view.
        SponsorshipActivity sponsor = learnMore(new SponsorshipDetails("", "Rides sponsored by Harbor Coffee", "",
                "https://sponsor.example/logo.png"));
        assertEquals("Rides sponsored by Harbor Coffee", ((TextView) sponsor.findViewById(R.id.message_text)).getText().toString());
        assertEquals(View.VISIBLE, sponsor.findViewById(R.id.icon).getVisibility());
        assertEquals(View.GONE, sponsor.findViewById(R.id.web_view).getVisibility());
    }

    @Test
    public void aSponsorsPageLoadsInTheWebView() {
        // With only the first value set, the web view is shown and loaded with exactly that
        // address.
        SponsorshipActivity sponsor = learnMore(new SponsorshipDetails("https://sponsor.example/bikes", "", "", ""));
        WebView page = sponsor.findViewById(R.id.web_view);
        assertEquals(View.VISIBLE, page.getVisibility());
        assertEquals("https://sponsor.example/bikes", shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void aPageThatFailsToLoadKeepsOfferingRetryOverTheBlankPageShownInstead() {
        SponsorshipActivity sponsor = learnMore(new SponsorshipDetails("https://sponsor.example/bikes", "", "", ""));
        WebView page = sponsor.findViewById(R.id.web_view);
        // The client's callbacks are invoked directly, in the order a real web view would call
        // them on a failed host lookup.
        WebViewClient browser = shadowOf(page).getWebViewClient();
        browser.onPageStarted(page, "https://sponsor.example/bikes", null);
        browser.onReceivedError(page, WebViewClient.ERROR_HOST_LOOKUP, "net::ERR_NAME_NOT_RESOLVED", "https://sponsor.example/bikes");
        // The app shows a blank page instead, which starts and finishes loading as any page does.
        assertEquals("about:blank", shadowOf(page).getLastLoadedUrl());
        // The blank page's own start and finish follow the error, and the retry offer has to
        // survive both.
        browser.onPageStarted(page, "about:blank", null);
        browser.onPageFinished(page, "about:blank");
        // Advances the main looper by one second, so any delayed hide would already have run
        // before the checks.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));

        TopNotification notification = sponsor.findViewById(R.id.top_notification);
        // Both the notification and its retry button must be on screen, with the tap-to-retry
        // string in capitals as its text.
        assertTrue("the retry offer is gone", notification.isShown() && notification.findViewById(R.id.btn_close_top_notification).isShown());
        assertTrue(textOf(notification).contains(sponsor.getString(R.string.tap_to_retry).toUpperCase()));
    }

    @Test
    public void aFailedVehicleLoadOffersRetryWhichLoadsItAgain() throws Exception {
        MainActivity main = startMain();
        // Stopping the server makes the lookup from onSearchResult fail; restart is called only
        // once the retry offer is visible, so the retry reaches a live server.
        Callable<String> restart = stopServerForNow();
        ((MainMapPresenter) ((MainMapFragment) shown(main, R.id.content_frame_layout)).getPresenter()).onSearchResult(401);
        SponsorshipActivity sponsor = open(SponsorshipActivity.class, nextStarted(main, SponsorshipActivity.class));
        TopNotification notification = sponsor.findViewById(R.id.top_notification);
        View retry = notification.findViewById(R.id.btn_close_top_notification);
        await("the retry offer", () -> retry.getVisibility() == View.VISIBLE);

        restart.call();
        retry.performClick();
        // The screen finishes only after the retried lookup returns, so the toast checked next
        // comes from that reply.
        await("the vehicle loaded", sponsor::isFinishing);
        // Vehicle 401 has no sponsor on the server: the screen says so and closes.
        assertEquals(sponsor.getString(R.string.sponsorship_error), ShadowToast.getTextOfLatestToast());
    }
}
