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
import com.renrizo.app.ui.map.annotation.Symbol as MapboxSymbol
import com.renrizo.app.ui.map.annotation.Area
import com.renrizo.app.ui.map.annotation.RackMarkerState
import com.renrizo.app.ui.map.annotation.SmallRackMarkerState
import com.renrizo.app.ui.map.annotation.Symbol
import com.renrizo.app.ui.map.symbol.isSelected

import io.reactivex.subjects.PublishSubject

/**
 * Holds the line, fill and symbol managers that draw rack annotations on the map.
 */
internal class RideAnnotationLayer {

    /**
     * Emits the id of a clicked symbol, read back from that symbol's JSON data.
     */
    val selectionSubject = PublishSubject.create<Int>()

    private lateinit var lineManager: LineManager
    private lateinit var fillManager: FillManager
    private lateinit var symbolManager: SymbolManager

    /**
     * Tracks the symbols created through symbolManager. replaceSymbols resets this list together
     * with symbolManager.j().
     */
    private var symbols: ArrayList<MapboxSymbol> = arrayListOf()
    private var dimmed = false

    private val gson = Gson()

    val layerId: String
        get() = symbolManager.layerId

    /**
     * This must run before any other member is used, because the managers are lateinit and layerId
     * reads symbolManager.
     */
    fun initialize(
        mapView: MapView,
        mapboxMap: MapboxMap,
        style: Style
    ) {
        lineManager = LineManager(mapView, mapboxMap, style)
        fillManager = FillManager(mapView, mapboxMap, style)
        symbolManager = SymbolManager(mapView, mapboxMap, style).apply {
            x(true)
            z(true)
            y(true)
            A(true)
        }

        mapView.resources.loadImages(style)
        symbolManager.f(clickListener)
    }

    /**
     * Each area adds one line and one fill. Earlier lines and fills stay in place, so call
     * clearLinesAndFills first to replace them.
     */
    fun setLineAnnotations(annotations: List<Area>) {
        val lines = ArrayList<LineOptions>()
        val fills = ArrayList<FillOptions>()
        for (a in annotations) {
            lines.add(
                LineOptions()
                    .e(a.area)
                    .f(a.rackColors.lineColor)
                    .withLineWidth(a.lineWidth)
            )

            fills.add(
                FillOptions()
                    .f(listOf(a.area))
                    .d(a.rackColors.fillColor)
                    .withFillOpacity(a.fillOpacity)
            )
        }
        lineManager.create(lines)
        fillManager.create(fills)

        n.a.a.b("Annotations - Rack Line: ${lineManager.m().p()} Fill: ${fillManager.m().p()}")
    }

    /**
     * The dimmed flag is stored so that later refreshes and clicks restyle symbols in the same
     * mode. New symbols are appended to the ones already held.
     */
    fun addSymbols(annotations: List<Symbol>, dimmed: Boolean) {
        this.dimmed = dimmed

        val symbolOptions = ArrayList<SymbolOptions>(annotations.size)

        for (symbol in annotations) {
            symbolOptions.add(buildSymbolOptions(symbol, dimmed))
        }

        this.symbols.addAll(symbolManager.create(symbolOptions))
        n.a.a.b("Annotations - Rack Symbol: ${symbolManager.m().p()}")
    }

    /**
     * The local list is reset as well, so restyling never touches symbols from the previous set.
     */
    fun replaceSymbols(annotations: List<Symbol>, dimmed: Boolean) {
        symbolManager.j()
        this.symbols = ArrayList()
        addSymbols(annotations, dimmed)
    }

    /**
     * Every symbol is restyled. Selected ones keep their highlight unless dimmed, in which case
     * all show the dimmed icon.
     */
    fun setDimmed(dimmed: Boolean) {
        this.dimmed = dimmed
        applyToAll(symbols, dimmed, gson)
        symbolManager.w()
    }

    /**
     * Only selected symbols are reset to the default style, which clears their highlight.
     */
    fun refreshSymbols() {
        applyToFiltered(symbols, dimmed, gson)
        symbolManager.w()
    }

    fun clearLinesAndFills() {
        lineManager.j()
        fillManager.j()
    }

    private val clickListener = object : OnSymbolClickListener {
        // The old selection is cleared before the clicked symbol is highlighted. The highlight
        // applies even in dimmed mode, because applyHighlight passes false for dimmed.
        override fun onAnnotationClick(symbol: MapboxSymbol): Boolean {
            applyToFiltered(symbols, dimmed, gson)
            applyHighlight(symbol, gson)
            symbolManager.w()

            selectionSubject.onNext(gson.fromJson(symbol.a(), Symbol::class.java).id)

            return true
        }
    }

    /**
     * Restyling and clicks later read this symbol's data back as a Symbol with fromJson. A dimmed
     * symbol gets only its dimmed icon, with no anchor, text colour or label.
     */
    private fun buildSymbolOptions(symbol: Symbol, dimmed: Boolean): SymbolOptions {
        val options = SymbolOptions()
        options.f(symbol.location)

        options.k(symbol.textStyle.size)

        options.c(Gson().A(symbol, Symbol::class.java))

        options.j(arrayOf(0f, symbol.textStyle.offsetY)) // align details at Y axis
        options.g(symbol.textStyle.anchor)

        when {
            dimmed -> {
                options.e(symbol.iconsRack.dimmedIcon)
            }
            else -> {

                options.d(symbol.iconsRack.anchor)
                options.e(symbol.iconsRack.icon)
                options.h(symbol.iconsRack.textColor)
                options.i(symbol.iconsRack.label)
            }
        }

        return options
    }

    private fun applyToFiltered(
        symbols: List<MapboxSymbol>,
        dimmed: Boolean,
        gson: Gson
    ) {
        symbols
            .filter { it.isSelected }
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
            applySymbolStyle(it, dimmed, it.isSelected, gson)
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
        applySymbolStyle(symbol, false, true, gson)
    }

    /**
     * Dimmed takes precedence over highlight: a dimmed symbol shows the dimmed icon, centred, with
     * its label cleared.
     */
    private fun applySymbolStyle(
        symbol: MapboxSymbol,
        dimmed: Boolean,
        highlight: Boolean,
        gson: Gson
    ) {

        val extraData = gson.fromJson(symbol.a(), Symbol::class.java)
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
            symbol.o(extraData.iconsRack.selectedIcon)
            symbol.p(extraData.iconsRack.selectedTextColor)
        } else {
            symbol.o(extraData.iconsRack.icon)
            symbol.p(extraData.iconsRack.textColor)
        }
        symbol.n(
            extraData.iconsRack.anchor
        )
        symbol.q(extraData.iconsRack.label)
    }

    private fun applyCenteredProps(
        symbol: MapboxSymbol,
        extraData: Symbol
    ) {
        symbol.o(extraData.iconsRack.dimmedIcon)
        symbol.n("center")
        symbol.q(null)
    }

    companion object {

        /**
         * Small rack images are added first and full rack images second. On a duplicate name the
         * RackMarkerState bitmap wins, the reverse of TertiaryImageRegistry.
         */
        private fun Resources.loadImages(style: Style) {
            val images: MutableList<Pair<String, Bitmap>> = SmallRackMarkerState.values().map {
                val imageRes = BitmapFactory.decodeResource(this, it.iconRes)
                Pair(it.styleName(), imageRes)
            } as MutableList<Pair<String, Bitmap>>

            images += RackMarkerState.values().map {
                val imageRes = BitmapFactory.decodeResource(this, it.iconRes)
                Pair(it.styleName, imageRes)
            }

            style.f(images.toMap(HashMap<String, Bitmap>()))
        }
    }
}
