/*
 * Stand-in for com.mapbox.mapboxsdk.location.LocationComponent (Mapbox Maps SDK 9): draws no puck.
 * Activation takes the best location engine of mapbox-android-core (served); while the component is
 * enabled and its map view started, it follows that engine's updates and keeps the last location.
 */
package com.mapbox.mapboxsdk.location;

import android.location.Location;
import android.os.Looper;

import com.mapbox.android.core.location.LocationEngine;
import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineProvider;
import com.mapbox.android.core.location.LocationEngineRequest;
import com.mapbox.android.core.location.LocationEngineResult;

public final class LocationComponent {

    private static final long UPDATE_INTERVAL_MS = 1000;

    private final LocationEngineCallback<LocationEngineResult> locationCallback = new LocationEngineCallback<LocationEngineResult>() {
        @Override
        public void onSuccess(LocationEngineResult result) {
            if (result.getLastLocation() != null) {
                lastLocation = result.getLastLocation();
            }
        }

        @Override
        public void onFailure(Exception exception) {
        }
    };

    private LocationEngine locationEngine;
    private Location lastLocation;
    private int renderMode;
    private boolean activated;
    private boolean enabled;
    private boolean started = true;
    private boolean following;

    /** Made by MapboxMap, one per map. */
    public LocationComponent() {
    }

    public void activateLocationComponent(LocationComponentActivationOptions options) {
        if (!activated) {
            locationEngine = LocationEngineProvider.getBestLocationEngine(options.context());
            activated = true;
        }
        updateFollowing();
    }

    public boolean isLocationComponentActivated() {
        return activated;
    }

    /** Needs the location permission once activated, as in the SDK. */
    public void setLocationComponentEnabled(boolean enabled) {
        // Before activation this only records the flag, where the SDK throws
        // LocationComponentNotInitializedException.
        this.enabled = enabled;
        updateFollowing();
    }

    public boolean isLocationComponentEnabled() {
        return enabled;
    }

    public int getRenderMode() {
        return renderMode;
    }

    public void setRenderMode(int renderMode) {
        this.renderMode = renderMode;
    }

    public Location getLastKnownLocation() {
        // Null until the engine reports a location; the SDK throws here when the component is not
        // activated.
        return lastLocation;
    }

    /** Null until activated. */
    public LocationEngine getLocationEngine() {
        return locationEngine;
    }

    public void onStart() {
        started = true;
        updateFollowing();
    }

    public void onStop() {
        started = false;
        updateFollowing();
    }

    public void onDestroy() {
        started = false;
        updateFollowing();
    }

    private void updateFollowing() {
        boolean follow = activated && enabled && started;
        if (follow && !following) {
            locationEngine.getLastLocation(locationCallback);
            LocationEngineRequest request = new LocationEngineRequest.Builder(UPDATE_INTERVAL_MS)
                    .setPriority(LocationEngineRequest.PRIORITY_HIGH_ACCURACY)
                    .build();
            locationEngine.requestLocationUpdates(request, locationCallback, Looper.getMainLooper());
        } else if (!follow && following) {
            locationEngine.removeLocationUpdates(locationCallback);
        }
        following = follow;
    }
}
