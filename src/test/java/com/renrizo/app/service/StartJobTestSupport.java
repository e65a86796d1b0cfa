package com.renrizo.app.service;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.app.MainService;
import com.renrizo.app.domain.IdentificationMethod;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.aggregate.TokenUserRentals;
import com.renrizo.app.testing.AppTestBase;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.lang.reflect.Field;
import java.net.URI;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import stubserver.StubServer;

/** What the start-up job tests share: rentals on the server, the next screen, the server's own records. */
public abstract class StartJobTestSupport extends AppTestBase {

    private ServiceController<MainService> service;

    /** A fresh default EventBus for each test: screens that earlier tests left open stay subscribed to the old one. */
    @Before
    public void freshEventBus() throws ReflectiveOperationException {
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        bus.set(null, null);
    }

    @After
    public void stopMainService() {
        if (service != null) {
            service.destroy();
        }
        RxJavaPlugins.reset();
    }

    /** Puts RxJava's timers (delay, timer) on a clock that the test moves. */
    protected static TestScheduler rxClock() {
        TestScheduler clock = new TestScheduler();
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        return clock;
    }

    /** Moves the clock on and lets the main looper deliver what that released. */
    protected static void advance(TestScheduler clock, long seconds) {
        clock.advanceTimeBy(seconds, TimeUnit.SECONDS);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Stops the stand-in server and returns a restart on the same port (with fresh state). */
    protected static Callable<String> stopServerForNow() {
        int port = URI.create(StubServer.baseUrl()).getPort();
        StubServer.stop();
        return () -> StubServer.start(port);
    }

    /** Starts the poll service that the main and booking screens bind, as the system does on their bindService. */
    protected void startMainService() {
        service = Robolectric.buildService(MainService.class).create();
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MainService.class), service.get().onBind(null));
    }

    /** Logs the seed rider in as loginRider() does, waiting on the main looper that the login answers on. */
    protected static TokenUserRentals logIn() {
        AtomicReference<TokenUserRentals> login = new AtomicReference<>();
        data().userService().fetchRentals(RIDER_EMAIL, RIDER_PASSWORD).subscribe(login::set);
        waitUntil("the login", () -> login.get() != null);
        data().settingsStore().login(login.get().getToken(), login.get().getUser());
        return login.get();
    }

    /** Books (or, with unlock, rents) the vehicle with that QR code through the app's rental repository. */
    protected static Vehicle rent(String qrCode, boolean unlock) {
        AtomicReference<Vehicle> vehicle = new AtomicReference<>();
        data().rentalRepository().reserveVehicle(IdentificationMethod.QR_CODE, qrCode, unlock, null).subscribe(vehicle::set);
        waitUntil("the vehicle rented", () -> vehicle.get() != null);
        return vehicle.get();
    }

    /** Starts the activity and waits for the screen it hands on to. */
    protected static Intent nextScreen(Class<? extends Activity> type, Intent intent) {
        Activity activity = Robolectric.buildActivity(type, intent).setup().get();
        AtomicReference<Intent> next = new AtomicReference<>();
        waitUntil("the next screen", () -> next.updateAndGet(i -> i != null ? i : shadowOf(activity).getNextStartedActivity()) != null);
        return next.get();
    }

    /** The views of that type under the activity's window that are shown. */
    protected static <T extends View> List<T> views(Activity activity, Class<T> type) {
        List<T> found = new ArrayList<>();
        collect(activity.getWindow().getDecorView(), type, found);
        return found;
    }

    private static <T extends View> void collect(View view, Class<T> type, List<T> found) {
        if (view.getVisibility() == View.VISIBLE && type.isInstance(view)) {
            found.add(type.cast(view));
        }
        if (view instanceof ViewGroup && view.getVisibility() == View.VISIBLE) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), type, found);
            }
        }
    }

    /** The text of the shown TextViews under the activity's window, one per line. */
    protected static String textOf(Activity activity) {
        StringBuilder text = new StringBuilder();
        for (android.widget.TextView view : views(activity, android.widget.TextView.class)) {
            text.append(view.getText()).append('\n');
        }
        return text.toString();
    }

    /** A field of the stand-in server's in-memory store (or of an object in it): what reached the server. */
    protected static Object server(Object owner, String name) throws ReflectiveOperationException {
        if (owner == null) {
            Field running = StubServer.class.getDeclaredField("running");
            running.setAccessible(true);
            owner = running.get(null);
            Field store = StubServer.class.getDeclaredField("store");
            store.setAccessible(true);
            owner = store.get(owner);
        }
        Field field = owner.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(owner);
    }
}
