package com.renrizo.app.testing;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;


import com.renrizo.app.data.di.DataComponent;
import com.renrizo.app.data.di.DataComponents;
import com.renrizo.app.model.aggregate.TokenUserRentals;

import io.reactivex.Observable;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import stubserver.StubServer;

/**
 * What the job tests share: the stand-in server (fresh state for each test, the app's base URLs
 * pointed at it), waiting for the app's calls to answer, and a rider logged in through the app's
 * own login call and session, as the map's login does.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The rider account in stubs/stubserver/seed.json. */
    protected static final String RIDER_EMAIL = "rider@example.com";
    protected static final String RIDER_PASSWORD = "ride-safe-2024";

    @Before
    public void startServer() throws Exception {
        StubServer.start(0);
        // The default bus is static and outlives a test's app: each test gets a fresh one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void stopServer() {
        StubServer.stop();
    }

    /** Runs the main looper until the condition holds, letting background calls to the server answer. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Up to 20 s, for slow machines; a condition that holds returns at once.
        for (int i = 0; i < 400; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    protected static DataComponent data() {
        return DataComponents.fromContext(RuntimeEnvironment.getApplication());
    }

    /** Logs the seed rider in as MainMapPresenter's login does: the app's login call, then the session. */
    protected static TokenUserRentals loginRider() {
        TokenUserRentals login = fetch(data().userService().fetchRentals(RIDER_EMAIL, RIDER_PASSWORD));
        data().settingsStore().login(login.getToken(), login.getUser());
        return login;
    }

    /** The first answer of one of the app's calls, which it posts to the main thread. */
    protected static <T> T fetch(Observable<T> call) {
        AtomicReference<T> answer = new AtomicReference<>();
        call.subscribe(answer::set);
        waitUntil("the server's answer", () -> answer.get() != null);
        return answer.get();
    }
}
