package com.renrizo.app.ui.ride.annotations;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.b0;
import com.mapbox.mapboxsdk.maps.o;
import com.mapbox.mapboxsdk.t.a.h_2;
import com.mapbox.mapboxsdk.t.a.l_2;
import com.mapbox.mapboxsdk.t.a.u;

import com.renrizo.app.ui.map.annotation.network.AnnotationMapperKt;
import com.renrizo.app.ui.map.annotation.network.AreaAnnotation;
import com.renrizo.app.ui.map.annotation.network.NetworkSpecialAreaAnnotation;
import com.renrizo.app.ui.map.annotation.network.NetworkSpecialAreaAnnotationAssets;

import j.k_2;
import j.p;

import java.util.ArrayList;
import java.util.List;

/**
 * Special areas have their own line, fill and symbol managers, separate from the plain network
 * line and fill managers. All five stay null until initialize.
 */
public final class NetworkAnnotationsManager {
    private l_2 lineManager;
    private h_2 fillManager;
    private l_2 specialAreaLineManager;
    private h_2 specialAreaFillManager;
    private u specialAreaSymbolManager;

    // Registers the icons of all special area zones that define both an icon name and a drawable.
    private final void addSpecialAreaIcons(b0 style, MapView mapView) {
        // A zone is registered only when it sets both an icon resource and an icon name. A zone
        // missing either is skipped without failing.
        NetworkSpecialAreaAnnotationAssets.SpecialAreaZone[] zones = NetworkSpecialAreaAnnotationAssets.SpecialAreaZone.values();
        ArrayList<NetworkSpecialAreaAnnotationAssets.SpecialAreaZone> zonesWithIcons = new ArrayList<>();
        for (NetworkSpecialAreaAnnotationAssets.SpecialAreaZone zone : zones) {
            if (zone.getIconRes() != null && zone.getIconName() != null) {
                zonesWithIcons.add(zone);
            }
        }
        ArrayList<k_2> icons = new ArrayList<>(j.t.l_2.n(zonesWithIcons, 10));
        for (NetworkSpecialAreaAnnotationAssets.SpecialAreaZone zone : zonesWithIcons) {
            icons.add(p.a(zone.getIconName(), zone.getIconRes()));
        }
        // Every pair's name and resource were already non-null when the zones were filtered above.
        for (k_2 pair : icons) {
            Object name = pair.c();
            j.y.c.k_2.c(name);
            String iconName = (String) name;
            Context context = mapView.getContext();
            Object iconRes = pair.d();
            j.y.c.k_2.c(iconRes);
            Drawable background = context.getDrawable(((Number) iconRes).intValue());
            j.y.c.k_2.c(background);
            style.c(iconName, background);
        }
    }

    /**
     * Removes only the plain network fills. Network lines and all special-area annotations stay.
     */
    public final void clearFills() {
        h_2 manager = this.fillManager;
        if (manager == null) {
            j.y.c.k_2.q("fillManager");
            throw null;
        }
        manager.j();
    }

    /**
     * Creates new managers on every call. Special-area icons are registered last, after the symbol
     * manager exists.
     */
    public final void initialize(MapView mapView, o mapboxMap, b0 style) {
        j.y.c.k_2.e(mapView, "mapView");
        j.y.c.k_2.e(mapboxMap, "mapboxMap");
        j.y.c.k_2.e(style, "style");
        specialAreaLineManager = new l_2(mapView, mapboxMap, style);
        specialAreaFillManager = new h_2(mapView, mapboxMap, style);
        u symbolManager = new u(mapView, mapboxMap, style);
        Boolean enabled = Boolean.TRUE;
        symbolManager.x(enabled);
        symbolManager.y(enabled);
        specialAreaSymbolManager = symbolManager;
        lineManager = new l_2(mapView, mapboxMap, style);
        fillManager = new h_2(mapView, mapboxMap, style);
        addSpecialAreaIcons(style, mapView);
    }

    /**
     * Hands over lines, then fills, then symbols for the same annotations. If a later manager is
     * missing, the method throws after the earlier parts were already passed on.
     */
    public final void showSpecialAreas(List<NetworkSpecialAreaAnnotation> areaAnnotations) {
        j.y.c.k_2.e(areaAnnotations, "areaAnnotations");
        l_2 lineManager = this.specialAreaLineManager;
        if (lineManager == null) {
            j.y.c.k_2.q("specialAreaLineManager");
            throw null;
        }
        lineManager.h(AnnotationMapperKt.toSpecialAreaLineOptions(areaAnnotations));
        h_2 fillManager = this.specialAreaFillManager;
        if (fillManager == null) {
            j.y.c.k_2.q("specialAreaFillManager");
            throw null;
        }
        fillManager.h(AnnotationMapperKt.toSpecialAreaFillOptions(areaAnnotations));
        u symbolManager = this.specialAreaSymbolManager;
        if (symbolManager == null) {
            j.y.c.k_2.q("specialAreaSymbolManager");
            throw null;
        }
        symbolManager.h(AnnotationMapperKt.toSpecialAreaSymbolOptions(areaAnnotations));
    }

    public final void showLines(List<AreaAnnotation> areaAnnotations) {
        j.y.c.k_2.e(areaAnnotations, "areaAnnotations");
        l_2 manager = this.lineManager;
        if (manager == null) {
            j.y.c.k_2.q("lineManager");
            throw null;
        }
        manager.h(AnnotationMapperKt.toLineOptions(areaAnnotations));
    }

    public final void showFills(List<AreaAnnotation> areaAnnotations) {
        j.y.c.k_2.e(areaAnnotations, "areaAnnotations");
        h_2 manager = this.fillManager;
        if (manager == null) {
            j.y.c.k_2.q("fillManager");
            throw null;
        }
        manager.h(AnnotationMapperKt.toFillOptions(areaAnnotations));
    }
}
