/*
 * Implements every CameraController.Listener callback as an empty method. Callers can pass it
 * where no reaction is wanted, or subclass it and override only the callbacks they need.
 */
package com.renrizo.app.uicoremap.camera;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class NoOpCameraListener implements CameraController.Listener {
    @Override
    public void onZoomLevelChanged(int newZoomLevel) {

    }

    @Override
    public void onCameraMove(CameraPosition position, int newZoomLevel, double zoom) {

    }

    @Override
    public void onMapClick(LatLng latLng, PointF pointF) {

    }

    @Override
    public void onCameraMoveStarted(LatLng latLng, float zoom, boolean isAnimated) {

    }

    @Override
    public void onCameraFlyTo(LatLng latLng, boolean isZoom) {

    }
}
