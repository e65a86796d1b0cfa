/*
 * Base for the Robolectric job tests. Before each test StubServer starts on port 0 and EventBus's
 * static default instance is cleared. After it, RxJava's plugins are reset, started screens are
 * taken down newest first, MainService is destroyed and the server stops. Helpers reach the app
 * through its DataComponent (login, rentals, the first answer of an Observable), call the server
 * directly with OkHttp, drive a WebView's client by hand, and walk view trees for shown text,
 * clicks and lookups. waitUntil is the shared pump: it idles the main looper and polls a condition
 * with short sleeps, so real network answers and looper work both run.
 */
package com.renrizo.app.testing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.cdphpcycle.R;
import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.renrizo.app.app.MainService;
import com.renrizo.app.data.di.DataComponent;
import com.renrizo.app.data.di.DataComponents;
import com.renrizo.app.domain.IdentificationMethod;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.aggregate.TokenUserRentals;

import io.reactivex.Observable;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.TestScheduler;

import java.io.IOException;
import java.lang.reflect.Field;
import java.net.URI;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.atomic.AtomicReference;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.RequestBody;
import okhttp3.Response;

import org.greenrobot.eventbus.EventBus;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;

import stubserver.StubServer;

/**
 * What the job tests share: the stand-in server (fresh state for each test, the app's base URLs
 * pointed at it, stopped or reseeded for a while), waiting for the app's calls to answer, and a
 * rider logged in through the app's own login call and session, as the map's login does; calls to
 * the server from outside the app, and the browser behind a web view showing its pages; RxJava's
 * timers on a test clock; the screens and the poll service a test starts (closed at its end), the
 * screens they start in turn, and reading what the screens show.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTestBase {

    /** The rider account in stubs/stubserver/seed.json. */
    protected static final String RIDER_EMAIL = "rider@example.com";
    protected static final String RIDER_PASSWORD = "ride-safe-2024";

    /**
     * Built at most once per test by startMainService and destroyed in stopServer; it stays null
     * when the test never asks for it.
     */
    private ServiceController<MainService> service;
    /**
     * Holds the controllers from start in start order, so teardown can walk them backwards.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @Before
    public void startServer() throws Exception {
        // stopServerForNow and reseed later read the actual port back from baseUrl, so a restart
        // keeps the address the app was given.
        StubServer.start(0);
        // The default bus is static and outlives a test's app: each test gets a fresh one.
        Field bus = EventBus.class.getDeclaredField("defaultInstance");
        bus.setAccessible(true);
        // With the static field null, the next EventBus.getDefault() builds a new bus, so
        // subscribers left over from an earlier test are never called.
        bus.set(null, null);
    }

    /** Puts RxJava's timers back and closes what the test started, the last screen first: screens and the service stay registered on the default EventBus otherwise. */
    @After
    public void stopServer() {
        // reset clears every handler set through RxJavaPlugins, including the computation one that
        // rxClock installed.
        RxJavaPlugins.reset();
        for (int i = started.size() - 1; i >= 0; i--) {
            // Each screen goes down through pause and stop before destroy, the order the system
            // uses, rather than jumping straight to destroy.
            started.get(i).pause().stop().destroy();
        }
        if (service != null) {
            service.destroy();
        }
        StubServer.stop();
    }

    /** Stops the stand-in server and returns a restart on the same port (with fresh state). */
    protected static Callable<String> stopServerForNow() {
        // The port is read while the server still runs; the returned Callable gives back what
        // StubServer.start returns, and nothing restarts until the test calls it.
        int port = URI.create(StubServer.baseUrl()).getPort();
        StubServer.stop();
        return () -> StubServer.start(port);
    }

    /** Restarts the stand-in server on its port with an edited copy of its seed. */
    protected static void reseed(Consumer<JsonObject> edit) throws IOException {
        // Each call edits a fresh parse of the seed file, so an earlier reseed's edits don't carry
        // over; the relative path resolves against the test's working directory.
        JsonObject seed = JsonParser.parseString(new String(Files.readAllBytes(Paths.get("stubs/stubserver/seed.json")),
                StandardCharsets.UTF_8)).getAsJsonObject();
        edit.accept(seed);
        Path file = Files.createTempFile("seed", ".json");
        Files.write(file, new Gson().toJson(seed).getBytes(StandardCharsets.UTF_8));
        int port = URI.create(StubServer.baseUrl()).getPort();
        StubServer.stop();
        StubServer.start(port, file);
    }

    /** Puts RxJava's timers (delay, timer) on a clock that the test moves; the test's end puts them back. */
    protected static TestScheduler rxClock() {
        TestScheduler clock = new TestScheduler();
        // Operators that ask for the computation scheduler after this point get the clock, so
        // their delays stand still until advance moves it.
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> clock);
        return clock;
    }

    /** Starts an activity as the system does for the intent; the test's end destroys it again. */
    protected <T extends Activity> ActivityController<T> start(Class<T> type, Intent intent) {
        // setup runs create, start, post-create, resume and visible, so the view tree exists when
        // this returns.
        ActivityController<T> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        return controller;
    }

    /** Starts the poll service the screens bind (once a test), as the system does on their bindService. */
    protected void startMainService() {
        if (service == null) {
            // Created once per test; later calls only register the binder again.
            service = Robolectric.buildService(MainService.class).create();
        }
        Application app = RuntimeEnvironment.getApplication();
        // Registers the binder from onBind(null), so a bindService for MainService anywhere in the
        // app connects to this one instance.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MainService.class), service.get().onBind(null));
    }

    /**
     * What a device does and Robolectric doesn't: the main screen's bound MainService runs (it
     * loads the networks), and location is granted with a fix in network 122, where the map opens.
     */
    protected void hostDevice() {
        startMainService();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
        reportLocation(45.5231, -122.6765);
    }

    /** Puts the rider's phone at the given place, as the location provider reports it. */
    protected static void reportLocation(double latitude, double longitude) {
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setTime(System.currentTimeMillis());
        shadowOf((LocationManager) RuntimeEnvironment.getApplication().getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
    }

    /** Runs the main looper until the condition holds, letting background calls to the server answer. */
    protected static void waitUntil(String what, BooleanSupplier condition) {
        // Up to 20 s, for slow machines; a condition that holds returns at once.
        for (int i = 0; i < 400; i++) {
            // The looper is idled before each check, so answers posted to the main thread arrive;
            // the sleep between rounds gives background threads time.
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            try {
                Thread.sleep(50);
            } catch (InterruptedException e) {
                // Restores the interrupt flag; with it set, every later sleep throws at once, so
                // the remaining rounds run without pauses.
                Thread.currentThread().interrupt();
            }
        }
        // One last check catches a condition met during the final sleep; otherwise the failure
        // names what was awaited.
        assertTrue("timed out waiting for " + what, condition.getAsBoolean());
    }

    /** The screen's fragment shown in its content frame. */
    protected static Fragment shown(FragmentActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
    }

    /** Waits for the next screen the activity starts. */
    protected static Intent nextStarted(Activity from) {
        AtomicReference<Intent> next = new AtomicReference<>();
        // getNextStartedActivity removes the intent it returns, so updateAndGet keeps the first
        // one found instead of asking again and getting the next one or null.
        waitUntil("the next screen", () -> next.updateAndGet(i -> i != null ? i : shadowOf(from).getNextStartedActivity()) != null);
        return next.get();
    }

    /** Waits for the screen of that class that the activity starts, skipping others it started before (the walkthrough, say). */
    protected static Intent nextStarted(Activity from, Class<? extends Activity> screen) {
        AtomicReference<Intent> found = new AtomicReference<>();
        waitUntil("the start of " + screen.getSimpleName(), () -> {
            // Drains the started intents until one names the wanted class; the ones before it are
            // used up, and those after the match stay queued.
            for (Intent next = shadowOf(from).getNextStartedActivity(); next != null && found.get() == null; next = shadowOf(from).getNextStartedActivity()) {
                // An intent with no explicit component never matches.
                if (next.getComponent() != null && next.getComponent().getClassName().equals(screen.getName())) {
                    found.set(next);
                }
            }
            return found.get() != null;
        });
        return found.get();
    }

    protected static DataComponent data() {
        return DataComponents.fromContext(RuntimeEnvironment.getApplication());
    }

    /** Logs the seed rider in as MainMapPresenter's login does: the app's login call, then the session. */
    protected static TokenUserRentals loginRider() {
        // fetch waits for the server's real answer; the token and user it returns then become the
        // app's session through settingsStore.
        TokenUserRentals login = fetch(data().userService().fetchRentals(RIDER_EMAIL, RIDER_PASSWORD));
        data().settingsStore().login(login.getToken(), login.getUser());
        return login;
    }

    /** The first answer of one of the app's calls, which it posts to the main thread. */
    protected static <T> T fetch(Observable<T> call) {
        AtomicReference<T> answer = new AtomicReference<>();
        // Only the first value is waited for, though a later one could overwrite it before the
        // return; a call that completes with no value ends in waitUntil's timeout assertion.
        call.subscribe(answer::set);
        waitUntil("the server's answer", () -> answer.get() != null);
        return answer.get();
    }

    /** Books (or, with unlock, rents) the vehicle with that QR code through the app's rental repository. */
    protected static Vehicle rent(String qrCode, boolean unlock) {
        return fetch(data().rentalRepository().reserveVehicle(IdentificationMethod.QR_CODE, qrCode, unlock, null));
    }

    /** The token of the rider the app has logged in. */
    protected static String appToken() {
        return data().dataPreferences().getUserToken();
    }

    /**
     * A call to the stand-in server from outside the app, as another device of the rider or a
     * browser makes it: to a path under the server's address (or a whole address), with the
     * rider's token when given. The answer's text; an IOException when the server refuses.
     */
    protected static String serverCall(String method, String path, RequestBody body, String token) throws IOException {
        // resolve takes a relative path against the base URL, and a path with a leading slash
        // replaces the base's path; a whole address replaces the base entirely, which is how
        // followPage passes full URLs.
        Request.Builder request = new Request.Builder().url(HttpUrl.get(StubServer.baseUrl()).resolve(path)).method(method, body);
        if (token != null) {
            request.header("Authorization", "Bearer " + token);
        }
        try (Response response = new OkHttpClient().newCall(request.build()).execute()) {
            // The body is read before the status check, so a failure's message carries the
            // server's text; try-with-resources closes the response either way.
            String text = response.body() != null ? response.body().string() : "";
            if (!response.isSuccessful()) {
                throw new IOException(method + " " + path + ": " + response.code() + " " + text);
            }
            return text;
        }
    }

    /** A GET of the stand-in server's API with the rider's token, as JSON. */
    protected static JsonObject api(String path, String token) throws IOException {
        // getAsJsonObject throws IllegalStateException when the answer is JSON but not an object.
        return JsonParser.parseString(serverCall("GET", path, null, token)).getAsJsonObject();
    }

    /**
     * The browser behind a web view (Robolectric's WebView runs no page): waits for the server's
     * page the app gave it, which starts and finishes loading, sends the page's form with these
     * fields (url-encoded, "" for none) and hands the page it is sent on to (the meta refresh) back
     * to the app's web view client, as the page's redirect does.
     */
    protected static void followPage(WebView web, String form) throws IOException {
        waitUntil("a page in the web view", () -> shadowOf(web).getLastLoadedUrl() != null
                && !shadowOf(web).getLastLoadedUrl().isEmpty());
        String url = shadowOf(web).getLastLoadedUrl();
        WebViewClient client = shadowOf(web).getWebViewClient();
        // The client's start and finish callbacks are called by hand in page order, since the
        // shadow WebView loads nothing and never calls them.
        client.onPageStarted(web, url, null);
        client.onPageFinished(web, url);
        String page;
        try (Response response = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            // A status other than 200 fails the test before the page is parsed.
            assertEquals(200, response.code());
            page = response.body().string();
        }
        // Matches only a form tag with method before action, both in double quotes; the action may
        // be relative and is resolved against the page's URL.
        Matcher action = Pattern.compile("<form method=\"post\" action=\"([^\"]+)\"").matcher(page);
        assertTrue("the page has a form", action.find());
        // The POST's answer is searched for the first url=... up to a double quote, the meta
        // refresh target, and that address goes to onPageStarted as a real redirect would send it.
        Matcher back = Pattern.compile("url=([^\"]+)\"").matcher(serverCall("POST", HttpUrl.get(url).resolve(action.group(1)).toString(),
                RequestBody.create(form, MediaType.get("application/x-www-form-urlencoded")), null));
        assertTrue("the page sends the rider back", back.find());
        client.onPageStarted(web, back.group(1), null);
    }

    /** What the stand-in server keeps, read as a test's oracle. */
    protected static Object serverState() throws ReflectiveOperationException {
        // Reads StubServer's private static running field and then that object's store field;
        // renaming either field makes this throw NoSuchFieldException.
        Field running = StubServer.class.getDeclaredField("running");
        running.setAccessible(true);
        return field(running.get(null), "store");
    }

    /** Reads a private field the test can't reach otherwise. */
    protected static Object field(Object owner, String name) throws ReflectiveOperationException {
        // Searches the owner's class and then each superclass, so a field declared in a parent is
        // found; once past Object, the last NoSuchFieldException is thrown again.
        Class<?> type = owner.getClass();
        while (true) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return field.get(owner);
            } catch (NoSuchFieldException e) {
                type = type.getSuperclass();
                if (type == null) {
                    throw e;
                }
            }
        }
    }

    /** Lays the view out at that size, as a screen of that size would (a list tall enough for every row, say). */
    protected static void layOut(View view, int width, int height) {
        // EXACTLY specs force the size whatever the layout params say, and layout at the origin
        // gives the children their positions; click's width and height check needs both.
        view.measure(View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    /** The text of every shown TextView under the view, one per line. */
    protected static String textOf(View view) {
        StringBuilder text = new StringBuilder();
        collect(view, text);
        return text.toString();
    }

    protected static String textOf(Activity activity) {
        return textOf(activity.getWindow().getDecorView());
    }

    private static void collect(View view, StringBuilder text) {
        // A hidden view adds nothing, and neither does anything inside it.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            // With text views "A" and "B" shown in a group, the result is "A\nB\n".
            text.append(((TextView) view).getText()).append('\n');
        } else if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                collect(((ViewGroup) view).getChildAt(i), text);
            }
        }
    }

    /** The shown view with exactly this text. */
    protected static View findText(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return null;
        }
        // contentEquals compares characters, so styled text matches its plain form; the walk is
        // depth first and returns the first match in child order.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** Whether a shown text view under the view shows the text. */
    protected static boolean shows(View view, String text) {
        return findText(view, text) != null;
    }

    /** Clicks the shown text as a rider does: the nearest view holding it that listens (the row around it, say). */
    protected static void clickText(View root, String text) {
        View view = findText(root, text);
        assertNotNull("no \"" + text + "\" on the screen:\n" + textOf(root), view);
        // Climbs to the nearest ancestor with a click listener; at the root, whose parent is not a
        // View, the root is clicked even without one.
        while (!view.hasOnClickListeners() && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        click(view);
    }

    /** Clicks the view as a rider's tap does, failing on one a rider can't tap: not shown, of no width or height, or disabled. */
    protected static void click(View view) {
        // Idles first, so pending main-thread work is done before the size and enabled state are
        // checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(view + " can't be tapped: shown " + view.isShown() + ", " + view.getWidth() + " x " + view.getHeight()
                + " px, enabled " + view.isEnabled(), view.isShown() && view.getWidth() > 0 && view.getHeight() > 0 && view.isEnabled());
        // performClick calls the listener directly, with no touch events.
        view.performClick();
    }

    /** Clicks as click does, then runs the main looper for a second and draws the window: Robolectric draws no frames, and a drawer slides open only as its layout is drawn. */
    protected static void clickAndSettle(View view) {
        click(view);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // A Canvas with no bitmap is enough, since only the draw pass matters, not pixels.
        view.getRootView().draw(new Canvas());
    }

    /** The first view of that type at or under the view. */
    protected static <T extends View> T find(View view, Class<T> type) {
        // type.cast(null) returns null, so no match gives null rather than an exception.
        return type.cast(find(view, type::isInstance));
    }

    /** The first view at or under the view, in layout order, that the test picks (shown or not). */
    protected static View find(View view, Predicate<View> which) {
        // The view is tested before its children; unlike findText, this ignores visibility.
        if (which.test(view)) {
            return view;
        }
        // The instanceof test in the loop condition ends the loop at once for a plain View.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View found = find(((ViewGroup) view).getChildAt(i), which);
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
