/*
 * Coordinates the main map screen: it turns camera events, network and vehicle/hub loading
 * callbacks and EventBus check events into markers, sheets, routes and top notifications on the
 * view. The constructor wires the repository listeners, and onMapReady creates the camera
 * controller that every camera move and updateCamera call needs. Networks that arrive before then
 * are replayed from the repository cache in onMapReady. The shownBikeIds set tracks which
 * networks' areas have already been sent to the view; it is emptied on each reset and refilled as
 * the zoom band changes. onViewStarted registers with EventBus and onViewStopped unregisters, so
 * the check events are handled only between those calls.
 */
package com.renrizo.app.ui.mainmap.map;

import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.view.View;

import com.cdphpcycle.R;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.renrizo.app.app.App;
import com.renrizo.app.common.Mode;
import com.renrizo.app.common.PreferenceStore;
import com.renrizo.app.check.CheckError;
import com.renrizo.app.check.CheckRequest;
import com.renrizo.app.check.CheckResult;
import com.renrizo.app.check.StartCheck;
import com.renrizo.app.check.StopCheck;
import com.renrizo.app.model.SignUpSsoData;
import com.renrizo.app.model.aggregate.TokenUserRentals;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.HubInfo;
import com.renrizo.app.domain.SponsorshipDetails;
import com.renrizo.app.domain.Street;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.model.network.AreaZone;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkArea;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.model.data.rentalsummary.Screen;
import com.renrizo.app.o.j.token.Token;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.api.exception.LoginApiException;
import com.renrizo.app.remote.UserRentalApi;
import com.renrizo.app.data.translation.TranslationRepository;
import com.renrizo.app.deeplink.DeepLinkManager;
import com.renrizo.app.deeplink.DeepLinkType;
import com.renrizo.app.eyeball.EyeballLocationSender;
import com.renrizo.app.eyeball.EyeballLocationSender.SendState;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.LocaleHolder;
import com.renrizo.app.ui.main.MainFragment;
import com.renrizo.app.ui.map.GeometryUtilsKt;
import com.renrizo.app.ui.map.model.MapHubs;
import com.renrizo.app.ui.map.model.MapVehicles;
import com.renrizo.app.ui.map.model.MapVehiclesHubsSpecialAreas;
import com.renrizo.app.ui.map.symbol.SymbolFilter;
import com.renrizo.app.ui.map.annotation.AnnotationType;
import com.renrizo.app.ui.map.annotation.Symbol;
import com.renrizo.app.ui.map.symbol.bike.BikeSymbol;
import com.renrizo.app.ui.mainmap.view.details.hub.MapDetailsHubView;
import com.renrizo.app.ui.mainmap.view.details.vehicle.MapDetailsVehicleView;
import com.renrizo.app.ui.mainmap.view.login.MapLoginView;
import com.renrizo.app.ui.mainmap.view.search.MapSearchView;
import com.renrizo.app.ui.menu.view.MenuItemView;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicoremap.camera.CameraController;
import com.renrizo.app.uicoremap.camera.CameraPresenter;
import com.renrizo.app.uicoremap.camera.NoOpCameraListener;
import com.renrizo.app.uitopnotification.TopNotification;

import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.api.directions.v5.models.DirectionsRoute;

import io.reactivex.Observable;

import kotlin.Pair;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Abstract, so a subclass supplies construction. The MainFragment.MainData getters (getRentals,
 * getSupportRentals, getVehicles, getStations) only forward to the two repositories and keep no
 * copy.
 */
public abstract class MainMapPresenter extends BasePresenter<MainMapView> implements
        MainMapPresenterContract, MainFragment.MainData {

    // services
    private NetworkManager bikeRepository;
    /**
     * Used for credential login (fetchRentals) and for server logout in refresh.
     */
    private UserRentalApi authService;
    /**
     * Used to reload the user after terms are accepted and to fetch the language-code pair shown
     * by showMessage.
     */
    private TranslationRepository sessionService;
    /**
     * Holds the login state; several flows only start a check or enable sharing when isLoggedIn is
     * true.
     */
    private SessionManager userSessionManager;

    /**
     * Holds the pending deep link. Each handler reads the ids it needs before calling clear,
     * because clear discards them.
     */
    private DeepLinkManager deepLinkManager;

    // listeners
    private NavigationManager.NavigationListener locationCallback = this::onRouteUpdated;

    // controllers
    private CameraController mapController;

    // misc
    private Boolean isZoomedOutState;
    /**
     * Stores the IsWalkthroughSeen and IsMapDetailsReserveBikeInfoSeen flags.
     */
    private PreferenceStore appPreferences;
    private DateTimeHelper lastUpdateFormatter;

    // map info
    private MapboxMap mapboxMap;
    /**
     * Holds network ids (from network.getId()) whose areas were already sent to view.updateHubs,
     * so the incremental marker methods do not send them twice.
     */
    private Set<Integer> shownBikeIds = new HashSet<>();

    /**
     * Sends at most one location report per load, and only while its state is INACTIVE; release
     * disposes it.
     */
    private EyeballLocationSender tripTracker;
    protected VehicleHubManager mapRepository;
    /**
     * Receives the current location and a target location whenever a sheet opens; the resulting
     * route comes back through locationCallback.
     */
    private NavigationManager locationProvider;

    /**
     * Fields are assigned before the listeners are registered, because the listener callbacks read
     * these fields.
     */
    public MainMapPresenter(VehicleHubManager mapRepository, NavigationManager locationProvider,
                            NetworkManager bikeRepository,
                            DeepLinkManager deepLinkManager,
                            UserRentalApi authService,
                            TranslationRepository sessionService,
                            SessionManager userSessionManager,
                            PreferenceStore appPreferences,
                            DateTimeHelper lastUpdateFormatter,
                            EyeballLocationSender tripTracker) {
        this.mapRepository = mapRepository;
        this.locationProvider = locationProvider;

        this.bikeRepository = bikeRepository;
        this.deepLinkManager = deepLinkManager;
        this.authService = authService;
        this.sessionService = sessionService;
        this.userSessionManager = userSessionManager;

        this.appPreferences = appPreferences;
        this.lastUpdateFormatter = lastUpdateFormatter;
        this.tripTracker = tripTracker;

        mapRepository.addListener(mapRepositoryListener);
        locationProvider.setListener(locationCallback);
        this.bikeRepository.addListener(dataRepositoryListener);
        // SymbolFilter is used through static calls, so its selection is shared across instances;
        // resetting it here gives a new presenter the default filter until onFilterIntent sets
        // one.
        SymbolFilter.reset();
    }

    /**
     * Runs for a PROMO_CODE deep link. A logged-in user gets the empty state; otherwise onRefresh
     * only closes the open panels and the keyboard.
     */
    private void openPromoCodes() {
        if (userSessionManager.isLoggedIn()) {
            view.showEmptyState();
        } else {
            onRefresh();
        }
    }

    /**
     * When the controller reports level 2, the camera jumps to zoom 14.1 without animation (third
     * argument false). Any other level uses flyTo with the position alone.
     */
    private void centerCamera(LatLng position) {
        if (mapController.getZoomLevel() == 2) {
            mapController.moveCamera(position, 14.1f, false);
        } else {
            mapController.flyTo(position, false);
        }
    }

    /**
     * An id with no matching vehicle is ignored; the booking handler clears the deep link either
     * way.
     */
    private void openBikeById(int vehicleId) {
        Vehicle vehicle = mapRepository.getVehicleAt(vehicleId);
        if (vehicle != null) {
            selectVehicle(vehicle);
        }
    }

    private void showAllItems() {
        showMapContent(3);
    }

    private void openHubById(int hubId) {
        Hub hub = mapRepository.getHubAt(hubId);
        if (hub != null) {
            showHubDetails(hub);
        }
    }

    /**
     * Builds what the map draws for a content mode. Mode 3 draws both collapsed and non-collapsed
     * hubs; mode 2 draws only non-collapsed hubs and passes true as the last argument of
     * showNetworkDialog. Vehicle lists stay empty unless the matching SymbolFilter check allows
     * them. For example, with 2 collapsed and 3 non-collapsed matching hubs, mode 3 yields 5 hubs
     * in allHubs and mode 2 yields 3.
     */
    private void showMapContent(int mode) {
        MapVehiclesHubsSpecialAreas mapVehiclesHubsSpecialAreas = mapRepository.getFilter();

        int mapRenderMode = SymbolFilter.getSelectedType();

        // The areas of every network are flattened into one list for showHubs.
        List<Network> validNetworks = bikeRepository.getNetworks(false);

        List<NetworkArea> networks = new ArrayList<>();
        for (Network n : validNetworks) {
            networks.addAll(n.getAreas());
        }

        // Special areas whose isVisibleOnMap is false are dropped, so showVehicleList only gets
        // areas that are drawn.
        List<AreaZone> reallyVehicleList = new ArrayList<>();
        List<AreaZone> vehicleListForList = mapVehiclesHubsSpecialAreas.getNetworkSpecialAreas();

        // keep only the areas that are visible on the map
        for (AreaZone area : vehicleListForList) {
            if (area.isVisibleOnMap()) {
                reallyVehicleList.add(area);
            }
        }

        view.showReturnFlow();

        view.showHubs(networks);
        view.showVehicleList(reallyVehicleList);

        // Both lists start empty, so a vehicle kind the filter does not allow is sent as an empty
        // list rather than left out.
        List<Vehicle> freeFloatingVehicles = new ArrayList<>();
        List<Vehicle> noCollapsedVehicles = new ArrayList<>();

        if (SymbolFilter.hasModeOneAndThree()) {
            freeFloatingVehicles = mapVehiclesHubsSpecialAreas.getFreeFloatingVehicles();
        }

        if (SymbolFilter.hasModeOneAndOne()) {
            noCollapsedVehicles = mapVehiclesHubsSpecialAreas.getNoCollapsedVehicles();
        }

        List<Hub> collapsedHubs = new ArrayList<>();
        List<Hub> noCollapsedHubs = new ArrayList<>();

        // Hubs of both kinds pass through SymbolFilter.matchesFilter before they can reach the
        // view.
        for (Hub hub : mapVehiclesHubsSpecialAreas.getCollapseVehicleHubs()) {
            if (SymbolFilter.matchesFilter(hub)) {
                collapsedHubs.add(hub);
            }
        }

        for (Hub hub : mapVehiclesHubsSpecialAreas.getNoCollapseVehicleHubs()) {
            if (SymbolFilter.matchesFilter(hub)) {
                noCollapsedHubs.add(hub);
            }
        }

        // allHubs copies the non-collapsed hubs so that adding the collapsed ones in mode 3 leaves
        // collapsedHubs unchanged.
        List<Hub> allHubs = new ArrayList<>(noCollapsedHubs);
        if (mode == 3) {
            allHubs.addAll(collapsedHubs);
        }

        MapVehicles mapVehicles = new MapVehicles(freeFloatingVehicles, noCollapsedVehicles);
        // A selected type of 1 draws hubs with HUB annotations; every other type uses RACK.
        MapHubs mapHubs = new MapHubs(collapsedHubs, allHubs, mapRenderMode == 1 ? AnnotationType.HUB : AnnotationType.RACK);
        view.showNetworkDialog(mapVehicles, mapHubs, mode == 2);
    }

    /**
     * Runs for zoom level type 1. It clears the drawn networks and redraws every network with
     * showNetworks; emptying shownBikeIds means the next showNewMarkers sends all areas again.
     */
    private void handleNetworkReset() {
        view.clearNetworks();

        shownBikeIds = new HashSet<>();
        List<Network> newNetworks = bikeRepository.getNetworks(false);
        view.showNetworks(newNetworks);
    }

    /**
     * While zoomed in, highlights the area ids of the networks returned by getNetworkIds. Those
     * networks are also removed from shownBikeIds, so their areas are sent again on the next
     * zoom-out. For example, with networks 4 and 7 and getNetworkIds returning [7], only network
     * 7's area ids are highlighted and 7 leaves the set.
     */
    private void updateMarkersVisibility() {
        List<Network> networks = this.bikeRepository.getNetworks(false);
        List<Integer> areasToShow = this.bikeRepository.getNetworkIds();
        List<Integer> collectedIds = new ArrayList<>();

        for (Network network : networks) {
            if (areasToShow.contains(network.getId())) {
                for (NetworkArea area : network.getAreas()) {
                    collectedIds.add(area.getId());
                }

                shownBikeIds.remove(network.getId());
            }
        }

        view.highlightVehicles(collectedIds);
    }

    private void showRacks() {
        showMapContent(2);
    }

    /**
     * The network id is passed into the bikeId parameter of showRegistrationSuccess and reaches
     * view.showRange as its first argument.
     */
    private void handleRegistrationResult() {
        Integer network = deepLinkManager.getNetworkId();
        Integer paymentPlanId = deepLinkManager.getPaymentPlanId();

        deepLinkManager.clear();

        showRegistrationSuccess(network, paymentPlanId);
    }

    /**
     * Shows the user's location only when permission is held; it never asks for permission itself.
     */
    private void checkLocationPermission() {
        if (AppUtils.hasLocationPermission()) {
            view.showMyLocation();
            this.mapController.enableLocation();
        }
    }

    /**
     * Called on every onNetworksUpdated, so a pending registration or promo-code link is handled
     * once networks are available.
     */
    private void handlePostLogin() {
        DeepLinkType action = deepLinkManager.getType();

        switch (action) {
            case REGISTRATION:
                handleRegistrationResult();
                break;
            case PROMO_CODE:
                openPromoCodes();
                break;
            default:
                /* ignore */
                break;
        }
    }

    /**
     * A BOOK link opens the bike when it has a bike id; the hub id is used only when there is no
     * bike id. The link is cleared even when neither item is found. This runs from
     * onLoadingFinished, after the vehicles and hubs have loaded.
     */
    private void handleBookingIntent() {
        DeepLinkType action = deepLinkManager.getType();

        switch (action) {
            case BOOK:
                Integer bikeId = deepLinkManager.getBikeId();
                Integer hubId = deepLinkManager.getHubId();

                if (bikeId != null) {
                    openBikeById(bikeId);
                } else if (hubId != null) {
                    openHubById(hubId);
                }

                deepLinkManager.clear();
                break;
            default:
                /* ignore */
                break;
        }
    }

    /**
     * The threshold is inclusive: zoom 12.0 counts as zoomed out, while 12.5 does not.
     */
    private boolean isZoomedOut(double zoomLevel) {
        return zoomLevel <= 12;
    }

    /**
     * Used when selectVehicle gets index 1 or 2; it highlights the vehicle, opens its sheet and
     * centers on it when a location is known.
     */
    private void showRackDetails(Vehicle vehicle) {
        if (vehicle == null) return;

        this.view.showBatteryLevel(vehicle.getId());
        this.showRackSheet(vehicle);

        if (vehicle.getLocation() != null) {
            this.centerCamera(new LatLng(vehicle.getLocation()));
        }
    }

    /**
     * A null hub is ignored. The sheet gets the hub's network and the vehicles near it, and the
     * camera moves only when the hub has a location.
     */
    private void showHubDetails(Hub hub) {
        if (hub == null) return;

        view.showRideHistory(hub.getId());
        this.showHubSheet(hub, bikeRepository.getNetworkAt(hub.getNetworkId()), mapRepository.getVehiclesNear(hub));

        if (hub.getLocation() != null) {
            this.centerCamera(new LatLng(hub.getLocation()));
        }
    }

    /**
     * Skips when the tracker is already active or permission is missing. Otherwise each successful
     * location result reports the user's distance to the nearest vehicle, and failures go to
     * Crashlytics.
     */
    private void requestLocationFix() {
        if (tripTracker.getSendState() != SendState.INACTIVE) return;
        if (!AppUtils.hasLocationPermission()) return;
        this.mapController.setLocationListener(new LocationEngineCallback<LocationEngineResult>() {
            @Override
            public void onSuccess(LocationEngineResult data) {
                MainMapPresenter.this.sendTripLocationUpdate(data.getLastLocation());
            }

            @Override
            public void onFailure(Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
    }

    /**
     * The distance comes from Location.distanceTo in meters and is truncated to a long, so 123.7 m
     * is sent as 123. A logged-out user is sent as id 0. No report is sent when no vehicle, or no
     * vehicle location, is found.
     */
    private void sendTripLocationUpdate(Location location) {
        if (location == null) return;

        Vehicle vehicle = mapRepository.findNearestVehicle(location, false);
        if (vehicle == null || vehicle.getLocation() == null) return;

        int networkId = vehicle.getNetworkId();
        long distance = (long) location.distanceTo(vehicle.getLocation());
        User u = this.userSessionManager.getLoggedUser();
        int userId = u != null ? u.getId() : 0;
        // seconds since epoch
        long timestamp = System.currentTimeMillis() / 1000;

        this.tripTracker.sendLocation(userId, location.getLatitude(), location.getLongitude(), distance, networkId, timestamp);
    }

    /**
     * Without permission, the request is made only once the walkthrough has been seen.
     * onPermissionsResult ignores request code 101 and rechecks the permission.
     */
    private void resolveInitialLocationIfNeeded() {
        if (AppUtils.hasLocationPermission()) {
            this.view.showMyLocation();
            this.mapController.enableLocation();
        } else if (this.appPreferences.getFlag("IsWalkthroughSeen", false)) {
            this.view.requestLocationPermission(101);
        }
    }

    /**
     * The view may already be detached when a route arrives. The route distance sets both the
     * distance label and the zoom, and a route that gives no line hides the details instead of
     * drawing.
     */
    private void onRouteUpdated(DirectionsRoute route) {
        if (this.view == null) return;

        if (route.distance() != null) {
            this.view.showDistance(route.distance());
            this.view.setZoom(route.distance());
        }

        LineString path = GeometryUtilsKt.toLineString(route);
        if (path != null) {
            this.view.drawRoute(path);
        } else {
            this.view.hideDetails();
        }
    }

    /**
     * A null deep-link location falls back to the default handling. Otherwise the camera moves to
     * zoom 15.1 with animation, but only when permission is held.
     */
    private void onLocationReceived(Location location) {
        if (location == null) {
            this.resolveInitialLocationIfNeeded();
            return;
        }

        if (AppUtils.hasLocationPermission()) {
            this.view.showMyLocation();
            this.mapController.moveCamera(new LatLng(location), 15.1f, true);
        } else if (this.appPreferences.getFlag("IsWalkthroughSeen", false)) {
            this.view.requestLocationPermission(101);
        }
    }

    /**
     * Zoom level types 1, 2 and 3 select network reset, racks and all items; other values do
     * nothing. Each camera move updates the zoom band and asks the network repository to show the
     * network at the camera target.
     */
    private NoOpCameraListener mapControllerListener = new NoOpCameraListener() {
        @Override
        public void onZoomLevelChanged(int type) {
            switch (type) {
                case 1:
                    MainMapPresenter.this.handleNetworkReset();
                    break;
                case 2:
                    MainMapPresenter.this.showRacks();
                    break;
                case 3:
                    MainMapPresenter.this.showAllItems();
                    break;
                default:
                    break;
            }
        }

        @Override
        public void onCameraMove(CameraPosition cameraData,
                                 int mapMode, double zoom) {
            MainMapPresenter.this.onZoomChanged(zoom);
            MainMapPresenter.this.bikeRepository.showNetworkAt(cameraData.target, mapMode);
        }

        @Override
        public void onCameraMoveStarted(LatLng latLng, float zoom, boolean populateAreas) {
            if (MainMapPresenter.this.view != null) {
                MainMapPresenter.this.view.moveCamera(latLng, zoom, populateAreas);
            }
        }

        @Override
        public void onCameraFlyTo(LatLng latLng, boolean populateAreas) {
            MainMapPresenter.this.view.addMarker(latLng, populateAreas);
        }
    };


    /**
     * Reacts to network loading: it starts vehicle display, draws incremental markers and decides
     * whether sharing can be enabled.
     */
    private NetworkManager.NetworkListener dataRepositoryListener = new NetworkManager.NetworkListener() {
        @Override
        public void onLoadStarted() {
            MainMapPresenter.this.showDisconnectedNotice();
        }

        // Shows vehicles for every loaded network id, highlights the current networks while zoomed
        // in, and shows the first non-empty system message.
        @Override
        public void onNetworksLoaded(List<Network> networks) {
            List<Integer> ids = new ArrayList<>();
            for (Network n : networks) {
                ids.add(n.getId());
            }

            MainMapPresenter.this.mapRepository.showVehicles(ids);

            if (!MainMapPresenter.this.isZoomedOutState) {
                MainMapPresenter.this.updateMarkersVisibility();
            }

            MainMapPresenter.this.showFirstAnnouncement(networks);
        }

        // The same callback is called directly from onMapReady when networks are already cached.
        @Override
        public void onNetworksUpdated(List<Network> networks) {
            // Networks that arrive before the map style are drawn from the cache by onMapReady.
            if (MainMapPresenter.this.mapController == null) return;
            MainMapPresenter.this.onRidesLoaded(networks);
            MainMapPresenter.this.handlePostLogin();
        }

        // Sends the areas of networks that are neither drawn yet nor in getNetworkIds.
        @Override
        public void onNetworksRemoved(List<Network> networkList) {
            MainMapPresenter.this.showAdditionalMarkers();
        }
    };

    /**
     * Reacts to vehicle/hub loading and selection, updating the notifications and sheets.
     */
    private VehicleHubManager.VehicleHubListener mapRepositoryListener = new VehicleHubManager.VehicleHubListener() {
        @Override
        public void onVehicleSelected(Vehicle vehicle) {
            // Posting StartCheck begins a check in MAP mode; its CheckResult and CheckError events
            // are handled by the onMessageEvent methods.
            EventBus.getDefault().post(new StartCheck(Mode.MAP));
        }

        @Override
        public void onLoadingStarted() {
            MainMapPresenter.this.view.showRouteLoader();
            MainMapPresenter.this.view.showNotification(new TopNotification.Builder()
                    .setType(22)
                    .build());
        }

        @Override
        public void onError(String errorMessage) {
            MainMapPresenter.this.view.showRouteLoader();
            MainMapPresenter.this.view.showErrorMessage(errorMessage);
            MainMapPresenter.this.view.showNotification(new TopNotification.Builder(1)
                    .setMessageResId(R.string.error)
                    .setHideable(true)
                    .setLoadingIconVisible(false)
                    .build());
        }

        // The order matters: the booking deep link is handled only after loading finishes, so
        // getVehicleAt and getHubAt can find the linked items. updateCamera needs mapController to
        // exist.
        @Override
        public void onLoadingFinished() {
            MainMapPresenter.this.showLastUpdateNotice();
            MainMapPresenter.this.mapController.updateCamera();
            MainMapPresenter.this.requestLocationFix();
            MainMapPresenter.this.handleBookingIntent();
        }

        @Override
        public void onEmpty() {
            MainMapPresenter.this.showSyncNotice();
        }

        @Override
        public void onVehicleClicked(Vehicle vehicle) {
            MainMapPresenter.this.view.showVehicleDetails(vehicle);
        }

        @Override
        public void onClose() {
            MainMapPresenter.this.showDisconnectedNotice();
        }

        @Override
        public void onHubSelected(Hub hub) {
            MainMapPresenter.this.view.showHubInfo(hub);
        }
    };

    /**
     * Sends only the areas of networks not yet in shownBikeIds and records them. For example, if 3
     * is already shown and networks 3 and 5 exist, only network 5's areas go to updateHubs.
     */
    protected void showNewMarkers() {
        List<Network> networks = bikeRepository.getNetworks(false);
        List<NetworkArea> mapDots = new ArrayList<>();

        for (Network network : networks) {
            if (!shownBikeIds.contains(network.getId())) {
                mapDots.addAll(network.getAreas());
                shownBikeIds.add(network.getId());
            }
        }

        view.updateHubs(mapDots);
    }

    /**
     * The selected ids are copied first. With no networks or an empty selection the whole map is
     * reset; otherwise only the vehicles of the selected ids are shown.
     */
    public void applyFilters() {
        List<Integer> selectedIds = new ArrayList<>(this.mapRepository.getSelectedIds());

        boolean areFiltersUsed = bikeRepository.hasNetworks();
        if (!areFiltersUsed || selectedIds.size() <= 0) {
            resetMap();
        } else {
            this.mapRepository.showVehicles(selectedIds);
        }
    }

    /**
     * Like showNewMarkers, but it also skips networks in getNetworkIds, whose areas
     * updateMarkersVisibility highlights instead.
     */
    protected void showAdditionalMarkers() {
        List<Network> networks = bikeRepository.getNetworks(false);
        List<Integer> shownNetworks = bikeRepository.getNetworkIds();
        List<NetworkArea> mapDots = new ArrayList<>();

        for (Network network : networks) {
            int id = network.getId();
            if (!shownBikeIds.contains(id) && !shownNetworks.contains(id)) {
                mapDots.addAll(network.getAreas());
                shownBikeIds.add(network.getId());
            }
        }

        view.updateHubs(mapDots);
    }

    /**
     * The view may be null here, so the notice and clearing are skipped then, while the repository
     * state is still cleared. Emptying shownBikeIds before refreshNetworks lets every network's
     * areas be sent again.
     */
    public void resetMap() {
        if (view != null) {
            showSyncNotice();
            view.clearNetworks();
        }

        mapRepository.clear();

        // reset some stuff
        shownBikeIds = new HashSet<>();
        bikeRepository.refreshNetworks();

    }

    public void openPasswordReset() {
        String currentLocale = LocaleHolder.language;
        String url = "https://accounts.example/users/password/new?locale=" + currentLocale;
        view.showToast(url);
        view.hideKeyboard();
    }

    public void showMenu() {
        this.view.hideLoading();
    }

    @Override
    public List<Network> getSupportRentals() {
        return bikeRepository.getNetworks(true);
    }

    /**
     * On success the user is saved and the vehicle actions are hidden; on failure the offer is
     * hidden.
     */
    public void onTermsAccepted() {
        sessionService.getUser()
                .subscribe(this::onUserLoaded, this::onUserLoadFailed);
    }

    public void showSearchBar() {
        this.view.hideLocationMarker();
    }

    public void showDetails() {
        this.view.hideBottomSheet();
        this.view.hideMenu();
        this.view.highlightIds(SymbolFilter.getSelectedType(), SymbolFilter.getSelectableTypes());
    }

    @Override
    public void onMapInitialized() {
        this.view.hideMenu();
    }

    /**
     * The keyboard is hidden before the request. The result goes to onLoginSuccess, and any error
     * goes to onLoginFailed.
     */
    public void loginWithCredentials(String login, String password) {
        this.view.hideKeyboard();
        this.authService.fetchRentals(login, password)
                .subscribe(this::onLoginSuccess, this::onLoginFailed);
    }

    public void showLoading() {
        this.view.openSignUp();
    }

    /**
     * A street without a location is ignored; otherwise the camera moves to zoom 13 without
     * animation.
     */
    public void onStreetSelected(Street street) {
        if (street == null || street.getLocation() == null) return;

        mapController.moveCamera(new LatLng(street.getLocation()), 13f, false);
    }

    public void onPositionChanged(int item) {
        this.view.setZoomLevel(item);
        this.view.hideBottomSheet();
    }

    /**
     * Closes one layer per back press, in this order: search, login, vehicle details, hub details.
     * The bottom sheet is hidden only after a details view closes; with nothing open the map is
     * cleared instead.
     */
    public void onBackStackChanged(MapSearchView mMapSearchView,
                                   MapLoginView mMapLoginView,
                                   MapDetailsVehicleView mMapDetailsVehicleView,
                                   MapDetailsHubView mMapDetailsHubView) {
        if (mMapSearchView.getVisibility() == View.VISIBLE) {
            this.view.hideSearch();
            return;
        }

        if (mMapLoginView.isPanelVisible()) {
            this.view.hideLogin();
            return;
        }

        if (mMapDetailsVehicleView.getVisibility() == View.VISIBLE) {
            this.view.hideVehicleDetails();
        } else if (mMapDetailsHubView.getVisibility() == View.VISIBLE) {
            this.view.hideHubDetails();
        } else {
            this.view.clearMap();
            return;
        }

        this.view.hideBottomSheet();
    }

    public void onSearchResult(int rackId) {
        this.view.setBadge(rackId);
    }

    /**
     * showRackSheet ignores a null vehicle, so a symbol without a matching vehicle only skips
     * centering.
     */
    public void onBikeSelected(BikeSymbol symbol) {
        Vehicle vehicle = mapRepository.findVehicle(symbol.getNetworkId(), symbol.getBikeId());
        this.showRackSheet(vehicle);

        if (vehicle != null && vehicle.getLocation() != null) {
            this.centerCamera(new LatLng(vehicle.getLocation()));
        }
    }

    /**
     * Centers on the symbol's own location rather than the hub's.
     */
    public void onMapSelection(Symbol symbol) {
        Hub hub = mapRepository.findHub(symbol.getNetworkId(), symbol.getHubId());
        if (hub == null) return;
        this.showHubSheet(hub, bikeRepository.getNetworkAt(hub.getNetworkId()), mapRepository.getVehiclesNear(hub));

        this.centerCamera(symbol.getLocation());
    }

    @Override
    public void onRefresh() {
        this.view.hideBottomSheet();
        this.view.hideSearch();
        this.view.hideMenu();
        this.view.hideKeyboard();
        this.view.dismissProgress();
    }

    /**
     * Animated move to zoom 13.1.
     */
    public void moveToLatLng(LatLng latLng) {
        this.mapController.moveCamera(latLng, 13.1f, true);
    }

    /**
     * With permission, enables location and closes panels; without it, asks for permission using
     * code 101.
     */
    public void onLocationButton() {
        if (AppUtils.hasLocationPermission()) {
            this.mapController.enableLocation();
            this.view.hideBottomSheet();
            this.view.hideMenu();
        } else {
            this.view.requestLocationPermission(101);
        }
    }

    public void onSsoDataReceived(SignUpSsoData data) {
        this.view.showOffer(data);
        this.view.hideLogin();
        this.view.hideKeyboard();
    }

    /**
     * The index from indexOfVehicle selects the sheet: 1 or 2 opens vehicle details, 3 opens the
     * sheet of the vehicle's hub, and any other value does nothing. A vehicle with no hub id opens
     * nothing.
     */
    @Override
    public void selectVehicle(Vehicle station) {
        int stationType = mapRepository.indexOfVehicle(station);

        if (stationType == 1 || stationType == 2) {
            this.showRackDetails(station);
        } else if (stationType == 3) {
            if (station == null || station.getHubId() == null) return;

            this.showHubDetails(mapRepository.findHub(station.getNetworkId(), station.getHubId()));
        }
    }

    /**
     * The tracker is disposed even when the map was never ready; the controller exists only after
     * onMapReady.
     */
    public void release() {
        tripTracker.dispose();
        if (mapController == null) return;
        mapController.onDestroy();
    }

    /**
     * -1 is treated as no action.
     */
    public void onNotificationAction(int action) {
        if (action == -1) return;

        this.view.onAction(action, 0);
    }

    public void onSponsorshipSelected(SponsorshipDetails details) {
        if (details == null) return;

        this.view.showVehicleInfo(details);
    }

    @Override
    public List<Hub> getVehicles() {
        return mapRepository.getHubs();
    }


    @Override
    public void selectHub(Hub hub) {
        this.showHubDetails(hub);
    }

    /**
     * A missing type extra becomes -1, and a missing set extra is passed as null. Camera update
     * runs even when the intent is null and needs onMapReady to have run.
     */
    public void onFilterIntent(Intent intent) {
        if (intent != null) {
            int type = intent.getIntExtra("MapCurrentFilterType", -1);
            HashSet<Integer> list = (HashSet) intent.getSerializableExtra("MapFilterItemsEnabled");
            SymbolFilter.setSelectedType(type);
            SymbolFilter.setSelectableTypes(list);
        }

        this.mapController.updateCamera();
    }

    @Override
    public void showDefaultState() {
        view.hideSearch();
        this.view.showMenuItem(MenuItemView.MenuItemType.MAP);
    }

    /**
     * The controller is created first because resolveInitialLocation and the replayed network
     * update both use it. Cached networks are replayed here since onNetworksUpdated skips them
     * while the controller is null.
     */
    public void onMapReady(MapboxMap map) {
        this.mapboxMap = map;
        this.mapController = new CameraPresenter(map, mapControllerListener);
        this.resolveInitialLocation();
        this.subscribeToRideUpdates(userSessionManager.getLoggedUser());
        this.showWalkthroughIfNeeded();
        if (bikeRepository.hasNetworks()) dataRepositoryListener.onNetworksUpdated(bikeRepository.getNetworks(false));
    }

    @Override
    public void onBackPressed() {
        this.view.onBackPressed();
    }

    /**
     * With ThreadMode.MAIN, EventBus delivers these events on the main thread, so view calls are
     * made there.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckResult event) {
        handleReservation(event.getCurrentRentals());
    }

    /**
     * After a failed check the map is reset; a logged-in user gets a new MAP check, and anyone
     * else gets a stop.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckError event) {
        resetMap();

        if (userSessionManager.isLoggedIn()) {
            EventBus.getDefault().post(new StartCheck(Mode.MAP));
        } else {
            EventBus.getDefault().post(new StopCheck(Mode.STOP));
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(CheckRequest event) {
        applyFilters();
    }


    @Override
    public List<Vehicle> getStations(boolean showOnMap) {
        return mapRepository.getVehicles(showOnMap);
    }

    @Override
    public void onMapClick() {
        this.view.hideBottomSheet();
        this.view.hideMenu();
        this.view.hideDetails();
    }

    /**
     * The check is stopped and sharing disabled before logout. Server logout results, including
     * errors, are ignored, and the local session is cleared without waiting for it.
     */
    @Override
    public void refresh() {
        EventBus.getDefault().post(new StopCheck(Mode.STOP));
        view.hideMenu();
        view.setShareEnabled(false);

        authService.logout().subscribe(() -> {
        }, (error) -> {

        });

        userSessionManager.logout();

        this.resetMap();
    }

    @Override
    public void onResumeMap() {
        resetMap();
    }

    /**
     * Each network's icon url becomes one tag, in network order, for the marker image service.
     */
    protected void onRidesLoaded(List<Network> data) {
        List<String> tags = new ArrayList<>();

        for (Network network : data) {
            String iconUrl = network.getDetails().getIconUrl();
            tags.add(iconUrl);
        }

        view.showTags(tags);

        showLastUpdateNotice();
        showNewMarkers();
        mapController.updateCamera();

        filterAvailableBikes(data);
    }

    @Override
    public void onBottomSheetShown() {
        this.view.collapseSheet();
    }

    @Override
    public void showNetwork(Network result) {
        if (result == null || result.getDetails().getLocation() == null) return;

        this.mapController.moveCamera(new LatLng(result.getDetails().getLocation()), 13.1f, false);
        this.view.hideBottomSheet();
        this.view.hideMenu();
    }

    public void onCurrentRentalsReceived(CurrentRentals reservation) {
        routeReservation(reservation);
    }

    /**
     * Returns null before the map is ready or while its location component is not activated.
     */
    @Override
    public Location getLocation() {
        return mapboxMap != null && mapboxMap.getLocationComponent().isLocationComponentActivated() ? mapboxMap.getLocationComponent().getLastKnownLocation() : null;
    }

    public void onPermissionsResult(int requestCode, int[] grantResults) {
        this.checkLocationPermission();
    }

    public void onSignUpCompleted() {
        if (this.userSessionManager.isLoggedIn()) {
            EventBus.getDefault().post(new StartCheck(Mode.MAP));
        }
    }

    public void onRidesCount(int count) {
        this.view.setPosition(count);
        this.view.hideBottomSheet();
    }

    /**
     * register must pair with unregister in onViewStopped, since EventBus refuses to register the
     * same subscriber twice.
     */
    public void onViewStarted() {
        EventBus.getDefault().register(this);
        bikeRepository.clearNetworks();
        applyFilters();
    }

    @Override
    public List<Network> getRentals() {
        return bikeRepository.getNetworks(false);
    }

    /**
     * The stop event is posted before unregistering; this presenter receives no further check
     * events.
     */
    public void onViewStopped() {
        bikeRepository.reload();

        EventBus.getDefault().post(new StopCheck(Mode.MAP));
        EventBus.getDefault().unregister(this);
    }

    /**
     * Once the flag is set, later location checks may ask for permission.
     */
    public void onWalkthroughFinished() {
        this.appPreferences.setFlag("IsWalkthroughSeen", true);
        this.checkLocationPermission();
    }

    /**
     * A Vehicle is added and a Hub is selected; any other HubInfo only updates the view.
     */
    public void onBookingStarted(HubInfo hubInfo) {
        this.view.setRadius(R.string.were_booking_your_bike);

        if (hubInfo instanceof Vehicle) {
            this.mapRepository.addVehicle((Vehicle) hubInfo);
        } else if (hubInfo instanceof Hub) {
            this.mapRepository.selectHub((Hub) hubInfo);
        }
    }

    public void onViewResumed() {
        resetToMap();
    }

    @Override
    public void onAttach() {

        this.view.openSignUp();
        this.view.hideLogin();
        this.view.hideKeyboard();
    }

    /**
     * Enables sharing when at least one network supports scan-to-unlock. For example, 3 networks
     * with one supporting it give true, and an empty list gives false. When logged out or given
     * null, sharing is left as it is.
     */
    private void filterAvailableBikes(List<Network> networks) {
        if (networks == null || !this.userSessionManager.isLoggedIn()) return;

        Observable.fromIterable(networks)
                .filter(n -> n.getDetails().hasScanToUnlockSupport())
                .toList()
                .map(l -> !l.isEmpty())
                .toObservable()
                .subscribe(this.view::setShareEnabled);
    }

    /**
     * Continues only when the terms flag is explicitly false; null or true returns early. The
     * language-code pair goes to showMessage, and errors are dropped.
     */
    private void subscribeToRideUpdates(User u) {
        if (u == null
                || u.getIsTermsAccepted() == null
                || u.getIsTermsAccepted()) return;

        sessionService.getLanguageCodes().subscribe(this::showMessage, this::ignoreError);
    }

    /**
     * The flag is saved before the sheet expands, so the sheet auto-expands only the first time a
     * details sheet opens.
     */
    private void showReserveBikeInfoOnce() {
        if (this.appPreferences.getFlag("IsMapDetailsReserveBikeInfoSeen", false)) return;

        this.appPreferences.setFlag("IsMapDetailsReserveBikeInfoSeen", true);
        this.view.expandSheet();
    }

    /**
     * Closes the login and vehicle panels and requests a route from the current location to the
     * hub. A non-null vehicle list shows the hub with its vehicles; null shows the hub details
     * alone.
     */
    private void showHubSheet(Hub hub, Network network, List<Vehicle> availableVehicles) {
        if (hub == null) return;

        this.view.hideLogin();
        this.view.hideVehicleDetails();

        // getLocation may be null here when the location component is inactive.
        this.locationProvider.onLocationChanged(this.getLocation(), hub.getLocation());
        if (availableVehicles != null) {
            this.view.showHubVehicles(hub, network, availableVehicles, SymbolFilter.getSelectedType());
        } else {
            this.view.showHubDetails(hub, network, SymbolFilter.getSelectedType());
        }

        // A sponsored hub also becomes the repository's selected index.
        if (hub.isSponsored()) mapRepository.setSelectedIndex(hub.getId());
        showReserveBikeInfoOnce();
    }

    private void onUserLoaded(User user) {
        userSessionManager.saveUser(user);
        this.view.hideVehicleActions();
    }

    private void onUserLoadFailed(Throwable throwable) {
        this.view.hideOffer();
    }

    /**
     * Only the first network with a non-empty system message is shown.
     */
    private void showFirstAnnouncement(List<Network> networks) {
        for (Network network : networks) {
            if (network.getDetails().getSystemMessage() != null
                    && network.getDetails().getSystemMessage().length() > 0) {
                this.view.showTitle(network.getDetails().getSystemMessage());
                break;
            }
        }
    }

    /**
     * Hides the sync indicator; showSyncNotice shows it and showLastUpdateNotice hides it again.
     */
    private void showDisconnectedNotice() {
        this.view.showNotification(new TopNotification.Builder()
                .setType(21)
                .build());

        this.view.hideSyncIndicator();
    }

    private void showSyncNotice() {
        this.view.showNotification(new TopNotification.Builder()
                .setType(10)
                .build());

        this.view.showSyncIndicator();
    }

    /**
     * The message is the localized prefix, a space, and the formatted last-update time.
     */
    private void showLastUpdateNotice() {
        Context context = App.getAppContext();
        String prefix = context.getResources().getString(R.string.last_update_colon);
        String time = this.lastUpdateFormatter.formatLastUpdate();
        String messageText = prefix + " " + time;

        this.view.showNotification(new TopNotification.Builder(3)
                .setLoadingIconVisible(false)
                .setHideable(true)
                .setMessage(messageText)
                .build());

        this.view.hideSyncIndicator();
    }

    /**
     * Only BOOKING and RIDE open a screen; any other mode is ignored.
     */
    private void handleReservation(CurrentRentals mClickedIn) {
        Screen screen = mClickedIn.getMode();

        switch (screen) {
            case BOOKING:
                openBookingDetails(mClickedIn);
                break;
            case RIDE:
                openRideDetails(mClickedIn);
                break;
            default: /* ignore */
                break;
        }
    }

    private void showRegistrationSuccess(Integer bikeId, Integer paymentPlanId) {
        this.view.showRange(bikeId, paymentPlanId);
        this.view.hideLogin();
        this.view.hideKeyboard();
    }

    private void showMessage(Pair<String, String> data) {
        this.view.showMessage(data.getFirst(), data.getSecond());
    }

    private void ignoreError(Throwable throwable) {
        // ignore it
    }

    /**
     * The mirror of showHubSheet for a single vehicle: it closes the other panels, requests a
     * route and shows the actions with the vehicle's network.
     */
    private void showRackSheet(Vehicle bike) {
        if (bike == null) return;

        this.view.hideLogin();
        this.view.hideHubDetails();

        this.locationProvider.onLocationChanged(this.getLocation(), bike.getLocation());
        this.view.showVehicleActions(bike, bikeRepository.getNetworkAt(bike.getNetworkId()));
        // A sponsored vehicle becomes the repository's selected item.
        if (bike.isSponsored()) this.mapRepository.setSelected(bike.getId());

        this.showReserveBikeInfoOnce();
    }

    /**
     * Markers stay hidden until the walkthrough flag is set.
     */
    private void showWalkthroughIfNeeded() {
        if (!this.appPreferences.getFlag("IsWalkthroughSeen", false)) {
            this.view.hideMarkers();
        }
    }

    /**
     * The network is taken from the first reservation item only.
     */
    private void openBookingDetails(CurrentRentals reservation) {
        Network network = bikeRepository.getNetworkAt(reservation.getItems().get(0).getNetworkId());

        this.view.showZoneDetails(reservation, network);
    }

    /**
     * A MAP deep link supplies the start location and is cleared before use; every other link type
     * uses the permission-based default.
     */
    private void resolveInitialLocation() {
        if (deepLinkManager.getType() == DeepLinkType.MAP) {
            Location location = this.deepLinkManager.getLocation();
            this.deepLinkManager.clear();
            this.onLocationReceived(location);
        } else {
            this.resolveInitialLocationIfNeeded();
        }
    }

    private void openRideDetails(CurrentRentals reservation) {
        this.view.showZone(reservation);
    }

    /**
     * Starts a MAP check before resetting the map and closing login.
     */
    private void resetToMap() {
        EventBus.getDefault().post(new StartCheck(Mode.MAP));
        this.view.hideKeyboard();
        this.view.hideLogin();
        this.resetMap();
    }

    /**
     * The session is saved before the reservation is routed, so the later isLoggedIn checks see
     * the new user. Any exception here is printed and not rethrown.
     */
    private void onLoginSuccess(TokenUserRentals tuple) {
        try {
            Token token = tuple.getToken();
            User user = tuple.getUser();

            CurrentRentals reservation = tuple.getCurrentRentals();
            userSessionManager.login(token, user);

            this.view.showPlaceholder();

            routeReservation(reservation);
            this.subscribeToRideUpdates(user);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * A reservation with items opens its screen; otherwise the app returns to the map.
     */
    private void routeReservation(CurrentRentals reservation) {
        if (reservation.getHasItems()) {
            showActiveReservation(reservation);
        } else {
            showHome();
        }
    }

    /**
     * The session is cleared first. A LoginApiException resets the route, and any other error
     * shows the no-internet state.
     */
    private void onLoginFailed(Throwable throwable) {
        try {
            this.userSessionManager.logout();

            if (throwable instanceof LoginApiException) {
                this.view.resetRoute();
            } else {
                this.view.showNoInternet();
                this.view.showNotification(new TopNotification.Builder()
                        .setType(22)
                        .build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showActiveReservation(CurrentRentals reservation) {
        this.view.hideKeyboard();
        this.view.hideLogin();
        handleReservation(reservation);
    }

    private void showHome() {
        resetToMap();
    }

    /**
     * Acts only when the zoom band changes. For example, moving from 13 to 11 switches to zoomed
     * out and sends new markers, and moving back to 13 highlights the current networks.
     */
    private void onZoomChanged(double newZoom) {
        boolean state = isZoomedOut(newZoom);
        if (this.isZoomedOutState == null || this.isZoomedOutState != state) {
            this.isZoomedOutState = this.isZoomedOut(newZoom);

            if (this.isZoomedOutState) this.showNewMarkers();
            else this.updateMarkersVisibility();
        }
    }
}
