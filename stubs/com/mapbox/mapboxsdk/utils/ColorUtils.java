/*
 * Stand-in for com.mapbox.mapboxsdk.utils.ColorUtils (Mapbox Maps SDK 9): a colour int as the CSS
 * rgba() string that style properties take.
 */
package com.mapbox.mapboxsdk.utils;

import java.util.Locale;

public class ColorUtils {

    public static String colorToRgbaString(int color) {
        return String.format(Locale.US, "rgba(%d, %d, %d, %.3f)",
                (color >> 16) & 0xFF, (color >> 8) & 0xFF, color & 0xFF, ((color >>> 24) & 0xFF) / 255f);
    }
}
