/*
 * Starts the push listener service under Robolectric with a synthetic messaging intent and checks
 * what it posts to the notification manager. A push with a body and a rental_id becomes a trip
 * update. Its tap goes to the splash screen, which the test follows into MainActivity;
 * MainActivity then clears the notification and opens the route details. Any other push becomes a
 * plain message, and a blank body posts nothing. The last test reads the users list from
 * serverState(): the main screen adds an "android:" token for the logged-in rider, and handing
 * back the account screen's result removes it.
 */
package com.renrizo.app.utils.notifications.cloud;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;

import com.renrizo.app.service.StartJobTestSupport;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.main.MainPresenterImpl;
import com.renrizo.app.ui.splash.SplashActivity;
import com.renrizo.app.uiroute.details.RouteDetailsActivity;

import java.util.List;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

/** Push: the FCM listener's notifications, their tap, and the token the main screen registers. */
public class PushJobTest extends StartJobTestSupport {

    private static NotificationManager notifications() {
        return (NotificationManager) RuntimeEnvironment.getApplication().getSystemService(Context.NOTIFICATION_SERVICE);
    }

    /**
     * Takes the arguments as key, value, key, value pairs for the intent extras, so an odd count
     * throws on the last key. It then creates the listener service and starts it once with that
     * intent.
     */
    private static void push(String... extras) {
        Intent push = new Intent("com.google.firebase.MESSAGING_EVENT");
        for (int i = 0; i < extras.length; i += 2) {
            push.putExtra(extras[i], extras[i + 1]);
        }
        Robolectric.buildService(AppFcmListenerService.class, push).create().startCommand(0, 1);
    }

    @Test
    public void aTripUpdateIsNotifiedAndItsTapOpensTheRouteDetails() {
        // A body plus the numeric rental_id is expected as a trip update, posted under id 918256
        // in the trip-update channel.
        push("gcm.notification.body", "Your ride has ended", "rental_id", "5003");
        Notification notification = shadowOf(notifications()).getNotification(918256);
        assertEquals("cdphpTripUpdates", notification.getChannelId());
        assertEquals("Your ride has ended", shadowOf(notification).getContentText());
        // The saved intent is given to nextScreen for the splash screen, so MainActivity starts as
        // the splash would start it. Then the notification must be gone and RouteDetailsActivity
        // must start with RentalId 5003 as an int.
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(SplashActivity.class.getName(), tap.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextScreen(SplashActivity.class, tap)).setup().get();
        assertNull(shadowOf(notifications()).getNotification(918256));
        assertEquals(5003, nextStarted(main, RouteDetailsActivity.class).getIntExtra("RentalId", 0));
    }

    @Test
    public void anyOtherMessageIsAPlainMessageAndAnEmptyOneNothing() {
        // Here the text comes under "message" rather than gcm.notification.body, and rental_id is
        // not a number. The push is expected as a plain message under id 918255, with no trip
        // update.
        push("message", "Bikes are back at Pioneer Square", "rental_id", "soon");
        Notification notification = shadowOf(notifications()).getNotification(918255);
        assertEquals("cdphpMessages", notification.getChannelId());
        assertEquals("Bikes are back at Pioneer Square", shadowOf(notification).getContentText());
        assertNull(shadowOf(notifications()).getNotification(918256));
        // A body of one space adds no notification, so the count stays at one. Two channels are
        // registered by this point.
        push("gcm.notification.body", " ", "rental_id", "5003");
        assertEquals(1, shadowOf(notifications()).getAllNotifications().size());
        assertEquals(2, shadowOf(notifications()).getNotificationChannels().size());
    }

    @Test
    public void theMainScreenRegistersThePushTokenAndLogoutRemovesIt() throws Exception {
        loginRider();
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextScreen(SplashActivity.class, null)).setup().get();
        // Holds the live notificationTokens list of the first user in the server state, so the
        // waits below see it grow and then empty.
        List<?> tokens = (List<?>) field(((List<?>) field(serverState(), "users")).get(0), "notificationTokens");
        waitUntil("the token registered", () -> tokens.size() == 1);
        assertTrue(tokens.get(0).toString().startsWith("android:"));
        ((MainPresenterImpl) main.getPresenter()).openAccount();
        // Hands the started account screen's result back to the main screen with code 601, which
        // this test expects to log out and remove the token.
        shadowOf(main).receiveResult(shadowOf(main).getNextStartedActivity(), 601, null);
        waitUntil("the token removed", tokens::isEmpty);
    }
}
