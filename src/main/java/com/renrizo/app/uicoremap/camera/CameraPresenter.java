/*
 * Connects a Mapbox map to a CameraController.Listener. The constructor registers a click listener
 * and a camera-idle listener, and each idle event reports the camera position and a coarse zoom
 * level from 1 to 3. zoomLevel keeps the last reported level and is -1 until the first idle event.
 * moveCamera and flyTo only pass their requests to the listener, and locationCallback sends
 * location results the same way through moveCamera. onDestroy removes the two map listeners.
 */
package com.renrizo.app.uicoremap.camera;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.camera.CameraUpdateFactory;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapboxMap;

import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineResult;

public class CameraPresenter implements CameraController {
    private MapboxMap mapView;
    private int zoomLevel = -1;
    private Listener listener;
    /**
     * A location result with a non-null last location moves the camera there at zoom 15.1, animated.
     */
    private LocationEngineCallback<LocationEngineResult> locationCallback = new LocationEngineCallback<LocationEngineResult>() {
        @Override
        public void onFailure(Exception exception) {

        }

        @Override
        public void onSuccess(LocationEngineResult result) {
            if (result.getLastLocation() != null) {
                moveCamera(new LatLng(result.getLastLocation()), 15.1f, true);
            }
        }
    };

    /**
     * The listener fields declared below are initialised before this body runs, so both
     * registrations get non-null instances.
     */
    public CameraPresenter(MapboxMap mapView, Listener listener) {
        this.mapView = mapView;
        this.listener = listener;
        this.mapView.addOnMapClickListener(mapClickListener);
        this.mapView.addOnCameraIdleListener(cameraIdleListener);

    }

    /**
     * Kept in fields so that onDestroy removes the same instances that were registered.
     */
    private MapboxMap.OnMapClickListener mapClickListener = this::onMapClickInternal;

    private MapboxMap.OnCameraIdleListener cameraIdleListener = CameraPresenter.this::onCameraIdle;

    // Maps a zoom value to one of three coarse zoom levels.
    private static int zoomToLevel(double zoom) {
        // For example, zoom 8 gives 1, zoom 12 gives 2, and the 15.1 used for location results
        // gives 3.
        if (zoom <= 9.1f) {
            return 1;
        } else if (zoom <= 13.1f) {
            return 2;
        } else {
            return 3;
        }
    }

    private boolean onMapClickInternal(LatLng latLng) {
        listener.onMapClick(latLng, mapView.getProjection().toScreenLocation(latLng));
        // Returning false leaves the click unconsumed, so other click listeners on the map still
        // receive it.
        return false;
    }

    @Override
    public void setLocationListener(LocationEngineCallback<LocationEngineResult> locationListener) throws SecurityException {
        // Nothing happens when there is no map or no location engine; otherwise the engine
        // delivers its last known location to the given callback.
        if (mapView != null && mapView.getLocationComponent().getLocationEngine() != null) {
            mapView.getLocationComponent().getLocationEngine().getLastLocation(locationListener);
        }
    }

    @Override
    public void setZoom(double zoom) {
        // Zooms below mapView.getMinZoomLevel() are dropped rather than clamped.
        if (zoom < mapView.getMinZoomLevel())
            return;
        mapView.moveCamera(CameraUpdateFactory.zoomTo(zoom));
    }

    @Override
    public double getZoom() {
        if (mapView != null) {
            return mapView.getCameraPosition().zoom;
        } else {
            return 0;
        }
    }

    @Override
    public int getZoomLevel() {
        return zoomLevel;
    }

    @Override
    public void enableLocation() {
        // Runs only while the location component is activated; a result then moves the camera
        // through locationCallback.
        if (mapView != null && mapView.getLocationComponent().isLocationComponentActivated() && mapView.getLocationComponent().getLocationEngine() != null)
            mapView.getLocationComponent().getLocationEngine().getLastLocation(locationCallback);
    }

    @Override
    public void updateCamera() {
        CameraPosition position = mapView.getCameraPosition();
        double zoom = position.zoom;
        int newZoomLevel = CameraPresenter.zoomToLevel(zoom);
        // Reports the stored level once onCameraIdle has set one, and otherwise the freshly
        // computed level; zoomLevel itself is not updated here.
        listener.onZoomLevelChanged(zoomLevel == -1 ? newZoomLevel : zoomLevel);
        listener.onCameraMove(position, newZoomLevel, zoom);
    }

    @Override
    public void onDestroy() {
        if (mapView == null) {
            return;
        }
        mapView.removeOnCameraIdleListener(cameraIdleListener);
        mapView.removeOnMapClickListener(mapClickListener);
    }

    private void onCameraIdle() {
        CameraPosition position = mapView.getCameraPosition();
        double zoom = position.zoom;
        int newZoomLevel = CameraPresenter.zoomToLevel(zoom);
        // onCameraMove fires on every idle event, but the level change below fires only on the
        // first event or when a threshold is crossed: zoom 8 to 10 changes the level from 1 to 2
        // and fires, while 10 to 12 stays at 2 and does not.
        listener.onCameraMove(position, newZoomLevel, zoom);

        if (zoomLevel == -1 || zoomLevel != newZoomLevel) {
            zoomLevel = newZoomLevel;
            listener.onZoomLevelChanged(newZoomLevel);
        }
    }

    @Override
    public void moveCamera(LatLng latLng, float zoom, boolean isAnimated) {
        // Only notifies the listener and does not touch the map camera; a null map, target or
        // listener drops the request.
        if (mapView != null && latLng != null && listener != null) {
            listener.onCameraMoveStarted(latLng, zoom, isAnimated);
        }

    }

    @Override
    public void flyTo(LatLng latLng, boolean isZoom) {
        if (mapView != null && latLng != null && listener != null) {
            listener.onCameraFlyTo(latLng, isZoom);
        }
    }
}
