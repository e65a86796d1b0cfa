/*
 * Builds and fills Mapbox annotation managers for network areas on the ride map. initialize must
 * run first: it creates one line and one fill manager for ordinary network areas and a line, fill
 * and symbol manager for special areas, then registers the special-zone icons in the style. Each
 * show or clear method reads one of those fields and throws UninitializedPropertyAccessException
 * naming the field if initialize has not set it. The show methods convert annotation lists with
 * AnnotationMapperKt and hand the results to the matching manager.
 */
package com.renrizo.app.ui.ride.annotations;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.plugins.annotation.FillManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;

import com.renrizo.app.ui.map.annotation.network.AnnotationMapperKt;
import com.renrizo.app.ui.map.annotation.network.AreaAnnotation;
import com.renrizo.app.ui.map.annotation.network.NetworkSpecialAreaAnnotation;
import com.renrizo.app.ui.map.annotation.network.NetworkSpecialAreaAnnotationAssets;

import kotlin.Pair;
import kotlin.TuplesKt;

import java.util.ArrayList;
import java.util.List;

public final class NetworkAnnotationsManager {
    /**
     * Managers for ordinary network areas: showLines feeds lineManager, and showFills feeds
     * fillManager, which is the only manager clearFills empties.
     */
    private LineManager lineManager;
    private FillManager fillManager;
    /**
     * Managers for special areas, all fed from one list in showSpecialAreas; the symbol manager
     * draws icons whose images addSpecialAreaIcons adds to the style.
     */
    private LineManager specialAreaLineManager;
    private FillManager specialAreaFillManager;
    private SymbolManager specialAreaSymbolManager;

    // Registers the icons of all special area zones that define both an icon name and a drawable.
    private final void addSpecialAreaIcons(Style style, MapView mapView) {
        NetworkSpecialAreaAnnotationAssets.SpecialAreaZone[] zones = NetworkSpecialAreaAnnotationAssets.SpecialAreaZone.values();
        ArrayList<NetworkSpecialAreaAnnotationAssets.SpecialAreaZone> zonesWithIcons = new ArrayList<>();
        for (NetworkSpecialAreaAnnotationAssets.SpecialAreaZone zone : zones) {
            if (zone.getIconRes() != null && zone.getLabel() != null) {
                zonesWithIcons.add(zone);
            }
        }
        // Pairs each kept zone's label with its drawable resource id, and the label becomes the
        // image name in the style.
        ArrayList<Pair> icons = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(zonesWithIcons, 10));
        for (NetworkSpecialAreaAnnotationAssets.SpecialAreaZone zone : zonesWithIcons) {
            icons.add(TuplesKt.to(zone.getLabel(), zone.getIconRes()));
        }
        for (Pair pair : icons) {
            Object name = pair.getFirst();
            // The label and resource checks cannot fail, because the filter above kept only zones
            // where both are non-null.
            kotlin.jvm.internal.Intrinsics.checkNotNull(name);
            String iconName = (String) name;
            Context context = mapView.getContext();
            Object iconRes = pair.getSecond();
            kotlin.jvm.internal.Intrinsics.checkNotNull(iconRes);
            Drawable background = context.getDrawable(((Number) iconRes).intValue());
            // Throws NullPointerException if the context returns no drawable for the resource id.
            kotlin.jvm.internal.Intrinsics.checkNotNull(background);
            style.addImage(iconName, background);
        }
    }

    public final void clearFills() {
        FillManager manager = this.fillManager;
        // Calling this before initialize throws here, and each show method has the same guard for
        // its own manager.
        if (manager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fillManager");
            throw null;
        }
        // deleteAll removes every fill this manager created, while ordinary lines and all
        // special-area annotations stay on the map.
        manager.deleteAll();
    }

    public final void initialize(MapView mapView, MapboxMap mapboxMap, Style style) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapView, "mapView");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(mapboxMap, "mapboxMap");
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(style, "style");
        specialAreaLineManager = new LineManager(mapView, mapboxMap, style);
        specialAreaFillManager = new FillManager(mapView, mapboxMap, style);
        SymbolManager symbolManager = new SymbolManager(mapView, mapboxMap, style);
        Boolean enabled = Boolean.TRUE;
        // Special-zone icons are drawn even when they collide with other symbols, and they don't
        // push other symbols out of placement.
        symbolManager.setIconAllowOverlap(enabled);
        symbolManager.setIconIgnorePlacement(enabled);
        specialAreaSymbolManager = symbolManager;
        lineManager = new LineManager(mapView, mapboxMap, style);
        fillManager = new FillManager(mapView, mapboxMap, style);
        // Icons are added last, after all five managers exist, using the same style passed to
        // them.
        addSpecialAreaIcons(style, mapView);
    }

    public final void showSpecialAreas(List<NetworkSpecialAreaAnnotation> areaAnnotations) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(areaAnnotations, "areaAnnotations");
        LineManager lineManager = this.specialAreaLineManager;
        if (lineManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("specialAreaLineManager");
            throw null;
        }
        // create adds new annotations to those already shown, and no method here removes special
        // areas, so repeated calls add more of them.
        lineManager.create(AnnotationMapperKt.toSpecialLineOptions(areaAnnotations));
        FillManager fillManager = this.specialAreaFillManager;
        if (fillManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("specialAreaFillManager");
            throw null;
        }
        fillManager.create(AnnotationMapperKt.toSpecialFillOptions(areaAnnotations));
        SymbolManager symbolManager = this.specialAreaSymbolManager;
        if (symbolManager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("specialAreaSymbolManager");
            throw null;
        }
        symbolManager.create(AnnotationMapperKt.toSymbolOptions(areaAnnotations));
    }

    public final void showLines(List<AreaAnnotation> areaAnnotations) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(areaAnnotations, "areaAnnotations");
        LineManager manager = this.lineManager;
        if (manager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("lineManager");
            throw null;
        }
        // Like showSpecialAreas, each call adds lines; nothing here deletes them, and clearFills
        // leaves them in place.
        manager.create(AnnotationMapperKt.toLineOptions(areaAnnotations));
    }

    public final void showFills(List<AreaAnnotation> areaAnnotations) {
        kotlin.jvm.internal.Intrinsics.checkNotNullParameter(areaAnnotations, "areaAnnotations");
        FillManager manager = this.fillManager;
        if (manager == null) {
            kotlin.jvm.internal.Intrinsics.throwUninitializedPropertyAccessException("fillManager");
            throw null;
        }
        manager.create(AnnotationMapperKt.toFillOptions(areaAnnotations));
    }
}
