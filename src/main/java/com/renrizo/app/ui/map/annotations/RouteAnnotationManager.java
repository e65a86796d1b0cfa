package com.renrizo.app.ui.map.annotations;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.t.a.a;
import com.mapbox.mapboxsdk.t.a.b;
import com.mapbox.mapboxsdk.t.a.j_2;
import com.mapbox.mapboxsdk.t.a.l_2;
import com.mapbox.mapboxsdk.t.a.m_2;
import com.renrizo.app.uicoremap.model.RouteAnnotation;

import j.y.c.k_2;

/**
 * Holds at most one route line, created lazily inside the line manager built by initialize.
 */
public final class RouteAnnotationManager {
    private l_2 lineManager;
    private j_2 routeLine;

    /**
     * Precondition: initialize has run. The created line is kept so later showRoute calls update
     * it instead of adding another.
     */
    private final void addRoute(RouteAnnotation routeAnnotation) {
        b manager = this.lineManager;
        if (manager != null) {
            m_2 options = new m_2();
            options.d(routeAnnotation.getGeometry());
            options.f(routeAnnotation.getLineColor());
            options.g(routeAnnotation.getLineWidth());
            j_2 line = (j_2) manager.g(options);
            this.routeLine = line;
            return;
        }
        k_2.q("lineManager");
        throw null;
    }

    /**
     * Only the geometry is changed here. Color and width from later annotations are not applied to
     * an existing line.
     */
    private final void updateRoute(RouteAnnotation routeAnnotation) {
        a line = this.routeLine;
        if (line != null) {
            line.j(routeAnnotation.getGeometry());
        }
        b manager = this.lineManager;
        if (manager != null) {
            manager.w();
        } else {
            k_2.q("lineManager");
            throw null;
        }
    }

    public final void initialize(MapView mapView, MapboxMap mapboxMap, Style style) {
        k_2.e(mapView, "mapView");
        k_2.e(mapboxMap, "mapboxMap");
        k_2.e(style, "style");
        this.lineManager = new l_2(mapView, mapboxMap, style);
    }

    /**
     * Does nothing before initialize. routeLine is not reset here, so the next showRoute still
     * takes the update path.
     */
    public final void clear() {
        b manager = this.lineManager;
        if (manager != null) {
            if (manager != null) {
                manager.j();
            } else {
                k_2.q("lineManager");
                throw null;
            }
        }
    }

    // Creates the route line on the first call, later calls move its geometry
    public final void showRoute(RouteAnnotation routeAnnotation) {
        k_2.e(routeAnnotation, "routeAnnotation");
        if (this.routeLine == null) {
            addRoute(routeAnnotation);
        } else {
            updateRoute(routeAnnotation);
        }
    }
}
