/*
 * Drives each deep link through the app's screens under Robolectric and checks where it lands.
 * openLink sends a VIEW intent carrying the link to DeepLinkingActivity, expects the splash next,
 * then feeds the splash's onward intent into a freshly built MainActivity and idles the main
 * looper. The shown field carries the last main screen across calls within one test, so a second
 * link first pauses and stops the earlier screen, as the system would. The remaining tests check
 * the link screen's direct answer for user links, the manifest's resolution of every DeepLinkType,
 * and DeepLinkManager's rejection of incomplete links.
 */
package com.renrizo.app.deeplink;

import static com.renrizo.app.CommonExtensionsKt.colorResToRgbaString;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.renrizo.app.service.StartJobTestSupport;
import com.renrizo.app.ui.DeepLinkingActivity;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.memberships.MembershipsActivity;
import com.renrizo.app.ui.signup.SignUpActivity;
import com.renrizo.app.ui.splash.SplashActivity;

import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Deep links: from the link's screen through the splash to what reads the link. */
public class DeepLinkJobTest extends StartJobTestSupport {

    /** The main screen last opened: the system stops it when a later link's screens come over it. */
    private ActivityController<MainActivity> shown;

    /**
     * The returned activity is set up and the looper idled once. Results that arrive later, such
     * as map callbacks or server answers, still have to be waited for by the caller.
     */
    private MainActivity openLink(String link) {
        Intent splash = nextScreen(DeepLinkingActivity.class, new Intent(Intent.ACTION_VIEW, Uri.parse(link)));
        // Every link passes through the splash first. The splash, not the link screen, picks the
        // screen that follows.
        assertEquals(SplashActivity.class.getName(), splash.getComponent().getClassName());
        // Null only for a test's first link. JUnit builds a new test instance per test, so shown
        // never leaks between tests.
        if (shown != null) {
            // Stopping the earlier main screen before building the next keeps two resumed
            // MainActivity instances from coexisting.
            shown.pause().stop();
        }
        shown = Robolectric.buildActivity(MainActivity.class, nextScreen(SplashActivity.class, splash)).setup();
        // Runs the work the new screen posted to the main looper while reading the link, so
        // callers see its first effects.
        shadowOf(Looper.getMainLooper()).idle();
        return shown.get();
    }

    @Test
    public void aMapLinkOpensTheMapAtItsPosition() {
        // The permission is granted before the link opens, so the map starts with location already
        // allowed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION);
        MainActivity main = openLink("bikeshare://map?latitude=45.5190&longitude=-122.6790");
        AtomicReference<LatLng> target = new AtomicReference<>();
        // The camera target can only be read inside the getMapAsync callback; the AtomicReference
        // carries it out of the lambda for the wait below.
        views(main, MapView.class).get(0).getMapAsync(map -> target.set(map.getCameraPosition().target));
        waitUntil("the map", () -> target.get() != null);
        // A tolerance of 1e-6 degrees absorbs floating rounding while still requiring the link's
        // four-decimal coordinates.
        assertEquals(45.5190, target.get().getLatitude(), 1e-6);
        assertEquals(-122.6790, target.get().getLongitude(), 1e-6);
    }

    @Test
    public void aBookLinkOpensTheBikeOrHubForALoggedInRider() {
        // The book link needs a logged-in rider and the running main service before it opens.
        loginRider();
        startMainService();
        MainActivity bike = openLink("bikeshare://book?bike_id=404");
        waitUntil("the bike's details", () -> bike.findViewById(R.id.bike_details_view).getVisibility() == View.VISIBLE
                && textOf(bike).contains("E-bike 404"));
        // This second link stops the bike's main screen through shown and builds a new one for
        // hub_id.
        MainActivity hub = openLink("bikeshare://book?hub_id=303");
        waitUntil("the hub's details", () -> hub.findViewById(R.id.hub_details_view).getVisibility() == View.VISIBLE
                && textOf(hub).contains("Lloyd Center"));
    }

    @Test
    public void aRegistrationLinkStartsSignUpForItsNetwork() {
        startMainService();
        MainActivity main = openLink("bikeshare://registration?network_id=122&payment_plan_id=502");
        // Default 0 makes a missing extra fail. The extras come from network_id and
        // payment_plan_id in the link.
        Intent signUp = nextStarted(main, SignUpActivity.class);
        assertEquals(122, signUp.getIntExtra("NetworkId", 0));
        assertEquals(502, signUp.getIntExtra("PaymentPlanId", 0));
        // the networks came before the map's style: their service area is drawn once it loads
        AtomicReference<Style> style = new AtomicReference<>();
        // The getStyle callback fires once the style has loaded; the service area can only appear
        // after that.
        views(main, MapView.class).get(0).getMapAsync(map -> map.getStyle(style::set));
        waitUntil("the map's style", () -> style.get() != null);
        // The network fill colour is turned into the same rgba string form the fill sources store
        // under fill-color.
        String fill = colorResToRgbaString(main, R.color.polygon_network_fill);
        boolean drawn = false;
        // Probes fill sources numbered from 1 and stops at the first one holding a feature in the
        // network fill colour. For example, if the area sits in source 3, sources 1 and 2 are
        // checked and the loop ends after i = 3.
        for (int i = 1; i < 10000 && !drawn; i++) {
            GeoJsonSource source = (GeoJsonSource) style.get().getSource("mapbox-android-fill-source-" + i);
            drawn = source != null && source.getFeatureCollection() != null
                    && source.getFeatureCollection().features().stream().anyMatch(area -> fill.equals(area.getStringProperty("fill-color")));
        }
        assertTrue(drawn);
    }

    @Test
    public void aPromoCodeLinkReachesThePromoCodeScreenForARiderAndLoginForAGuest() {
        startMainService();
        // For a guest, the promo link lands on the login view rather than the promo screen.
        MainActivity guest = openLink("bikeshare://apply_promo_code?promo_code=WELCOME5");
        waitUntil("the login", () -> guest.findViewById(R.id.login_view).getVisibility() == View.VISIBLE);
        loginRider();
        // After login, the same link on a new main screen starts MembershipsActivity. Its intent
        // is then built by hand, since nothing launches it here.
        Intent list = nextStarted(openLink("bikeshare://apply_promo_code?promo_code=WELCOME5"), MembershipsActivity.class);
        MembershipsActivity memberships = Robolectric.buildActivity(MembershipsActivity.class, list).setup().get();
        waitUntil("the membership's rows", () -> textOf(memberships).contains("Membership"));
        RecyclerView rows = views(memberships, RecyclerView.class).get(0);
        // A 20000-pixel height lays out every row, so the promo row can be clicked even when it
        // sits far down the list.
        layOut(rows, 1080, 20000);
        clickText(rows, "Add promo code");
        waitUntil("the promo code screen with the link's code", () -> views(memberships, EditText.class).stream()
                .anyMatch(code -> code.getId() == R.id.promo_code_edit_text && "WELCOME5".contentEquals(code.getText())));
    }

    @Test
    public void aUserLinkOpensTheAccountPageOnlyForALoggedInRider() {
        Intent user = new Intent(Intent.ACTION_VIEW, Uri.parse("bikeshare://user?return=https://partner.example/back"));
        // Logged out, a user link falls back to the splash like any other link.
        assertEquals(SplashActivity.class.getName(), nextScreen(DeepLinkingActivity.class, user).getComponent().getClassName());
        loginRider();
        Intent next = nextScreen(DeepLinkingActivity.class, user);
        assertEquals(Intent.ACTION_VIEW, next.getAction());
        // Logged in, the link screen answers with a VIEW intent to the return address, with
        // account_number and name appended as query parameters. The space in the name is
        // percent-encoded as %20.
        assertEquals("https://partner.example/back?account_number=1001&name=Riley%20Rider", next.getDataString());
        // A map link without longitude counts as unknown and also falls back to the splash.
        Intent unknown = new Intent(Intent.ACTION_VIEW, Uri.parse("bikeshare://map?latitude=45.5"));
        assertEquals(SplashActivity.class.getName(), nextScreen(DeepLinkingActivity.class, unknown).getComponent().getClassName());
    }

    @Test
    public void everyLinkTypeResolvesToTheLinkScreen() {
        PackageManager packages = RuntimeEnvironment.getApplication().getPackageManager();
        for (DeepLinkType type : DeepLinkType.values()) {
            // Each type's value becomes the link host, with a dummy parameter and the BROWSABLE
            // category that browser links carry.
            Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("bikeshare://" + type.getValue() + "?x=1")).addCategory(Intent.CATEGORY_BROWSABLE);
            if (type == DeepLinkType.UNKNOWN) {
                // UNKNOWN's value must match no intent filter at all.
                assertNull(packages.resolveActivity(link, 0));
            } else {
                // The type name is the failure message, so a failing type is identified.
                assertEquals(type.name(), DeepLinkingActivity.class.getName(), packages.resolveActivity(link, 0).activityInfo.name);
            }
        }
    }

    @Test
    public void theManagerKeepsOnlyAValidLinkWithItsParameters() {
        // One manager handles all five links, so anything left over from an earlier one would show
        // in the checks.
        DeepLinkManager links = new DeepLinkManager();
        // Each link lacks what its type needs: the map link has no longitude, the book link has a
        // network_id but no bike or hub id, the promo and user links have no parameters, and the
        // last host is unknown.
        for (String invalid : new String[]{"bikeshare://map?latitude=45.5", "bikeshare://book?network_id=122",
                "bikeshare://apply_promo_code", "bikeshare://user", "bikeshare://elsewhere?promo_code=X"}) {
            links.handle(Uri.parse(invalid));
            assertEquals(invalid, DeepLinkType.UNKNOWN, links.getType());
            assertNull(invalid, links.getPromoCode());
            assertNull(invalid, links.getLocation());
        }
    }
}
