/*
 * Stand-in for com.mapbox.services.android.navigation.v5.navigation.MapboxNavigation (Mapbox
 * Navigation SDK, not served): once a route is started it follows the locations of the best
 * location engine of mapbox-android-core (served). At each location it finds the nearest point on
 * the route line, tells the progress listeners the distance and walking time left from there, and
 * tells the off-route listeners when the location is more than OFF_ROUTE_METERS from the line.
 */
package com.mapbox.services.android.navigation.v5.navigation;

import android.content.Context;
import android.location.Location;
import android.os.Looper;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.services.android.navigation.v5.offroute.OffRouteListener;
import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;

import java.util.ArrayList;
import java.util.List;

public class MapboxNavigation {

    static final double OFF_ROUTE_METERS = 50;
    private static final long UPDATE_INTERVAL_MS = 1000;

    private final LocationEngine locationEngine;
    private final List<ProgressChangeListener> progressChangeListeners = new ArrayList<>();
    private final List<OffRouteListener> offRouteListeners = new ArrayList<>();
    private final LocationEngineCallback<LocationEngineResult> locationCallback = new LocationEngineCallback<LocationEngineResult>() {
        @Override
        public void onSuccess(LocationEngineResult result) {
            if (result.getLastLocation() != null) {
                onLocation(result.getLastLocation());
            }
        }

        @Override
        public void onFailure(Exception exception) {
        }
    };
    private DirectionsRoute route;
    private List<LatLng> routePoints;
    private boolean following;

    public MapboxNavigation(Context context, String accessToken) {
        // The access token is not used here, while the SDK keeps it for its own Mapbox service
        // requests.
        locationEngine = LocationEngineProvider.getBestLocationEngine(context);
    }

    public LocationEngine getLocationEngine() {
        return locationEngine;
    }

    /** Needs the location permission, as in the SDK. A new route replaces the one followed. */
    public void startNavigation(DirectionsRoute directionsRoute) {
        route = directionsRoute;
        routePoints = new ArrayList<>();
        for (Point point : LineString.fromPolyline(directionsRoute.geometry(), NavigationRoute.PRECISION).coordinates()) {
            routePoints.add(new LatLng(point.latitude(), point.longitude()));
        }
        if (!following) {
            LocationEngineRequest request = new LocationEngineRequest.Builder(UPDATE_INTERVAL_MS)
                    .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                    .build();
            locationEngine.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
            following = true;
        }
    }

    public void addProgressChangeListener(ProgressChangeListener listener) {
        progressChangeListeners.add(listener);
    }

    public void removeProgressChangeListener(ProgressChangeListener listener) {
        progressChangeListeners.remove(listener);
    }

    public void addOffRouteListener(OffRouteListener listener) {
        offRouteListeners.add(listener);
    }

    public void removeOffRouteListener(OffRouteListener listener) {
        offRouteListeners.remove(listener);
    }

    public void onDestroy() {
        if (following) {
            locationEngine.removeLocationUpdates(locationCallback);
            following = false;
        }
        progressChangeListeners.clear();
        offRouteListeners.clear();
    }

    /**
     * Progress here is only the distance and time left from the nearest point on the whole line,
     * whereas the SDK's RouteProgress also tracks the current leg and step.
     */
    private void onLocation(Location location) {
        LatLng here = new LatLng(location.getLatitude(), location.getLongitude());
        double offRoute = Double.MAX_VALUE;
        double remaining = 0;
        // Walks the line backwards, adding up what lies past each segment's nearest point.
        double after = 0;
        for (int i = routePoints.size() - 1; i >= 0; i--) {
            LatLng start = routePoints.get(i);
            LatLng end = i + 1 < routePoints.size() ? routePoints.get(i + 1) : start;
            LatLng nearest = nearestOnSegment(here, start, end);
            double distance = here.distanceTo(nearest);
            if (distance < offRoute) {
                offRoute = distance;
                remaining = nearest.distanceTo(end) + after;
            }
            after += start.distanceTo(end);
        }
        double speed = route.distance() != null && route.distance() > 0 && route.duration() != null
                ? route.distance() / route.duration() : NavigationRoute.WALKING_SPEED;
        RouteProgress progress = new RouteProgress(remaining, remaining / speed);
        if (offRoute > OFF_ROUTE_METERS) {
            for (OffRouteListener listener : new ArrayList<>(offRouteListeners)) {
                listener.userOffRoute(location);
            }
        }
        for (ProgressChangeListener listener : new ArrayList<>(progressChangeListeners)) {
            listener.onProgressChange(location, progress);
        }
    }

    /** The point of the segment nearest to the given one, on a local flat projection. */
    private static LatLng nearestOnSegment(LatLng point, LatLng start, LatLng end) {
        double cos = Math.cos(Math.toRadians(point.getLatitude()));
        double dx = (end.getLongitude() - start.getLongitude()) * cos;
        double dy = end.getLatitude() - start.getLatitude();
        double length = dx * dx + dy * dy;
        if (length == 0) {
            return start;
        }
        double t = ((point.getLongitude() - start.getLongitude()) * cos * dx + (point.getLatitude() - start.getLatitude()) * dy) / length;
        t = Math.max(0, Math.min(1, t));
        return new LatLng(start.getLatitude() + t * dy, start.getLongitude() + t * dx / cos);
    }
}
