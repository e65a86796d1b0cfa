/*
 * Stand-in for com.mapbox.services.android.navigation.v5.navigation.NavigationRoute (Mapbox
 * Navigation SDK, whose route request needs Mapbox's servers): answers with one walking route along
 * the straight line from origin to destination: its geometry as a precision-6 encoded polyline (as
 * the SDK asks the server for), its great-circle length and the time to walk it. The response goes
 * through retrofit2.Callback on the main looper, as the SDK delivers it; there is no HTTP call, so
 * the Call argument is null.
 */
package com.mapbox.services.android.navigation.v5.navigation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.mapbox.api.directions.v5.models.DirectionsResponse;
import com.mapbox.api.directions.v5.models.DirectionsRoute;
import com.mapbox.geojson.LineString;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;

import retrofit2.Callback;
import retrofit2.Response;

public final class NavigationRoute {

    /** Metres per second, about 5 km/h; the app asks for the walking profile only. */
    static final double WALKING_SPEED = 1.4;
    static final int PRECISION = 6;

    private final Point origin;
    private final Point destination;

    private NavigationRoute(Point origin, Point destination) {
        this.origin = origin;
        this.destination = destination;
    }

    /**
     * The context is ignored here, while the SDK reads the device locale from it to set the
     * route's language and voice units.
     */
    public static Builder builder(Context context) {
        return new Builder();
    }

    public void getRoute(final Callback<DirectionsResponse> callback) {
        double distance = new LatLng(origin.latitude(), origin.longitude())
                .distanceTo(new LatLng(destination.latitude(), destination.longitude()));
        DirectionsRoute route = DirectionsRoute.builder()
                .geometry(LineString.fromLngLats(Arrays.asList(origin, destination)).toPolyline(PRECISION))
                .distance(distance)
                .duration(distance / WALKING_SPEED)
                .weight(distance / WALKING_SPEED)
                .weightName("duration")
                .build();
        // The builder numbers the routes in place, so the list must be modifiable.
        final DirectionsResponse response = DirectionsResponse.builder()
                .code("Ok")
                .routes(new ArrayList<>(Collections.singletonList(route)))
                .build();
        new Handler(Looper.getMainLooper()).post(() -> callback.onResponse(null, Response.success(response)));
    }

    public static final class Builder {

        private Point origin;
        private Point destination;

        Builder() {
        }

        /** Kept by the SDK for its server; no server is asked here. */
        public Builder accessToken(String accessToken) {
            return this;
        }

        public Builder origin(Point origin) {
            this.origin = origin;
            return this;
        }

        public Builder destination(Point destination) {
            this.destination = destination;
            return this;
        }

        /** Every route is a walking route (see WALKING_SPEED). */
        public Builder profile(String profile) {
            return this;
        }

        public NavigationRoute build() {
            // Nothing is checked here, so a missing origin or destination only fails later in
            // getRoute, whereas the SDK's build throws at once.
            return new NavigationRoute(origin, destination);
        }
    }
}
