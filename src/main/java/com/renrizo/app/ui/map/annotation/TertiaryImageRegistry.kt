/*
 * Decodes one bitmap for each RackMarkerState and each SmallRackMarkerState value, keyed by
 * styleName, and hands them to the style in one asynchronous call. Symbol layers can then use
 * these names as icon images.
 */
package com.renrizo.app.ui.map.annotation

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.mapbox.mapboxsdk.maps.Style

class TertiaryImageRegistry {

    companion object {
        fun loadImages(
            style: Style,
            resources: Resources
        ) {
            val r = RackMarkerState.values().map {
                val imageRes = BitmapFactory.decodeResource(resources, it.iconRes)
                Pair(it.styleName, imageRes)
            }.toMutableList()

            r+= SmallRackMarkerState.values().map {
                val iconRes = BitmapFactory.decodeResource(resources, it.iconRes)
                Pair(it.styleName, iconRes)
            }

            // If two states share a styleName, toMap keeps the small-state bitmap because it comes
            // later in the list.
            style.addImagesAsync(r.toMap(HashMap<String, Bitmap>()))
        }
    }
}
