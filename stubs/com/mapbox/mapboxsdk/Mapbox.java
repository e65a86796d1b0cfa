/*
 * Stand-in for com.mapbox.mapboxsdk.Mapbox (Mapbox Maps SDK 9, a native map renderer that cannot
 * run on the JVM): keeps the application context and the access token; nothing is fetched.
 */
package com.mapbox.mapboxsdk;

import android.content.Context;

public final class Mapbox {

    private static Mapbox instance;

    private final Context context;
    private final String accessToken;

    private Mapbox(Context context, String accessToken) {
        this.context = context;
        this.accessToken = accessToken;
    }

    public static synchronized Mapbox getInstance(Context context, String accessToken) {
        if (instance == null) {
            instance = new Mapbox(context.getApplicationContext(), accessToken);
        }
        return instance;
    }
}
