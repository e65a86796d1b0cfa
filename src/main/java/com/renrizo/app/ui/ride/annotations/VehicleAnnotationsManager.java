/*
 * Draws rental vehicles on the map from one GeoJSON source with two symbol layers and reports taps
 * on them. initialize adds the source, the icon images, the layers that read them, and a click
 * listener, in that order. Each showVehicles call rebuilds every feature from the given list,
 * choosing the icon from the selected and on-hold flags and a rotation from the selected vehicle
 * of the previous call, then replaces the source's data. Taps on the main layer emit the rental id
 * through vehicleClicks.
 */
package com.renrizo.app.ui.ride.annotations;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.mapbox.mapboxsdk.maps.Style;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.cdphpcycle.R;
import com.renrizo.app.ui.map.Bearing;
import com.renrizo.app.ui.ride.model.RideVehicleSymbol;

import kotlin.TuplesKt;
import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class VehicleAnnotationsManager {

    /**
     * Receives the rental id of each tapped vehicle from the map click listener.
     */
    private final io.reactivex.subjects.PublishSubject<Integer> vehicleClicks = io.reactivex.subjects.PublishSubject.create();
    /**
     * The id given here must match the source id of both layers built in addLayers.
     */
    private final GeoJsonSource vehiclesSource = new GeoJsonSource("VehiclesSource");
    /**
     * Selected vehicle from the previous showVehicles call, null if none was selected;
     * computeIconRotation compares against it.
     */
    private RideVehicleSymbol lastSelectedVehicle;

    private final Feature createVehicleFeature(RideVehicleSymbol vehicle, RideVehicleSymbol lastSelected) {
        // Point.fromLngLat takes longitude first, then latitude.
        Feature feature = Feature.fromGeometry(Point.fromLngLat(vehicle.getPosition().getLongitude(), vehicle.getPosition().getLatitude()));
        // The property names here are read by the layers and the click listener, so a rename must
        // match "{main_icon}", "main_icon_rotate", "{foreground_icon}" and "rental_id" there.
        feature.addNumberProperty("rental_id", vehicle.getRentalId());
        feature.addNumberProperty("vehicle_id", vehicle.getVehicleId());
        feature.addStringProperty("main_icon", selectIconName(vehicle));
        feature.addNumberProperty("main_icon_rotate", Float.valueOf(computeIconRotation(vehicle, lastSelected)));
        // Only selected vehicles that are not on hold get a foreground icon, drawn by the
        // foreground layer over the background icon.
        if (vehicle.isSelected() && !vehicle.isOnHold()) {
            feature.addStringProperty("foreground_icon", "BikeSelectedForegroundIcon");
        }
        Intrinsics.checkNotNullExpressionValue(feature, "Feature.fromGeometry(\n  …          }\n            }");
        return feature;
    }

    // Rotates the icon towards the direction of travel when the same vehicle moved more than 3 units since the last update.
    private final float computeIconRotation(RideVehicleSymbol vehicle, RideVehicleSymbol lastSelected) {
        // For example, if vehicle 7 was selected last time and now is 10 units from its old spot,
        // the icon turns by the bearing from old to new; at 2 units, or for another vehicle, it
        // returns 0. A vehicle that stops moving goes back to 0 on the next call.
        if (lastSelected != null && lastSelected.getVehicleId() == vehicle.getVehicleId() && lastSelected.getPosition().distanceTo(vehicle.getPosition()) > 3.0d) {
            return Bearing.bearing(lastSelected.getPosition(), vehicle.getPosition());
        }

        return 0.0f;
    }

    private final void addIcons(Resources res, Style style) {
        // These image names must match the strings used by selectIconName and
        // createVehicleFeature, or a feature names an image the style lacks.
        style.addImages(MapsKt.hashMapOf(TuplesKt.to("BikeIcon", BitmapFactory.decodeResource(res, R.drawable.bike_icon)), TuplesKt.to("BikeOnHoldIcon", BitmapFactory.decodeResource(res, R.drawable.bike_on_hold_icon)), TuplesKt.to("BikeSelectedBackgroundIcon", BitmapFactory.decodeResource(res, R.drawable.bike_selected_background_icon)), TuplesKt.to("BikeSelectedForegroundIcon", BitmapFactory.decodeResource(res, R.drawable.bike_selected_foreground_icon)), TuplesKt.to("BikeSelectedOnHoldIcon", BitmapFactory.decodeResource(res, R.drawable.bike_selected_on_hold_icon))));
    }

    public final io.reactivex.subjects.PublishSubject<Integer> getVehicleClicks() {
        return this.vehicleClicks;
    }

    private final void addLayers(Style style) {
        SymbolLayer bikesLayer = new SymbolLayer("VehicleMainLayer", "VehiclesSource");
        com.mapbox.mapboxsdk.style.layers.PropertyValue[] properties = new com.mapbox.mapboxsdk.style.layers.PropertyValue[4];
        // The brace token takes each feature's main_icon property as its image name.
        properties[0] = com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage("{main_icon}");
        properties[1] = com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconRotate(com.mapbox.mapboxsdk.style.expressions.Expression.get("main_icon_rotate"));
        Boolean bool = Boolean.TRUE;
        properties[2] = com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap(bool);
        properties[3] = com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement(bool);
        bikesLayer.withProperties(properties);
        style.addLayer(bikesLayer);
        // Added after the main layer, so its foreground icons draw above the selected background
        // icon.
        SymbolLayer bikesForegroundLayer = new SymbolLayer("VehicleForegroundLayer", "VehiclesSource");
        bikesForegroundLayer.withProperties(com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconImage("{foreground_icon}"), com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconAllowOverlap(bool), com.mapbox.mapboxsdk.style.layers.PropertyFactory.iconIgnorePlacement(bool));
        style.addLayer(bikesForegroundLayer);
    }

    private final String selectIconName(RideVehicleSymbol vehicle) {
        boolean selected = vehicle.isSelected();
        boolean onHold = vehicle.isOnHold();
        // Unselected vehicles get BikeOnHoldIcon or BikeIcon; selected ones get
        // BikeSelectedOnHoldIcon when on hold, else BikeSelectedBackgroundIcon.
        if (!selected) {
            return onHold ? "BikeOnHoldIcon" : "BikeIcon";
        }

        if (onHold) {
            return "BikeSelectedOnHoldIcon";
        }
        return "BikeSelectedBackgroundIcon";
    }

    private final void registerClickListener(MapboxMap mapboxMap) {
        mapboxMap.addOnMapClickListener(new MapboxMap.OnMapClickListener() {
            @Override
            public final boolean onMapClick(LatLng latLng) {
                Intrinsics.checkNotNullParameter(latLng, "latLng");
                PointF p = mapboxMap.getProjection().toScreenLocation(latLng);
                Intrinsics.checkNotNullExpressionValue(p, "mapboxMap.projection.toScreenLocation(latLng)");
                // Only rendered features of the main layer at the tap point are returned, so the
                // foreground layer never yields a click.
                List<Feature> features = mapboxMap.queryRenderedFeatures(p, "VehicleMainLayer", "VehicleMainLayer");
                Intrinsics.checkNotNullExpressionValue(features, "mapboxMap.queryRenderedF…_LAYER_ID, MAIN_LAYER_ID)");
                if (!features.isEmpty()) {
                    // Every feature gets a rental_id in createVehicleFeature, and the first
                    // feature found wins when icons overlap.
                    int rentalId = features.get(0).getNumberProperty("rental_id").intValue();
                    VehicleAnnotationsManager.this.getVehicleClicks().onNext(rentalId);
                }
                // Returning false leaves the click unconsumed, so other map click listeners still
                // receive it.
                return false;
            }
        });
    }

    public final void initialize(MapView mapView, MapboxMap mapboxMap, Style style) {
        Intrinsics.checkNotNullParameter(mapView, "mapView");
        Intrinsics.checkNotNullParameter(mapboxMap, "mapboxMap");
        Intrinsics.checkNotNullParameter(style, "style");
        // The source is added before the layers, which refer to it by id.
        style.addSource(vehiclesSource);
        Resources res = mapView.getResources();
        Intrinsics.checkNotNullExpressionValue(res, "mapView.resources");
        addIcons(res, style);
        addLayers(style);
        registerClickListener(mapboxMap);
    }

    public final void showVehicles(List<RideVehicleSymbol> vehicleSymbols) {
        Intrinsics.checkNotNullParameter(vehicleSymbols, "vehicleSymbols");
        ArrayList<Feature> features = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(vehicleSymbols, 10));
        for (RideVehicleSymbol vehicle : vehicleSymbols) {
            // Features are built before lastSelectedVehicle is replaced; otherwise a vehicle would
            // be compared with itself, its distance would be 0, and its icon would never rotate.
            features.add(createVehicleFeature(vehicle, lastSelectedVehicle));
        }
        RideVehicleSymbol selectedVehicle = null;
        // The first selected vehicle in the list is kept; if none is selected, the next call
        // rotates no icon.
        for (RideVehicleSymbol vehicle : vehicleSymbols) {
            if (vehicle.isSelected()) {
                selectedVehicle = vehicle;
                break;
            }
        }
        lastSelectedVehicle = selectedVehicle;
        // Replaces all features at once, so vehicles missing from the list disappear and an empty
        // list clears the layer.
        vehiclesSource.setGeoJson(FeatureCollection.fromFeatures(features));
    }
}
