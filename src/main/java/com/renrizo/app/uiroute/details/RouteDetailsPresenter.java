/*
 * Drives the route details screen. setRouteId stores an id, sends the order of the stat rows and
 * requests a RentalRouteNetwork. The rental, route and network in it are drawn on the map, framed
 * by the camera and formatted into a stat map for the view. The loaded Route is kept in the route
 * field, and toggleFavourite replaces it with the repository result. showRouteOverview,
 * startNavigation, toggleFavourite and refreshRoute return early while that field is null. Camera
 * moves go through view calls that share cameraListener, which reads zoom through the
 * CameraController built in initMap, so initMap is expected to run before a route loads.
 */
package com.renrizo.app.uiroute.details;

import android.location.Location;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.p.l.rental.RentalService;
import com.renrizo.app.data.repository.route.RouteRepository;
import com.renrizo.app.model.RentalLegacy;
import com.renrizo.app.model.Units;
import com.renrizo.app.model.aggregate.RentalRouteNetwork;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.route.Route;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uicoremap.camera.CameraController;
import com.renrizo.app.uicoremap.camera.CameraPresenter;
import com.renrizo.app.uicoremap.camera.NoOpCameraListener;
import com.renrizo.app.uiroute.Strings;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.ride.NumberFormatter;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;

public class RouteDetailsPresenter extends BasePresenter<RouteDetailsView> {

    /**
     * Built in initMap and null until then; destroyMap checks for that, and cameraListener reads
     * zoom through it.
     */
    private CameraController mapController;
    private RentalService routeLoader;
    private SessionManager userSession;
    private RouteRepository favouriteRepository;
    /**
     * Id requested by loadRoute; setRouteId sets it.
     */
    private int routeId;
    /**
     * Last route received, from loading or from the favourite call; null before the first success.
     */
    private Route route;
    private DistanceFormatter distanceFormatter;
    private DateTimeHelper dateTimeFormatter;
    private NumberFormatter numberFormatter;

    public RouteDetailsPresenter(RentalService routeLoader,
                                 RouteRepository favouriteRepository,
                                 SessionManager userSession,
                                 DistanceFormatter distanceFormatter,
                                 DateTimeHelper dateTimeFormatter,
                                 NumberFormatter numberFormatter) {
        this.routeLoader = routeLoader;
        this.favouriteRepository = favouriteRepository;
        this.userSession = userSession;
        this.distanceFormatter = distanceFormatter;
        this.dateTimeFormatter = dateTimeFormatter;
        this.numberFormatter = numberFormatter;
    }

    /**
     * No-op listener handed to CameraPresenter, so camera events are ignored here.
     */
    private CameraController.Listener mapCallback = new NoOpCameraListener() {};

    /**
     * Success handler of toggleFavourite: stores the returned route, clears the progress
     * notification, re-enables the action disabled before the call and shows the route's new
     * public state.
     */
    private void showRoute(Route route) {
        this.route = route;
        view.dismissNotification();
        view.setActionEnabled(true);
        view.setPublicRoute(route.isPublic());
    }

    /**
     * Error handler of toggleFavourite: shows a type-22 notification and re-enables the action;
     * any exception thrown while building or showing it is only printed.
     */
    private void showFavouriteError(Throwable e) {
        try {
            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(22);
            view.showNotification(builder.build());
            view.setActionEnabled(true);
        } catch (Exception x) {
            x.printStackTrace();
        }
    }

    /**
     * Sends the stat rows together with the route's public flag and type in one view update.
     */
    private void showRouteDetails(Route route, RentalLegacy rental, Network network) {
        LinkedHashMap<Integer, String> stats = buildStats(rental, route, network);
        boolean publicRoute = route.isPublic();
        Route.RouteType routeType = route.getRouteType();
        view.updateRouteInfo(stats, publicRoute, routeType);
    }

    /**
     * Shared by zoomCameraTo and fitCameraToBounds: when the camera animation finishes it zooms
     * out by one level, e.g. 14.1 becomes 13.1; a cancelled animation changes nothing.
     */
    private MapboxMap.CancelableCallback cameraListener = new MapboxMap.CancelableCallback() {
        @Override
        public void onFinish() {
            double currentZoom = mapController.getZoom();
            double newZoom = currentZoom - 1.0;

            // Stops at zero, e.g. from zoom 0.8 the target -0.2 is not applied.
            if (newZoom <= 0) return;

            mapController.setZoom(newZoom);
        }

        @Override
        public void onCancel() {

        }
    };

    private void moveCameraTo(LatLng latLng) {
        // A single-point route gets the fixed zoom 14.1, which cameraListener then lowers to 13.1.
        view.zoomCameraTo(latLng, 14.1F, cameraListener);
    }

    /**
     * Frames the route: two or more points fit the camera to their bounds, one point zooms to it,
     * and no points leave the camera unchanged.
     */
    private void focusRoute(Route route) {
        if(route == null) return;

        List<LatLng> mapBoxLatLngList = new ArrayList<>();

        for (Location location : route.getRouteLocations()) {
            mapBoxLatLngList.add(new LatLng(location));
        }

        if (mapBoxLatLngList.size() > 1) {
            fitBounds(mapBoxLatLngList);
        } else if (mapBoxLatLngList.size() == 1) {
            LatLng coords = mapBoxLatLngList.get(0);
            moveCameraTo(coords);
        }
    }

    /**
     * Builds bounds covering every point; any exception from building or fitting is printed and
     * the camera stays where it was.
     */
    private void fitBounds(List<LatLng> latLngs) {
        try {
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            builder.includes(latLngs);
            LatLngBounds latLngBounds = builder.build();
            view.fitCameraToBounds(latLngBounds, cameraListener);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * With two or more points, draws markers for the first and last point and the holds, then the
     * line through all points; with one point only centers on it; with none draws nothing.
     */
    private void showRouteOnMap(Route route) {
        if(route == null) return;

        List<LatLng> mapBoxLatLngList = new ArrayList<>();

        for (Location location : route.getRouteLocations()) {
            mapBoxLatLngList.add(new LatLng(location));
        }

        List<Route.Hold> holds = route.getHolds();

        if (mapBoxLatLngList.size() > 1) {
            LatLng start = mapBoxLatLngList.get(0);
            LatLng end = mapBoxLatLngList.get(mapBoxLatLngList.size() - 1);
            view.drawRoute(start, end, holds);
            view.drawRouteLine(mapBoxLatLngList);
        } else if (mapBoxLatLngList.size() == 1) {
            LatLng coords = mapBoxLatLngList.get(0);
            view.centerMapOn(coords);
        }
    }

    /**
     * Joins the short date and short time of one timestamp in the given timezone as "date, time".
     */
    private String formatDateTime(String start, String timezone) {
        return dateTimeFormatter.format(DateTimeHelper.DateTimeFormat.DATE_SHORT, start, timezone) + ", " +
                dateTimeFormatter.format(DateTimeHelper.DateTimeFormat.TIME_SHORT, start, timezone);
    }

    /**
     * Duration between two timestamps, formatted with hour and minute units; e.g. 5,400,000 ms
     * gives 5400 seconds before formatting.
     */
    private String formatDuration(String startTime, String endTime) {
        long millis = dateTimeFormatter.getDurationMillis(startTime, endTime);
        int secs = (int) millis / 1000;

        return dateTimeFormatter.formatDuration(secs,
                Strings.DURATION_HOUR_UNIT, Strings.DURATION_MINUTE_UNIT);
    }

    private String formatSegmentDuration(RentalLegacy rental) {
        return formatDuration(rental.getStartTime(), rental.getFinishTime());
    }

    /**
     * Each value is formatted first, then put in a LinkedHashMap whose insertion order matches the
     * keys sent by showStatTypes, so rows and values line up. SPEED holds the route distance,
     * DISTANCE the charges with currency, END_DATE_TIME the route start and START_DATE_TIME the
     * route finish, as the helpers below produce them.
     */
    private LinkedHashMap<Integer, String> buildStats(RentalLegacy rental, Route route, Network network) {
        String distance = formatSpeed(route);
        String routeDuration = formatRouteDuration(route);
        String segmentDuration = formatSegmentDuration(rental);
        String startDate = formatDistance(rental, network);
        String startTime = formatEndDateTime(route, network.getDetails().getTimezone());
        String endDate = formatStartDateTime(route, network.getDetails().getTimezone());

        LinkedHashMap<Integer, String> stats = new LinkedHashMap<>();
        stats.put(Strings.SPEED, distance);
        stats.put(Strings.ROUTE_DURATION, routeDuration);
        stats.put(Strings.SEGMENT_DURATION, segmentDuration);
        stats.put(Strings.DISTANCE, startDate);
        stats.put(Strings.END_DATE_TIME, startTime);
        stats.put(Strings.START_DATE_TIME, endDate);
        return stats;
    }

    /**
     * Treats route.getDistance() as miles; the kilometres from milesToKm times 1000 give meters,
     * which are formatted in the logged-in user's units.
     */
    private String formatSpeed(Route route) {
        double distanceMiles = route.getDistance();
        User user = userSession.getLoggedUser();
        double distanceMeters = distanceFormatter.milesToKm(distanceMiles) * 1000;
        return distanceFormatter.formatDistance(distanceMeters, Units.fromAccount(user), true);
    }

    private String formatRouteDuration(Route route) {
        return formatDuration(route.getStartTime(), route.getFinishTime());
    }

    /**
     * Formats the route's finish time.
     */
    private String formatStartDateTime(Route route, String timezone) {
        return formatDateTime(route.getFinishTime(), timezone);
    }

    /**
     * Formats the absolute charges with 2 passed to formatDecimal, then a space and the network
     * currency; e.g. -3.5 is formatted from 3.5.
     */
    private String formatDistance(RentalLegacy rental, Network network) {
        double charges = Math.abs(rental.getCharges());
        return numberFormatter.formatDecimal(charges, 2) + " " + network.getDetails().getCurrency();
    }

    /**
     * Formats the route's start time.
     */
    private String formatEndDateTime(Route route, String timezone) {
        return formatDateTime(route.getStartTime(), timezone);
    }

    /**
     * Sends the row keys in the same order that buildStats inserts values.
     */
    private void showStatTypes() {
        List<Integer> items = new ArrayList<>();

        items.add(Strings.SPEED);
        items.add(Strings.ROUTE_DURATION);
        items.add(Strings.SEGMENT_DURATION);
        items.add(Strings.DISTANCE);
        items.add(Strings.END_DATE_TIME);
        items.add(Strings.START_DATE_TIME);

        view.setRouteTypes(items);
    }

    /**
     * Success handler of loadRoute: stores the route, clears the loading notification, shows and
     * enables the action, then draws the route, frames the camera and fills the stats.
     */
    private void onRouteLoaded(RentalRouteNetwork routeNetworkContainer) {
        RentalLegacy rental = routeNetworkContainer.getRental();
        Route route = routeNetworkContainer.getRoute();
        Network network = routeNetworkContainer.getNetwork();

        this.route = route;
        view.dismissNotification();
        view.setActionVisible(true);
        view.setActionEnabled(true);

        showRouteOnMap(route);
        focusRoute(route);
        showRouteDetails(route, rental, network);
    }

    /**
     * Error handler of loadRoute: shows a type-21 notification and leaves the route field and the
     * action state as they were.
     */
    private void onRouteLoadFailed(Throwable error) {
        try {
            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(21);
            view.showNotification(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Loads only while no route has been received, so an already loaded route is not requested
     * again.
     */
    public void ensureRoute() {
        if(route == null) {
            loadRoute();
        }
    }

    /**
     * Opens the route type screen with the current route's id and type; does nothing before a
     * route exists.
     */
    public void showRouteOverview() {
        if(route == null) return;

        Route.RouteType routeType = route.getRouteType();

        view.openRouteTypeScreen(route.getId(), routeType);
    }

    /**
     * Needs a route with a public URL. A public route is shared with that URL; a non-public one
     * only triggers the public route item animation in the view.
     */
    public void startNavigation() {
        if(route == null || route.getPublicUrl() == null) return;
        if (route.isPublic()) {
            view.shareRoute(Strings.SHARE_TITLE, route.getPublicUrl());
        } else {
            view.animatePublicRouteItem();
        }
    }

    /**
     * Disables the action and shows a type-11 notification; showRoute or showFavouriteError
     * re-enables the action when the call ends.
     */
    public void toggleFavourite() {
        if (route == null) return;

        // The flag sent is the inverse of the current public state, e.g. a public route sends
        // false.
        final boolean add = !route.isPublic();

        view.setActionEnabled(false);
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(11);
        view.showNotification(builder.build());
        favouriteRepository.getRoute(route.getId(), add)
                .subscribe(this::showRoute, this::showFavouriteError);
    }

    /**
     * Reframes the camera on the stored route; does nothing before a route is loaded.
     */
    public void refreshRoute() {
        focusRoute(route);
    }

    /**
     * UNKNOWN is ignored; any other type is written to the stored route and to the view. Expects a
     * route to be loaded.
     */
    public void setRouteMode(Route.RouteType routeType) {
        if (routeType != Route.RouteType.UNKNOWN) {
            route.setRouteType(routeType);
            view.updateRouteType(routeType);
        }
    }

    /**
     * Shows a type-10 notification, then requests the route, rental and network for routeId; the
     * result goes to onRouteLoaded or onRouteLoadFailed.
     */
    public void loadRoute() {
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(10);
        view.showNotification(builder.build());

        routeLoader.getRouteNetwork2(routeId)
                .subscribe(this::onRouteLoaded, this::onRouteLoadFailed);
    }

    /**
     * Row keys are sent before the request starts.
     */
    public void setRouteId(int id) {
        routeId = id;
        showStatTypes();
        loadRoute();
    }

    /**
     * Does nothing if initMap has not run.
     */
    public void destroyMap() {
        if (mapController == null) return;

        mapController.onDestroy();
    }

    /**
     * Must run before any camera animation finishes, since cameraListener reads zoom through
     * mapController.
     */
    public void initMap(MapboxMap mapboxMap) {
        mapController = new CameraPresenter(mapboxMap, mapCallback);
    }
}
