/*
 * Decodes a bitmap for every BikeIconType under its iconName and for every SmallBikeIcon under its
 * smallIconName. It then registers the whole set with the map style through a single
 * addImagesAsync call.
 */
package com.renrizo.app.ui.map.symbol.bike

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.mapbox.mapboxsdk.maps.Style

class PrimaryImageRegistry {

    companion object {
        fun loadImages(
            style: Style,
            resources: Resources
        ) {
            val r = BikeIconType.values().map {
                val imageRes = BitmapFactory.decodeResource(resources, it.iconRes)
                Pair(it.iconName, imageRes)
            }.toMutableList()

            r += SmallBikeIcon.values().map { state ->
                val iconRes = BitmapFactory.decodeResource(resources, state.smallIconRes)
                Pair(state.smallIconName, iconRes)
            }

            // Duplicate names collapse in toMap, and the later SmallBikeIcon entry wins.
            style.addImagesAsync(r.toMap(HashMap<String, Bitmap>()))
        }
    }
}
