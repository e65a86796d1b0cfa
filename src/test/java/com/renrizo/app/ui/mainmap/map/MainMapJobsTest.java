/*
 * Drives the main map screen end to end through MapTestBase. Each test opens MainActivity with the
 * rider located at CENTRE, then taps symbols, clicks views and moves the camera. It then checks
 * what the map layers, detail panels, started intents and settings store show. Server state is
 * changed either before the screen opens, with reseed, or mid-test with serverCall and riderToken,
 * acting as another device of the rider. Asynchronous answers are awaited with waitUntil, while
 * settle only drains the main looper. Every test starts from openMap, because it sets the
 * activity, fragment, map and style fields that all helpers read.
 */
package com.renrizo.app.ui.mainmap.map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.view.View;
import android.widget.EditText;

import com.cdphpcycle.R;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.renrizo.app.model.data.rental.RentAction;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.ui.account.AccountActivity;
import com.renrizo.app.ui.mainmap.filters.MainMapFiltersActivity;
import com.renrizo.app.ui.rental.RentalActivity;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity;
import com.renrizo.app.ui.signup.SignUpActivity;
import com.renrizo.app.uifirstride.FirstRideInfoActivity;
import com.renrizo.app.uisponsorship.SponsorshipActivity;
import com.renrizo.app.uiwalkthrough.WalkthroughActivity;

import io.reactivex.plugins.RxJavaPlugins;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import okhttp3.FormBody;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

/** The jobs of the main screen's map, each from the program's start against the stand-in server. */
public class MainMapJobsTest extends MapTestBase {

    /** Network 122's vehicles 404 and 405 (sponsored) float free; 401-403 stand in hubs 301-302; hub 303 collapses its own. */
    private static final java.util.List<String> SEED_SYMBOLS = Arrays.asList("bike-free_floating", "bike-free_floating-sponsored",
            "bike-no-collapsed", "bike-no-collapsed", "bike-no-collapsed", "hub-available");

    /**
     * At zoom 5 the six vehicle and hub symbols give way to one network icon. Back at zoom 15,
     * vehicle 404 is booked on the server behind the app's back, and only the refresh makes the
     * app notice, so the count drops from 6 to 5 and the plain free-floating icon disappears.
     */
    @Test
    public void mapShowsTheNetworkZoomedOutItsVehiclesAndHubsZoomedInAndRefreshReloadsThem() throws Exception {
        // openMap returns only once the symbol layer is non-empty, so the sorted icon list can be
        // compared straight away against the six seed icons.
        openMap();
        assertEquals(SEED_SYMBOLS, icons(bikesAndHubs()));
        assertTrue(networkIcons().isEmpty());

        // Zoom 5 lies well under the 9.1 edge pinned in MainMapRulesTest, so the network icon must
        // appear here.
        moveCamera(CENTRE, 5);
        assertEquals(1, networkIcons().size());

        moveCamera(CENTRE, 15);
        // The vehicle is named in the query string, so the POST carries an empty form body; the
        // rider's separate token keeps this booking outside the app's own session.
        serverCall("POST", "api/vehicles/rent?vehicle_identifier_type=id&vehicle_identifier=404", new FormBody.Builder().build(), riderToken());
        click(view(R.id.refresh_button));
        // The reload is asynchronous, so the count is polled until it falls from 6 to 5 before the
        // icon check.
        waitUntil("the map without the booked vehicle", () -> bikesAndHubs().size() == 5);
        assertFalse(icons(bikesAndHubs()).contains("bike-free_floating"));
    }

    /**
     * The expected 0.66 km matches the straight-line distance from CENTRE: 0.0085° of longitude at
     * latitude 45.52 is about 0.0085 × 111.3 km × cos 45.52° ≈ 0.66 km, and the 0.0001° of
     * latitude adds almost nothing.
     */
    @Test
    public void tappingAVehicleOrAHubOpensItsDetailsWithTheWalkingRoute() {
        openMap();
        tap(symbolAt(45.523, -122.685));
        View vehicleDetails = view(R.id.bike_details_view);
        // The route arrives after the panel opens; routeLeadsTo demands exactly one route line
        // whose last point is the tapped vehicle.
        waitUntil("the walking route", () -> routeLeadsTo(45.523, -122.685));
        assertEquals(View.VISIBLE, vehicleDetails.getVisibility());
        assertTrue(shows(vehicleDetails, "E-bike 404"));
        assertTrue(shows(vehicleDetails, "0.66 km"));

        // CENTRE has no symbol, so this tap lands on empty map and must close the details; after
        // the zoom to 13 no route line may remain either.
        tap(map.getProjection().toScreenLocation(CENTRE));
        assertEquals(View.GONE, vehicleDetails.getVisibility());
        moveCamera(CENTRE, 13);
        assertTrue(routes().isEmpty());

        // The hub panel is checked first and its route awaited last, since the route comes in
        // after the tap settles.
        moveCamera(CENTRE, 15);
        tap(symbolAt(45.532, -122.654));
        View hubDetails = view(R.id.hub_details_view);
        assertEquals(View.VISIBLE, hubDetails.getVisibility());
        assertTrue(shows(hubDetails, "Lloyd Center"));
        waitUntil("the walking route to the hub", () -> routeLeadsTo(45.532, -122.654));
    }

    /**
     * Refresh is pressed while the server is down, and then both a vehicle and a hub are tapped
     * with the data from the earlier load; none of this may raise an error, and after the server
     * returns the same taps must work again.
     */
    @Test
    public void tappingAVehicleOrAHubBeforeRefreshReloadsThemDoesNotCrash() throws Exception {
        List<Throwable> crashes = new ArrayList<>();
        // RxJava hands errors it cannot deliver to this handler, so collecting them turns a silent
        // background failure into a failed assertion instead of a crashed run.
        RxJavaPlugins.setErrorHandler(crashes::add);
        openMap();
        // The returned Callable brings the server back; until it is called every request from the
        // app fails.
        Callable<String> restart = stopServerForNow();
        click(view(R.id.refresh_button));
        tap(symbolAt(45.523, -122.685));
        tap(symbolAt(45.532, -122.654));
        // Collections.emptyList() equals any empty list, so this passes only if nothing reached
        // the handler.
        assertEquals(Collections.emptyList(), crashes);

        restart.call();
        click(view(R.id.refresh_button));
        // The LAST UPDATE: text is the sign that the refresh after the restart succeeded; the tap
        // below waits on it.
        waitUntil("the vehicles and hubs reloaded", () -> textOf(activity).contains("LAST UPDATE:"));
        tap(symbolAt(45.523, -122.685));
        assertTrue(shows(view(R.id.bike_details_view), "E-bike 404"));
    }

    /**
     * Only the last coordinate is compared, within 1e-5 degrees, which is about 1.1 m of latitude.
     * Exactly one route is required, so a leftover route beside a new one makes this false.
     */
    private boolean routeLeadsTo(double latitude, double longitude) {
        if (routes().size() != 1) {
            return false;
        }
        java.util.List<com.mapbox.geojson.Point> points = ((com.mapbox.geojson.LineString) routes().get(0).geometry()).coordinates();
        com.mapbox.geojson.Point end = points.get(points.size() - 1);
        return Math.abs(end.latitude() - latitude) < 1e-5 && Math.abs(end.longitude() - longitude) < 1e-5;
    }

    /**
     * The first click on the rent button only expands the details, and the plan text "Monthly"
     * shows; the second click books.
     */
    @Test
    public void bookingAVehicleFromItsDetailsOpensTheBookingScreen() {
        loginRider();
        openMap();
        tap(symbolAt(45.523, -122.685));
        View details = view(R.id.bike_details_view);
        click(details.findViewById(R.id.rent_bike_button));
        assertTrue(shows(details, "Monthly"));
        click(details.findViewById(R.id.rent_bike_button));

        // started consumes intents while it scans, so the one-slot array keeps the intent found
        // inside the lambda; a second call would not find it again.
        Intent[] booking = new Intent[1];
        waitUntil("the booking screen", () -> (booking[0] = started(activity, RentalActivity.class)) != null);
        CurrentRentals rentals = booking[0].getParcelableExtra("CurrentRentals");
        assertEquals(404, rentals.getItems().get(0).getVehicleId());
        // Handing over to the booking screen also finishes the map screen.
        assertTrue(activity.isFinishing());
    }

    /**
     * Between the two clicks, vehicle 406 is booked through the rider's other token. The app's own
     * booking at the hub therefore fails, and the server's message must show with no booking
     * screen started.
     */
    @Test
    public void bookingAHubTheServerRefusesShowsTheServersMessage() throws Exception {
        loginRider();
        openMap();
        tap(symbolAt(45.532, -122.654));
        View details = view(R.id.hub_details_view);
        click(details.findViewById(R.id.rent_bike_button));
        serverCall("POST", "api/vehicles/rent?vehicle_identifier_type=id&vehicle_identifier=406", new FormBody.Builder().build(), riderToken());
        click(details.findViewById(R.id.rent_bike_button));

        // The whole window is searched, since the message need not sit inside the map fragment's
        // views.
        View screen = activity.getWindow().getDecorView();
        waitUntil("the server's message", () -> shows(screen, "No vehicles are available at Lloyd Center"));
        assertNull(started(activity, RentalActivity.class));
    }

    /**
     * The first login click only reveals the form; the second submits the typed email and
     * password.
     */
    @Test
    public void loggingInOnTheMapShowsTheRiderInTheDrawerAndLoggingOutClearsTheSession() {
        openMap();
        click(view(R.id.start_icon));
        View login = view(R.id.login_view);
        click(login.findViewById(R.id.login_button));
        ((EditText) login.findViewById(R.id.email_edit_text)).setText(RIDER_EMAIL);
        ((EditText) login.findViewById(R.id.password_edit_text)).setText(RIDER_PASSWORD);
        click(login.findViewById(R.id.login_button));
        waitUntil("the login", () -> data().settingsStore().isLoggedIn());
        // The store flips before the panel's hiding has run, so the looper is settled once more
        // before visibility is read.
        settle();
        assertEquals(View.GONE, login.getVisibility());

        click(view(R.id.start_icon));
        assertTrue(shows(view(R.id.tv_user_name), "Riley Rider"));

        // Feeding result 601 back from AccountActivity must leave the settings store logged out.
        click(view(R.id.profile_item_settings));
        Intent account = started(activity, AccountActivity.class);
        shadowOf(activity).receiveResult(account, 601, null);
        assertFalse(data().settingsStore().isLoggedIn());
    }

    @Test
    public void loginPanelShowsAWrongPasswordAndOpensPasswordResetAndSignUp() {
        openMap();
        click(view(R.id.start_icon));
        View login = view(R.id.login_view);
        click(login.findViewById(R.id.login_button));
        ((EditText) login.findViewById(R.id.email_edit_text)).setText(RIDER_EMAIL);
        EditText password = login.findViewById(R.id.password_edit_text);
        password.setText("not-the-password");
        click(login.findViewById(R.id.login_button));
        // A wrong password is reported as the password field's hint. contentEquals compares that
        // CharSequence by its characters.
        waitUntil("the login error", () -> "Wrong email or password.".contentEquals(password.getHint()));
        assertFalse(data().settingsStore().isLoggedIn());

        click(login.findViewById(R.id.forgot));
        // The reset page is a view intent with a URL and no component, which started would skip,
        // so the next intent is read directly.
        Intent reset = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, reset.getAction());
        assertTrue(reset.getDataString().startsWith("https://accounts.example/users/password/new?locale="));

        // Tapping empty map closes the login panel, so the start icon reopens it before the
        // register button is checked.
        tap(map.getProjection().toScreenLocation(CENTRE));
        click(view(R.id.start_icon));
        assertEquals(View.VISIBLE, login.findViewById(R.id.register_button).getVisibility());
        click(login.findViewById(R.id.register_button));
        Intent signUp = started(activity, SignUpActivity.class);
        // The sign-up from the login panel passes type 1, whereas the resubscribe path in the last
        // test passes 2.
        assertEquals(1, signUp.getIntExtra("SignUpType", 0));
    }

    @Test
    public void searchingShowsTheNearestFirstAndChoosingAVehicleOpensIt() {
        openMap();
        View search = openSearch("6th");
        android.widget.ListView results = search.findViewById(R.id.results_list_view);
        // Five results match "6th". The loop below checks each pair (i − 1, i) for non-decreasing
        // distance from the rider's last known location, so the first result is the nearest.
        assertEquals(5, results.getAdapter().getCount());
        android.location.Location rider = map.getLocationComponent().getLastKnownLocation();
        for (int i = 1; i < results.getAdapter().getCount(); i++) {
            assertTrue(rider.distanceTo(((com.renrizo.app.domain.Locatable) results.getAdapter().getItem(i - 1)).getLocation())
                    <= rider.distanceTo(((com.renrizo.app.domain.Locatable) results.getAdapter().getItem(i)).getLocation()));
        }
        assertEquals("E-bike 403", ((com.renrizo.app.domain.Vehicle) results.getAdapter().getItem(0)).getName());

        // performItemClick with no view and id 0 drives the list's item listener as a tap on row 0
        // would.
        results.performItemClick(null, 0, 0);
        settle();
        assertEquals(View.GONE, search.getVisibility());
        // LatLng equality is exact, so the camera animation must already have ended within settle.
        assertEquals(new LatLng(45.5189, -122.6793), map.getCameraPosition().target);
        assertTrue(shows(view(R.id.bike_details_view), "E-bike 403"));
    }

    @Test
    public void choosingAStreetFromTheSearchCentresTheMapOnIt() {
        openMap();
        View search = openSearch("broadway");
        android.widget.ListView results = search.findViewById(R.id.results_list_view);
        // A street result, unlike a vehicle, moves the camera to its point at zoom 13 and opens no
        // details.
        assertEquals("SW Broadway & Morrison St", ((com.renrizo.app.domain.Street) results.getAdapter().getItem(0)).getAddress());
        results.performItemClick(null, 0, 0);
        settle();
        assertEquals(new LatLng(45.519, -122.679), map.getCameraPosition().target);
        assertEquals(13, map.getCameraPosition().zoom, 0.01);
    }

    /**
     * Opens search from the action menu, submits the query and waits until the result list becomes
     * visible; callers then read that list's adapter.
     */
    private View openSearch(String query) {
        click(view(R.id.action_icon));
        click(view(R.id.menu_item_search));
        View search = view(R.id.search_view);
        assertEquals(View.VISIBLE, search.getVisibility());
        ((EditText) search.findViewById(R.id.search_edit_text)).setText(query);
        click(search.findViewById(R.id.search_button));
        waitUntil("the search results", () -> search.findViewById(R.id.results_list_view).getVisibility() == View.VISIBLE);
        return search;
    }

    /**
     * The filters screen is built as its own activity from the captured intent. Its result intent
     * is then fed back through receiveResult, as the system would on return.
     */
    @Test
    public void filtersChooseBetweenVehiclesAndRacksAndTheItemsShown() {
        openMap();
        click(view(R.id.filters_image_view));
        Intent filters = started(activity, MainMapFiltersActivity.class);
        // The map screen hands over its current filter as type 1.
        assertEquals(1, filters.getIntExtra("MapCurrentFilterType", 0));

        MainMapFiltersActivity screen = Robolectric.buildActivity(MainMapFiltersActivity.class, filters).setup().get();
        // Toggling the free-floating item hides vehicles 404 and 405, which leaves the three bikes
        // shown for hubs and the hub itself.
        click(screen.findViewById(R.id.free_floating_bike_filter_item));
        screen.finish();
        shadowOf(activity).receiveResult(filters, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        settle();
        assertEquals(Arrays.asList("bike-no-collapsed", "bike-no-collapsed", "bike-no-collapsed", "hub-available"),
                icons(bikesAndHubs()));

        click(view(R.id.filters_image_view));
        filters = started(activity, MainMapFiltersActivity.class);
        screen = Robolectric.buildActivity(MainMapFiltersActivity.class, filters).setup().get();
        // Switching to racks replaces every vehicle and hub with the single rack symbol.
        click(screen.findViewById(R.id.switcher_rack_value_text_view));
        screen.finish();
        shadowOf(activity).receiveResult(filters, Activity.RESULT_OK, shadowOf(screen).getResultIntent());
        settle();
        assertEquals(Arrays.asList("rack-available"), icons(bikesAndHubs()));
    }

    @Test
    public void bottomButtonsLocateTheRiderAfterAskingAndOpenFiltersAndScanToUnlock() {
        // Location is left ungranted, so the first locate click must ask for it. Robolectric shows
        // no dialog, so the grant is applied to the application and the result delivered by hand.
        openMap(false);
        click(view(R.id.locate_bike_image_view));
        ShadowActivity.PermissionsRequest asked = shadowOf(activity).getLastRequestedPermission();
        assertTrue(Arrays.asList(asked.requestedPermissions).contains(Manifest.permission.ACCESS_FINE_LOCATION));
        shadowOf(activity.getApplication()).grantPermissions(asked.requestedPermissions);
        int[] granted = new int[asked.requestedPermissions.length];
        Arrays.fill(granted, PackageManager.PERMISSION_GRANTED);
        activity.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        settle();
        // Now that the permission is granted, the second click moves the camera to the reported
        // location at CENTRE.
        click(view(R.id.locate_bike_image_view));
        waitUntil("the camera on the rider", () -> CENTRE.equals(map.getCameraPosition().target));

        click(view(R.id.scan_to_unlock_linear_layout));
        Intent scan = started(activity, ScanToUnlockActivity.class);
        // The scan screen receives the rider's location inside the RentAction.Rent extra; latitude
        // is compared within 1e-6.
        RentAction.Rent rent = scan.getParcelableExtra("ScanToUnlockData");
        assertEquals(CENTRE.getLatitude(), rent.getUserLocation().getLatitude(), 1e-6);
    }

    @Test
    public void termsNotYetAcceptedShowAndAcceptingThemTellsTheServer() throws Exception {
        // The seed's first user is marked as not having accepted the terms, before login, so the
        // screen shows the terms panel found by id 201.
        reseed(seed -> seed.getAsJsonArray("users").get(0).getAsJsonObject().addProperty("terms_accepted", false));
        loginRider();
        openMap();
        View screen = activity.getWindow().getDecorView();
        waitUntil("the terms", () -> screen.findViewById(201) != null);
        View terms = screen.findViewById(201);
        // The first click on accept does not accept. The test waits for the button to become
        // enabled and clicks again, and only then does the panel go away.
        click(terms.findViewById(R.id.accept_button));
        waitUntil("accept enabled with the privacy policy", () -> terms.findViewById(R.id.accept_button).isEnabled());
        click(terms.findViewById(R.id.accept_button));
        waitUntil("the terms accepted", () -> screen.findViewById(201) == null);
        assertTrue(data().settingsStore().getLoggedUser().getIsTermsAccepted());
        // Acceptance is checked both in the app's stored user and on the server, read with the
        // rider's separate token.
        assertTrue(serverCall("GET", "api/users/me", null, riderToken()).contains("\"terms_accepted\":true"));
    }

    /**
     * The walkthrough opens on the first start with WalkthroughIsOnStart set.
     * FirstRideInfoActivity opens on the first vehicle tap only, so the tap on the other
     * free-floating vehicle starts nothing.
     */
    @Test
    public void walkthroughOpensOnTheFirstStartOnlyAndTheFirstRideInformationOnce() {
        openMap();
        Intent walkthrough = started(activity, WalkthroughActivity.class);
        assertTrue(walkthrough.getBooleanExtra("WalkthroughIsOnStart", false));
        shadowOf(activity).receiveResult(walkthrough, Activity.RESULT_OK, null);
        tap(symbolAt(45.523, -122.685));
        assertNotNull(started(activity, FirstRideInfoActivity.class));
        tap(symbolAt(45.530, -122.688));
        assertNull(started(activity, FirstRideInfoActivity.class));

        // A second openMap builds a new MainActivity in the same test. Its walkthrough must not
        // open again, because the first one's result was already handed back.
        activity.finish();
        openMap();
        assertNull(started(activity, WalkthroughActivity.class));
    }

    @Test
    public void detailsOfferSubscribingResubscribingAndTheSponsorsPage() throws Exception {
        // The rider's first subscription is marked expired, so the rent button reads Resubscribe
        // and leads to sign-up with type 2 and network 122 instead of a booking.
        reseed(seed -> seed.getAsJsonArray("subscriptions").get(0).getAsJsonObject().addProperty("state", "expired"));
        loginRider();
        openMap();
        tap(symbolAt(45.530, -122.688));
        View details = view(R.id.bike_details_view);
        // The sponsor's learn-more frame becomes visible only after the details load, so it is
        // awaited before the click.
        waitUntil("the sponsor's learn more", () -> details.findViewById(R.id.learn_more_btn_background_frame_layout).getVisibility() == View.VISIBLE);
        click(details.findViewById(R.id.learn_more_button));
        Intent sponsor = started(activity, SponsorshipActivity.class);
        assertNotNull(sponsor.getParcelableExtra("Sponsorship"));

        assertTrue(shows(details, "Resubscribe"));
        click(details.findViewById(R.id.rent_bike_button));
        Intent signUp = started(activity, SignUpActivity.class);
        assertEquals(2, signUp.getIntExtra("SignUpType", 0));
        assertEquals(122, signUp.getIntExtra("NetworkId", 0));
    }
}
