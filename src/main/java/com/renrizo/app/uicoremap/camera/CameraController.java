/*
 * Declares the camera operations on a map, plus a nested Listener that receives map clicks, camera
 * movement and changes of a coarse zoom level. Implementations report back through Listener.
 */
package com.renrizo.app.uicoremap.camera;

import android.graphics.PointF;

import com.mapbox.mapboxsdk.camera.CameraPosition;
import com.mapbox.mapboxsdk.geometry.LatLng;

import com.mapbox.android.core.location.LocationEngineCallback;
import com.mapbox.android.core.location.LocationEngineResult;

public interface CameraController {
   void enableLocation();

   double getZoom();

   /**
    * Returns a coarse bucket of the zoom, while getZoom returns the raw value.
    */
   int getZoomLevel();

   void moveCamera(LatLng latLng, float zoom, boolean isAnimated);

   void flyTo(LatLng latLng, boolean isZoom);

   void onDestroy();

   void setLocationListener(LocationEngineCallback<LocationEngineResult> locationListener);

   void setZoom(double zoom);

   void updateCamera();

   public interface Listener {
      void onMapClick(LatLng latLng, PointF pointF);

      void onZoomLevelChanged(int zoomLevel);

      void onCameraMove(CameraPosition position, int zoomLevel, double zoom);

      void onCameraMoveStarted(LatLng latLng, float zoom, boolean isAnimated);

      void onCameraFlyTo(LatLng latLng, boolean isZoom);
   }
}
