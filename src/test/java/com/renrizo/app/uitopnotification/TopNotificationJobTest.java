/*
 * Checks TopNotification in two settings: inside a caller's retry flow, and on its own. The first
 * test lets a legal document load fail with the server stopped, then retries. The notification
 * switches from tap-to-retry to a loading message with its spinner and no retry button, and hides
 * once the text arrives. The second test places the notification alone in a bare activity and
 * steps its timed hiding with an RxJava test scheduler. It also checks that while offline only the
 * network error shows; onAttach and onDetach bracket each use.
 */
package com.renrizo.app.uitopnotification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cdphpcycle.R;
import com.renrizo.app.features.FeatureTestBase;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.uilegal.details.LegalDetailsFragment;

import io.reactivex.schedulers.TestScheduler;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

/** The top notification as its callers show and hide it. */
public class TopNotificationJobTest extends FeatureTestBase {

    private static String message(TopNotification notification) {
        return ((TextView) notification.findViewById(R.id.tv_message)).getText().toString();
    }

    @Test
    public void aFailedLoadOffersRetryAndTheRetryShowsLoadingUntilTheTextArrives() throws Exception {
        MainActivity main = startMain();
        main.findViewById(R.id.menu_item_legal).performClick();
        settle();
        Callable<String> restart = stopServerForNow();
        shown(main, R.id.content_frame_layout).getView().findViewById(R.id.terms_of_service_button).performClick();
        settle();
        View legal = shown(main, R.id.content_frame_layout).getView();
        TopNotification notification = legal.findViewById(R.id.top_notification);
        View retry = notification.findViewById(R.id.btn_close_top_notification);
        // The wait must come before reading the message, since the retry text only appears once
        // the failed request has returned.
        await("the retry offer", () -> retry.getVisibility() == View.VISIBLE);
        assertEquals(main.getString(R.string.tap_to_retry).toUpperCase(), message(notification));

        restart.call();
        retry.performClick();
        // Checked right after the click, before settling, so this sees the state between the retry
        // and the server's reply.
        assertEquals(main.getString(R.string.loading).toUpperCase(), message(notification));
        assertEquals(View.VISIBLE, notification.findViewById(R.id.loading_icon).getVisibility());
        assertEquals(View.GONE, retry.getVisibility());
        await("the text arrived", () -> notification.getVisibility() == View.GONE);
        assertTrue(shown(main, R.id.content_frame_layout) instanceof LegalDetailsFragment);
    }

    @Test
    public void messagesHideThemselvesAfterFourSecondsAndOfflineOnlyTheNetworkErrorShows() {
        // A TestScheduler's time moves only through advanceTimeBy, so the hiding delays below are
        // stepped explicitly.
        TestScheduler clock = rxClock();
        Activity activity = open(Activity.class, null);
        FrameLayout screen = new FrameLayout(activity);
        TopNotification notification = new TopNotification(activity, null);
        screen.addView(notification);
        activity.setContentView(screen);
        notification.onAttach();
        // Once attached but before any show(), the notification is hidden.
        assertEquals(View.GONE, notification.getVisibility());

        // A type 21 message is still visible after five seconds.
        notification.show(new TopNotification.Builder().setType(21).build());
        settle();
        clock.advanceTimeBy(5, TimeUnit.SECONDS);
        settle();
        assertEquals(View.VISIBLE, notification.getVisibility());

        // A type 22 message hides after four seconds.
        notification.show(new TopNotification.Builder().setType(22).build());
        clock.advanceTimeBy(4, TimeUnit.SECONDS);
        settle();
        assertEquals(View.GONE, notification.getVisibility());

        // With no active network, a type 10 message is not shown. After a detach and reattach, the
        // network error shows, and hide() leaves it visible.
        shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        notification.show(new TopNotification.Builder().setType(10).build());
        settle();
        assertEquals(View.GONE, notification.getVisibility());
        notification.onDetach();
        notification.onAttach();
        settle();
        assertEquals(activity.getString(R.string.network_error).toUpperCase(), message(notification));
        notification.hide();
        settle();
        assertEquals(View.VISIBLE, notification.getVisibility());
        notification.onDetach();
    }
}
