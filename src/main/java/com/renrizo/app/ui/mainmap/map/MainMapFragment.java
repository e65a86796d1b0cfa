/*
 * Hosts a Mapbox map and several bottom panels, forwarding panel, search and annotation events to
 * an injected presenter and carrying out the presenter's calls as view changes, annotation updates
 * or activity launches. onCreateView builds the binding, then injects dependencies and attaches
 * the presenter, wires callbacks, starts the asynchronous map load and subscribes to annotation
 * click streams. Once the map and then its style arrive, the annotations facade is attached to
 * them and the presenter learns the map is ready. The map view receives each fragment lifecycle
 * event by hand, and onDestroyView ends the subscriptions, removes the click listener and detaches
 * the presenter. Three static helpers build the colours and text style for hub and rack markers.
 */
package com.renrizo.app.ui.mainmap.map;

import static com.renrizo.app.CommonExtensionsKt.colorResToRgbaString;

import android.content.Context;
import android.content.Intent;
import android.graphics.PointF;
import android.location.Location;
import android.net.Uri;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.cdphpcycle.R;
import com.google.android.material.snackbar.Snackbar;
import com.mapbox.android.core.permissions.PermissionsManager;
import com.mapbox.geojson.Feature;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.location.LocationComponent;
import com.mapbox.mapboxsdk.location.LocationComponentActivationOptions;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.renrizo.app.MainMapPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.MapFragmentBinding;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.search2.SearchService;
import com.renrizo.app.model.SignUpSsoData;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.HubInfo;
import com.renrizo.app.domain.SponsorshipDetails;
import com.renrizo.app.domain.Street;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.network.AreaZone;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkArea;
import com.renrizo.app.model.data.rental.RentAction.Rent;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.DialogHelper;
import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.main.MainFragment;
import com.renrizo.app.ui.map.annotation.network.NetworkAnnotationImagesUpdateService;
import com.renrizo.app.ui.map.annotation.network.NetworkSpecialAreaAnnotationAssets;
import com.renrizo.app.ui.map.annotation.HubIconVariant;
import com.renrizo.app.ui.map.annotation.RackMarkerState;
import com.renrizo.app.ui.map.annotation.Area.AreaColors;
import com.renrizo.app.ui.map.annotation.Area.Colors;
import com.renrizo.app.ui.map.annotation.Symbol.TextStyle;
import com.renrizo.app.ui.map.model.MapHubs;
import com.renrizo.app.ui.map.model.MapVehicles;
import com.renrizo.app.ui.map.annotations.MapAnnotationsFacade;
import com.renrizo.app.ui.mainmap.factory.MapModule;
import com.renrizo.app.ui.mainmap.filters.MainMapFiltersActivity;
import com.renrizo.app.ui.mainmap.view.AnimatedSlideView;
import com.renrizo.app.ui.mainmap.view.TermsAcceptView;
import com.renrizo.app.ui.mainmap.view.search.MapSearchView;
import com.renrizo.app.ui.memberships.MembershipsActivity;
import com.renrizo.app.ui.menu.view.MenuItemView;
import com.renrizo.app.ui.rental.RentalActivity;
import com.renrizo.app.ui.scantounlock.main.ScanToUnlockActivity;
import com.renrizo.app.ui.signup.SignUpActivity;
import com.renrizo.app.ui.sso.LoginSSOActivity;
import com.renrizo.app.ui.view.LoadingView;
import com.renrizo.app.uicoremap.model.RouteAnnotation;
import com.renrizo.app.uifirstride.FirstRideInfoActivity;
import com.renrizo.app.uisponsorship.SponsorshipActivity;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uitopnotification.TopNotificationParams;
import com.renrizo.app.uiwalkthrough.WalkthroughActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;

/**
 * Map screen fragment. MainMapPresenterImpl drives it through the MainMapView methods, map drawing
 * goes through MapAnnotationsFacade, and screens started here with a request code (100, 200, 300,
 * 310, 400, 500) have their results routed in onActivityResult.
 */
public class MainMapFragment extends Fragment implements
        TopNotification.Callback,
        MainMapView,
        MainFragment {

    /**
     * Filled by the injection subcomponent in injectDependencies and handed to the search view
     * right after.
     */
    @Inject
    SearchService searchService;

    /**
     * Receives the user events from the panels, search and annotation clicks; attached with this
     * fragment as its view in injectDependencies, then detached and released in onDestroyView.
     */
    @Inject
    MainMapPresenterImpl presenter;

    @Inject
    SessionManager sessionManager;

    @Inject
    DistanceFormatter distanceFormatter;

    /**
     * Draws the map layers; it is attached to the map only in styleLoadedListener, and its click
     * streams are subscribed to in subscribeToClicks.
     */
    @Inject
    MapAnnotationsFacade annotationsFacade;

    /**
     * Created on the first setRadius call and reused afterwards; showRouteLoader hides it only if
     * it has been created.
     */
    LoadingView loadingView;

    /**
     * Assigned in onCreateView and read by nearly every method, so view calls made before
     * onCreateView would hit a null binding.
     */
    private MapFragmentBinding binding;

    /**
     * Null until getMapAsync hands the map to initMap. showHubDetails, showHubVehicles,
     * onDestroyView and the location lookups check for null; moveCamera, addMarker, showMyLocation
     * and showNetworks use it directly, so they need the map to have loaded.
     */
    private MapboxMap mapboxMap;
    /**
     * Holds the annotation click subscriptions. clear() in onDestroyView disposes them but keeps
     * the container usable, so a later onCreateView can add new ones.
     */
    private CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Runs once the style requested in initMap has loaded. The facade is attached before the
     * presenter is told, so drawing requests that follow onMapReady reach an attached facade.
     */
    private Style.OnStyleLoaded styleLoadedListener = new Style.OnStyleLoaded() {
        @Override
        public void onStyleLoaded(Style style) {
            annotationsFacade.attachToMap(binding.mapView, mapboxMap, style);
            presenter.onMapReady(mapboxMap);
        }
    };

    /**
     * Kept in a field so the same instance given to addOnMapClickListener in initMap can be passed to
     * removeOnMapClickListener in onDestroyView.
     */
    private MapboxMap.OnMapClickListener mapClickListener = lng -> handleMapClick(lng);

    /**
     * One listener shared by the bike details, hub details and login panels, so an event is
     * forwarded the same way whichever panel raised it. Most events go straight to a presenter
     * call; onStatusChanged is handled in this fragment instead.
     */
    private AnimatedSlideView.ViewListener viewListener = new AnimatedSlideView.ViewListener() {
        @Override
        public void onHeightChanged(int heightPx) {
            presenter.onSearchResult(heightPx);
        }

        @Override
        public void onOffsetChanged(int offset) {
            presenter.onRidesCount(offset);
        }

        @Override
        public void onTopViewSelected(HubInfo hubInfo) {
            presenter.onBookingStarted(hubInfo);
        }

        @Override
        public void onClose() {
            presenter.showLoading();
        }

        @Override
        public void onOpen() {
            presenter.openPasswordReset();
        }

        @Override
        public void onInfoClicked(String url, String intentClass) {
            presenter.loginWithCredentials(url, intentClass);
        }

        @Override
        public void onStatusChanged(int status) {
            // The status becomes showBikeCount's argument, which is used as a string resource id
            // for a snackbar.
            showBikeCount(status);
        }

        @Override
        public void onDismiss() {
            presenter.onRefresh();
        }

        @Override
        public void onVehicleSelected(SponsorshipDetails details) {
            presenter.onSponsorshipSelected(details);
        }

        @Override
        public void onPositionChanged(int position) {
            presenter.onPositionChanged(position);
        }
    };

    /**
     * Set on the search view in setupCallbacks; each chosen street, vehicle or hub goes to its
     * presenter call, and onSearchFinished returns the presenter to its default state.
     */
    private MapSearchView.SearchCallback searchCallback = new MapSearchView.SearchCallback() {
        @Override
        public void onCategorySelected(Street street) {
            presenter.onStreetSelected(street);
        }

        @Override
        public void onLocationSelected(Vehicle vehicle) {
            presenter.selectVehicle(vehicle);
        }

        @Override
        public void onRouteSelected(Hub hub) {
            presenter.selectHub(hub);
        }

        @Override
        public void onSearchFinished() {
            presenter.showDefaultState();
        }
    };

    /**
     * Handed to each TermsAcceptView that showMessage builds; acceptance reaches the presenter
     * through onTermsAccepted.
     */
    private TermsAcceptView.TermsAcceptCallback termsAcceptCallback = () -> onTermsAccepted();

    /**
     * Needs binding to exist, because the panels get their collaborators here. Injection must come
     * first: presenter, sessionManager, distanceFormatter and searchService are null until the
     * subcomponent fills them.
     */
    private void injectDependencies() {
        App.getAppComponent().createSubcomponent(new MapModule()).inject(this);
        presenter.attachView(this);
        binding.loginView.setAccountManager(sessionManager);
        binding.bikeDetailsView.createPresenter(sessionManager, distanceFormatter);
        binding.hubDetailsView.createPresenter(sessionManager, distanceFormatter);
        binding.searchView.attachPresenter(searchService);
    }

    /**
     * mapView.onCreate gets the saved state before getMapAsync is called; the map arrives later,
     * asynchronously, in initMap.
     */
    private void initMapView(Bundle savedInstanceState) {
        binding.mapView.onCreate(savedInstanceState);
        binding.mapView.getMapAsync(mapboxMap -> initMap(mapboxMap));
    }

    /**
     * networks is the raw list of network details built in showNetworks; the style must already be
     * loaded, which the getStyle callback there ensures.
     */
    private void addNetworkIcons(List networks, Style style) {
        annotationsFacade.showNetworkIcons(style, networks, "bottom");
    }

    /**
     * Activation with the loaded style comes before the render mode is set and the component
     * enabled. Reached only through showMyLocation, after a location permission check.
     */
    private void enableLocationComponent(Style loadedMapStyle) {
        LocationComponent locationComponent = mapboxMap.getLocationComponent();
        LocationComponentActivationOptions.Builder builder = LocationComponentActivationOptions.builder(getContext(), loadedMapStyle);
        builder.styleRes(R.style.MapLocationComponent);
        locationComponent.activateLocationComponent(builder.build());
        locationComponent.setRenderMode(4);
        locationComponent.setLocationComponentEnabled(true);
    }

    /**
     * Converts the tapped coordinate to a screen point and asks the map for rendered features in
     * the layers named by getSelectedIds. A tap that hits none of them closes all three panels and
     * calls clearBikesHubs through hideMenu; a tap on a feature is left to the facade's click
     * streams. Returning false lets other map click listeners see the tap too.
     */
    private boolean handleMapClick(LatLng clickLatLng) {
        PointF clickPoint = mapboxMap.getProjection().toScreenLocation(clickLatLng);

        List<Feature> features = mapboxMap.queryRenderedFeatures(clickPoint, annotationsFacade.getSelectedIds().toArray(new String[0]));
        if (features.isEmpty()) {
            hideBottomSheet();
            hideMenu();
        }
        return false;
    }

    private void onTermsAccepted() {
        presenter.onTermsAccepted();
    }

    /**
     * Bound to the scan-to-unlock button in onCreateView; hideNetworks starts the scan-to-unlock
     * screen with the last known location.
     */
    private void onMenuClick(View v) {
        hideNetworks();
    }

    /**
     * Bound to the filters image button in onCreateView.
     */
    private void onDetailsClick(View v) {
        presenter.showDetails();
    }

    /**
     * Bound to the locate-bike button in onCreateView.
     */
    private void onLocationClick(View v) {
        presenter.onLocationButton();
    }

    /**
     * Bound to the refresh button in onCreateView; it resets the map through the presenter.
     */
    private void onFiltersClick(View v) {
        presenter.resetMap();
    }

    /**
     * The field is set before the listener is added and the style requested, because
     * handleMapClick and styleLoadedListener both read it. The style URI comes from a string
     * resource.
     */
    private void initMap(MapboxMap mapboxMap) {
        this.mapboxMap = mapboxMap;
        this.mapboxMap.addOnMapClickListener(mapClickListener);
        this.mapboxMap.setStyle(new Style.Builder().fromUri(getString(R.string.mapbox_style)), styleLoadedListener);
    }

    /**
     * Handles the result of the SSO login started by collapseSheet under request 400. The map menu
     * item is reselected for any result; 401 reads current rentals from the intent and 402 reads
     * sign-up SSO data, while other codes change nothing else.
     */
    private void handleSsoResult(int resultCode, Intent data) {
        ((MainActivity) getActivity()).selectMenuItem(MenuItemView.MenuItemType.MAP);

        switch (resultCode) {
            case 401: {
                // The SSO screen is not the main one, so the rider's push token is registered here.
                showPlaceholder();
                CurrentRentals currentRentals = data.getParcelableExtra("CurrentRentals");
                presenter.onCurrentRentalsReceived(currentRentals);
                break;
            }
            case 402: {
                SignUpSsoData ssoData = data.getParcelableExtra("SSOData");
                presenter.onSsoDataReceived(ssoData);
                break;
            }
        }
    }

    /**
     * Handles results of the sign-up screens started by startSignUpActivity under request 300. The
     * map menu item is reselected for any result; 302 forwards the "CurrentRentals" extra, 301
     * reports finished sign-up, and other codes do nothing more.
     */
    private void handleRentalResult(int resultCode, Intent data) {
        ((MainActivity) getActivity()).selectMenuItem(MenuItemView.MenuItemType.MAP);

        switch (resultCode) {
            case 302: {
                CurrentRentals currentRentals = data.getParcelableExtra("CurrentRentals");
                presenter.onCurrentRentalsReceived(currentRentals);
                break;
            }
            case 301: {
                presenter.onSignUpCompleted();
                break;
            }
        }
    }

    /**
     * Handles the walkthrough started by hideMarkers under request 100. onWalkthroughFinished runs
     * for every result code before the switch; 1011 then shows loading and sets a slide
     * transition, and 1012 refreshes.
     */
    private void handleRideResult(int resultCode) {
        presenter.onWalkthroughFinished();
        switch (resultCode) {
            case 1011: {
                presenter.showLoading();
                getActivity().overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.activity_slide_out_to_left);
                break;
            }
            case 1012: {
                presenter.onRefresh();
                break;
            }
        }
    }

    /**
     * The three panels share viewListener, and the top notification reports its actions and
     * dismissal to onAction and onDismiss on this fragment.
     */
    private void setupCallbacks() {
        binding.topNotification.setCallback(this);
        binding.bikeDetailsView.setCallback(viewListener);
        binding.hubDetailsView.setCallback(viewListener);
        binding.loginView.setCallback(viewListener);
        binding.searchView.setCallback(searchCallback);
    }

    /**
     * Each stream is observed on the Android main thread, so the presenter's handlers run there
     * whatever thread the facade emits on. Map clicks move to a coordinate, free-floating clicks
     * select a bike and hub clicks report a map selection.
     */
    private void subscribeToClicks() {
        disposables.add(annotationsFacade.getMapClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter::moveToLatLng));

        disposables.add(annotationsFacade.getFreeFloatingClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter::onBikeSelected));

        disposables.add(annotationsFacade.getHubClicks()
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(presenter::onMapSelection));
    }

    /**
     * Does nothing when getActivity() returns null, so callers can invoke it after the fragment has lost
     * its activity.
     */
    private void startSignUpActivity(Intent intent) {
        if (getActivity() == null) {
            return;
        }

        // The location stays null unless permission is granted, the map exists and the location
        // component is activated. The mapboxMap null check must come before getLocationComponent(). The
        // extra is put even when it is null.
        Location currentLocation = null;
        if (PermissionsManager.areLocationPermissionsGranted(getContext())
                && mapboxMap != null
                && mapboxMap.getLocationComponent().isLocationComponentActivated()) {
            currentLocation = mapboxMap.getLocationComponent().getLastKnownLocation();
        }
        // Every caller (showRange, showOffer, openSignUp) gets SignUpType 1, and the location
        // extra is put even when it is null.
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("SignUpType", 1);
        intent.putExtra("CurrentLocation", currentLocation);
        // 300 matches the case in onActivityResult that hands the result to handleRentalResult. Change the two
        // together.
        startActivityForResult(intent, 300);
        // Set right after starting the activity so it applies to that transition: slide in from
        // the bottom, no exit animation.
        getActivity().overridePendingTransition(R.anim.activity_slide_in_from_bottom, 0);
    }

    /**
     * Snackbar.make with an int takes a string resource id, so bikeCount must be a valid string
     * resource id, not a count to print.
     */
    @Override
    public void showBikeCount(int bikeCount) {
        Snackbar.make(binding.mainLayout, bikeCount, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Starts sign-up through startSignUpActivity, which adds the location and returns the result
     * under request 300; hubId is stored under "NetworkId" and networkId under "PaymentPlanId".
     */
    @Override
    public void showRange(Integer hubId, Integer networkId) {
        Intent intent = new Intent(getActivity(), SignUpActivity.class);
        intent.putExtra("NetworkId", hubId);
        intent.putExtra("PaymentPlanId", networkId);
        startSignUpActivity(intent);
    }

    /**
     * Subscriptions are cleared first so no facade click reaches the presenter during teardown.
     * The click listener is removed only if the map ever loaded, the presenter is detached before
     * it is released, and mapView.onDestroy runs last while binding is still set.
     */
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        disposables.clear();
        if (mapboxMap != null) {
            mapboxMap.removeOnMapClickListener(mapClickListener);
        }
        presenter.detachView();
        presenter.release();
        binding.mapView.onDestroy();
    }

    /**
     * Starts sign-up with type 2 under request code 310. In onActivityResult, only result 301 for that code
     * refreshes user data.
     */
    @Override
    public void setZoomLevel(int zoomLevel) {
        Intent intent = new Intent(getActivity(), SignUpActivity.class);
        intent.putExtra("NetworkId", zoomLevel);
        intent.putExtra("SignUpType", 2);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(intent, 310);
        getActivity().overridePendingTransition(R.anim.activity_slide_in_from_bottom, 0);
    }

    /**
     * The host must be a MainActivity, or the cast throws ClassCastException; unlike
     * showPlaceholder and showZone, nothing catches it here.
     */
    @Override
    public void showMenuItem(MenuItemView.MenuItemType menuItemType) {
        ((MainActivity) getActivity()).selectMenuItem(menuItemType);
    }

    /**
     * A new NetworkSpecialAreaAnnotationAssets is built from the current context on every call and
     * passed with the zones to the facade's special-area drawing.
     */
    @Override
    public void showVehicleList(List<AreaZone> areaZones) {
        NetworkSpecialAreaAnnotationAssets annotationAssets = new NetworkSpecialAreaAnnotationAssets(getContext());
        annotationsFacade.showSpecialAreas(areaZones, annotationAssets);
    }

    /**
     * Request code 500 shares its onActivityResult case with setPosition: only result 502 triggers a refresh.
     */
    @Override
    public void showEmptyState() {
        startActivityForResult(new Intent(getActivity(), MembershipsActivity.class), 500);
        getActivity().overridePendingTransition(R.anim.activity_slide_in_from_right, 0);
    }

    @Override
    public void hideLoading() {
        binding.loginView.showPanelIfNotLoggedIn();
    }

    @Override
    public void showNoInternet() {
        binding.loginView.resetAndFocusEmail();
    }

    @Override
    public void showErrorMessage(String message) {
        Snackbar.make(binding.mainLayout, message, Snackbar.LENGTH_LONG).show();
    }

    /**
     * Below Marshmallow nothing is requested, since those versions grant permissions at install,
     * so no result arrives for this request; otherwise the result comes back to
     * onRequestPermissionsResult with the same requestCode.
     */
    @Override
    public void requestLocationPermission(int requestCode) {
        if (AppUtils.isMarshmallowOrLater()) {
            this.requestPermissions(new String[]{"android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION"}, requestCode);
        }
    }

    /**
     * The lifecycle overrides pass each event on to mapView, as the Mapbox MapView requires;
     * onPause and onLowMemory forward nothing else.
     */
    @Override
    public void onPause() {
        super.onPause();
        binding.mapView.onPause();
    }

    /**
     * Both colour resources are converted to rgba strings on each call. showHubs draws network
     * areas and updateHubs draws service areas with the same outline and fill.
     */
    @Override
    public void showHubs(List<NetworkArea> hubAreas) {
        annotationsFacade.showNetworkAreas(hubAreas,
                colorResToRgbaString(getContext(), R.color.polygon_network_outline),
                colorResToRgbaString(getContext(), R.color.polygon_network_fill));
    }

    @Override
    public void hideVehicleDetails() {
        binding.bikeDetailsView.showRentOptions();
    }

    @Override
    public void showDistance(double distance) {
        binding.bikeDetailsView.setDistance(distance);
    }

    /**
     * The presenter itself is returned as the host's MainData.
     */
    @Override
    public MainFragment.MainData getMainData() {
        return presenter;
    }

    /**
     * Rebuilds the area colours, text style and text colour map from the static helpers on every
     * call, then lets the facade redraw vehicles and hubs; selected is passed through unchanged.
     */
    @Override
    public void showNetworkDialog(MapVehicles mapNetworks, MapHubs mapHubs, boolean selected) {
        AreaColors colors = hubAreaColors(getContext());
        TextStyle textStyle = markerTextStyle(getContext());
        Map<Integer, String> bikeTypeColors = markerTextColors(getContext());

        annotationsFacade.updateAnnotations(mapNetworks, mapHubs, bikeTypeColors,
                textStyle, "bottom", selected, colors);
    }

    /** The hub and rack area colours; the ride map draws its racks with them too. */
    public static AreaColors hubAreaColors(Context context) {
        // The four pairs are, in order, hub active, hub inactive, rack available and rack full;
        // each pair is stroke first, then fill.
        return new AreaColors(
                new Colors(colorResToRgbaString(context, R.color.polygon_hub_active_stroke),
                        colorResToRgbaString(context, R.color.polygon_hub_active_fill)),
                new Colors(colorResToRgbaString(context, R.color.polygon_hub_inactive_stroke),
                        colorResToRgbaString(context, R.color.polygon_hub_inactive_fill)),
                new Colors(colorResToRgbaString(context, R.color.polygon_rack_available_stroke),
                        colorResToRgbaString(context, R.color.polygon_rack_available_fill)),
                new Colors(colorResToRgbaString(context, R.color.polygon_rack_full_stroke),
                        colorResToRgbaString(context, R.color.polygon_rack_full_fill)));
    }

    /** The text style of hub and rack symbols, on the main map and the ride map. */
    public static TextStyle markerTextStyle(Context context) {
        // getDimension returns the text size in pixels; the font name is read from a string
        // resource.
        return new TextStyle(context.getResources().getDimension(R.dimen.map_marker_text_size_px),
                "bottom", -1.0F,
                context.getString(R.string.map_hub_rack_symbol_text_font));
    }

    /** The symbols' text colours, on the main map and the ride map. */
    public static Map<Integer, String> markerTextColors(Context context) {
        // Keyed by colour resource id, so variants sharing a text colour end up as one entry. For
        // example, if two HubIconVariant values and one RackMarkerState use the same resource, the
        // map holds a single entry for it, written again with the same value by each loop.
        Map<Integer, String> bikeTypeColors = new HashMap<>(); // resource id -> rgba color
        for (HubIconVariant var : HubIconVariant.values()) {
            bikeTypeColors.put(var.getTextColorRes(),
                    colorResToRgbaString(context, var.getTextColorRes()));
        }

        for (RackMarkerState var : RackMarkerState.values()) {
            bikeTypeColors.put(var.getTextColorRes(),
                    colorResToRgbaString(context, var.getTextColorRes()));
        }
        return bikeTypeColors;
    }

    @Override
    public void showTags(List<String> imageUrls) {
        // The urls are copied into a new ArrayList because putStringArrayListExtra takes an
        // ArrayList; the intent carries only this list to the image update service.
        Intent intent = new Intent();
        intent.putStringArrayListExtra("NetworkImageUrls", new ArrayList<>(imageUrls));
        NetworkAnnotationImagesUpdateService.enqueue(getContext(), intent);
    }

    /**
     * Finishes the host activity; showZoneDetails calls this after starting the rental screen.
     */
    @Override
    public void clearMap() {
        getActivity().finish();
    }

    @Override
    public void updateHubs(List<NetworkArea> hubAreas) {
        annotationsFacade.showServiceAreas(hubAreas,
                colorResToRgbaString(getContext(), R.color.polygon_network_outline),
                colorResToRgbaString(getContext(), R.color.polygon_network_fill));
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // Only the request code and grant results are forwarded; the presenter decides from these
        // alone.
        presenter.onPermissionsResult(requestCode, grantResults);
    }

    @Override
    public void setShareEnabled(boolean visible) {
        // GONE rather than INVISIBLE, so the hidden button takes no space in the layout.
        binding.bottomButtons.scanToUnlockLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * The map view resumes before the presenter is notified.
     */
    @Override
    public void onResume() {
        super.onResume();
        binding.mapView.onResume();
        presenter.onViewResumed();
    }

    /**
     * Without location permission nothing happens, and the component stays inactive, so
     * hideNetworks and startSignUpActivity then pass a null location. getStyle runs the callback
     * once the style is loaded, or straight away if it already is.
     */
    @Override
    public void showMyLocation() {
        if (PermissionsManager.areLocationPermissionsGranted(getContext())) {
            mapboxMap.getStyle(style -> enableLocationComponent(style));
        }
    }

    @Override
    public void highlightVehicles(List<Integer> vehiclesIds) {
        annotationsFacade.highlightAreas(vehiclesIds);
    }

    /**
     * The map view writes its state into the same bundle that initMapView later hands back to
     * mapView.onCreate.
     */
    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        binding.mapView.onSaveInstanceState(outState);
    }

    /**
     * Opens the filters screen under request 200 with the current filter id and the enabled set as
     * a Serializable extra. onActivityResult passes the returned intent to onFilterIntent for any
     * result code, even though data can be null when the screen is cancelled.
     */
    @Override
    public void highlightIds(final int currentFilterId, final HashSet<Integer> enabledItems) {
        Intent intent = new Intent(getActivity(), MainMapFiltersActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        intent.putExtra("MapCurrentFilterType", currentFilterId);
        intent.putExtra("MapFilterItemsEnabled", enabledItems);
        startActivityForResult(intent, 200);
    }

    /**
     * Order on start: map view, top notification, then presenter; onStop reverses the same three.
     */
    @Override
    public void onStart() {
        super.onStart();
        binding.mapView.onStart();
        binding.topNotification.onAttach();
        presenter.onViewStarted();
    }

    /**
     * Ignored until the map has loaded, like showHubVehicles; position goes through to the hub
     * panel unchanged.
     */
    @Override
    public void showHubDetails(Hub hubDetails, Network network, int position) {
        if (mapboxMap == null) {
            return;
        }

        binding.hubDetailsView.showHubDetails(hubDetails, network, position);
    }

    @Override
    public void showVehicleDetails(Vehicle hubVehicleDetails) {
        binding.bikeDetailsView.refreshVehicle(hubVehicleDetails);
    }

    @Override
    public void onStop() {
        super.onStop();
        binding.mapView.onStop();
        binding.topNotification.onDetach();
        presenter.onViewStopped();
    }

    @Override
    public void clearNetworks() {
        annotationsFacade.clearNetworkLines();
    }

    @Override
    public void showSyncIndicator() {
        binding.bottomButtons.refreshButton.startAnimation();
    }

    @Override
    public void hideSyncIndicator() {
        binding.bottomButtons.refreshButton.stopAnimation();
    }

    /**
     * Collects each network's details into a raw list and adds the icons once the style is
     * available; an empty list still reaches the facade.
     */
    @Override
    public void showNetworks(List<Network> networks) {
        List details = new ArrayList<>();
        for (Network network : networks) {
            details.add(network.getDetails());
        }

        mapboxMap.getStyle(style -> addNetworkIcons(details, style));
    }

    /**
     * Uses the same guarded location lookup as startSignUpActivity, so the Rent action can carry a
     * null location. The screen is started without a request code, so nothing comes back to
     * onActivityResult.
     */
    @Override
    public void hideNetworks() {
        Location currentLocation = null;
        if (PermissionsManager.areLocationPermissionsGranted(getContext())
                && mapboxMap != null
                && mapboxMap.getLocationComponent().isLocationComponentActivated()) {
            currentLocation = mapboxMap.getLocationComponent().getLastKnownLocation();
        }
        Intent intent = new Intent(getActivity(), ScanToUnlockActivity.class);
        intent.putExtra("ScanToUnlockData", new Rent(currentLocation));
        AppUtils.startActivityWithAnimation(getActivity(), intent, R.anim.activity_slide_in_from_bottom, 0);
    }

    @Override
    public void hideHubDetails() {
        binding.hubDetailsView.showRentOptions();
    }

    /**
     * Gives outside callers the presenter typed as its contract.
     */
    public MainMapPresenterContract getPresenter() {
        return presenter;
    }

    @Override
    public void setRadius(int radius) {
        // Built once on top of mainLayout and reused; each call shows it with the new radius.
        if (loadingView == null) {
            loadingView = new LoadingView(binding.mainLayout);
        }
        loadingView.show(radius);
    }

    @Override
    public void setZoom(double zoom) {
        // The value goes to the hub panel's setDistance; the camera is not touched.
        binding.hubDetailsView.setDistance(zoom);
    }

    @Override
    public void showBatteryLevel(int batteryLevel) {
        annotationsFacade.showBikeDetails(batteryLevel);
    }

    @Override
    public void showNotification(TopNotificationParams params) {
        binding.topNotification.show(params);
    }

    /**
     * showRentOptions is called on all three panels; handleMapClick uses this to close whichever
     * panel is open when the tap hits no feature.
     */
    @Override
    public void hideBottomSheet() {
        binding.bikeDetailsView.showRentOptions();
        binding.hubDetailsView.showRentOptions();
        binding.loginView.showRentOptions();
    }

    @Override
    public void hideMenu() {
        // Only clearBikesHubs runs; the panels stay as they are.
        annotationsFacade.clearBikesHubs();
    }

    @Override
    public void hideKeyboard() {
        AppUtils.hideKeyboard(getActivity());
    }

    @Override
    public void showHubVehicles(Hub hub, Network network, List<Vehicle> vehicles, int filterId) {
        if (mapboxMap == null) {
            return;
        }
        binding.hubDetailsView.showHubDetailsWithList(hub, network, vehicles, filterId);
    }

    @Override
    public void showRideHistory(int id) {
        // Forwards the id to the facade's hideBikeDetails; no screen is started.
        annotationsFacade.hideBikeDetails(id);
    }

    @Override
    public void setBadge(int id) {
        // Opens the sponsorship screen with the vehicle id, with no request code, so nothing
        // returns here.
        Intent intent = new Intent(getActivity(), SponsorshipActivity.class);
        intent.putExtra("VehicleId", id);

        AppUtils.startActivityWithAnimation(getActivity(), intent, R.anim.activity_slide_in_from_bottom, 0);
    }

    @Override
    public void showOffer(SignUpSsoData data) {
        Intent intent = new Intent(getActivity(), SignUpActivity.class);
        // Without data no extras are added here, and the call behaves like openSignUp.
        if (data != null) {
            intent.putExtra("NetworkId", data.getNetworkId());
            intent.putExtra("SSOData", data);
        }
        startSignUpActivity(intent);
    }

    @Override
    public void hideOffer() {
        // Finds the TermsAcceptView that showMessage added under id 201, in the fl_parent
        // container at the root of mainLayout's hierarchy; if showMessage has not run,
        // findViewById returns null here.
        ViewGroup typeFaceContainer = binding.mainLayout.getRootView().findViewById(R.id.fl_parent);
        TermsAcceptView termsAcceptView = typeFaceContainer.findViewById(201);
        termsAcceptView.showConfirmed();
    }

    @Override
    public void dismissProgress() {
        binding.loginView.hidePanelIfNotLoggedIn();
    }

    @Override
    public void showVehicleActions(Vehicle vehicle, Network network) {
        binding.bikeDetailsView.showVehicle(vehicle, network);
    }

    @Override
    public void hideVehicleActions() {
        // Removes the view with id 201 that showMessage added to the same fl_parent container.
        ViewGroup typeFaceContainer = (ViewGroup) binding.mainLayout.getRootView().findViewById(R.id.fl_parent);
        TermsAcceptView termsAcceptView = typeFaceContainer.findViewById(201);
        typeFaceContainer.removeView(termsAcceptView);
    }

    @Override
    public void showMessage(String title, String confirmation) {
        // Id 201 is how hideOffer and hideVehicleActions find this view later. A second call adds
        // another view with the same id, and findViewById returns only one of them.
        TermsAcceptView termsAcceptView = new TermsAcceptView(getContext(), termsAcceptCallback, title, confirmation);
        termsAcceptView.setId(201);
        ViewGroup typeFaceContainer = (ViewGroup) binding.mainLayout.getRootView().findViewById(R.id.fl_parent);
        typeFaceContainer.addView(termsAcceptView);
    }

    @Override
    public void showToast(String intentUri) {
        // Opens the uri with ACTION_VIEW; startActivity throws ActivityNotFoundException if no
        // installed app handles it.
        startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(intentUri)));
    }

    @Override
    public void openSignUp() {
        startSignUpActivity(new Intent(getActivity(), SignUpActivity.class));
    }

    /**
     * Dismissal of the top notification needs no action here.
     */
    @Override
    public void onDismiss() {

    }

    @Override
    public void showReturnFlow() {
        // Clears every annotation the facade holds.
        annotationsFacade.clearAll();
    }

    /**
     * The cast fails if the activity from getActivity() is not a MainActivity. The exception is printed and
     * the call does nothing more.
     */
    @Override
    public void showPlaceholder() {
        try {
            ((MainActivity) getActivity()).registerPushToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void collapseSheet() {
        if (getActivity() == null) {
            return;
        }

        // Opens the SSO login screen under request 400; its result is handled by handleSsoResult.
        Intent intent = new Intent(getActivity(), LoginSSOActivity.class);
        intent.addFlags(Intent.FLAG_ACTIVITY_NO_ANIMATION);
        startActivityForResult(intent, 400);
        getActivity().overridePendingTransition(R.anim.activity_slide_in_from_bottom, 0);
    }

    @Override
    public void expandSheet() {
        // Started without a request code and with a fade-in, so no result comes back here.
        Intent intent = new Intent(getActivity(), FirstRideInfoActivity.class);
        AppUtils.startActivityWithAnimation(getActivity(), intent, R.anim.activity_popup_fade_in, 0);
    }

    @Override
    public void hideSearch() {
        binding.searchView.notifyVisibility();
    }

    @Override
    public void showTitle(String text) {
        // Shows the text in a dialog with an OK button and no click listener.
        DialogHelper.showStringMessageDialog(getContext(), text, R.string.ok, null);
    }

    @Override
    public void onAction(int actionId, int displayType) {
        // Top notification actions: 1 resets the map and 2 opens the system location settings;
        // other ids, and displayType, are ignored.
        switch (actionId) {
            case 1: {
                presenter.resetMap();
                break;
            }
            case 2: {
                AppUtils.openLocationSettings(getActivity());
                break;
            }
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Request codes without a case are ignored. Codes 310 and 500 both call onResumeMap, but
        // on different result codes: 301 for 310 and 502 for 500.
        switch (requestCode) {
            case 310: {
                if (resultCode == 301) {
                    presenter.onResumeMap();
                }
                break;
            }
            case 200: {
                presenter.onFilterIntent(data);
                break;
            }
            case 300: {
                handleRentalResult(resultCode, data);
                break;
            }
            case 400: {
                handleSsoResult(resultCode, data);
                break;
            }
            case 100: {
                handleRideResult(resultCode);
                break;
            }
            case 500: {
                if (resultCode == 502) {
                    presenter.onResumeMap();
                }
                break;
            }
        }
    }

    @Override
    public void onBackPressed() {
        // The presenter receives all four panels and decides what the back press closes.
        presenter.onBackStackChanged(binding.searchView, binding.loginView,
                binding.bikeDetailsView, binding.hubDetailsView);
    }

    @Override
    public void onLowMemory() {
        super.onLowMemory();
        binding.mapView.onLowMemory();
    }

    @Override
    public void moveCamera(LatLng position, float zoom, boolean isAnimated) {
        // Both branches animate; the flag only chooses a fixed 1000 ms duration over the SDK's
        // default. For example, isAnimated false still animates, using the default duration.
        if (isAnimated) {
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoom), 1000);
        } else {
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLngZoom(position, zoom));
        }
    }

    @Override
    public void hideLocationMarker() {
        // Hands the map to the search view; it is null if the map has not loaded yet.
        binding.searchView.setMap(mapboxMap);
    }

    /**
     * If the activity from getActivity() is not a MainActivity, the rentals are dropped and only a stack
     * trace is printed.
     */
    @Override
    public void showZone(CurrentRentals currentRentals) {
        try {
            ((MainActivity) getActivity()).getPresenter().showRides(currentRentals);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * clearMap runs last and calls finish() on the activity from getActivity(). This happens after the
     * rental screen is started and the transition is set.
     */
    @Override
    public void showZoneDetails(CurrentRentals currentRentals, Network network) {
        if (getActivity() == null) {
            return;
        }

        // The rentals go as the "CurrentRentals" extra, the same key that handleSsoResult and
        // handleRentalResult read.
        Intent intent = new Intent(getActivity(), RentalActivity.class);
        intent.putExtra("CurrentRentals", currentRentals);

        startActivity(intent);
        getActivity().overridePendingTransition(R.anim.activity_slide_in_from_right, R.anim.activity_slide_out_to_left);
        clearMap();
    }

    @Override
    public void addMarker(LatLng position, boolean isAnimated) {
        // Moves only the camera centre and keeps the zoom, with the same 1000 ms versus default
        // duration choice as moveCamera.
        if (isAnimated) {
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLng(position), 1000);
        } else {
            mapboxMap.animateCamera(CameraUpdateFactory.newLatLng(position));
        }
    }

    @Override
    public void hideMarkers() {
        if (getActivity() == null) {
            return;
        }

        // Starts the walkthrough with WalkthroughIsOnStart set, under request 100, so its result
        // reaches handleRideResult.
        Intent intent = new Intent(getActivity(), WalkthroughActivity.class);
        intent.putExtra("WalkthroughIsOnStart", true);
        startActivityForResult(intent, 100);
    }

    @Override
    public void showHubInfo(Hub info) {
        // Refreshes the hub panel's shown hub with the given one.
        binding.hubDetailsView.refreshHub(info);
    }

    @Override
    public void hideDetails() {
        // Removes the route drawn by drawRoute.
        annotationsFacade.clearRoute();
    }

    @Override
    public void hideLogin() {
        binding.loginView.showRentOptions();
    }

    @Override
    public void drawRoute(LineString route) {
        // A new RouteAnnotation is built on every call from the line and the route colour resource
        // converted to rgba; the 5 is passed as given.
        RouteAnnotation routeAnnotation = new RouteAnnotation(route,
                colorResToRgbaString(getContext(), R.color.map_route_polyline), 5);
        annotationsFacade.showRoute(routeAnnotation);
    }

    @Override
    public void showRouteLoader() {
        // Does nothing if setRadius has never created the loading view.
        if (loadingView != null)
            loadingView.hide();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with an inflater from the fragment's context, not the inflater passed in.
        binding = MapFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);

        binding.bottomButtons.scanToUnlockLayout.setOnClickListener(v -> onMenuClick(v));
        binding.bottomButtons.filtersImageView.setOnClickListener(v -> onDetailsClick(v));
        binding.bottomButtons.locateBikeImageView.setOnClickListener(v -> onLocationClick(v));
        binding.bottomButtons.refreshButton.setOnClickListener(v -> onFiltersClick(v));

        AppUtils.validateNames(MainMapPages.mainMapPage);
        // Must follow inflation, since injectDependencies configures panels on binding;
        // setupCallbacks and subscribeToClicks both need the injected presenter and facade.
        injectDependencies();
        setupCallbacks();
        // Map setup starts after injection, so styleLoadedListener finds the facade and presenter
        // set when the style loads.
        initMapView(savedInstanceState);
        subscribeToClicks();

        return binding.getRoot();
    }

    /**
     * Each subscription goes into the same disposables container that onDestroyView acts on.
     */
    @Override
    public void resetRoute() {
        // Only the login panel's error state is shown.
        binding.loginView.showError();
    }

    @Override
    public void showVehicleInfo(SponsorshipDetails details) {
        // Opens the sponsorship screen with the details under "Sponsorship", with no request code,
        // so nothing returns here.
        Intent intent = new Intent(getActivity(), SponsorshipActivity.class);
        intent.putExtra("Sponsorship", details);

        AppUtils.startActivityWithAnimation(getActivity(), intent, R.anim.activity_slide_in_from_bottom, 0);
    }

    @Override
    public void setPosition(int position) {
        // Same memberships screen and request code 500 as showEmptyState, plus a "NetworkId"
        // extra, so only result 502 refreshes.
        Intent intent = new Intent(getActivity(), MembershipsActivity.class);
        intent.putExtra("NetworkId", position);
        startActivityForResult(intent, 500);
        getActivity().overridePendingTransition(R.anim.activity_slide_in_from_right, 0);
    }
}
