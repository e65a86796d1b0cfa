/*
 * Requests a walking route between two locations from the Mapbox navigation service and passes the
 * first route returned to the registered listener. A single Retrofit callback is built once and
 * reused for every request, and it reads the listener field only when a response arrives.
 */
package com.renrizo.app.ui.mainmap.impl;

import android.content.Context;
import android.location.Location;

import com.cdphpcycle.R;
import com.mapbox.geojson.Point;
import com.mapbox.services.android.navigation.v5.navigation.NavigationRoute;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.mainmap.map.NavigationManager;

import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public final class RouteProviderImpl implements NavigationManager {
    private final Context context;
    private NavigationManager.NavigationListener callback;
    private final Callback<DirectionsResponse> routeCallback;

    public RouteProviderImpl(Context context) {
        this.context = context;
        // Because the listener is read at response time, a listener set after a request was sent
        // still receives that request's result.
        routeCallback = new Callback<DirectionsResponse>() {
            @Override
            public void onResponse(Call<DirectionsResponse> call, Response<DirectionsResponse> response) {
                // An empty body or a response with no routes produces no call, and failures below
                // are dropped the same way.
                if (response.body() != null && response.body().routes().size() > 0) {
                    DirectionsRoute route = response.body().routes().get(0);
                    if (callback != null) {
                        callback.onResult(route);
                    }
                }
            }

            @Override
            public void onFailure(Call<DirectionsResponse> call, Throwable t) {
            }
        };
    }

    @Override
    public void setListener(NavigationManager.NavigationListener callback) {
        this.callback = callback;
    }

    @Override
    public void onLocationChanged(Location location, Location currentLocation) {
        if (AppUtils.hasLocationPermission()) {
            if (location != null && currentLocation != null) {
                NavigationRoute.Builder builder = NavigationRoute.builder(context);
                builder.accessToken(context.getString(R.string.mapbox_access_token));
                builder.origin(Point.fromLngLat(location.getLongitude(), location.getLatitude()));
                builder.destination(Point.fromLngLat(currentLocation.getLongitude(), currentLocation.getLatitude()));
                builder.profile("walking");
                builder.build().getRoute(routeCallback);
            }
        }
    }
}
