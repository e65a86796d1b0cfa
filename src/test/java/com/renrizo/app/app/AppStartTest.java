/*
 * Builds the splash, reads the intent it starts and checks that it names MainActivity. It then
 * builds that activity from the intent and checks that it stays open.
 */
package com.renrizo.app.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.splash.SplashActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import stubserver.StubServer;

/**
 * The app starts: App builds its components, the launcher activity opens and hands a guest on to
 * the main screen, against the stand-in server.
 */
@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Before
    public void startServer() throws Exception {
        // The server is started before and stopped after every test, so each test runs against its
        // own server session.
        StubServer.start(0);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    @Test
    public void splashHandsAGuestOnToTheMainScreen() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // Idles the main looper so work the splash posted has run before its started intent is
        // read.
        shadowOf(Looper.getMainLooper()).idle();

        Intent next = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        // Built with the splash's own intent, so any extras the splash set reach MainActivity as
        // they would on a device.
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // isFinishing is false only if MainActivity did not close itself during setup.
        assertFalse(main.isFinishing());
    }
}
