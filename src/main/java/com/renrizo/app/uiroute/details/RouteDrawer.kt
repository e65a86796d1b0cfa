/*
 * Draws a route on a Mapbox map: a line for the path and bike icons at the start, hold and finish
 * points. initialize must run with a loaded style before any other method, because it creates the
 * line and symbol managers and registers the icon bitmaps under the names that the symbol options
 * refer to. The other methods only add annotations and never remove earlier ones.
 */
package com.renrizo.app.uiroute.details

import android.content.res.Resources
import android.graphics.BitmapFactory
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.LineManager
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions
import com.renrizo.app.uicoremap.model.RouteAnnotation
import com.renrizo.app.uiroute.RouteIcons

class RouteDrawer {
    private lateinit var lineManager: LineManager
    private lateinit var symbolManager: SymbolManager

    private fun addBikeIcons(style:Style, resources: Resources) {
        val bikeStartImage = BitmapFactory.decodeResource(resources, RouteIcons.startIcon)
        val bikeHoldImage = BitmapFactory.decodeResource(resources, RouteIcons.holdIcon)
        val bikeFinishImage = BitmapFactory.decodeResource(resources, RouteIcons.finishIcon)
        // These keys must match the icon names passed to createSymbolOptions, or the symbols refer
        // to images the style lacks.
        style.addImages(hashMapOf("BikeStartIcon" to bikeStartImage, "BikeHoldIcon" to bikeHoldImage,
            "BikeFinishIcon" to bikeFinishImage))
    }

    private fun createSymbolOptions(position: LatLng, iconName:String): SymbolOptions {
        val symbolOptions = SymbolOptions()
        symbolOptions.withLatLng(position)
        symbolOptions.withIconImage(iconName)
        return symbolOptions
    }

    fun initialize(mapView: MapView, mapboxMap:MapboxMap, style:Style) {
        lineManager = LineManager(mapView, mapboxMap, style)
        // Allowing overlap and ignoring placement keeps every marker shown even when points
        // collide, such as a start and a finish at the same spot.
        symbolManager = SymbolManager(mapView, mapboxMap, style).apply {
            iconAllowOverlap = true
            iconIgnorePlacement = true
        }
        addBikeIcons(style, mapView.resources)
    }

    fun setRoutePoints(startPosition: LatLng, finishPosition: LatLng, holdPositions : List<LatLng>){
        // Creates all markers in one batch. For example, two hold points give four symbols: start,
        // finish and two holds.
        val symbols: MutableList<SymbolOptions> = mutableListOf<SymbolOptions>()
        symbols.add(createSymbolOptions(startPosition, "BikeStartIcon"))
        symbols.add(createSymbolOptions(finishPosition, "BikeFinishIcon"))
        holdPositions.forEach {
            symbols.add(createSymbolOptions(it, "BikeHoldIcon"))
        }
        symbolManager.create(symbols)
    }

    /**
     * Geometry, color and width all come from the annotation. Each call adds another line
     * alongside earlier ones.
     */
    fun drawRoute(routeAnnotation: RouteAnnotation) {
        val lineOptions = LineOptions()
            .withGeometry(routeAnnotation.geometry)
            .withLineColor(routeAnnotation.lineColor)
            .withLineWidth(routeAnnotation.lineWidth)
        lineManager.create(lineOptions)
    }

    fun addStartSymbol(startPosition: LatLng) {
        // Adds only a start marker, without finish or hold icons.
        val symbolOptions = createSymbolOptions(startPosition, "BikeStartIcon")
        symbolManager.create(symbolOptions)
    }
}
