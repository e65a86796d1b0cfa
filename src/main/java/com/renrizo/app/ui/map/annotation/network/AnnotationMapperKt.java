/*
 * Converts network model objects into map annotation values, and then into Mapbox annotation
 * option builders. Plain areas flow from NetworkArea to AreaAnnotation, using colors the caller
 * supplies, and then to FillOptions and LineOptions. Special zones flow from AreaZone to
 * NetworkSpecialAreaAnnotation, with icon and colors chosen per zone by the assets object, and
 * then to fill, line and symbol options. NetworkDetails that have a location become
 * SymbolAnnotation values. Every fill and line option carries the area id as its JSON data. No
 * method changes its input, and each returns a new list.
 */
package com.renrizo.app.ui.map.annotation.network;

import android.location.Location;

import com.google.gson.JsonPrimitive;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.plugins.annotation.FillOptions;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

import com.renrizo.app.model.network.AreaZone;
import com.renrizo.app.model.network.NetworkArea;
import com.renrizo.app.model.network.NetworkDetails;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class AnnotationMapperKt {

    /**
     * Transform NetworkArea objects into AreaAnnotation objects and colorize them
     */
    public static final List<AreaAnnotation> toAreaAnnotations(List<NetworkArea> $this$mapToAreaAnnotations,
            String lineColor, String fillColor) {
        // The capacity hint is the input's size when it is a Collection and 10 otherwise. It only
        // presizes the list, so the output length here always equals the input length.
        ArrayList<AreaAnnotation> annotations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$mapToAreaAnnotations, 10));
        for (NetworkArea networkArea : $this$mapToAreaAnnotations) {
            int areaId = networkArea.getId();
            Iterable<Location> locations = networkArea.getArea();
            // Each Location becomes a LatLng in the same order, so the polygon keeps the point
            // order of the network area. An area with no points yields an empty point list rather
            // than being skipped.
            ArrayList<LatLng> area = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
            for (Location location : locations) {
                area.add(new LatLng(location));
            }
            // The same two colors are applied to every area in one call.
            annotations.add(new AreaAnnotation(areaId, area, lineColor, fillColor));
        }
        return annotations;
    }

    /**
     * Transform AreaAnnotation objects into FillOptions objects
     */
    public static final List<FillOptions> toFillOptions(List<AreaAnnotation> $this$mapToFillOptions) {
        ArrayList<FillOptions> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$mapToFillOptions, 10));
        for (AreaAnnotation annotation : $this$mapToFillOptions) {
            FillOptions fillOptions = new FillOptions();
            // Fill geometry is a list of rings, so the single point list is wrapped as the only
            // ring. Line options below take the bare point list instead.
            fillOptions.withLatLngs(CollectionsKt.listOf(annotation.getArea()));
            fillOptions.withFillColor(annotation.getFillColor());
            // The area id is boxed into a JSON number so it can be stored as the annotation's
            // data.
            fillOptions.withData(new JsonPrimitive(Integer.valueOf(annotation.getAreaId())));
            // Plain areas are filled at 0.5 opacity, slightly denser than the 0.4 used for special
            // areas.
            fillOptions.withFillOpacity(0.5F);
            options.add(fillOptions);
        }
        return options;
    }

    /**
     * Transform AreaAnnotation objects into LineOptions objects
     */
    public static final List<LineOptions> toLineOptions(List<AreaAnnotation> $this$mapToLineOptions) {
        ArrayList<LineOptions> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$mapToLineOptions, 10));
        for (AreaAnnotation annotation : $this$mapToLineOptions) {
            LineOptions lineOptions = new LineOptions();
            lineOptions.withLatLngs(annotation.getArea());
            lineOptions.withLineColor(annotation.getLineColor());
            lineOptions.withData(new JsonPrimitive(Integer.valueOf(annotation.getAreaId())));
            // Plain area outlines use width 3.0, three times the width used for special-area
            // outlines.
            lineOptions.withLineWidth(3.0F);
            options.add(lineOptions);
        }
        return options;
    }

    /**
     * Transform AreaZone objects into NetworkSpecialAreaAnnotation objects and style them with the given assets
     */
    public static final List<NetworkSpecialAreaAnnotation> toNetworkAreaAnnotations(
            List<? extends AreaZone> $this$mapToAreaAnnotations, NetworkSpecialAreaAnnotationAssets assets) {
        ArrayList<NetworkSpecialAreaAnnotation> annotations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$mapToAreaAnnotations, 10));
        for (AreaZone areaZone : $this$mapToAreaAnnotations) {
            int areaId = areaZone.getZoneId();
            Location location = areaZone.getMiddlePointLocation();
            // A zone without a middle point gets a null location, which later keeps its symbol
            // from being created.
            LatLng latLng = location != null ? new LatLng(location) : null;
            Iterable<Location> locations = areaZone.getArea();
            ArrayList<LatLng> area = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locations, 10));
            for (Location point : locations) {
                area.add(new LatLng(point));
            }
            // The assets object picks icon and colors per zone, so zones in one call can be styled
            // differently. A null icon name also suppresses the symbol.
            String iconImage = assets.getIconName(areaZone);
            String lineColor = assets.getLineColor(areaZone);
            String fillColor = assets.getFillColor(areaZone);
            annotations.add(new NetworkSpecialAreaAnnotation(areaId, latLng, area, iconImage, lineColor, fillColor));
        }
        return annotations;
    }

    /**
     * Transform NetworkSpecialAreaAnnotation objects into FillOptions objects
     */
    public static final List<FillOptions> toSpecialFillOptions(List<NetworkSpecialAreaAnnotation> $this$mapToFillOptions) {
        ArrayList<FillOptions> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$mapToFillOptions, 10));
        for (NetworkSpecialAreaAnnotation annotation : $this$mapToFillOptions) {
            FillOptions fillOptions = new FillOptions();
            // Uses the same ring wrapping as plain fills, reading the points through the nested
            // SpecialArea.
            fillOptions.withLatLngs(CollectionsKt.listOf(annotation.getArea().getArea()));
            fillOptions.withFillColor(annotation.getArea().getFillColor());
            fillOptions.withData(new JsonPrimitive(Integer.valueOf(annotation.getAreaId())));
            fillOptions.withFillOpacity(0.4F);
            options.add(fillOptions);
        }
        return options;
    }

    /**
     * Transform NetworkSpecialAreaAnnotation objects into LineOptions objects
     */
    public static final List<LineOptions> toSpecialLineOptions(List<NetworkSpecialAreaAnnotation> $this$mapToLineOptions) {
        ArrayList<LineOptions> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault($this$mapToLineOptions, 10));
        for (NetworkSpecialAreaAnnotation annotation : $this$mapToLineOptions) {
            LineOptions lineOptions = new LineOptions();
            lineOptions.withLatLngs(annotation.getArea().getArea());
            lineOptions.withLineColor(annotation.getArea().getLineColor());
            lineOptions.withData(new JsonPrimitive(Integer.valueOf(annotation.getAreaId())));
            // Special outlines are thinner (1.0) than plain area outlines (3.0).
            lineOptions.withLineWidth(1.0F);
            options.add(lineOptions);
        }
        return options;
    }

    /**
     * Transform the symbols of NetworkSpecialAreaAnnotation objects into SymbolOptions objects
     */
    public static final List<SymbolOptions> toSymbolOptions(List<NetworkSpecialAreaAnnotation> $this$mapToSymbolOptions) {
        // Works in two passes: annotations without a symbol are dropped first, then the rest are
        // mapped. The result is therefore not index-aligned with the input; three annotations of
        // which one has no symbol give two SymbolOptions.
        ArrayList<NetworkSpecialAreaAnnotation.SpecialSymbol> symbols = new ArrayList<>();
        Iterator<NetworkSpecialAreaAnnotation> iterator = $this$mapToSymbolOptions.iterator();
        while (iterator.hasNext()) {
            NetworkSpecialAreaAnnotation.SpecialSymbol symbol = iterator.next().getSymbol();
            if (symbol != null) {
                symbols.add(symbol);
            }
        }
        ArrayList<SymbolOptions> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(symbols, 10));
        for (NetworkSpecialAreaAnnotation.SpecialSymbol symbol : symbols) {
            SymbolOptions symbolOptions = new SymbolOptions();
            symbolOptions.withLatLng(symbol.getLocation());
            symbolOptions.withIconImage(symbol.getIconImage());
            options.add(symbolOptions);
        }
        return options;
    }

    /**
     * Transform NetworkDetails objects that have a location into SymbolAnnotation objects
     */
    public static final List<SymbolAnnotation> toSymbolAnnotations(List<NetworkDetails> $this$mapToSymbolAnnotations,
            String iconAnchor) {
        // Details without a location are filtered out first, because the SymbolAnnotation
        // constructor builds a LatLng from the location.
        ArrayList<NetworkDetails> located = new ArrayList<>();
        Iterator<NetworkDetails> iterator = $this$mapToSymbolAnnotations.iterator();
        while (iterator.hasNext()) {
            NetworkDetails networkDetails = iterator.next();
            if (networkDetails.getLocation() != null) {
                located.add(networkDetails);
            }
        }
        ArrayList<SymbolAnnotation> annotations = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(located, 10));
        for (NetworkDetails networkDetails : located) {
            // The anchor string is passed through unchanged and shared by all produced
            // annotations.
            annotations.add(new SymbolAnnotation(networkDetails, iconAnchor));
        }
        return annotations;
    }
}
