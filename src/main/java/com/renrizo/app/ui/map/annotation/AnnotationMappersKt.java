/*
 * Turns domain hubs into Mapbox annotation options in two stages: hubs become Symbol or Area
 * values, and those values become SymbolOptions, LineOptions or FillOptions. Each mapper returns a
 * new list in input order. The AnnotationType argument chooses, per call, whether the hub or the
 * rack variant of the precomputed icons or colors is applied, so the same Symbol or Area list can
 * be drawn in either mode. Each options object carries its source Symbol or Area, serialized by
 * Gson, as its data.
 */
package com.renrizo.app.ui.map.annotation;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.plugins.annotation.FillOptions;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.renrizo.app.domain.Hub;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public final class AnnotationMappersKt {
    /**
     * Keeps only hubs that collapse vehicles and have a location, then builds one Symbol for each.
     * The location check matters because the Symbol constructor reads the location to build a
     * LatLng.
     */
    public static final List<Symbol> mapToSymbolAnnotations(List<Hub> hubs, Map<Integer, String> textColors, Symbol.TextStyle textStyle, String bigIconAnchor) {
        ArrayList<Hub> collapsedHubs = new ArrayList<>();
        Iterator<Hub> iterator = hubs.iterator();

        while (iterator.hasNext()) {
            Hub hub = iterator.next();
            if (hub.isCollapseVehicles() && hub.getLocation() != null) {
                collapsedHubs.add(hub);
            }
        }

        // collectionSizeOrDefault gives the list's size here because an ArrayList is a Collection;
        // the 10 is used only for iterables that are not Collections.
        ArrayList<Symbol> symbols = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(collapsedHubs, 10));
        for (Hub hub : collapsedHubs) {
            symbols.add(new Symbol(hub, textColors, textStyle, bigIconAnchor));
        }

        return symbols;
    }

    /**
     * One big-icon symbol for every hub with a location, collapsing or not, in input order.
     */
    public static final List<Symbol> toBigIconSymbols(List<Hub> hubs, Map<Integer, String> textColors, Symbol.TextStyle textStyle, String bigIconAnchor) {
        ArrayList<Symbol> symbols = new ArrayList<>(hubs.size());
        for (Hub hub : hubs) {
            if (hub.getLocation() != null) {
                symbols.add(new Symbol(hub, textColors, textStyle, bigIconAnchor));
            }
        }
        return symbols;
    }

    /**
     * Builds one line per area that traces its points. The line color comes from the hub colors
     * for HUB and from the rack colors for any other type, which is RACK.
     */
    public static final List<LineOptions> mapToLineOptions(List<Area> areas, AnnotationType type, Gson gson) {
        ArrayList<LineOptions> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(areas, 10));
        Iterator<Area> iterator = areas.iterator();

        while (iterator.hasNext()) {
            Area options = iterator.next();
            LineOptions lineOptions = new LineOptions();
            lineOptions.withLatLngs(options.getArea());
            Area.Colors colors;
            if (type == AnnotationType.HUB) {
                colors = options.getHubColors();
            } else {
                colors = options.getRackColors();
            }

            lineOptions.withLineColor(colors.getLine());
            lineOptions.withLineWidth(options.getLineWidth());
            // Attaches the whole Area as a JSON tree, so its fields can be read back from the
            // annotation.
            lineOptions.withData(gson.toJsonTree(options, Area.class));
            result.add(lineOptions);
        }

        return result;
    }

    public static final List<FillOptions> mapToFillOptions(List<Area> areas, AnnotationType type, Gson gson) {
        ArrayList<FillOptions> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(areas, 10));
        Iterator<Area> iterator = areas.iterator();

        while (iterator.hasNext()) {
            Area options = iterator.next();
            FillOptions fillOptions = new FillOptions();
            // FillOptions takes a list of rings, so the single point list is wrapped as the
            // polygon's one outer ring.
            fillOptions.withLatLngs(CollectionsKt.listOf(options.getArea()));
            Area.Colors colors;
            if (type == AnnotationType.HUB) {
                colors = options.getHubColors();
            } else {
                colors = options.getRackColors();
            }

            fillOptions.withFillColor(colors.getFill());
            fillOptions.withFillOpacity(options.getFillOpacity());
            fillOptions.withData(gson.toJsonTree(options, Area.class));
            result.add(fillOptions);
        }

        return result;
    }

    /**
     * Builds one SymbolOptions per symbol and picks the hub or rack Icons by type. In both
     * selection branches, the position, text size, text anchor and a text offset that moves only
     * vertically come from the symbol's own TextStyle.
     */
    public static final List<SymbolOptions> mapToSymbolOptions(List<Symbol> symbols, AnnotationType hubAnnotationType, boolean isSelected, Gson gson) {
        ArrayList<SymbolOptions> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(symbols, 10));
        Iterator<Symbol> iterator = symbols.iterator();

        while (iterator.hasNext()) {
            Symbol options = iterator.next();
            Symbol.Icons icons;
            if (hubAnnotationType == AnnotationType.HUB) {
                icons = options.getIconsHub();
            } else {
                icons = options.getIconsRack();
            }

            SymbolOptions symbolOptions = new SymbolOptions();
            symbolOptions.withLatLng(options.getLocation());
            symbolOptions.withTextSize(options.getTextStyle().getSize());
            symbolOptions.withTextOffset(new Float[]{0.0F, options.getTextStyle().getOffsetVertical()});
            symbolOptions.withTextAnchor(options.getTextStyle().getAnchor());
            symbolOptions.withData(gson.toJsonTree(options, Symbol.class));
            // When isSelected is true, only the small icon image is set, with no text. Otherwise
            // the big icon is shown with its anchor and its count text in its text color. For
            // example, a hub with 5 available vehicles in HUB mode shows the text "5".
            if (isSelected) {
                symbolOptions.withIconImage(icons.getSmallIconImage());
            } else {
                symbolOptions.withIconImage(icons.getBigIconImage());
                symbolOptions.withIconAnchor(icons.getBigIconAnchor());
                symbolOptions.withTextColor(icons.getBigIconTextColor());
                symbolOptions.withTextField(icons.getBigIconText());
            }

            result.add(symbolOptions);
        }

        return result;
    }

    public static final List<Area> mapToAreaAnnotations(List<Hub> hubs, Area.AreaColors areaColors) {
        ArrayList<Area> result = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(hubs, 10));
        Iterator<Hub> iterator = hubs.iterator();

        while (iterator.hasNext()) {
            Hub hub = iterator.next();
            // Mask 12 sets bits 4 and 8, so the two 0.0F arguments are ignored and every area gets
            // line width 1.0 and fill opacity 0.5.
            result.add(new Area(hub, areaColors, 0.0F, 0.0F, 12, (Object) null));
        }

        return result;
    }
}
