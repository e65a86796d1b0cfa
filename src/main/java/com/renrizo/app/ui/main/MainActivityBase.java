/*
 * Hosts the main screen: a toolbar, two drawers run by a drawer controller, and a fragment
 * container that the presenter fills through the MainView methods. onCreate binds the layout and a
 * background service, injects and attaches the presenter, then lets the presenter pick the root
 * screen from the launching intent. Root screens go in through replaceFragment, which also records
 * currentFragmentTag. Pages stack above the root through addFragment, navigateTo and
 * replaceFragmentAnimated. Drawer and toolbar actions get their data through getMainData and
 * getMainMapController, which look fragments up by tag and throw when none is found, so their
 * callers catch and print those exceptions.
 */
package com.renrizo.app.ui.main;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetManager;
import android.location.Location;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.view.View;

import androidx.core.content.res.ResourcesCompat;
import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.cdphpcycle.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.messaging.FirebaseMessaging;
import com.renrizo.app.app.App;
import com.renrizo.app.app.MainService;
import com.renrizo.app.binding.DrawerMainBaseBinding;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.check.CheckError;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.ui.drawer.DrawerController;
import com.renrizo.app.ui.drawer.MainDrawerController;
import com.renrizo.app.ui.mainmap.map.MainMapFragment;
import com.renrizo.app.ui.mainmap.map.MainMapPresenterContract;
import com.renrizo.app.ui.menu.view.MenuItemView;
import com.renrizo.app.ui.ride.RideFragment;
import com.renrizo.app.ui.support.faq.SupportFaqFragment;
import com.renrizo.app.uicore.UiUtils;
import com.renrizo.app.uicore.base.FragmentNavigator;
import com.renrizo.app.uicore.base.LocalizedActivity;
import com.renrizo.app.uicore.view.TextViewUtilsKt;
import com.renrizo.app.uiroute.details.RouteDetailsActivity;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.NumberFormatter;

import org.greenrobot.eventbus.EventBus;

import java.util.List;
import java.util.Objects;

public abstract class MainActivityBase extends LocalizedActivity implements FragmentNavigator, MainView, DrawerController.Navigator {
    /**
     * Tag of the last root screen installed by replaceFragment, read by getMainData and
     * onBackNavigation. Until the first replaceFragment the empty string matches no fragment, so
     * getMainData throws.
     */
    private String currentFragmentTag = "";

    /**
     * Package-private so MainInjector can set these three fields; they must be set before
     * setupPresenter builds the drawer controller and attaches the presenter.
     */
    SessionManager session;
    MainPresenterImpl presenter;
    NumberFormatter navigation;

    private DrawerMainBaseBinding binding;
    /**
     * Created in setupPresenter, so every lifecycle method that uses it relies on onCreate having
     * run setupPresenter first.
     */
    private MainDrawerController menuController;

    /**
     * Bound with BIND_AUTO_CREATE in onCreate and unbound in onDestroy. Each connection posts a
     * CheckError event on the default EventBus, and the binder itself is not kept.
     */
    private ServiceConnection rideConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            EventBus.getDefault().post(new CheckError());
        }

        @Override
        public void onServiceDisconnected(ComponentName name) { }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // The binding has to exist first, because the toolbar listeners and every later view call
        // from the presenter go through it.
        binding = DataBindingUtil.setContentView(this, R.layout.main_activity);
        // The start icon goes to the presenter's map button handling, the action icon to
        // onBackNavigation, and the end icon to the same path as the system back key.
        binding.toolbarMain.startIcon.setOnClickListener(this::onLeftButtonClick);
        binding.toolbarMain.actionIcon.setOnClickListener(this::onRightButtonClick);
        binding.toolbarMain.endIcon.setOnClickListener(this::onBackButtonClick);

        bindService(new Intent(this, MainService.class), rideConnection, Context.BIND_AUTO_CREATE);

        // setupPresenter must come before handleIntent and the menuController calls below. It
        // injects presenter, creates menuController and attaches this view, and handleIntent at
        // once calls back into the view to install the root fragment.
        setupPresenter();
        presenter.handleIntent(getIntent());
        // Each back stack change sends the entry count to the presenter, which sets the toolbar
        // buttons from it.
        getSupportFragmentManager().addOnBackStackChangedListener(backStackListener);
        applyStatusBarPadding();
        hideBackButton();

        menuController.setNavigator(this);
        menuController.initialize(this, binding);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The presenter is detached before the service is unbound; both undo the attach and bind
        // done in onCreate.
        presenter.detachView();
        unbindService(rideConnection);
    }

    @Override
    protected void onStart() {
        super.onStart();
        menuController.refreshMemberships();
    }

    @Override
    protected void onStop() {
        menuController.scrollMembershipsToTop();
        super.onStop();
    }

    @Override
    public AssetManager getAssets() {
        // Reads assets through getResources(), so whatever Resources this activity returns also
        // supplies its AssetManager.
        return getResources().getAssets();
    }

    @Override
    public void openMembership(int newState) {
        // newState is passed on as a network id. The memberships screen opens with request code
        // 500, so its result arrives in handleRideResult.
        presenter.openMemberships(newState);
    }

    @Override
    public void openMap() {
        // Pops down to the root screen first so the map fragment is the visible content. If no map
        // fragment exists, the lookup throws and the exception is only printed.
        popAllFragments();
        try {
            presenter.startRideOnMap(getMainMapController());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showRideControls() {
        try {
            menuController.showProfileDrawer();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setToolbarButtonsVisible(boolean isPage) {
        // The two icons are mutually exclusive: true shows the end icon and hides the action icon,
        // and false does the reverse.
        binding.toolbarMain.endIcon.setVisibility(isPage ? View.VISIBLE : View.GONE);
        binding.toolbarMain.actionIcon.setVisibility(isPage ? View.GONE : View.VISIBLE);
    }

    public void selectMenuItem(MenuItemView.MenuItemType type) {
        menuController.setActiveMenuType(type);
    }

    @Override
    public void setHelpButtonVisible(boolean visible) {
        // INVISIBLE rather than GONE keeps the start icon's space, so the title does not shift
        // when the icon is hidden.
        binding.toolbarMain.startIcon.setVisibility(visible ? View.VISIBLE : View.INVISIBLE);
    }

    @Override
    public void setHelpIcon(int resId) {
        binding.toolbarMain.actionIcon.setImageResource(resId);
    }

    @Override
    public void openRouteDetails(int id) {
        Intent intent = new Intent(this, RouteDetailsActivity.class);
        // The rental id travels as the RentalId extra; the new screen slides in from the bottom,
        // with no exit animation for this activity.
        intent.putExtra("RentalId", id);
        AppUtils.startActivityWithAnimation(this, intent, R.anim.activity_slide_in_from_bottom, 0);
    }

    @Override
    public void openCreateAccount() {
        // Round trip through the presenter, which calls back showMapOverlay on this view, and that
        // attaches the map presenter.
        presenter.showMapSupport();
    }

    @Override
    public void openMemberships() {
        try {
            MainFragment.MainData mainData = getMainData();
            // The location comes from the current root fragment. If that fragment is not a
            // MainFragment, nothing opens and the exception is printed.
            presenter.openMembershipsNearby(mainData.getLocation());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openNetworksList() {
        try {
            MainFragment.MainData mainData = getMainData();
            presenter.showNetworks(mainData.getLocation());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openNearMe() {
        try {
            MainFragment.MainData mainData = getMainData();
            Location location = mainData.getLocation();
            // Passes true for filterEnabledStations. Both lists and the location go to the
            // presenter, which merges, filters and trims them.
            List<Vehicle> stations = mainData.getStations(true);
            List<Hub> vehicles = mainData.getVehicles();
            presenter.showNearMe(location, stations, vehicles);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openSupport() {
        try {
            MainFragment.MainData mainData = getMainData();
            // MainActivity overrides this method and passes getRentals() instead of these support
            // rentals.
            List<Network> supportRentals = mainData.getSupportRentals();
            Location location = mainData.getLocation();
            presenter.showSupport(supportRentals, location);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void openSettings() {
        presenter.openAccount();
    }

    @Override
    public void openTrips() {
        presenter.openRouteList();
    }

    @Override
    public void openLegal() {
        presenter.showLegal();
    }

    @Override
    public void hideKeyboard() {
        AppUtils.hideKeyboard(this);
    }

    @Override
    public void openBillings() {
        presenter.openBilling();
    }

    @Override
    public void openAbout() {
        presenter.showAbout();
    }

    @Override
    public void openSearch() {
        popAllFragments();
        try {
            // Pops to the root screen, then has the map presenter show its search bar; without a
            // map fragment, only the exception is printed.
            presenter.stopMapSession(getMainMapController());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void stopRideTracking() {
        // Here stopping ride tracking only opens the left drawer; onRideStopped reaches this after
        // hiding the keyboard.
        menuController.showLeftDrawer();
    }

    @Override
    public void openLoginSso() {
        // Goes through the presenter, which calls resetMapView on this view.
        presenter.resetMapView();
    }

    @Override
    public void refreshMap() {
        try {
            getMainMapController().onRefresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void resetMapView() {
        try {
            popAllFragments();
            // Pops to the root first so the map is the visible screen before its bottom sheet is
            // told it is shown.
            getMainMapController().onBottomSheetShown();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void showMapOverlay() {
        try {
            getMainMapController().onAttach();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 500: memberships screen, 600: account screen
        switch (requestCode) {
            case 500:
                // Request 500 comes from both memberships entry points in the presenter.
                handleRideResult(resultCode);
                break;

            case 600:
                handleRestartResult(resultCode);
                break;
        }
        // Runs for every request code, including billing's 800, which has no case above, so any
        // returning screen can carry a message.
        handleActivityResultMessage(data);
    }

    @Override
    public void onBackPressed() {
        // Back is handled in priority order: an open drawer closes first, then a RideFragment in
        // the container handles it, then map-aware handling. Each branch returns, so a single
        // press does only one thing.
        if (menuController.isLeftDrawerOpen()) {
            menuController.closeLeftDrawer();
            return;
        }
        if (menuController.isRightDrawerOpen()) {
            menuController.closeRightDrawer();
            return;
        }
        Fragment fragment = getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
        if (fragment instanceof RideFragment) {
            ((RideFragment) fragment).onBackPressed();
            return;
        }
        try {
            // Any exception here, most directly a missing map fragment, falls back to finishing
            // when one entry remains and to the default back behaviour otherwise.
            handleBackOnMap(getMainMapController());
        } catch (Exception e) {
            if (getSupportFragmentManager().getBackStackEntryCount() == 1) {
                finish();
            } else {
                super.onBackPressed();
            }
        }
    }

    @Override
    public void refresh() {
        try {
            MainFragment.MainData mainData = getMainData();
            // Reached from presenter.refreshRides after the account screen returns 601.
            mainData.refresh();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void startActivityWithTransition(Intent intent, int enterResId, int exitResId) {
        AppUtils.startActivityWithAnimation(this, intent, enterResId, exitResId);
    }

    @Override
    public void startActivityForResultWithTransition(Intent intent, int enterResId, int exitResId, int requestCode) {
        AppUtils.startActivityForResultWithAnimation(this, intent, enterResId, exitResId, requestCode);
    }

    @Override
    public void registerPushToken() {
        // The token fetch is asynchronous. The Activity-scoped success listener is removed when
        // the activity stops, and there is no failure listener, so in either case no token is
        // registered.
        FirebaseMessaging.getInstance()
                .getToken()
                .addOnSuccessListener(this, token -> onPushTokenReceived(token));
    }

    public MainPresenter getPresenter() throws Exception {
        // Throws NullPointerException with this message when injection has not set the presenter.
        return Objects.requireNonNull(presenter, "Presenter is null");
    }

    private MainMapPresenterContract getMainMapController() throws Exception {
        // The lookup relies on fragments being tagged with their class name, which every add and
        // replace in this class does.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(MainMapFragment.class.getName());
        if (fragment instanceof MainMapFragment) {
            return ((MainMapFragment)fragment).getPresenter();
        } else {
            throw new NullPointerException("Current fragment is not Main Map");
        }
    }

    protected MainFragment.MainData getMainData() throws Exception {
        // Looks up the last root screen, not the top of the stack, so a page added over the root
        // does not change which fragment supplies the data.
        Fragment fragment = getSupportFragmentManager().findFragmentByTag(currentFragmentTag);
        if (fragment instanceof MainFragment) {
            return((MainFragment)fragment).getMainData();
        } else {
            throw new NullPointerException("Current fragment is not implementing MainFragment");
        }
    }

    @Override
    public void navigateTo(Fragment fragment, boolean animate) {
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        if (animate) {
            // Sets the enter, exit, pop-enter and pop-exit animations, so reversing the
            // transaction with back slides the other way.
            transaction.setCustomAnimations(
                    R.animator.fragment_slide_in_from_right,
                    R.animator.fragment_slide_out_to_left,
                    R.animator.fragment_slide_in_from_left,
                    R.animator.fragment_slide_out_to_right);
        }
        // add rather than replace leaves the previous fragment underneath in the container, and
        // the back stack entry lets back remove the new one. Commit is asynchronous, so the
        // fragment cannot be found by tag right after this call.
        transaction.add(R.id.content_frame_layout, fragment, fragment.getClass().getName());
        transaction.addToBackStack(null);
        transaction.commit();
    }

    @Override
    public void setToolbarTitle(int resId) {
        binding.toolbarMain.titleText.setTypeface(ResourcesCompat.getFont(this, R.font.font_toolbar));
        binding.toolbarMain.titleText.setText(getResources().getString(resId));
    }

    @Override
    public void addFragment(Fragment fragment) {
        Fragment currentFragment = getContentFragment();
        // Skips a null fragment and one of the same class as the shown content, so repeating a
        // drawer item does not stack duplicates. Example: with Legal on top, another LegalFragment
        // is ignored, while an AboutFragment pops back to the root entry and is added over it.
        if (fragment != null && (currentFragment == null || !currentFragment.getClass().getName().equals(fragment.getClass().getName()))) {
            popAllFragments();
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.add(R.id.content_frame_layout, fragment, fragment.getClass().getName());
            transaction.addToBackStack("FragmentTransaction");
            transaction.commit();
        }
    }

    @Override
    public void hideBackButton() {
        // Only applies the terms text style to the toolbar title; no view's visibility changes
        // here.
        TextViewUtilsKt.applyTermsStyle(binding.toolbarMain.titleText);
    }

    @Override
    public void replaceFragment(Fragment fragment) {
        // popToRoot empties the back stack, and the replacement is itself pushed, so afterwards
        // the root screen is the only entry. popAllFragments relies on this and stops at one
        // entry.
        popToRoot();
        // Recorded before the commit so getMainData and onBackNavigation resolve this fragment by
        // its tag.
        currentFragmentTag = fragment.getClass().getName();
        FragmentTransaction transaction = getSupportFragmentManager()
                .beginTransaction();
        transaction.replace(R.id.content_frame_layout, fragment, currentFragmentTag);
        transaction.addToBackStack(null);
        transaction.commit();
    }

    private Fragment getContentFragment() {
        return getSupportFragmentManager().findFragmentById(R.id.content_frame_layout);
    }

    private FragmentManager.OnBackStackChangedListener backStackListener = () -> onBackStackChanged();

    private void popToRoot() {
        popFragmentsTo(0);
    }

    private void setupPresenter() {
        // The cast requires the runtime class to be MainActivity; any other subclass fails here
        // with ClassCastException. The drawer controller is built after injection because it takes
        // the injected session and navigation.
        App.getAppComponent().inject((MainActivity)this);
        menuController = new MainDrawerController(session, navigation);
        presenter.attachView(this);
    }

    private void applyStatusBarPadding() {
        // Pads both drawer contents by the status bar height so they start below the status bar.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int statusBarHeight = UiUtils.getStatusBarHeight(this);
            binding.menuBinding.getRoot().setPadding(0, statusBarHeight, 0, 0);
            binding.profileBinding.getRoot().setPadding(0, statusBarHeight, 0, 0);
        }
    }

    private void onBackStackChanged() {
        int count = getSupportFragmentManager().getBackStackEntryCount();
        presenter.onBackStackChanged(count);
    }

    private void onLeftButtonClick(View view) {
        presenter.onMapButtonClicked();
    }

    private void onRightButtonClick(View view) {
        onBackNavigation();
    }

    private void onBackButtonClick(View view) {
        onBackPressed();
    }

    private void handleActivityResultMessage(Intent data) {
        if (data == null) {
            return;
        }
        // -1 marks a missing MessageResId extra; any other value is used as a string resource for
        // a long Snackbar.
        int messageResId = data.getIntExtra("MessageResId", -1);
        if (messageResId == -1) {
            return;
        }
        Snackbar.make(binding.getRoot(), messageResId, Snackbar.LENGTH_LONG).show();
    }

    private void onBackNavigation() {
        if (currentFragmentTag == null) {
            return;
        }
        // On the map root the action icon goes through the presenter to hide the keyboard and open
        // the left drawer. On the rides root it resets the RideFragment's view model; if another
        // fragment is on top, the cast fails and the exception is only printed.
        if (currentFragmentTag.equals(MainMapFragment.class.getName())) {
            presenter.onRideStopped();
        } else if (currentFragmentTag.equals(RideFragment.class.getName())) {
            try {
                ((RideFragment)getSupportFragmentManager().findFragmentById(R.id.content_frame_layout)).resetViewModel();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    private void onPushTokenReceived(String token) {
        presenter.registerPushToken(token);
    }

    private void handleBackOnMap(MainMapPresenterContract mapController) {
        // A support FAQ page handles back first; otherwise the action depends on the back stack
        // depth.
        if (getContentFragment() instanceof SupportFaqFragment) {
            ((SupportFaqFragment)getContentFragment()).onBackPressed();
        } else switch (getSupportFragmentManager().getBackStackEntryCount()) {
            case 0:
                getSupportFragmentManager().popBackStackImmediate();
                break;

            // One entry means only the root screen is present: the map menu item is selected and
            // the map presenter handles back itself.
            case 1:
                menuController.selectMenuItem(MenuItemView.MenuItemType.MAP);
                mapController.onBackPressed();
                break;

            // With two entries nothing is popped; only the map menu item is selected.
            case 2:
                menuController.selectMenuItem(MenuItemView.MenuItemType.MAP);
                break;

            // Three or more entries pop the top one immediately.
            default:
                getSupportFragmentManager().popBackStackImmediate();
                break;
        }
    }

    private void handleRideResult(int resultCode) {
        switch (resultCode) {
            // Results 501 to 503 from the memberships screen all reinitialize and resume the map;
            // other codes do nothing.
            case 501:
            case 502:
            case 503:
                try {
                    MainMapPresenterContract mapController = getMainMapController();
                    mapController.onMapInitialized();
                    mapController.onResumeMap();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }

    private void handleRestartResult(int resultCode) {
        // 601 from the account screen makes the root fragment refresh its data, by way of the
        // presenter and this view.
        if (resultCode == 601) {
            presenter.refreshRides();
        }
    }

    private void popAllFragments() {
        // Keeps one entry, the root screen that replaceFragment pushed, and removes everything
        // stacked above it.
        int rootPos = 1;
        popFragmentsTo(rootPos);
    }

    private void popFragmentsTo(int position) {
        // Counts down locally instead of reading the count again after each pop. When position is
        // at or above the count, nothing is popped. Example: 3 entries and position 1 give two
        // immediate pops.
        int count = getSupportFragmentManager().getBackStackEntryCount();
        while (count > position) {
            count--;
            getSupportFragmentManager().popBackStackImmediate();
        }
    }

    public void replaceFragmentAnimated(Fragment newFragment) {
        // With no content yet, this falls back to an animated add. Otherwise the old fragment is
        // hidden, not removed, so it stays attached and shows again when back reverses the
        // transaction.
        Fragment oldFragment = getContentFragment();
        if (oldFragment == null) {
            navigateTo(newFragment, true);
        } else {
            FragmentTransaction transaction = getSupportFragmentManager()
                    .beginTransaction();
            transaction.setCustomAnimations(
                    R.animator.fragment_slide_in_from_right,
                    R.animator.fragment_slide_out_to_left,
                    R.animator.fragment_slide_in_from_left,
                    R.animator.fragment_slide_out_to_right);
            transaction.hide(oldFragment);
            transaction.add(R.id.content_frame_layout, newFragment, newFragment.getClass().getName());
            transaction.addToBackStack(null);
            transaction.commit();
        }
    }
}
