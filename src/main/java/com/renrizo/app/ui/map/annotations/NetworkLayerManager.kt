/*
 * Keeps Mapbox annotation managers for network area lines and fills, network symbols, and special
 * area lines, fills and symbols on one map style, and turns domain annotation lists into map
 * objects. initLayers must run first, because it creates every manager, registers the default
 * marker and the zone icons, and forwards taps on network symbols to a PublishSubject. loadIcons
 * records each registered icon URL in addedImageIds, and setSymbols reads that set to pick each
 * symbol's image. The id getters and removeFillAreas read numeric ids back from each annotation's
 * JSON data.
 */
package com.renrizo.app.ui.map.annotations

import android.graphics.Bitmap
import android.util.SparseArray
import androidx.collection.LongSparseArray
import com.google.gson.JsonElement
import com.google.gson.JsonPrimitive
import com.mapbox.mapboxsdk.geometry.LatLng
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.Annotation
import com.mapbox.mapboxsdk.plugins.annotation.FillManager
import com.mapbox.mapboxsdk.plugins.annotation.LineManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions
import com.cdphpcycle.R
import com.renrizo.app.ui.map.annotation.network.AreaAnnotation
import com.renrizo.app.ui.map.annotation.network.MarkerBitmaps
import com.renrizo.app.ui.map.annotation.network.NetworkSpecialAreaAnnotation
import com.renrizo.app.ui.map.annotation.network.NetworkSpecialAreaAnnotationAssets
import com.renrizo.app.ui.map.annotation.network.SymbolAnnotation
import com.renrizo.app.ui.map.annotation.network.AnnotationMapperKt
import io.reactivex.subjects.PublishSubject

/**
 * Image id used by setSymbols when a symbol's icon URL has not been registered through loadIcons.
 */
private const val DEFAULT_NETWORK_IMAGE = "DefaultNetworkImage"

class NetworkLayerManager(private val annotationImages: MarkerBitmaps) {
    private lateinit var networkAreaLineManager: LineManager
    private lateinit var networkAreaFillManager: FillManager
    private lateinit var symbolManager: SymbolManager
    private lateinit var specialAreaLineManager: LineManager
    private lateinit var specialAreaFillManager: FillManager
    private lateinit var specialAreaSymbolManager: SymbolManager
    /**
     * Icon URLs already added to the style. Nothing here removes entries, so an icon is loaded at
     * most once per instance.
     */
    private val addedImageIds = HashSet<String>()
    /**
     * Emits the location of a tapped symbol from symbolManager only; taps on special area symbols
     * are not forwarded.
     */
    private val clickSubject = PublishSubject.create<LatLng>()

    /**
     * Every other public method except the clear methods reads lateinit managers, so calling them
     * before this throws UninitializedPropertyAccessException.
     */
    fun initLayers(mapView: MapView, mapboxMap: MapboxMap, style: Style) {
        specialAreaLineManager =
            LineManager(mapView, mapboxMap, style)
        specialAreaFillManager =
            FillManager(mapView, mapboxMap, style)
        val specialAreaSymbolManager = SymbolManager(mapView, mapboxMap, style)
        // Allowing overlap and ignoring placement keeps special area icons visible even when they
        // collide with other symbols or labels.
        specialAreaSymbolManager.setIconAllowOverlap(true)
        specialAreaSymbolManager.setIconIgnorePlacement(true)
        this.specialAreaSymbolManager = specialAreaSymbolManager

        networkAreaLineManager =
            LineManager(mapView, mapboxMap, style)
        networkAreaFillManager =
            FillManager(mapView, mapboxMap, style)


        val symbolManager = SymbolManager(mapView, mapboxMap, style)
        symbolManager.setIconAllowOverlap(true)
        symbolManager.setIconIgnorePlacement(true)
        this.symbolManager = symbolManager

        // The fallback image must exist in the style before setSymbols can reference it; the !!
        // throws if the drawable cannot be resolved.
        style.addImage(
            DEFAULT_NETWORK_IMAGE,
            mapView.context.getDrawable(R.drawable.hub_default_marker)!!
        )
        registerIcons(style, mapView)
        symbolManager.addClickListener { clickedSymbol ->
            clickSubject.onNext(clickedSymbol.latLng)
            // Returning true marks the click as handled by this listener.
            true
        }
    }

    fun clearNetworkLayers() {
        // The isInitialized checks make clearing before initLayers a no-op instead of a crash.
        if (::networkAreaLineManager.isInitialized
            && ::networkAreaFillManager.isInitialized
        ) {
            networkAreaLineManager.deleteAll()
            networkAreaFillManager.deleteAll()
        }
    }

    fun clearSpecialLayers() {
        if (::specialAreaLineManager.isInitialized
            && ::specialAreaFillManager.isInitialized
            && ::specialAreaSymbolManager.isInitialized
        ) {
            specialAreaLineManager.deleteAll()
            specialAreaFillManager.deleteAll()
            specialAreaSymbolManager.deleteAll()
        }
    }

    fun clearSymbolLayer() {
        if (::symbolManager.isInitialized) {
            symbolManager.deleteAll()
        }
    }

    fun setAreaLines(areaAnnotations: List<AreaAnnotation>) {
        // Returns early on an empty list, so no create call is made.
        if (areaAnnotations.isEmpty()) return
        networkAreaLineManager.create(AnnotationMapperKt.toLineOptions(areaAnnotations))
    }

    /**
     * This method has no empty-list check. It builds lines, fills and symbols from the same list,
     * and the symbols use the zone labels registered by registerIcons as image ids.
     */
    fun setSpecialAreas(areaAnnotations: List<NetworkSpecialAreaAnnotation>) {
        specialAreaLineManager.create(AnnotationMapperKt.toSpecialLineOptions(areaAnnotations))
        specialAreaFillManager.create(AnnotationMapperKt.toSpecialFillOptions(areaAnnotations))
        specialAreaSymbolManager.create(AnnotationMapperKt.toSymbolOptions(areaAnnotations))
    }

    fun loadIcons(style: Style, iconUrls: List<String>) {
        val imagesToLoad = ArrayList<String>()
        // Drops duplicates and URLs that are already registered. For example, ["a","b","a"] with
        // "a" already added loads only ["b"].
        iconUrls.distinct().forEach { url ->
            if (!addedImageIds.contains(url)) {
                imagesToLoad.add(url)
            }
        }
        val loadedBitmaps = annotationImages.loadMarkerBitmaps(imagesToLoad)
        // Only keys that come back are recorded, so a URL missing from the result is requested
        // again on the next call.
        addedImageIds.addAll(loadedBitmaps.keys)
        style.addImages(loadedBitmaps as HashMap<String, Bitmap>)
    }

    fun setSymbols(symbolAnnotations: List<SymbolAnnotation>) {
        if (symbolAnnotations.isEmpty()) return
        symbolManager.create(symbolAnnotations.map { symbolAnnotation ->
            SymbolOptions().apply {
                // Stores the network id as the symbol's data, which getSymbolIds later reads back.
                withData(JsonPrimitive(symbolAnnotation.networkId))
                withLatLng(symbolAnnotation.location)
                withIconAnchor(symbolAnnotation.iconAnchor)
                // An unregistered URL falls back to DEFAULT_NETWORK_IMAGE, so the symbol is still
                // drawn.
                withIconImage(
                    if (addedImageIds.contains(symbolAnnotation.iconUrl)) {
                        symbolAnnotation.iconUrl
                    } else {
                        DEFAULT_NETWORK_IMAGE
                    }
                )
            }
        })
    }

    fun setAreaFills(fillAnnotations: List<AreaAnnotation>) {
        if (fillAnnotations.isEmpty()) return
        networkAreaFillManager.create(AnnotationMapperKt.toFillOptions(fillAnnotations))
    }

    fun getFillAreaIds(): Set<Int> {
        return collectAnnotationIds(networkAreaFillManager.annotations)
    }

    /**
     * Ids with no matching fill are dropped by mapNotNull, so unknown ids are ignored.
     */
    fun removeFillAreas(removedFillAreaIds: List<Int>) {
        val fillsById = networkAreaFillManager.annotations.indexById()
        networkAreaFillManager.delete(
            removedFillAreaIds.mapNotNull { id -> fillsById[id] }
        )
    }

    fun getClickSubject() = clickSubject

    fun getSymbolLayerId(): String = symbolManager.layerId

    fun getNetworkAreaLineIds(): Set<Int> = collectAnnotationIds(networkAreaLineManager.annotations)
    fun getSpecialAreaLineIds(): Set<Int> = collectAnnotationIds(specialAreaLineManager.annotations)
    fun getSymbolIds(): Set<Int> = collectAnnotationIds(symbolManager.annotations)

    private fun registerIcons(
        style: Style,
        mapView: MapView
    ) {
        // Only zones that have both an icon and a label are registered, and the label becomes the
        // style image id.
        NetworkSpecialAreaAnnotationAssets.SpecialAreaZone.values()
            .filter { specialAreaZone ->
                specialAreaZone.iconRes != null && specialAreaZone.label != null
            }.map { specialAreaZone ->
                specialAreaZone.label!! to specialAreaZone.iconRes!!
            }.forEach { (iconLabel, iconRes) ->
                style.addImage(iconLabel, mapView.context.getDrawable(iconRes)!!)
            }
    }

    /**
     * Collects ids from each annotation's data rather than the manager's long keys. Missing or
     * non-numeric data is skipped, and asInt truncates a fractional number, so 3.7 becomes 3.
     */
    private fun <T : Annotation<*>> collectAnnotationIds(annotations: LongSparseArray<T>): Set<Int> {
        val resultIds = HashSet<Int>()
        for (i in 0 until annotations.size()) {
            annotations.keyAt(i)
            annotations.valueAt(i).data?.let { id ->
                if (id.isNumericId()) {
                    resultIds.add(id.asInt)
                }
            }
        }
        return resultIds
    }

    /**
     * Maps data id to annotation. If two annotations carry the same id, the later one in iteration
     * order overwrites the earlier one.
     */
    private fun <T : Annotation<*>> LongSparseArray<T>.indexById(): SparseArray<T> {
        val idToAnnotationIndexMap = SparseArray<T>()
        for (i in 0 until size()) {
            keyAt(i)
            val annotation = valueAt(i)
            annotation.data?.let { id ->
                if (id.isNumericId()) {
                    idToAnnotationIndexMap.put(id.asInt, annotation)
                }
            }
        }
        return idToAnnotationIndexMap
    }

    /**
     * True only for JSON primitives that hold a number; strings, booleans, objects and arrays are
     * rejected.
     */
    private fun JsonElement.isNumericId() =
        this.isJsonPrimitive && this.asJsonPrimitive.isNumber
}
