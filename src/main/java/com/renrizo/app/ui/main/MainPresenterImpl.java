/*
 * Decides what the main view shows. It picks the root screen from the launching intent and builds
 * page fragments with their argument bundles. It launches the account, billing, memberships and
 * route list screens with the request codes the activity checks in onActivityResult, and keeps the
 * toolbar buttons in step with back stack depth. It calls only MainView methods on the view held
 * by BasePresenter, while map actions go straight to a map presenter contract passed in by the
 * activity. The screen field records which root screen was last installed and gates toolbar
 * updates.
 */
package com.renrizo.app.ui.main;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.os.Bundle;

import androidx.fragment.app.Fragment;

import com.cdphpcycle.R;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.HubInfo;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.data2.PreferencesStore;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.push.PushTokenService;
import com.renrizo.app.ui.account.AccountActivity;
import com.renrizo.app.ui.billing.BillingActivity;
import com.renrizo.app.ui.mainmap.map.MainMapFragment;
import com.renrizo.app.ui.mainmap.map.MainMapPresenterContract;
import com.renrizo.app.ui.memberships.MembershipsActivity;
import com.renrizo.app.ui.nearme.NearMeFragment;
import com.renrizo.app.ui.networks.NetworksFragment;
import com.renrizo.app.ui.ride.RideFragment;
import com.renrizo.app.ui.support.SupportCoreFragment;
import com.renrizo.app.ui.support.SupportFragment;
import com.renrizo.app.uiabout.AboutFragment;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uilegal.LegalFragment;
import com.renrizo.app.uiroute.list.RouteListActivity;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.core.notification.RentalUpdateHolder;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class MainPresenterImpl extends BasePresenter<MainView> implements MainPresenter {
    private static final int SCREEN_NONE = -1;
    private static final int SCREEN_MAP = 1;
    private static final int SCREEN_RIDES = 2;

    /**
     * Stays SCREEN_NONE until a root screen is shown; onBackStackChanged changes toolbar buttons
     * only for the map or rides root.
     */
    private int screen = SCREEN_NONE;

    private Context context;
    private PreferencesStore tokenStore;
    private SessionManager session;
    private PushTokenService pushRegistrar;
    private RentalUpdateHolder rentalStatus;

    public MainPresenterImpl(Context context, PreferencesStore tokenStore, SessionManager session, PushTokenService pushRegistrar, RentalUpdateHolder rentalStatus) {
        this.context = context;
        this.tokenStore = tokenStore;
        this.session = session;
        this.pushRegistrar = pushRegistrar;
        this.rentalStatus = rentalStatus;
    }

    @Override
    public void showMainMap() {
        showMainMapScreen(null);
    }

    private void showMainMapScreen(Intent intent) {
        screen = SCREEN_MAP;
        Fragment fragment = new MainMapFragment();
        // The launch intent's extras, if any, become the map fragment's arguments; a null intent
        // or no extras leaves it without arguments.
        if (intent != null) {
            Bundle bundle = intent.getExtras();
            if (bundle != null) {
                fragment.setArguments(bundle);
            }
        }
        view.replaceFragment(fragment);
        // Both root screens share this toolbar setup, with page buttons off so the action icon
        // shows and the start icon visible; only the action icon's image differs between map and
        // rides.
        view.setHelpIcon(R.drawable.ic_toolbar_menu);
        view.setToolbarButtonsVisible(false);
        view.setHelpButtonVisible(true);
    }

    private void restoreRideIfActive(CurrentRentals currentRentals) {
        // A pending RentalIdUpdate is used only once, because it is cleared before the check.
        // Route details open only when the id is not among the current rentals. Example: an update
        // for id 42 with rentals containing 42 returns silently; with null rentals, as on the map
        // path, details for 42 open.
        if (rentalStatus.getUpdate() instanceof RentalUpdateHolder.RentalUpdate.RentalIdUpdate) {
            int id = ((RentalUpdateHolder.RentalUpdate.RentalIdUpdate)rentalStatus.getUpdate()).getRentalId();
            rentalStatus.clear();
            if (currentRentals != null) {
                for (Rental rental : currentRentals.getItems()) {
                    if (rental.getId() == id) {
                        return;
                    }
                }
            }
            view.openRouteDetails(id);
        }
    }

    @Override
    public void showRides(CurrentRentals currentRentals) {
        screen = SCREEN_RIDES;
        Fragment fragment = new RideFragment();
        Bundle bundle = new Bundle();
        // currentRentals may be null when the launch intent lacked the extra; it is stored as is.
        bundle.putParcelable("CurrentRentals", currentRentals);
        fragment.setArguments(bundle);
        view.replaceFragment(fragment);
        view.setHelpIcon(R.drawable.ic_toolbar_help);
        view.setToolbarButtonsVisible(false);
        view.setHelpButtonVisible(true);
    }

    public void stopMapSession(MainMapPresenterContract contract) {
        contract.showSearchBar();
    }

    public void handleIntent(Intent intent) {
        CurrentRentals currentRentals = null;
        // A null intent or a missing IsMainActivityRiding flag leads to the map root; only the
        // rides path passes rentals on to restoreRideIfActive.
        if (intent != null && intent.getBooleanExtra("IsMainActivityRiding", false)) {
            currentRentals = intent.getParcelableExtra("CurrentRentals");
            showRides(currentRentals);
        } else {
            showMainMapScreen(intent);
        }
        restoreRideIfActive(currentRentals);
        // Push registration starts only when there is a logged-in user, and the view does the
        // token fetch.
        if (session.getLoggedUser() != null) {
            view.registerPushToken();
        }
    }

    public void refreshRides() {
        view.refresh();
    }

    public void onBackStackChanged(int count) {
        // Worked cases: count 1 restyles the title and shows the help button with page buttons
        // off. Count 2 hides the help button, with page buttons still off. Count 3 or more also
        // shows the end icon instead of the action icon.
        if (count <= 1) {
            view.hideBackButton();
        }
        if (screen == SCREEN_MAP || screen == SCREEN_RIDES) {
            view.setToolbarButtonsVisible(count > 2);
            view.setHelpButtonVisible(count > 1 ? false : true);
        }
    }

    public void registerPushToken(String token) {
        // The token is stored before the registration call, and both handlers given to subscribe are
        // empty.
        tokenStore.setGcmToken(token);
        pushRegistrar.registerToken(token)
                .subscribe(() -> { }, error -> { });
    }

    public void onMapButtonClicked() {
        // Logged-in users get the profile drawer from the start icon; others get a map refresh.
        if (session.isLoggedIn()) {
            view.showRideControls();
        } else {
            view.refreshMap();
        }
    }

    public void showAbout() {
        view.addFragment(new AboutFragment());
        view.setToolbarTitle(R.string.about);
    }

    public void openAccount() {
        Intent intent = new Intent(context, AccountActivity.class);
        // Request code 600 is the one the activity checks for a 601 result before refreshing
        // rides.
        view.startActivityForResultWithTransition(intent, R.anim.activity_slide_in_from_right, 0, 600);
    }

    public void openBilling() {
        Intent intent = new Intent(context, BillingActivity.class);
        // The activity has no case for 800, so this result only passes through the shared message
        // Snackbar.
        view.startActivityForResultWithTransition(intent, R.anim.activity_slide_in_from_right, 0, 800);
    }

    public void showLegal() {
        view.addFragment(new LegalFragment());
        view.setToolbarTitle(R.string.legal);
    }
    public void onRideStopped() {
        view.hideKeyboard();
        view.stopRideTracking();
    }

    public void openMemberships(int networkId) {
        Intent intent = new Intent(context, MembershipsActivity.class);
        intent.putExtra("NetworkId", networkId);
        // Both memberships entry points share request code 500, so either result reaches the
        // activity's map resume handling. This one passes a network id; the nearby one passes a
        // location.
        view.startActivityForResultWithTransition(intent, R.anim.activity_slide_in_from_right, 0, 500);
    }

    public void openMembershipsNearby(Location location) {
        Intent intent = new Intent(context, MembershipsActivity.class);
        intent.putExtra("Location", location);
        view.startActivityForResultWithTransition(intent, R.anim.activity_slide_in_from_right, 0, 500);
    }

    public void showNearMe(Location location, List<Vehicle> stations, List<Hub> vehicles) {
        List<HubInfo> items = AppUtils.mergeByDistance(location, vehicles, stations);
        // Drop items without a location.
        for (Iterator<HubInfo> iterator = items.iterator(); iterator.hasNext();) {
            if (iterator.next().getLocation() == null) {
                iterator.remove();
            }
        }
        // The limit is applied after filtering. Example: 45 merged items with 5 lacking a location
        // leave 40, and the first 30 are kept. subList is copied into a new ArrayList for the
        // bundle; at 30 or fewer items the merged list is cast directly, so it must already be an
        // ArrayList.
        final int COUNT = 30;
        if (items.size() > COUNT) {
            items = new ArrayList<>(items.subList(0, COUNT));
        }
        Fragment fragment = new NearMeFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelableArrayList("VehiclesHubs", (ArrayList)items);
        bundle.putParcelable("Location", location);
        fragment.setArguments(bundle);

        view.addFragment(fragment);
        view.setToolbarTitle(R.string.near_me);
    }

    public void showNetworks(Location location) {
        Fragment fragment = new NetworksFragment();
        // Without a location, the fragment gets no arguments at all.
        if (location != null) {
            Bundle bundle = new Bundle();
            bundle.putParcelable("Location", location);
            fragment.setArguments(bundle);
        }
        view.addFragment(fragment);
        view.setToolbarTitle(R.string.networks);
    }

    public void showMapSupport() {
        view.showMapOverlay();
    }

    public void resetMapView() {
        view.resetMapView();
    }

    public void startRideOnMap(MainMapPresenterContract mapPresenter) {
        mapPresenter.onMapClick();
    }

    public void showSupport(List<Network> rentals, Location location) {
        SupportFragment fragment = SupportCoreFragment.newInstance(rentals, location);
        view.addFragment(fragment);
        view.setToolbarTitle(R.string.support);
    }

    public void openRouteList() {
        Intent intent = new Intent(context, RouteListActivity.class);
        // Started without a request code, so no result comes back to the activity.
        view.startActivityWithTransition(intent, R.anim.activity_slide_in_from_right, 0);
    }
}
