/*
 * Stand-in for com.mapbox.mapboxsdk.Mapbox (Mapbox Maps SDK 9, a native map renderer that cannot
 * run on the JVM): one instance, which needs neither the context nor the access token, since
 * nothing is fetched.
 */
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {

    private static Mapbox instance;

    private Mapbox() {
    }

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null) {
            instance = new Mapbox();
        }
        return instance;
    }
}
