/*
 * Stand-in for com.mapbox.mapboxsdk.camera.CameraUpdateFactory (Mapbox Maps SDK 9): the camera
 * updates the app asks for, each worked out against the map's current camera and size.
 */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;

/**
 * Only four of the SDK's updates; zoomIn, zoomOut, zoomBy, bearingTo, tiltTo and newCameraPosition
 * are absent.
 */
public final class CameraUpdateFactory {

    private CameraUpdateFactory() {
    }

    /** Keeps the zoom and moves the centre. */
    public static CameraUpdate newLatLng(final LatLng latLng) {
        return mapboxMap -> {
            CameraPosition current = mapboxMap.getCameraPosition();
            return new CameraPosition(latLng, current.zoom, current.tilt, current.bearing);
        };
    }

    public static CameraUpdate newLatLngZoom(final LatLng latLng, final double zoom) {
        return mapboxMap -> {
            CameraPosition current = mapboxMap.getCameraPosition();
            return new CameraPosition(latLng, zoom, current.tilt, current.bearing);
        };
    }

    /** Keeps the centre and sets the zoom. */
    public static CameraUpdate zoomTo(final double zoom) {
        return mapboxMap -> {
            CameraPosition current = mapboxMap.getCameraPosition();
            return new CameraPosition(current.target, zoom, current.tilt, current.bearing);
        };
    }

    /** Centres the bounds and zooms so they fit inside the map less padding pixels on each side. */
    public static CameraUpdate newLatLngBounds(final LatLngBounds bounds, final int padding) {
        return mapboxMap -> mapboxMap.getCameraForLatLngBounds(bounds, new int[]{padding, padding, padding, padding});
    }
}
