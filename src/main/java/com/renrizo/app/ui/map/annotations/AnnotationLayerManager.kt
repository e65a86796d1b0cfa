/*
 * Draws bike and hub markers and hub area outlines and fills on a Mapbox map, and turns marker
 * taps into events on RxJava subjects. Each annotation stores its domain object as JSON in its
 * data field, and every lookup, click and restyle decodes it again through one Gson set up with a
 * polymorphic adapter keyed by "symbolType". initialize must run before any other method that
 * touches the three managers; only clearAreas and clearSymbols check for that. A tap decodes the
 * symbol, emits it, resets the symbols reported as selected and then draws the tapped one big and
 * selected. The small flag and hubAnnotationType let later restyle calls return early when nothing
 * changed.
 */
package com.renrizo.app.ui.map.annotations

import com.google.gson.Gson
import com.google.gson.GsonBuilder
import com.mapbox.geojson.internal.typeadapters.RuntimeTypeAdapterFactory
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.Fill
import com.mapbox.mapboxsdk.plugins.annotation.FillManager
import com.mapbox.mapboxsdk.plugins.annotation.Line
import com.mapbox.mapboxsdk.plugins.annotation.LineManager
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener
import com.mapbox.mapboxsdk.plugins.annotation.Symbol as MapboxSymbol
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.renrizo.app.ui.map.symbol.BaseSymbol
import com.renrizo.app.ui.map.symbol.bike.BikeSymbol
import com.renrizo.app.ui.map.symbol.bike.PrimaryImageRegistry
import com.renrizo.app.ui.map.symbol.bike.SymbolMapperKt
import com.renrizo.app.ui.map.annotation.AnnotationType
import com.renrizo.app.ui.map.annotation.Area
import com.renrizo.app.ui.map.annotation.SecondaryImageRegistry
import com.renrizo.app.ui.map.annotation.Symbol
import com.renrizo.app.ui.map.annotation.TertiaryImageRegistry
import com.renrizo.app.ui.map.annotation.AnnotationMappersKt
import com.renrizo.app.ui.map.symbol.SymbolIconsKt
import androidx.collection.LongSparseArray

class AnnotationLayerManager {
    private lateinit var symbolManager: SymbolManager
    private lateinit var lineManager: LineManager
    private lateinit var fillManager: FillManager
    private lateinit var gson: Gson

    /**
     * Read by switchHubAnnotationType and updateSymbolsForHubType for their early returns, and by
     * the default and selected styling; this class never assigns it, so it changes only through
     * the public setter.
     */
    var hubAnnotationType = AnnotationType.HUB

    /**
     * Holds the small flag passed to the last addSymbols or updateSymbolsForHubType, not a
     * selection state.
     */
    private var selected = true

    /**
     * A PublishSubject does not replay, so only subscribers present at the moment of a tap receive
     * it.
     */
    private val bikeClicks = io.reactivex.subjects.PublishSubject.create<BikeSymbol>()
    val bikeClickSubject: io.reactivex.subjects.PublishSubject<BikeSymbol>
        get() = bikeClicks

    private val hubClicks = io.reactivex.subjects.PublishSubject.create<Symbol>()
    val hubClickSubject: io.reactivex.subjects.PublishSubject<Symbol>
        get() = hubClicks

    val symbolLayerId: String
        get() = symbolManager.layerId

    /**
     * Each read decodes the JSON of every symbol, so the cost grows with the number of
     * annotations.
     */
    val bikeSymbolIds: Set<Int>
        get() = symbolManager.annotations.collectBikeSymbolIds(gson)

    val hubSymbolIds: Set<Int>
        get() = symbolManager.annotations.collectHubSymbolIds(gson)

    val hubLineIds: Set<Int>
        get() = lineManager.annotations.collectLineIds(gson)

    /**
     * Returning true reports the tap as handled to the annotation plugin.
     */
    private val symbolClickListener = OnSymbolClickListener {
        val baseSymbol = gson.fromJson(it.data, BaseSymbol::class.java)
        when (baseSymbol) {
            is BikeSymbol -> bikeClicks.onNext(baseSymbol)
            is Symbol -> hubClicks.onNext(baseSymbol)
        }
        // The event is emitted before the restyle, so subscribers run while the previous selection
        // is still drawn.
        it.updateSymbol(symbolManager)
        true
    }

    init {
        initGson()
    }

    // Visits every annotation value in the manager's sparse array, in index order
    private inline fun <T> LongSparseArray<T>.forEachAnnotation(action: (T) -> Unit) {
        for (index in 0 until size()) action(valueAt(index))
    }

    /**
     * Every line is decoded as an Area, and hub ids shared by several lines collapse into one
     * entry of the set.
     */
    private fun LongSparseArray<Line>.collectLineIds(gson: Gson): Set<Int> {
        val ids = HashSet<Int>()
        forEachAnnotation { ids.add(gson.fromJson(it.data, Area::class.java).hubId) }
        return ids
    }

    private fun LongSparseArray<MapboxSymbol>.collectBikeSymbolIds(gson: Gson): Set<Int> {
        val ids = HashSet<Int>()
        forEachAnnotation {
            val baseSymbol = gson.fromJson(it.data, BaseSymbol::class.java)
            if (baseSymbol is BikeSymbol) ids.add(baseSymbol.bikeId)
        }
        return ids
    }

    private fun LongSparseArray<MapboxSymbol>.collectHubSymbolIds(gson: Gson): Set<Int> {
        val ids = HashSet<Int>()
        forEachAnnotation {
            val baseSymbol = gson.fromJson(it.data, BaseSymbol::class.java)
            if (baseSymbol is Symbol) ids.add(baseSymbol.hubId)
        }
        return ids
    }

    /**
     * hubIds.contains is a linear scan, so the work is fills times ids.
     */
    private fun FillManager.findFillsByHubIds(hubIds: List<Int>): List<Fill> {
        val fills = ArrayList<Fill>()
        annotations.forEachAnnotation { fill ->
            if (hubIds.contains(gson.fromJson(fill.data, Area::class.java).hubId)) fills.add(fill)
        }
        return fills
    }

    private fun LineManager.findLinesByHubIds(hubIds: List<Int>): List<Line> {
        val lines = ArrayList<Line>()
        annotations.forEachAnnotation { line ->
            if (hubIds.contains(gson.fromJson(line.data, Area::class.java).hubId)) lines.add(line)
        }
        return lines
    }

    /**
     * Symbols that decode to neither subtype are skipped and never deleted.
     */
    private fun SymbolManager.findSymbolsByIds(bikeIds: List<Int>, hubIds: List<Int>): List<MapboxSymbol> {
        val symbols = ArrayList<MapboxSymbol>()
        annotations.forEachAnnotation { symbol ->
            val baseSymbol = gson.fromJson(symbol.data, BaseSymbol::class.java)
            if (baseSymbol is BikeSymbol) {
                if (bikeIds.contains(baseSymbol.bikeId)) symbols.add(symbol)
            } else if (baseSymbol is Symbol) {
                if (hubIds.contains(baseSymbol.hubId)) symbols.add(symbol)
            }
        }
        return symbols
    }

    private fun MapboxSymbol.setHubSymbolIcon(
        symbol: Symbol,
        annotationType: AnnotationType
    ) {
        // Any type other than HUB falls back to the rack icon set.
        val hubIcons = if (annotationType == AnnotationType.HUB) symbol.iconsHub else symbol.iconsRack
        setIconImage(hubIcons.smallIconImage)
        // Small hub markers carry no label; the big state puts one back through setTextField.
        setTextField(null)
    }

    private fun MapboxSymbol.applyCenteredSymbol(
        baseSymbol: BaseSymbol?,
        annotationType: AnnotationType
    ) {
        // Small icons sit on their point, while big icons use the anchor their icon set supplies.
        setIconAnchor("center")
        when (baseSymbol) {
            is BikeSymbol -> setIconImage(baseSymbol.icons.smallIconImage)
            is Symbol -> setHubSymbolIcon(baseSymbol, annotationType)
        }
    }

    private fun MapboxSymbol.applySymbolIcon(
        baseSymbol: BaseSymbol?,
        selected: Boolean,
        annotationType: AnnotationType
    ) {
        when (baseSymbol) {
            is BikeSymbol -> applyBikeSymbolIcon(baseSymbol, selected)
            is Symbol -> applyHubSymbolIcon(baseSymbol, annotationType, selected)
        }
    }

    private fun MapboxSymbol.applySymbolState(
        small: Boolean,
        annotationType: AnnotationType,
        selected: Boolean,
        gson: Gson
    ) {
        val baseSymbol = gson.fromJson(data, BaseSymbol::class.java)
        // In the small state the selected flag is ignored, so a selected symbol shrinks like any
        // other.
        if (small)
            applyCenteredSymbol(baseSymbol, annotationType)
        else applySymbolIcon(baseSymbol, selected, annotationType)
    }

    private fun MapboxSymbol.applyDefaultSymbolState(gson: Gson) {
        // isSmallIcon keeps the symbol's current size, and only the selected highlight is dropped.
        applySymbolState(SymbolIconsKt.isSmallIcon(this), hubAnnotationType, false, gson)
    }

    private fun SymbolManager.applyHubStates(gson: Gson) {
        annotations.forEachAnnotation {
            // Only symbols that isSelected reports are reset, so unselected markers keep their
            // look.
            if (SymbolIconsKt.isSelected(it)) it.applyDefaultSymbolState(gson)
        }
    }

    private fun MapboxSymbol.applySelectedSymbolState(gson: Gson) {
        // Always big and selected, even while the layer is in the small state.
        applySymbolState(false, hubAnnotationType, true, gson)
    }

    private fun MapboxSymbol.applyHubSymbolIcon(
        baseSymbol: Symbol,
        annotationType: AnnotationType,
        selected: Boolean
    ) {
        val hubIcons = if (annotationType == AnnotationType.HUB) baseSymbol.iconsHub else baseSymbol.iconsRack

        val textColor: String
        if (selected) {
            setIconImage(hubIcons.bigSelectedIconImage)
            textColor = hubIcons.bigSelectedIconTextColor
        } else {
            setIconImage(hubIcons.bigIconImage)
            textColor = hubIcons.bigIconTextColor
        }
        setTextColor(textColor)
        setIconAnchor(hubIcons.bigIconAnchor)
        setTextField(hubIcons.bigIconText)
    }

    private fun MapboxSymbol.applyBikeSymbolIcon(
        baseSymbol: BikeSymbol,
        selected: Boolean
    ) {
        val icons = baseSymbol.icons
        val symbolIcon = if (selected) icons.bigSelectedIconImage else icons.bigIconImage
        setIconImage(symbolIcon)
        setIconAnchor(icons.bigIconAnchor)
    }

    /**
     * The order matters: the reset runs first because it targets whatever isSelected reports and
     * would otherwise undo this symbol's selection. A single updateSource then pushes both
     * changes.
     */
    private fun MapboxSymbol.updateSymbol(symbol: SymbolManager) {
        symbol.applyHubStates(gson)
        applySelectedSymbolState(gson)
        symbol.updateSource()
    }

    private fun initGson() {
        // The "symbolType" value in each JSON picks the class, "Bike" for BikeSymbol and "Hub" for
        // Symbol. A missing or unregistered label makes fromJson throw a JsonParseException.
        val symbolFactory = RuntimeTypeAdapterFactory.of(BaseSymbol::class.java, "symbolType")
            .registerSubtype(BikeSymbol::class.java, "Bike")
            .registerSubtype(Symbol::class.java, "Hub")

        gson = GsonBuilder()
            .registerTypeAdapterFactory(symbolFactory)
            .create()
    }

    /**
     * Allowing overlap and ignoring placement keeps every marker and label drawn even when they
     * collide. The three image registries add the icons to the style so that icon names set later
     * can be found.
     */
    fun initialize(mapView: MapView, mapboxMap: MapboxMap, style: Style) {
        lineManager = LineManager(mapView, mapboxMap, style)
        fillManager = FillManager(mapView, mapboxMap, style)
        symbolManager = SymbolManager(mapView, mapboxMap, style).apply {
            setIconAllowOverlap(true)
            setTextAllowOverlap(true)
            setIconIgnorePlacement(true)
            setTextIgnorePlacement(true)

            addClickListener(symbolClickListener)
        }
        PrimaryImageRegistry.loadImages(style, mapView.resources)
        SecondaryImageRegistry.loadImages(style, mapView.resources)
        TertiaryImageRegistry.loadImages(style, mapView.resources)
    }

    fun addHubAreas(
        hubAnnotationAreas: List<Area>,
        hubAnnotationType: AnnotationType
    ) {
        // An empty list returns without touching the managers, so it is the one case that works
        // before initialize.
        if (hubAnnotationAreas.isEmpty()) return

        lineManager.create(AnnotationMappersKt.mapToLineOptions(hubAnnotationAreas, hubAnnotationType, gson))
        fillManager.create(AnnotationMappersKt.mapToFillOptions(hubAnnotationAreas, hubAnnotationType, gson))

        // Logged at error level although it only reports annotation counts.
        timber.log.Timber.e("Annotations - Hub Line: ${lineManager.annotations.size()} Fill: ${fillManager.annotations.size()}")
    }

    fun switchHubAnnotationType(hubAnnotationType: AnnotationType) {
        // For each area, HUB picks hubColors and any other type picks rackColors; both the line
        // and fill passes decode the same Area JSON.
        if (hubAnnotationType == this.hubAnnotationType) return

        lineManager.annotations
            .forEachAnnotation { line ->
                val area = gson.fromJson(line.data, Area::class.java)
                val lineColor = if (hubAnnotationType == AnnotationType.HUB)
                    area.hubColors.line
                else area.rackColors.line
                line.setLineColor(lineColor)
            }

        fillManager.annotations
            .forEachAnnotation { fill ->
                val area = gson.fromJson(fill.data, Area::class.java)
                val fillColor = if (hubAnnotationType == AnnotationType.HUB)
                    area.hubColors.fill
                else area.rackColors.fill
                fill.setFillColor(fillColor)
            }

        // Setters only change the annotation objects, and updateSource pushes the changes to the
        // map in one pass per manager.
        lineManager.updateSource()
        fillManager.updateSource()
    }

    fun addSymbols(
        bikeAnnotationSymbols: List<BikeSymbol>,
        hubAnnotationSymbols: List<Symbol>,
        hubAnnotationType: AnnotationType,
        small: Boolean
    ) {
        // Returns only when both lists are empty; one non-empty list is enough to go on.
        if (bikeAnnotationSymbols.isEmpty() && hubAnnotationSymbols.isEmpty()) return

        // Bike options come first, then hub options, and one create call adds them all.
        val symbols = SymbolMapperKt.toSymbolOptions(bikeAnnotationSymbols, small, gson) +
            AnnotationMappersKt.mapToSymbolOptions(hubAnnotationSymbols,
                hubAnnotationType,
                small,
                gson
            )
        symbolManager.create(symbols)

        selected = small

        timber.log.Timber.e("Annotations - Bike/Hub Symbol: ${symbolManager.annotations.size()}")
    }

    fun updateSymbolsForHubType(
        hubAnnotationType: AnnotationType,
        small: Boolean
    ) {
        // For example, with selected false, small false and the same type, nothing happens;
        // calling with small true restyles every symbol.
        if (selected == small && this.hubAnnotationType == hubAnnotationType) return

        symbolManager.annotations.forEachAnnotation {
            // Each symbol keeps its own selection, read back with isSelected, while size and hub
            // type come from the arguments.
            it.applySymbolState(
                small,
                hubAnnotationType,
                SymbolIconsKt.isSelected(it),
                gson
            )
        }

        symbolManager.updateSource()
        // Stored only after the source update, so the next call compares against what is now
        // drawn.
        selected = small
    }

    fun refreshSymbols() {
        symbolManager.apply {
            applyHubStates(gson)
            updateSource()
        }
    }

    fun clearAreas() {
        // This guard lets clearAreas run safely before initialize, when nothing has been drawn
        // yet.
        if (!(::lineManager.isInitialized && ::fillManager.isInitialized)) return

        lineManager.deleteAll()
        fillManager.deleteAll()
    }

    fun removeHubAreas(hubIds: List<Int>) {
        // Unlike removeSymbols, an empty list is a no-op here and never reaches the managers.
        if (hubIds.isEmpty()) return

        lineManager.delete(lineManager.findLinesByHubIds(hubIds))
        fillManager.delete(fillManager.findFillsByHubIds(hubIds))

        timber.log.Timber.e("Annotations - Hub Lines/Fills (Remove): ${lineManager.annotations.size()}/${fillManager.annotations.size()}")
    }

    fun clearSymbols() {
        if (!::symbolManager.isInitialized) return

        symbolManager.deleteAll()
    }

    fun removeSymbols(bikeIds: List<Int>, hubIds: List<Int>) {
        // There is no empty check, so this needs initialize first even when both lists are empty.
        symbolManager.delete(symbolManager.findSymbolsByIds(bikeIds, hubIds))
    }

    fun updateBikeSymbol(bikeId: Int) {
        symbolManager
            .annotations
            .forEachAnnotation { symbol ->
                val bikeSymbol = gson.fromJson(symbol.data, BaseSymbol::class.java) as? BikeSymbol
                // The as? cast gives null for hub symbols, so only bikes are matched.
                if (bikeSymbol != null && bikeSymbol.bikeId == bikeId) {
                    symbol.updateSymbol(symbolManager)
                    // Non-local return from the inline loop: only the first match is restyled.
                    // With no match, nothing changes and no source update runs.
                    return
                }
            }
    }

    fun updateHubSymbol(hubId: Int) {
        symbolManager
            .annotations
            .forEachAnnotation { symbol ->
                val hubSymbol = gson.fromJson(symbol.data, BaseSymbol::class.java) as? Symbol
                // Same pattern as updateBikeSymbol, matching hub symbols on hubId and stopping at
                // the first hit.
                if (hubSymbol != null && hubSymbol.hubId == hubId) {
                    symbol.updateSymbol(symbolManager)
                    return
                }
            }
    }
}
