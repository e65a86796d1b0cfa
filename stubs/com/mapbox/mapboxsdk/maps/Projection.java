/*
 * Stand-in for com.mapbox.mapboxsdk.maps.Projection (Mapbox Maps SDK 9): turns map coordinates into
 * screen pixels and back in plain Web Mercator, from the map's camera (no tilt, no bearing) and the
 * map view's size, with Mapbox's 512-pixel tiles.
 */
package com.mapbox.mapboxsdk.maps;

import android.graphics.PointF;
import android.util.DisplayMetrics;
import android.view.View;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class Projection {

    private static final double TILE_SIZE = 512;
    private static final double MAX_LATITUDE = 85.051128779806604;

    private final MapboxMap mapboxMap;
    private final View view;

    Projection(MapboxMap mapboxMap, View view) {
        this.mapboxMap = mapboxMap;
        this.view = view;
    }

    public PointF toScreenLocation(LatLng latLng) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double scale = worldSize(camera.zoom);
        double x = (mercatorX(latLng.getLongitude()) - mercatorX(camera.target.getLongitude())) * scale + getWidth() / 2.0;
        double y = (mercatorY(latLng.getLatitude()) - mercatorY(camera.target.getLatitude())) * scale + getHeight() / 2.0;
        return new PointF((float) x, (float) y);
    }

    public LatLng fromScreenLocation(PointF point) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        double scale = worldSize(camera.zoom);
        double x = mercatorX(camera.target.getLongitude()) + (point.x - getWidth() / 2.0) / scale;
        double y = mercatorY(camera.target.getLatitude()) + (point.y - getHeight() / 2.0) / scale;
        return new LatLng(latitude(y), longitude(x));
    }

    /** The whole world's width in pixels at the given zoom. */
    double worldSize(double zoom) {
        return TILE_SIZE * Math.pow(2, zoom) * view.getResources().getDisplayMetrics().density;
    }

    /** The map view's size; before layout, the screen's (the map fills its screen). */
    int getWidth() {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return view.getWidth() > 0 ? view.getWidth() : metrics.widthPixels;
    }

    int getHeight() {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return view.getHeight() > 0 ? view.getHeight() : metrics.heightPixels;
    }

    /** Longitude to a world fraction, 0 at -180 and 1 at 180. */
    static double mercatorX(double longitude) {
        return (longitude + 180) / 360;
    }

    /** Latitude to a world fraction, 0 at the northern edge and 1 at the southern. */
    static double mercatorY(double latitude) {
        double sin = Math.sin(Math.toRadians(Math.max(-MAX_LATITUDE, Math.min(MAX_LATITUDE, latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double longitude(double mercatorX) {
        return mercatorX * 360 - 180;
    }

    static double latitude(double mercatorY) {
        return Math.toDegrees(Math.atan(Math.sinh(Math.PI * (1 - 2 * mercatorY))));
    }
}
