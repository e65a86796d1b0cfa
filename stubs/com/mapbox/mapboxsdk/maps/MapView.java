/*
 * Stand-in for com.mapbox.mapboxsdk.maps.MapView (Mapbox Maps SDK 9, whose native renderer cannot
 * run on the JVM): an empty FrameLayout that holds one MapboxMap. getMapAsync hands the map over on
 * the next turn of the main looper; a tap on the view is a click on the map; the camera is kept
 * across onSaveInstanceState and onCreate. Nothing is drawn, so resume, pause and low memory have
 * nothing to do.
 */
package com.mapbox.mapboxsdk.maps;

import android.content.Context;
import android.graphics.PointF;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

public class MapView extends FrameLayout {

    private static final String STATE_LATITUDE = "mapbox_camera_latitude";
    private static final String STATE_LONGITUDE = "mapbox_camera_longitude";
    private static final String STATE_ZOOM = "mapbox_camera_zoom";

    private final MapboxMap mapboxMap;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final int touchSlop;
    private float downX;
    private float downY;

    public MapView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mapboxMap = new MapboxMap(this);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    public void getMapAsync(final OnMapReadyCallback callback) {
        handler.post(() -> {
            if (!mapboxMap.destroyed) {
                callback.onMapReady(mapboxMap);
            }
        });
    }

    public void onCreate(Bundle savedInstanceState) {
        if (savedInstanceState != null && savedInstanceState.containsKey(STATE_ZOOM)) {
            LatLng target = new LatLng(savedInstanceState.getDouble(STATE_LATITUDE), savedInstanceState.getDouble(STATE_LONGITUDE));
            mapboxMap.restoreCameraPosition(new CameraPosition(target, savedInstanceState.getDouble(STATE_ZOOM), 0, 0));
        }
    }

    public void onStart() {
        mapboxMap.onStart();
    }

    public void onResume() {
    }

    public void onPause() {
    }

    public void onStop() {
        mapboxMap.onStop();
    }

    public void onLowMemory() {
    }

    public void onDestroy() {
        mapboxMap.onDestroy();
    }

    public void onSaveInstanceState(Bundle outState) {
        CameraPosition camera = mapboxMap.getCameraPosition();
        outState.putDouble(STATE_LATITUDE, camera.target.getLatitude());
        outState.putDouble(STATE_LONGITUDE, camera.target.getLongitude());
        // Tilt and bearing are not saved, so a restored camera has them at 0.
        outState.putDouble(STATE_ZOOM, camera.zoom);
    }

    /** A touch that lifts within the touch slop of where it went down is a tap on the map. */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Only taps are recognised; the drags, pinches and flings that move the SDK's camera do
        // nothing here.
        if (event.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
            downY = event.getY();
        } else if (event.getActionMasked() == MotionEvent.ACTION_UP
                && Math.hypot(event.getX() - downX, event.getY() - downY) <= touchSlop && !mapboxMap.destroyed) {
            performClick();
            mapboxMap.onTap(new PointF(event.getX(), event.getY()));
        }
        return true;
    }
}
