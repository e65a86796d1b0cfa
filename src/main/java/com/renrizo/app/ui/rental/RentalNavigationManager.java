/*
 * Computes walking routes with Mapbox navigation and publishes each new route and each progress
 * update on RxJava subjects. It observes the given lifecycle: on start it attaches the off-route
 * and progress listeners and asks the location engine for the current position, on stop it
 * detaches them, and on destroy it releases the navigation object. The current position becomes
 * the route origin and the location stored through setLastLocation becomes the destination.
 * Navigation starts on the first route of each response, and leaving the route triggers a new
 * request toward the same destination.
 */
package com.renrizo.app.ui.rental;

import android.content.Context;
import android.location.Location;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import com.cdphpcycle.R;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineResult;
import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.Point;
import com.mapbox.services.android.navigation.v5.navigation.MapboxNavigation;
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute;
import com.mapbox.services.android.navigation.v5.routeprogress.ProgressChangeListener;
import com.mapbox.services.android.navigation.v5.routeprogress.RouteProgress;
import com.renrizo.app.ride.AppUtils;

import com.mapbox.services.android.navigation.v5.offroute.OffRouteListener;

import io.reactivex.subjects.PublishSubject;

import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RentalNavigationManager implements LifecycleObserver {

    private final Context context;
    private final MapboxNavigation navigation;
    /**
     * A PublishSubject, so subscribers only receive routes found after they subscribe.
     */
    private final PublishSubject<DirectionsRoute> routeSubject;
    private final PublishSubject<RouteProgress> progressSubject;
    /**
     * Destination of every route request; while it is null, fetchRoute returns without requesting
     * anything.
     */
    private Location lastLocation;
    private final LocationEngineCallback<LocationEngineResult> locationResultCallback;
    private final Callback<DirectionsResponse> routeCallback;
    private final OffRouteListener locationListener;
    private final ProgressChangeListener progressListener;

    public RentalNavigationManager(Context context, Lifecycle lifecycle) {
        this.context = context;
        // Built once with the token from resources and released only in onDestroy.
        this.navigation = new MapboxNavigation(context, context.getString(R.string.mapbox_access_token));

        PublishSubject<DirectionsRoute> routes = PublishSubject.create();
        this.routeSubject = routes;

        PublishSubject<RouteProgress> progress = PublishSubject.create();
        this.progressSubject = progress;

        this.locationResultCallback = new LocationEngineCallback<LocationEngineResult>() {
            @Override
            public void onSuccess(LocationEngineResult result) {
                // The device's last known position is the origin and the stored location is the
                // destination.
                RentalNavigationManager.this.fetchRoute(result.getLastLocation(), RentalNavigationManager.this.getLastLocation());
            }

            @Override
            public void onFailure(Exception exception) {
            }
        };

        this.routeCallback = new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                DirectionsResponse directionsResponse = response.body();
                if (directionsResponse != null) {
                    List<DirectionsRoute> list = directionsResponse.routes();
                    // Only the first route is used; a null body or an empty or missing list emits
                    // nothing and leaves navigation as it was.
                    if (list != null && !list.isEmpty()) {
                        DirectionsRoute route = list.get(0);
                        if (route != null) {
                            // Subscribers receive the route before navigation starts on it.
                            RentalNavigationManager.this.getRouteSubject().onNext(route);
                            RentalNavigationManager.this.navigation.startNavigation(route);
                        }
                    }
                }
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable t) {
            }
        };

        this.locationListener = new OffRouteListener() {
            @Override
            public final void userOffRoute(Location location) {
                // Reroutes from the point where the user left the route to the same destination.
                RentalNavigationManager.this.fetchRoute(location, RentalNavigationManager.this.getLastLocation());
            }
        };

        this.progressListener = new ProgressChangeListener() {
            @Override
            public final void onProgressChange(Location location, RouteProgress routeProgress) {
                RentalNavigationManager.this.getProgressSubject().onNext(routeProgress);
            }
        };
        // Comes after all listener fields are set, because adding the observer to an already
        // started lifecycle can run onStart at once, and onStart uses them.
        lifecycle.addObserver(this);
    }

    private final void startLocationUpdates() {
        // Without location permission nothing is requested, so no route is fetched until a later
        // call finds permission.
        if (AppUtils.hasLocationPermission()) {
            this.navigation.getLocationEngine().getLastLocation(this.locationResultCallback);
        }
    }

    private final void fetchRoute(Location origin, Location destination) {
        // A missing end skips the request, e.g. an engine result with no known location or no
        // destination set yet.
        if (origin == null || destination == null) {
            return;
        }
        NavigationRoute.Builder builder = NavigationRoute.builder(this.context);
        builder.accessToken(this.context.getString(R.string.mapbox_access_token));
        builder.origin(this.toPoint(origin));
        builder.destination((this.toPoint(destination)));
        builder.profile("walking");
        builder.build().getRoute(this.routeCallback);

    }

    private final Point toPoint(Location location) {
        return Point.fromLngLat(location.getLongitude(), location.getLatitude());
    }


    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    private final void onDestroy() {
        this.navigation.onDestroy();
    }

    /**
     * Listeners are added on each start and removed on each stop, so they are never registered
     * twice; each start also requests a new route.
     */
    @OnLifecycleEvent(Lifecycle.Event.ON_START)
    private final void onStart() {
        this.navigation.addOffRouteListener(this.locationListener);
        this.navigation.addProgressChangeListener(this.progressListener);
        startLocationUpdates();
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
    private final void onStop() {
        this.navigation.removeOffRouteListener(this.locationListener);
        this.navigation.removeProgressChangeListener(this.progressListener);
    }


    public final PublishSubject<RouteProgress> getProgressSubject() {
        return progressSubject;
    }

    public final PublishSubject<DirectionsRoute> getRouteSubject() {
        return routeSubject;
    }

    public final Location getLastLocation() {
        return lastLocation;
    }

    /**
     * Starts a route request from the current position right away, with no check of the lifecycle
     * state.
     */
    public final void setLastLocation(Location location) {
        this.lastLocation = location;
        this.startLocationUpdates();
    }

}
