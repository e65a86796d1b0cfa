/*
 * Computes the initial great-circle bearing, in degrees, from `end` toward `start`. It returns 0
 * when either point is null.
 */
package com.renrizo.app.ui.map;

import com.mapbox.mapboxsdk.geometry.LatLng;

public class Bearing {

    public static float bearing(LatLng start, LatLng end) {
        if (start == null || end == null)
            return 0;

        double longitude1 = end.getLongitude();
        double longitude2 = start.getLongitude();
        double latitude1 = Math.toRadians(end.getLatitude());
        double latitude2 = Math.toRadians(start.getLatitude());
        double longDiff = Math.toRadians(longitude2 - longitude1);
        double y = Math.sin(longDiff) * Math.cos(latitude2);
        // Example: `end` at (0,0) and `start` at (0,1): `y` is sin 1° and `x` is 0, so `atan2`
        // gives 90, meaning due east.
        double x = Math.cos(latitude1) * Math.sin(latitude2) - Math.sin(latitude1) * Math.cos(latitude2) * Math.cos(longDiff);

        // `atan2` keeps the result in -180..180 rather than 0..360.
        return (float) (Math.toDegrees(Math.atan2(y, x)));
    }
}
