/*
 * Keeps at most one route line on a Mapbox LineManager. initialize must run before showRoute,
 * because addRoute and updateRoute throw UninitializedPropertyAccessException while lineManager is
 * null. The first showRoute creates the line, later calls move its geometry, and clear deletes the
 * line so the next call creates it again.
 */
package com.renrizo.app.ui.map.annotations;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.plugins.annotation.Annotation;
import com.mapbox.mapboxsdk.plugins.annotation.AnnotationManager;
import com.mapbox.mapboxsdk.plugins.annotation.Line;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.renrizo.app.uicoremap.model.RouteAnnotation;

import kotlin.jvm.internal.Intrinsics;

public final class RouteAnnotationManager {
    /**
     * Null until initialize runs. Each call to initialize replaces it with a new LineManager.
     */
    private LineManager lineManager;
    /**
     * The line created by addRoute. It is null before the first showRoute and after clear, and
     * showRoute checks for null to choose between creating and updating.
     */
    private Line routeLine;

    private final void addRoute(RouteAnnotation routeAnnotation) {
        AnnotationManager manager = this.lineManager;
        if (manager != null) {
            LineOptions options = new LineOptions();
            // Geometry, colour and width are all taken from the annotation. Later updates change
            // only the geometry.
            options.withGeometry(routeAnnotation.getGeometry());
            options.withLineColor(routeAnnotation.getLineColor());
            options.withLineWidth(routeAnnotation.getLineWidth());
            this.routeLine = (Line) manager.create(options);
            return;
        }
        // The helper always throws, so the statement after it is never reached.
        Intrinsics.throwUninitializedPropertyAccessException("lineManager");
        throw null;
    }

    private final void updateRoute(RouteAnnotation routeAnnotation) {
        Annotation line = this.routeLine;
        if (line != null) {
            // Only the geometry changes, so the colour and width from the first annotation stay.
            // updateSource then pushes the edited line to the map.
            line.setGeometry(routeAnnotation.getGeometry());
        }
        AnnotationManager manager = this.lineManager;
        if (manager != null) {
            manager.updateSource();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("lineManager");
            throw null;
        }
    }

    public final void initialize(MapView mapView, MapboxMap mapboxMap, Style style) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        Intrinsics.checkNotNullParameter(mapboxMap, "mapboxMap");
        Intrinsics.checkNotNullParameter(style, "style");
        // Creates a fresh LineManager on each call, bound to the given view, map and style.
        this.lineManager = new LineManager(mapView, mapboxMap, style);
    }

    /**
     * Does nothing before initialize. routeLine is reset with the lines, so the next showRoute
     * creates a new line instead of moving the deleted one.
     */
    public final void clear() {
        AnnotationManager manager = this.lineManager;
        if (manager != null) {
            if (manager != null) {
                manager.deleteAll();
                this.routeLine = null;
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("lineManager");
                throw null;
            }
        }
    }

    // Creates the route line on the first call, later calls move its geometry
    public final void showRoute(RouteAnnotation routeAnnotation) {
        Intrinsics.checkNotNullParameter(routeAnnotation, "routeAnnotation");
        if (this.routeLine == null) {
            addRoute(routeAnnotation);
        } else {
            updateRoute(routeAnnotation);
        }
    }
}
