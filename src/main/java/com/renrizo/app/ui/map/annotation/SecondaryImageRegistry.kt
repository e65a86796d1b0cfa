/*
 * Decodes one bitmap for each HubIconVariant and each SmallHubIcon value and registers them all
 * with the map style in one asynchronous call. Symbols then refer to these images by styleName or
 * iconName.
 */
package com.renrizo.app.ui.map.annotation

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.mapbox.mapboxsdk.maps.Style

class SecondaryImageRegistry {

    companion object {
        fun loadImages(
            style: Style,
            resources: Resources
        ) {
            val r = HubIconVariant.values().map {
                val imageRes = BitmapFactory.decodeResource(resources, it.iconRes)
                Pair(it.styleName, imageRes)
            }.toMutableList()

            r += SmallHubIcon.values().map {
                val iconRes = BitmapFactory.decodeResource(resources, it.iconRes)
                Pair(it.iconName, iconRes)
            }
            // toMap keeps the later entry when names collide, so a SmallHubIcon name would replace
            // an equal HubIconVariant name.
            style.addImagesAsync(r.toMap(HashMap<String, Bitmap>()))
        }
    }
}
