/*
 * Draws booking annotations on a Mapbox map: a bike icon at the booked vehicle's location and a
 * single route line. It also reports symbol taps as coordinates. setupMap must run first, because
 * it creates the line and symbol managers and registers the icon image that the other methods rely
 * on; calling them before setupMap throws an uninitialized-property error. The first route
 * annotation creates the line and later ones only move its geometry, while each bike location adds
 * a new symbol.
 */
package com.renrizo.app.ui.rental.map;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Location;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.plugins.annotation.Annotation;
import com.mapbox.mapboxsdk.plugins.annotation.AnnotationManager;
import com.mapbox.mapboxsdk.plugins.annotation.Line;
import com.mapbox.mapboxsdk.plugins.annotation.LineManager;
import com.mapbox.mapboxsdk.plugins.annotation.LineOptions;
import com.mapbox.mapboxsdk.plugins.annotation.OnSymbolClickListener;
import com.mapbox.mapboxsdk.plugins.annotation.Symbol;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolManager;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;

import com.cdphpcycle.R;
import com.renrizo.app.uicoremap.model.RouteAnnotation;

import io.reactivex.subjects.PublishSubject;
import kotlin.jvm.internal.Intrinsics;

public final class RentalMapController {
    private LineManager lineManager;
    private SymbolManager symbolManager;
    private Line routeLine;

    /**
     * Emits the coordinates of each tapped symbol; as a PublishSubject, it delivers only taps made
     * after a subscriber attaches.
     */
    private final PublishSubject<LatLng> clickSubject;

    public final PublishSubject<LatLng> getClickSubject() {
        return this.clickSubject;
    }

    public RentalMapController() {
        this.clickSubject = PublishSubject.create();
    }

    public final void setupMap(MapView mapView, MapboxMap mapboxMap, Style style) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        Intrinsics.checkNotNullParameter(mapboxMap, "mapboxMap");
        Intrinsics.checkNotNullParameter(style, "style");

        lineManager = new LineManager(mapView, mapboxMap, style);
        SymbolManager manager = new SymbolManager(mapView, mapboxMap, style);
        // Overlap and placement checks are turned off so the bike icon stays visible even when it
        // collides with other symbols or map labels.
        manager.setIconAllowOverlap(Boolean.TRUE);
        manager.setIconIgnorePlacement(Boolean.TRUE);

        this.symbolManager = manager;

        final Bitmap bikeLocationIcon = BitmapFactory.decodeResource(mapView.getResources(), R.drawable.ic_map_bookmark_bike);
        // The image is registered under the same name that showBikeLocation passes to
        // withIconImage; changing one without the other leaves symbols without an icon.
        style.addImage("BikeBookedIcon", bikeLocationIcon);

        symbolManager.addClickListener(new OnSymbolClickListener() {
            @Override
            public final boolean onAnnotationClick(Symbol symbol) {
                RentalMapController.this.getClickSubject().onNext(symbol.getLatLng());
                // Returning true marks the tap as handled.
                return true;
            }
        });
    }

    public final void showBikeLocation(Location bikeLocation) {
        Intrinsics.checkNotNullParameter(bikeLocation, "bikeLocation");

        AnnotationManager manager = this.symbolManager;
        if(manager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("symbolManager");
            throw null;
        }

        SymbolOptions symbolOptions = new SymbolOptions();
        symbolOptions.withLatLng(new LatLng(bikeLocation));
        symbolOptions.withIconImage("BikeBookedIcon");

        // Each call adds another symbol; earlier bike symbols are not removed here.
        manager.create(symbolOptions);
    }

    public final void showRouteAnnotation(RouteAnnotation routeAnnotation) {
        Intrinsics.checkNotNullParameter(routeAnnotation, "routeAnnotation");

        // The first call creates the line; later calls reuse it, so only their geometry takes
        // effect and their colour and width are ignored.
        if(this.routeLine == null) {
            this.addLine(routeAnnotation);
        } else {
            this.updateLine(routeAnnotation);
        }
    }

    private final void addLine(RouteAnnotation line) {
        AnnotationManager manager = this.lineManager;
        if (manager != null) {
        LineOptions options = new LineOptions();
        options.withGeometry(line.getGeometry());
        options.withLineColor(line.getLineColor());
        options.withLineWidth(line.getLineWidth());
        this.routeLine = (Line) manager.create(options);
        } else {
        Intrinsics.throwUninitializedPropertyAccessException("lineManager");
        throw null;
        }
    }

    private final void updateLine(RouteAnnotation line) {
        Annotation annotation = this.routeLine;
        if (annotation != null) {
            // setGeometry changes only the annotation object; updateSource then pushes the line
            // manager's annotations to the map so the new route is drawn.
            annotation.setGeometry(line.getGeometry());
        }

        AnnotationManager manager = this.lineManager;
            if (manager != null) {
                manager.updateSource();
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("lineManager");
                throw null;
            }
    }
}
