package com.renrizo.app.ui.ride.annotations;

import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.graphics.PointF;

import com.mapbox.geojson.Feature;
import com.mapbox.geojson.FeatureCollection;
import com.mapbox.geojson.Point;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.maps.MapView;
import com.mapbox.mapboxsdk.maps.b0;
import com.mapbox.mapboxsdk.maps.o;
import com.mapbox.mapboxsdk.style.layers.SymbolLayer;
import com.mapbox.mapboxsdk.style.sources.GeoJsonSource;
import com.renrizo.app.R;
import com.renrizo.app.ui.map.Bearing;
import com.renrizo.app.ui.ride.model.RideVehicleSymbol;

import j.p;
import j.t.c0;
import j.t.l_2;
import j.y.c.k_2;

import java.util.ArrayList;
import java.util.List;

/**
 * Draws ride vehicles from one GeoJSON source in two symbol layers and reports taps on them.
 */
public final class VehicleAnnotationsManager {

    private final h.a.v.a<Integer> vehicleClicks = h.a.v.a.v0();
    private final GeoJsonSource vehiclesSource = new GeoJsonSource("VehiclesSource");
    private RideVehicleSymbol lastSelectedVehicle;

    /**
     * Property names set here must match the layer expressions in addLayers and the lookup in the
     * click listener. Icon names must match the keys registered in addIcons.
     */
    private final Feature createVehicleFeature(RideVehicleSymbol vehicle, RideVehicleSymbol lastSelected) {
        Feature feature = Feature.fromGeometry(Point.fromLngLat(vehicle.getPosition().getLongitude(), vehicle.getPosition().getLatitude()));
        feature.addNumberProperty("rental_id", vehicle.getRentalId());
        feature.addNumberProperty("vehicle_id", vehicle.getVehicleId());
        feature.addStringProperty("main_icon", selectIconName(vehicle));
        feature.addNumberProperty("main_icon_rotate", Float.valueOf(computeIconRotation(vehicle, lastSelected)));
        // Only a selected vehicle that is not on hold gets a foreground icon. All other vehicles
        // carry no foreground_icon property.
        if (vehicle.isSelected() && !vehicle.isOnHold()) {
            feature.addStringProperty("foreground_icon", "BikeSelectedForegroundIcon");
        }
        k_2.d(feature, "Feature.fromGeometry(\n  …          }\n            }");
        return feature;
    }

    // Rotates the icon towards the direction of travel when the same vehicle moved more than 3 units since the last update.
    private final float computeIconRotation(RideVehicleSymbol vehicle, RideVehicleSymbol lastSelected) {
        if (lastSelected != null && lastSelected.getVehicleId() == vehicle.getVehicleId() && lastSelected.getPosition().distanceTo(vehicle.getPosition()) > 3.0d) {
            return Bearing.calculate(lastSelected.getPosition(), vehicle.getPosition());
        }

        return 0.0f;
    }

    private final void addIcons(Resources res, b0 style) {
        // Registers every icon name that selectIconName and createVehicleFeature can return.
        style.d(c0.g(p.a("BikeIcon", BitmapFactory.decodeResource(res, R.drawable.bike_icon)), p.a("BikeOnHoldIcon", BitmapFactory.decodeResource(res, R.drawable.bike_on_hold_icon)), p.a("BikeSelectedBackgroundIcon", BitmapFactory.decodeResource(res, R.drawable.bike_selected_background_icon)), p.a("BikeSelectedForegroundIcon", BitmapFactory.decodeResource(res, R.drawable.bike_selected_foreground_icon)), p.a("BikeSelectedOnHoldIcon", BitmapFactory.decodeResource(res, R.drawable.bike_selected_on_hold_icon))));
    }

    public final h.a.v.a<Integer> getVehicleClicks() {
        return this.vehicleClicks;
    }

    private final void addLayers(b0 style) {
        // Both layers name the source id "VehiclesSource", which must equal the id given to
        // vehiclesSource. The click listener queries by the id "VehicleMainLayer".
        SymbolLayer bikesLayer = new SymbolLayer("VehicleMainLayer", "VehiclesSource");
        com.mapbox.mapboxsdk.style.layers.d_2[] properties = new com.mapbox.mapboxsdk.style.layers.d_2[4];
        properties[0] = com.mapbox.mapboxsdk.style.layers.c.t("{main_icon}");
        properties[1] = com.mapbox.mapboxsdk.style.layers.c.w(com.mapbox.mapboxsdk.u.a.a.c("main_icon_rotate"));
        Boolean bool = Boolean.TRUE;
        properties[2] = com.mapbox.mapboxsdk.style.layers.c.r(bool);
        properties[3] = com.mapbox.mapboxsdk.style.layers.c.l(bool);
        bikesLayer.i(properties);
        style.h(bikesLayer);
        SymbolLayer bikesForegroundLayer = new SymbolLayer("VehicleForegroundLayer", "VehiclesSource");
        bikesForegroundLayer.i(com.mapbox.mapboxsdk.style.layers.c.t("{foreground_icon}"), com.mapbox.mapboxsdk.style.layers.c.r(bool), com.mapbox.mapboxsdk.style.layers.c.l(bool));
        style.h(bikesForegroundLayer);
    }

    /**
     * Not selected: BikeIcon or BikeOnHoldIcon. Selected: BikeSelectedOnHoldIcon, or
     * BikeSelectedBackgroundIcon, which createVehicleFeature tops with a foreground icon.
     */
    private final String selectIconName(RideVehicleSymbol vehicle) {
        boolean selected = vehicle.isSelected();
        boolean onHold = vehicle.isOnHold();
        if (!selected) {
            return onHold ? "BikeOnHoldIcon" : "BikeIcon";
        }

        if (onHold) {
            return "BikeSelectedOnHoldIcon";
        }
        return "BikeSelectedBackgroundIcon";
    }

    private final void registerClickListener(o mapboxMap) {
        mapboxMap.d(new o.o_2() {
            @Override
            public final boolean a(LatLng latLng) {
                k_2.e(latLng, "latLng");
                PointF p = mapboxMap.y().f(latLng);
                k_2.d(p, "mapboxMap.projection.toScreenLocation(latLng)");
                // When several vehicles lie under the tap point, only the first returned feature
                // is reported.
                List<Feature> features = mapboxMap.W(p, "VehicleMainLayer", "VehicleMainLayer");
                k_2.d(features, "mapboxMap.queryRenderedF…_LAYER_ID, MAIN_LAYER_ID)");
                if (!features.isEmpty()) {
                    int rentalId = features.get(0).getNumberProperty("rental_id").intValue();
                    VehicleAnnotationsManager.this.getVehicleClicks().g(rentalId);
                }
                // Returns false whether or not a vehicle was hit.
                return false;
            }
        });
    }

    public final void initialize(MapView mapView, o mapboxMap, b0 style) {
        k_2.e(mapView, "mapView");
        k_2.e(mapboxMap, "mapboxMap");
        k_2.e(style, "style");
        // The source and the icons go in before the layers that name them.
        style.l(vehiclesSource);
        Resources res = mapView.getResources();
        k_2.d(res, "mapView.resources");
        addIcons(res, style);
        addLayers(style);
        registerClickListener(mapboxMap);
    }

    public final void showVehicles(List<RideVehicleSymbol> vehicleSymbols) {
        k_2.e(vehicleSymbols, "vehicleSymbols");
        // Features are built before lastSelectedVehicle is replaced, so rotation compares against
        // the previous call. Swapping these steps would compare the selected vehicle with itself,
        // giving a distance of 0 and so no rotation.
        ArrayList<Feature> features = new ArrayList<>(l_2.n(vehicleSymbols, 10));
        for (RideVehicleSymbol vehicle : vehicleSymbols) {
            features.add(createVehicleFeature(vehicle, lastSelectedVehicle));
        }
        RideVehicleSymbol selectedVehicle = null;
        // Only the first selected vehicle is remembered. If none is selected it becomes null, and
        // the next call rotates nothing.
        for (RideVehicleSymbol vehicle : vehicleSymbols) {
            if (vehicle.isSelected()) {
                selectedVehicle = vehicle;
                break;
            }
        }
        lastSelectedVehicle = selectedVehicle;
        // Each call builds the full collection from this list alone.
        vehiclesSource.b(FeatureCollection.fromFeatures(features));
    }
}
