/*
 * Stand-in for com.mapbox.mapboxsdk.location.LocationComponentActivationOptions (Mapbox Maps SDK 9):
 * what LocationComponent is activated with. The stand-in draws no location puck, so only the context
 * (for the location engine) is kept; the style and its styleRes are taken and not read.
 */
package com.mapbox.mapboxsdk.location;

import android.content.Context;

import com.mapbox.mapboxsdk.maps.Style;

public class LocationComponentActivationOptions {

    private final Context context;

    private LocationComponentActivationOptions(Context context) {
        this.context = context;
    }

    public static Builder builder(Context context, Style fullyLoadedMapStyle) {
        // The style is not checked here; the SDK rejects a style that is not fully loaded.
        return new Builder(context);
    }

    public Context context() {
        return context;
    }

    public static class Builder {

        private final Context context;

        Builder(Context context) {
            this.context = context;
        }

        public Builder styleRes(int styleRes) {
            return this;
        }

        public LocationComponentActivationOptions build() {
            return new LocationComponentActivationOptions(context);
        }
    }
}
