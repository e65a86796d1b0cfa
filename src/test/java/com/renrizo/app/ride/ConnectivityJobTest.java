/*
 * Tests how the app reacts to connectivity broadcasts. setConnected swaps Robolectric's active
 * network between a connected and a disconnected Wi-Fi network, broadcasts CONNECTIVITY_ACTION and
 * runs the main looper for two seconds. One test reads the main screen's text for the offline
 * banner across on, off and on again. The other registers an Offline subscriber on the default
 * EventBus and counts the CheckStatus events, showing that only a change of state posts one.
 */
package com.renrizo.app.ride;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;

import com.renrizo.app.check.CheckStatus;
import com.renrizo.app.service.StartJobTestSupport;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.splash.SplashActivity;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowNetworkInfo;

/** Connectivity: the app's receiver and the top notification's offline banner. */
public class ConnectivityJobTest extends StartJobTestSupport {

    /**
     * The shadow's active network is set before the broadcast so that whatever handles it reads
     * the new state; idleFor also runs main-looper work posted up to two seconds ahead, not only
     * what is due now.
     */
    private static void setConnected(boolean connected) {
        ConnectivityManager manager = (ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(manager).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(
                connected ? NetworkInfo.DetailedState.CONNECTED : NetworkInfo.DetailedState.DISCONNECTED, ConnectivityManager.TYPE_WIFI, 0, true,
                connected ? NetworkInfo.State.CONNECTED : NetworkInfo.State.DISCONNECTED));
        RuntimeEnvironment.getApplication().sendBroadcast(new Intent(ConnectivityManager.CONNECTIVITY_ACTION));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
    }

    @Test
    public void goingOfflineShowsTheOfflineBannerAndComingBackHidesIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class, nextScreen(SplashActivity.class, null)).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        setConnected(true);
        assertFalse(textOf(main).contains("NO INTERNET CONNECTION."));
        setConnected(false);
        assertTrue(textOf(main).contains("NO INTERNET CONNECTION."));
        setConnected(true);
        assertFalse(textOf(main).contains("NO INTERNET CONNECTION."));
    }

    /** Counts the offline events the receiver posts. */
    public static final class Offline {
        final List<CheckStatus> events = new ArrayList<>();

        @Subscribe
        public void on(CheckStatus event) {
            events.add(event);
        }
    }

    @Test
    public void onlyAChangeOfConnectivityIsPosted() {
        Offline offline = new Offline();
        // Starts online before registering, so the first counted event is the drop at the next
        // call; the repeated disconnect adds nothing, and online then offline again gives the
        // second.
        setConnected(true);
        EventBus.getDefault().register(offline);
        setConnected(false);
        setConnected(false);
        assertEquals(1, offline.events.size());
        setConnected(true);
        setConnected(false);
        assertEquals(2, offline.events.size());
        EventBus.getDefault().unregister(offline);
    }
}
