package com.renrizo.app.ui.map.annotations

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mapbox.geojson.internal.typeadapters.RuntimeTypeAdapterFactory
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.t.a.f_2
import com.mapbox.mapboxsdk.t.a.h_2
import com.mapbox.mapboxsdk.t.a.j_2
import com.mapbox.mapboxsdk.t.a.l_2
import com.mapbox.mapboxsdk.t.a.q
import com.mapbox.mapboxsdk.t.a.s
import com.mapbox.mapboxsdk.t.a.u
import com.renrizo.app.ui.map.symbol.BaseSymbol
import com.renrizo.app.ui.map.symbol.bike.BikeSymbol
import com.renrizo.app.ui.map.symbol.bike.PrimaryImageRegistry
import com.renrizo.app.ui.map.annotation.bike.toSymbolOptions
import com.renrizo.app.ui.map.annotation.AnnotationType
import com.renrizo.app.ui.map.annotation.Area
import com.renrizo.app.ui.map.annotation.SecondaryImageRegistry
import com.renrizo.app.ui.map.annotation.Symbol
import com.renrizo.app.ui.map.annotation.TertiaryImageRegistry
import com.renrizo.app.ui.map.annotation.hub.mapToFillOptions
import com.renrizo.app.ui.map.annotation.hub.mapToLineOptions
import com.renrizo.app.ui.map.annotation.hub.mapToSymbolOptions
import com.renrizo.app.ui.map.annotation.isSelected
import com.renrizo.app.ui.map.annotation.isSmallIcon
import e.d.d_2

class AnnotationLayerManager {
    private lateinit var symbolManager: u
    private lateinit var lineManager: l_2
    private lateinit var fillManager: h_2
    private lateinit var gson: Gson

    var hubAnnotationType = AnnotationType.HUB

    /**
     * Holds the small flag that was last applied. It starts as true and is compared in
     * updateSymbolsForHubType.
     */
    private var selected = true

    private val bikeClicks = h.a.v.a.v0<BikeSymbol>()
    val bikeClickSubject: h.a.v.a<BikeSymbol>
        get() = bikeClicks

    private val hubClicks = h.a.v.a.v0<Symbol>()
    val hubClickSubject: h.a.v.a<Symbol>
        get() = hubClicks

    val symbolLayerId: String
        get() = symbolManager.o()

    val bikeSymbolIds: Set<Int>
        get() = symbolManager.m().collectBikeSymbolIds(gson)

    val hubSymbolIds: Set<Int>
        get() = symbolManager.m().collectHubSymbolIds(gson)

    val hubLineIds: Set<Int>
        get() = lineManager.m().collectLineIds(gson)

    private val symbolClickListener = q {
        val baseSymbol = gson.fromJson(it.a(), BaseSymbol::class.java)
        when (baseSymbol) {
            is BikeSymbol -> bikeClicks.g(baseSymbol)
            is Symbol -> hubClicks.g(baseSymbol)
        }
        it.updateSymbol(symbolManager)
        true
    }

    init {
        // gson must exist before the click listener or any id getter runs, so it is built here
        // rather than in initialize.
        initGson()
    }

    // Visits every annotation value in the manager's sparse array, in index order
    private inline fun <T> d_2<T>.forEachAnnotation(action: (T) -> Unit) {
        // Being inline lets a bare return inside the action leave the calling function, which
        // updateBikeSymbol and updateHubSymbol rely on.
        for (index in 0 until p()) action(q(index))
    }

    private fun d_2<j_2>.collectLineIds(gson: Gson): Set<Int> {
        val ids = HashSet<Int>()
        // A hub drawn with several lines still adds a single id, because the set drops duplicates.
        forEachAnnotation { ids.add(gson.fromJson(it.a(), Area::class.java).hubId) }
        return ids
    }

    private fun d_2<s>.collectBikeSymbolIds(gson: Gson): Set<Int> {
        val ids = HashSet<Int>()
        forEachAnnotation {
            val baseSymbol = gson.fromJson(it.a(), BaseSymbol::class.java)
            if (baseSymbol is BikeSymbol) ids.add(baseSymbol.bikeId)
        }
        return ids
    }

    private fun d_2<s>.collectHubSymbolIds(gson: Gson): Set<Int> {
        val ids = HashSet<Int>()
        forEachAnnotation {
            val baseSymbol = gson.fromJson(it.a(), BaseSymbol::class.java)
            if (baseSymbol is Symbol) ids.add(baseSymbol.hubId)
        }
        return ids
    }

    private fun h_2.findFillsByHubIds(hubIds: List<Int>): List<f_2> {
        val fills = ArrayList<f_2>()
        m().forEachAnnotation { fill ->
            if (hubIds.contains(gson.fromJson(fill.a(), Area::class.java).hubId)) fills.add(fill)
        }
        return fills
    }

    private fun l_2.findLinesByHubIds(hubIds: List<Int>): List<j_2> {
        val lines = ArrayList<j_2>()
        m().forEachAnnotation { line ->
            if (hubIds.contains(gson.fromJson(line.a(), Area::class.java).hubId)) lines.add(line)
        }
        return lines
    }

    private fun u.findSymbolsByIds(bikeIds: List<Int>, hubIds: List<Int>): List<s> {
        val symbols = ArrayList<s>()
        m().forEachAnnotation { symbol ->
            val baseSymbol = gson.fromJson(symbol.a(), BaseSymbol::class.java)
            // A symbol is matched only against the id list for its own kind, so a bike id that
            // equals a hub id never removes that hub's symbol.
            if (baseSymbol is BikeSymbol) {
                if (bikeIds.contains(baseSymbol.bikeId)) symbols.add(symbol)
            } else if (baseSymbol is Symbol) {
                if (hubIds.contains(baseSymbol.hubId)) symbols.add(symbol)
            }
        }
        return symbols
    }

    private fun s.setHubSymbolIcon(
        symbol: Symbol,
        annotationType: AnnotationType
    ) {
        // Any type other than HUB falls back to the rack icons.
        val hubIcons = if (annotationType == AnnotationType.HUB) symbol.iconsHub else symbol.iconsRack
        o(hubIcons.smallIconImage)
        q(null)
    }

    private fun s.applyCenteredSymbol(
        baseSymbol: BaseSymbol?,
        annotationType: AnnotationType
    ) {
        n("center")
        when (baseSymbol) {
            is BikeSymbol -> o(baseSymbol.icons.smallIconImage)
            is Symbol -> setHubSymbolIcon(baseSymbol, annotationType)
        }
    }

    private fun s.applySymbolIcon(
        baseSymbol: BaseSymbol?,
        selected: Boolean,
        annotationType: AnnotationType
    ) {
        when (baseSymbol) {
            is BikeSymbol -> applyBikeSymbolIcon(baseSymbol, selected)
            is Symbol -> applyHubSymbolIcon(baseSymbol, annotationType, selected)
        }
    }

    private fun s.applySymbolState(
        small: Boolean,
        annotationType: AnnotationType,
        selected: Boolean,
        gson: Gson
    ) {
        // The icon set is read from the symbol's own stored JSON, not from the caller.
        val baseSymbol = gson.fromJson(a(), BaseSymbol::class.java)
        // When small, the selected flag is ignored, so selection only shows on big icons.
        if (small)
            applyCenteredSymbol(baseSymbol, annotationType)
        else applySymbolIcon(baseSymbol, selected, annotationType)
    }

    private fun s.applyDefaultSymbolState(gson: Gson) {
        // The default state is always unselected, and it takes its size from the symbol itself and
        // its type from the hubAnnotationType field, not from any argument.
        applySymbolState(isSmallIcon(this), hubAnnotationType, false, gson)
    }

    private fun u.applyHubStates(gson: Gson) {
        m().forEachAnnotation {
            if (it.isSelected()) it.applyDefaultSymbolState(gson)
        }
    }

    private fun s.applySelectedSymbolState(gson: Gson) {
        applySymbolState(false, hubAnnotationType, true, gson)
    }

    private fun s.applyHubSymbolIcon(
        baseSymbol: Symbol,
        annotationType: AnnotationType,
        selected: Boolean
    ) {
        // Any type other than HUB falls back to the rack icons.
        val hubIcons = if (annotationType == AnnotationType.HUB) baseSymbol.iconsHub else baseSymbol.iconsRack

        val textColor: String
        if (selected) {
            o(hubIcons.bigSelectedIconImage)
            textColor = hubIcons.bigSelectedIconTextColor
        } else {
            o(hubIcons.bigIconImage)
            textColor = hubIcons.bigIconTextColor
        }
        p(textColor)
        n(hubIcons.bigIconAnchor)
        q(hubIcons.bigIconText)
    }

    private fun s.applyBikeSymbolIcon(
        baseSymbol: BikeSymbol,
        selected: Boolean
    ) {
        val icons = baseSymbol.icons
        val symbolIcon = if (selected) icons.bigSelectedIconImage else icons.bigIconImage
        o(symbolIcon)
        n(icons.bigIconAnchor)
    }

    private fun s.updateSymbol(symbol: u) {
        // The reset pass runs before the selected state is applied, so this symbol's selected look
        // is written last and the reset cannot overwrite it.
        symbol.applyHubStates(gson)
        applySelectedSymbolState(gson)
        symbol.w()
    }

    private fun initGson() {
        // The "symbolType" field picks the subtype: "Bike" decodes to BikeSymbol and "Hub" to
        // Symbol. Every read in this class decodes through BaseSymbol, so stored symbol JSON with
        // no label, or any other label, makes fromJson throw instead of being skipped.
        val symbolFactory = RuntimeTypeAdapterFactory.of(BaseSymbol::class.java, "symbolType")
            .registerSubtype(BikeSymbol::class.java, "Bike")
            .registerSubtype(Symbol::class.java, "Hub")

        gson = GsonBuilder()
            .registerTypeAdapterFactory(symbolFactory)
            .create()
    }

    fun initialize(mapView: MapView, mapboxMap: MapboxMap, style: Style) {
        lineManager = l_2(mapView, mapboxMap, style)
        fillManager = h_2(mapView, mapboxMap, style)
        symbolManager = u(mapView, mapboxMap, style).apply {
            x(true)
            z(true)
            y(true)
            A(true)

            f(symbolClickListener)
        }
        PrimaryImageRegistry.loadImages(style, mapView.resources)
        SecondaryImageRegistry.loadImages(style, mapView.resources)
        TertiaryImageRegistry.loadImages(style, mapView.resources)
    }

    fun addHubAreas(
        hubAnnotationAreas: List<Area>,
        hubAnnotationType: AnnotationType
    ) {
        // With an empty list nothing is added and nothing is logged.
        if (hubAnnotationAreas.isEmpty()) return

        lineManager.h(hubAnnotationAreas.mapToLineOptions(hubAnnotationType, gson))
        fillManager.h(hubAnnotationAreas.mapToFillOptions(hubAnnotationType, gson))

        n.a.a.b("Annotations - Hub Line: ${lineManager.m().p()} Fill: ${fillManager.m().p()}")
    }

    fun switchHubAnnotationType(hubAnnotationType: AnnotationType) {
        if (hubAnnotationType == this.hubAnnotationType) return

        // Colors come from each area's stored JSON, so the caller does not have to resend the
        // areas to recolor them.
        lineManager.m()
            .forEachAnnotation { line ->
                val area = gson.fromJson(line.a(), Area::class.java)
                val lineColor = if (hubAnnotationType == AnnotationType.HUB)
                    area.hubColors.lineColor
                else area.rackColors.lineColor
                line.l(lineColor)
            }

        fillManager.m()
            .forEachAnnotation { fill ->
                val area = gson.fromJson(fill.a(), Area::class.java)
                val fillColor = if (hubAnnotationType == AnnotationType.HUB)
                    area.hubColors.fillColor
                else area.rackColors.fillColor
                fill.l(fillColor)
            }

        lineManager.w()
        fillManager.w()
    }

    fun addSymbols(
        bikeAnnotationSymbols: List<BikeSymbol>,
        hubAnnotationSymbols: List<Symbol>,
        hubAnnotationType: AnnotationType,
        small: Boolean
    ) {
        // The early return fires only when both lists are empty, and then selected stays
        // unchanged.
        if (bikeAnnotationSymbols.isEmpty() && hubAnnotationSymbols.isEmpty()) return

        val symbols = bikeAnnotationSymbols.toSymbolOptions(small, gson) +
            hubAnnotationSymbols.mapToSymbolOptions(
                hubAnnotationType,
                small,
                gson
            )
        symbolManager.h(symbols)

        selected = small

        n.a.a.b("Annotations - Bike/Hub Symbol: ${symbolManager.m().p()}")
    }

    fun updateSymbolsForHubType(
        hubAnnotationType: AnnotationType,
        small: Boolean
    ) {
        // Work is skipped only when both the size and the type are unchanged.
        if (selected == small && this.hubAnnotationType == hubAnnotationType) return

        symbolManager.m().forEachAnnotation {
            // Each symbol keeps its own selection while its size and type change.
            it.applySymbolState(
                small,
                hubAnnotationType,
                it.isSelected(),
                gson
            )
        }

        symbolManager.w()
        selected = small
    }

    fun refreshSymbols() {
        symbolManager.apply {
            applyHubStates(gson)
            w()
        }
    }

    fun clearAreas() {
        // This returns with no effect if initialize has not run yet, which avoids reading the
        // lateinit managers.
        if (!(::lineManager.isInitialized && ::fillManager.isInitialized)) return

        lineManager.j()
        fillManager.j()
    }

    fun removeHubAreas(hubIds: List<Int>) {
        // With an empty id list nothing is removed and nothing is logged.
        if (hubIds.isEmpty()) return

        lineManager.i(lineManager.findLinesByHubIds(hubIds))
        fillManager.i(fillManager.findFillsByHubIds(hubIds))

        n.a.a.b("Annotations - Hub Lines/Fills (Remove): ${lineManager.m().p()}/${fillManager.m().p()}")
    }

    fun clearSymbols() {
        // This returns with no effect if initialize has not run yet.
        if (!::symbolManager.isInitialized) return

        symbolManager.j()
    }

    fun removeSymbols(bikeIds: List<Int>, hubIds: List<Int>) {
        symbolManager.i(symbolManager.findSymbolsByIds(bikeIds, hubIds))
    }

    fun updateBikeSymbol(bikeId: Int) {
        symbolManager
            .m()
            .forEachAnnotation { symbol ->
                val bikeSymbol = gson.fromJson(symbol.a(), BaseSymbol::class.java) as? BikeSymbol
                // Only the first symbol with this bike id is updated, because the return exits
                // updateBikeSymbol at once.
                if (bikeSymbol != null && bikeSymbol.bikeId == bikeId) {
                    symbol.updateSymbol(symbolManager)
                    return
                }
            }
    }

    fun updateHubSymbol(hubId: Int) {
        symbolManager
            .m()
            .forEachAnnotation { symbol ->
                val hubSymbol = gson.fromJson(symbol.a(), BaseSymbol::class.java) as? Symbol
                // Only the first symbol with this hub id is updated, because the return exits
                // updateHubSymbol at once.
                if (hubSymbol != null && hubSymbol.hubId == hubId) {
                    symbol.updateSymbol(symbolManager)
                    return
                }
            }
    }
}
