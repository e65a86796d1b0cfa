/*
 * Draws rack areas as outline lines with matching fills, and draws rack points as symbols.
 * initialize must run before any other member because all three managers are lateinit. Each symbol
 * stores its Symbol model as JSON data, and every restyle reads it back to choose the small, big
 * or big-selected icon. A tap resets selected symbols, highlights the tapped one and emits its
 * hubId. The dimmed flag is shared by adding, dimming, refreshing and click handling.
 */
package com.renrizo.app.ui.ride.annotations

import android.content.res.Resources
import android.graphics.Bitmap
import android.graphics.BitmapFactory

import com.google.gson.Gson
import com.mapbox.mapboxsdk.maps.MapView
import com.mapbox.mapboxsdk.maps.MapboxMap
import com.mapbox.mapboxsdk.maps.Style
import com.mapbox.mapboxsdk.plugins.annotation.FillManager
import com.mapbox.mapboxsdk.plugins.annotation.FillOptions
import com.mapbox.mapboxsdk.plugins.annotation.LineManager
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions
import com.mapbox.mapboxsdk.plugins.annotation.Symbol as MapboxSymbol
import com.renrizo.app.ui.map.annotation.Area
import com.renrizo.app.ui.map.annotation.RackMarkerState
import com.renrizo.app.ui.map.annotation.SmallRackMarkerState
import com.renrizo.app.ui.map.annotation.Symbol
import com.renrizo.app.ui.map.symbol.SymbolIconsKt

import io.reactivex.subjects.PublishSubject

/**
 * Holds the line, fill and symbol managers that draw rack annotations on the map.
 */
internal class RideAnnotationLayer {

    /**
     * Emits the hubId of each tapped symbol. As a PublishSubject, it delivers only the taps that
     * happen after subscription.
     */
    val selectionSubject = PublishSubject.create<Int>()

    /**
     * Reading any of these managers before initialize throws UninitializedPropertyAccessException.
     */
    private lateinit var lineManager: LineManager
    private lateinit var fillManager: FillManager
    private lateinit var symbolManager: SymbolManager

    /**
     * Tracks the symbols created through symbolManager. showSymbols resets this list together
     * with symbolManager.deleteAll().
     */
    private var symbols: ArrayList<MapboxSymbol> = arrayListOf()
    /**
     * Last dimmed value given to addSymbols, showSymbols or setDimmed. refreshSymbols and taps
     * restyle with it.
     */
    private var dimmed = false

    private val gson = Gson()

    /**
     * Valid only after initialize has created symbolManager.
     */
    val layerId: String
        get() = symbolManager.layerId

    fun initialize(
        mapView: MapView,
        mapboxMap: MapboxMap,
        style: Style
    ) {
        lineManager = LineManager(mapView, mapboxMap, style)
        fillManager = FillManager(mapView, mapboxMap, style)
        // Overlap and ignore-placement are switched on so every rack icon and label is drawn even
        // when they collide, instead of being dropped by collision detection.
        symbolManager = SymbolManager(mapView, mapboxMap, style).apply {
            setIconAllowOverlap(true)
            setTextAllowOverlap(true)
            setIconIgnorePlacement(true)
            setTextIgnorePlacement(true)
        }

        // Rack images are registered here so the icon names used by buildSymbolOptions and the
        // restyle methods resolve.
        mapView.resources.loadImages(style)
        symbolManager.addClickListener(clickListener)
    }

    /**
     * Appends one outline and one fill per Area, built from the same points, with the fill using
     * that list as its single ring. For example, three areas add three lines and three fills.
     * Earlier lines and fills stay until clearLinesAndFills.
     */
    fun setLineAnnotations(annotations: List<Area>) {
        val lines = ArrayList<LineOptions>()
        val fills = ArrayList<FillOptions>()
        for (a in annotations) {
            lines.add(
                LineOptions()
                    .withLatLngs(a.area)
                    .withLineColor(a.rackColors.line)
                    .withLineWidth(a.lineWidth)
            )

            fills.add(
                FillOptions()
                    .withLatLngs(listOf(a.area))
                    .withFillColor(a.rackColors.fill)
                    .withFillOpacity(a.fillOpacity)
            )
        }
        lineManager.create(lines)
        fillManager.create(fills)

        timber.log.Timber.e("Annotations - Rack Line: ${lineManager.annotations.size()} Fill: ${fillManager.annotations.size()}")
    }

    /**
     * Appends symbols without touching existing ones. The new dimmed value styles only these new
     * symbols until setDimmed restyles the rest.
     */
    fun addSymbols(annotations: List<Symbol>, dimmed: Boolean) {
        this.dimmed = dimmed

        val symbolOptions = ArrayList<SymbolOptions>(annotations.size)

        for (symbol in annotations) {
            symbolOptions.add(buildSymbolOptions(symbol, dimmed))
        }

        // create returns the new annotations, which are kept in symbols so later restyles can
        // reach them.
        this.symbols.addAll(symbolManager.create(symbolOptions))
        timber.log.Timber.e("Annotations - Rack Symbol: ${symbolManager.annotations.size()}")
    }

    fun showSymbols(annotations: List<Symbol>, dimmed: Boolean) {
        symbolManager.deleteAll()
        this.symbols = ArrayList()
        addSymbols(annotations, dimmed)
    }

    /**
     * Restyles every symbol. Selected ones keep their highlight when not dimmed, so the selection
     * survives dimming and undimming.
     */
    fun setDimmed(dimmed: Boolean) {
        this.dimmed = dimmed
        applyToAll(symbols, dimmed, gson)
        symbolManager.updateSource()
    }

    /**
     * Only currently selected symbols are reset to the default style, which clears the selection.
     */
    fun refreshSymbols() {
        applyToFiltered(symbols, dimmed, gson)
        symbolManager.updateSource()
    }

    fun clearLinesAndFills() {
        lineManager.deleteAll()
        fillManager.deleteAll()
    }

    /**
     * Clears the old selection before highlighting the tapped symbol, then pushes both changes
     * with one updateSource. Returning true consumes the click.
     */
    private val clickListener = object : OnSymbolClickListener {
        override fun onAnnotationClick(symbol: MapboxSymbol): Boolean {
            applyToFiltered(symbols, dimmed, gson)
            applyHighlight(symbol, gson)
            symbolManager.updateSource()

            // Reads hubId back from the JSON data that buildSymbolOptions attached.
            selectionSubject.onNext(gson.fromJson(symbol.data, Symbol::class.java).hubId)

            return true
        }
    }

    /**
     * Dimmed symbols get only the small icon with no text or anchor set. Otherwise the symbol gets
     * the big icon, its anchor, text and text colour. The full Symbol is attached as JSON so later
     * restyles do not need the source list.
     */
    private fun buildSymbolOptions(symbol: Symbol, dimmed: Boolean): SymbolOptions {
        val options = SymbolOptions()
        options.withLatLng(symbol.location)

        options.withTextSize(symbol.textStyle.size)

        options.withData(Gson().toJsonTree(symbol, Symbol::class.java))

        options.withTextOffset(arrayOf(0f, symbol.textStyle.offsetVertical)) // align details at Y axis
        options.withTextAnchor(symbol.textStyle.anchor)

        when {
            dimmed -> {
                options.withIconImage(symbol.iconsRack.smallIconImage)
            }
            else -> {

                options.withIconAnchor(symbol.iconsRack.bigIconAnchor)
                options.withIconImage(symbol.iconsRack.bigIconImage)
                options.withTextColor(symbol.iconsRack.bigIconTextColor)
                options.withTextField(symbol.iconsRack.bigIconText)
            }
        }

        return options
    }

    /**
     * Returns selected symbols to the unselected look, which is small if dimmed and big otherwise.
     */
    private fun applyToFiltered(
        symbols: List<MapboxSymbol>,
        dimmed: Boolean,
        gson: Gson
    ) {
        symbols
            .filter { SymbolIconsKt.isSelected(it) }
            .forEach {
                applyDefaultStyle(it, dimmed, gson)
            }
    }

    private fun applyToAll(
        symbols: List<MapboxSymbol>,
        dimmed: Boolean,
        gson: Gson
    ) {
        symbols.forEach {
            applySymbolStyle(it, dimmed, SymbolIconsKt.isSelected(it), gson)
        }
    }

    private fun applyDefaultStyle(
        symbol: MapboxSymbol,
        dimmed: Boolean,
        gson: Gson
    ) {
        applySymbolStyle(symbol, dimmed, false, gson)
    }

    private fun applyHighlight(
        symbol: MapboxSymbol,
        gson: Gson
    ) {
        // dimmed is passed as false, so the tapped symbol shows the big selected image even while
        // the layer is dimmed.
        applySymbolStyle(symbol, false, true, gson)
    }

    /**
     * dimmed takes precedence over highlight. For example, dimmed=true and highlight=true still
     * give the small centred icon.
     */
    private fun applySymbolStyle(
        symbol: MapboxSymbol,
        dimmed: Boolean,
        highlight: Boolean,
        gson: Gson
    ) {

        val extraData = gson.fromJson(symbol.data, Symbol::class.java)
        when {
            dimmed -> {
                applyCenteredProps(symbol, extraData)
            }
            else -> {
                applySymbolProps(symbol, extraData, highlight)
            }
        }
    }

    private fun applySymbolProps(
        symbol: MapboxSymbol,
        extraData: Symbol,
        highlight: Boolean
    ) {
        if (highlight) {
            symbol.setIconImage(extraData.iconsRack.bigSelectedIconImage)
            symbol.setTextColor(extraData.iconsRack.bigSelectedIconTextColor)
        } else {
            symbol.setIconImage(extraData.iconsRack.bigIconImage)
            symbol.setTextColor(extraData.iconsRack.bigIconTextColor)
        }
        symbol.setIconAnchor(
            extraData.iconsRack.bigIconAnchor
        )
        symbol.setTextField(extraData.iconsRack.bigIconText)
    }

    private fun applyCenteredProps(
        symbol: MapboxSymbol,
        extraData: Symbol
    ) {
        symbol.setIconImage(extraData.iconsRack.smallIconImage)
        // The small icon is centred and its label cleared, matching what buildSymbolOptions gives
        // dimmed symbols.
        symbol.setIconAnchor("center")
        symbol.setTextField(null)
    }

    companion object {

        /**
         * Registers the small rack images first and the big ones after, so the big bitmap wins if
         * a styleName repeats.
         */
        private fun Resources.loadImages(style: Style) {
            val images: MutableList<Pair<String, Bitmap>> = SmallRackMarkerState.values().map {
                val imageRes = BitmapFactory.decodeResource(this, it.iconRes)
                Pair(it.styleName, imageRes)
            } as MutableList<Pair<String, Bitmap>>

            images += RackMarkerState.values().map {
                val imageRes = BitmapFactory.decodeResource(this, it.iconRes)
                Pair(it.styleName, imageRes)
            }

            style.addImagesAsync(images.toMap(HashMap<String, Bitmap>()))
        }
    }
}
