/*
 * Collects the annotation managers of the ride screen behind one object: vehicles go to
 * VehicleAnnotationsManager, racks to RideAnnotationLayer, and network areas and special zones to
 * NetworkAnnotationsManager. The three manager fields are set through RideAnnotationsInjector
 * after RideAnnotationsFactory builds the object, and initialize must then run once with the map's
 * style before any show call. Most show methods first convert domain data (hubs, network areas,
 * zones) into annotation models with mapper functions, then delegate. The click getters pass the
 * managers' subjects straight through.
 */
package com.renrizo.app.ui.ride.annotations;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.model.network.AreaZone;
import com.renrizo.app.model.network.NetworkArea;
import com.renrizo.app.ui.map.annotation.Area;
import com.renrizo.app.ui.map.annotation.AnnotationMappersKt;
import com.renrizo.app.ui.map.annotation.Symbol;
import com.renrizo.app.ui.map.annotation.network.AnnotationMapperKt;
import com.renrizo.app.ui.map.annotation.network.NetworkSpecialAreaAnnotationAssets;
import com.renrizo.app.ui.ride.model.RideVehicleSymbol;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;
import java.util.Map;

/**
 * Responsible for managing all map annotations used on Ride screen.
 */
public final class RideAnnotations {

    /**
     * Set by RideAnnotationsInjector rather than a constructor; each stays null until injected,
     * and any method using it throws NullPointerException until then.
     */
    public VehicleAnnotationsManager vehicleManager;

    public RideAnnotationLayer rackManager;

    public NetworkAnnotationsManager networkManager;

    public final void showVehicles(List<RideVehicleSymbol> vehicleSymbols) {
        Intrinsics.checkNotNullParameter(vehicleSymbols, "vehicleSymbols");
        vehicleManager.showVehicles(vehicleSymbols);
    }

    /**
     * Racks become big-icon symbols using the Integer-keyed text colours, text style and anchor,
     * and reservationEnabled is passed on unchanged with them.
     */
    public final void showRacks(List<Hub> racks, Map<Integer, String> bigIconTextColors, Symbol.TextStyle bigIconTextStyle, String bigIconAnchor, boolean reservationEnabled) {
        Intrinsics.checkNotNullParameter(racks, "racks");
        Intrinsics.checkNotNullParameter(bigIconTextColors, "bigIconTextColors");
        Intrinsics.checkNotNullParameter(bigIconTextStyle, "bigIconTextStyle");
        Intrinsics.checkNotNullParameter(bigIconAnchor, "bigIconAnchor");
        rackManager.showSymbols(AnnotationMappersKt.toBigIconSymbols(racks, bigIconTextColors, bigIconTextStyle, bigIconAnchor), reservationEnabled);
    }

    /**
     * Removes only network fills; network lines and special areas drawn earlier stay.
     */
    public final void clearNetworkFill() {
        networkManager.clearFills();
    }

    public final void showNetworkLines(List<NetworkArea> networkAreas, String lineColor, String fillColor) {
        Intrinsics.checkNotNullParameter(networkAreas, "networkAreas");
        Intrinsics.checkNotNullParameter(lineColor, "lineColor");
        Intrinsics.checkNotNullParameter(fillColor, "fillColor");
        // Builds the same area annotations as showNetworkFill but sends them to the line manager,
        // which clearNetworkFill does not touch.
        networkManager.showLines(AnnotationMapperKt.toAreaAnnotations(networkAreas, lineColor, fillColor));
    }

    public final void showNetworkFill(List<NetworkArea> networkAreas, String lineColor, String fillColor) {
        Intrinsics.checkNotNullParameter(networkAreas, "networkAreas");
        Intrinsics.checkNotNullParameter(lineColor, "lineColor");
        Intrinsics.checkNotNullParameter(fillColor, "fillColor");
        networkManager.showFills(AnnotationMapperKt.toAreaAnnotations(networkAreas, lineColor, fillColor));
    }

    public final void showSpecialAreas(List<? extends AreaZone> specialAreas, NetworkSpecialAreaAnnotationAssets assets) {
        Intrinsics.checkNotNullParameter(specialAreas, "specialAreas");
        Intrinsics.checkNotNullParameter(assets, "assets");
        // Zones are mapped with the given assets into special-area annotations, each of which
        // feeds lines, fills and symbols.
        networkManager.showSpecialAreas(AnnotationMapperKt.toNetworkAreaAnnotations(specialAreas, assets));
    }

    public final void clearRackAreas() {
        rackManager.clearLinesAndFills();
    }

    public final void setRackNeedUpdate(boolean needUpdate) {
        rackManager.setDimmed(needUpdate);
    }

    public final io.reactivex.subjects.PublishSubject<Integer> getVehicleClicks() {
        // Emits the rental id of a tapped vehicle; as a PublishSubject it delivers only taps made
        // after subscribing.
        return vehicleManager.getVehicleClicks();
    }

    public final io.reactivex.subjects.PublishSubject<Integer> getRackClicks() {
        return rackManager.getSelectionSubject();
    }

    public final String getSelectedRackId() {
        return rackManager.getLayerId();
    }

    public final void clearRackSymbols() {
        rackManager.refreshSymbols();
    }

    /**
     * Call once with a loaded style and after injection; network show methods throw if this has
     * not run.
     */
    public final void initialize(MapView mapView, MapboxMap mapboxMap, Style style) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        Intrinsics.checkNotNullParameter(mapboxMap, "mapboxMap");
        Intrinsics.checkNotNullParameter(style, "style");
        vehicleManager.initialize(mapView, mapboxMap, style);
        networkManager.initialize(mapView, mapboxMap, style);
        rackManager.initialize(mapView, mapboxMap, style);
    }

    public final void showRackAreas(List<Hub> racks, Area.AreaColors areaColors) {
        Intrinsics.checkNotNullParameter(racks, "racks");
        Intrinsics.checkNotNullParameter(areaColors, "areaColors");
        // Rack areas are mapped with the given colours and handed to the rack layer as line
        // annotations.
        rackManager.setLineAnnotations(AnnotationMappersKt.mapToAreaAnnotations(racks, areaColors));
    }
}
