package com.renrizo.app.ui.ride.annotations;

import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.b0;
import com.mapbox.mapboxsdk.maps.o;

import com.renrizo.app.domain.Hub;
import com.renrizo.app.model.network.AreaZone;
import com.renrizo.app.model.network.NetworkArea;
import com.renrizo.app.ui.map.annotation.Area;
import com.renrizo.app.ui.map.annotation.AnnotationMappersKt;
import com.renrizo.app.ui.map.annotation.Symbol;
import com.renrizo.app.ui.map.annotation.network.AnnotationMapperKt;
import com.renrizo.app.ui.map.annotation.network.NetworkSpecialAreaAnnotationAssets;
import com.renrizo.app.ui.ride.model.RideVehicleSymbol;

import j.y.c.k_2;

import java.util.List;
import java.util.Map;

/**
 * Responsible for managing all map annotations used on Ride screen.
 */
public final class RideAnnotations {

    /**
     * All three managers are public and start null. RideAnnotationsInjector fills them, and every
     * method below dereferences one of them, so any call made before injection throws
     * NullPointerException.
     */
    public VehicleAnnotationsManager vehicleManager;

    public RideAnnotationLayer rackManager;

    public NetworkAnnotationsManager networkManager;

    /**
     * The vehicle manager remembers the selected vehicle between calls and uses it to rotate that
     * vehicle's icon.
     */
    public final void showVehicles(List<RideVehicleSymbol> vehicleSymbols) {
        k_2.e(vehicleSymbols, "vehicleSymbols");
        vehicleManager.showVehicles(vehicleSymbols);
    }

    /**
     * Hubs are mapped to big-icon symbols using the given colours, text style and anchor.
     * reservationEnabled is passed to the rack layer unchanged.
     */
    public final void showRacks(List<Hub> racks, Map<Integer, String> bigIconTextColors, Symbol.TextStyle bigIconTextStyle, String bigIconAnchor, boolean reservationEnabled) {
        k_2.e(racks, "racks");
        k_2.e(bigIconTextColors, "bigIconTextColors");
        k_2.e(bigIconTextStyle, "bigIconTextStyle");
        k_2.e(bigIconAnchor, "bigIconAnchor");
        rackManager.showSymbols(AnnotationMappersKt.toBigIconSymbols(racks, bigIconTextColors, bigIconTextStyle, bigIconAnchor), reservationEnabled);
    }

    public final void clearNetworkFill() {
        networkManager.clearFills();
    }

    /**
     * Lines and fills come from the same mapping and take both colours. Only the receiving manager
     * differs, so lines can stay on screen while fills are cleared.
     */
    public final void showNetworkLines(List<NetworkArea> networkAreas, String lineColor, String fillColor) {
        k_2.e(networkAreas, "networkAreas");
        k_2.e(lineColor, "lineColor");
        k_2.e(fillColor, "fillColor");
        networkManager.showLines(AnnotationMapperKt.toAreaAnnotations(networkAreas, lineColor, fillColor));
    }

    public final void showNetworkFill(List<NetworkArea> networkAreas, String lineColor, String fillColor) {
        k_2.e(networkAreas, "networkAreas");
        k_2.e(lineColor, "lineColor");
        k_2.e(fillColor, "fillColor");
        networkManager.showFills(AnnotationMapperKt.toAreaAnnotations(networkAreas, lineColor, fillColor));
    }

    public final void showSpecialAreas(List<? extends AreaZone> specialAreas, NetworkSpecialAreaAnnotationAssets assets) {
        k_2.e(specialAreas, "specialAreas");
        k_2.e(assets, "assets");
        networkManager.showSpecialAreas(AnnotationMapperKt.toSpecialAreaAnnotations(specialAreas, assets));
    }

    public final void clearRackAreas() {
        rackManager.clearAreas();
    }

    public final void setRackNeedUpdate(boolean needUpdate) {
        rackManager.setNeedUpdate(needUpdate);
    }

    /**
     * Emits the rental id of a tapped vehicle, not its vehicle id.
     */
    public final h.a.v.a<Integer> getVehicleClicks() {
        return vehicleManager.getVehicleClicks();
    }

    public final h.a.v.a<Integer> getRackClicks() {
        return rackManager.getRackClicks();
    }

    public final String getSelectedRackId() {
        return rackManager.getSelectedRackId();
    }

    public final void clearRackSymbols() {
        rackManager.clearSymbols();
    }

    /**
     * Every manager gets the same map and style. The network manager's show and clear methods
     * throw until this has run.
     */
    public final void initialize(MapView mapView, o mapboxMap, b0 style) {
        k_2.e(mapView, "mapView");
        k_2.e(mapboxMap, "mapboxMap");
        k_2.e(style, "style");
        vehicleManager.initialize(mapView, mapboxMap, style);
        networkManager.initialize(mapView, mapboxMap, style);
        rackManager.initialize(mapView, mapboxMap, style);
    }

    public final void showRackAreas(List<Hub> racks, Area.AreaColors areaColors) {
        k_2.e(racks, "racks");
        k_2.e(areaColors, "areaColors");
        rackManager.showAreas(AnnotationMappersKt.toRackAreaAnnotations(racks, areaColors));
    }
}
