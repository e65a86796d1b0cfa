/*
 * Stand-in for com.mapbox.mapboxsdk.camera.CameraPosition (Mapbox Maps SDK 9): where the map's camera
 * looks. The stand-in map never tilts or turns, so tilt and bearing stay 0.
 */
package com.mapbox.mapboxsdk.camera;

import com.mapbox.mapboxsdk.geometry.LatLng;

public final class CameraPosition {

    public final LatLng target;
    public final double zoom;
    public final double tilt;
    public final double bearing;

    public CameraPosition(LatLng target, double zoom, double tilt, double bearing) {
        this.target = target;
        this.zoom = zoom;
        this.tilt = tilt;
        this.bearing = bearing;
    }
}
