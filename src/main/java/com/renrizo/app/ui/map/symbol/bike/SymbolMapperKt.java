/*
 * Converts vehicles into bike symbols, and bike symbols into Mapbox `SymbolOptions`. The options
 * carry the position, the symbol serialized as JSON data, and either the small icon or the
 * anchored big icon.
 */
package com.renrizo.app.ui.map.symbol.bike;

import com.google.gson.Gson;
import com.mapbox.mapboxsdk.plugins.annotation.SymbolOptions;
import com.renrizo.app.domain.Vehicle;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

public final class SymbolMapperKt {
    public static final List<BikeSymbol> toSymbolAnnotations(List<Vehicle> receiver, BikeType type, String
            iconAnchor) {
        List<Vehicle> locatedVehicles = new ArrayList<>();
        for (Vehicle vehicle : receiver) {
            // Vehicles without a location are skipped, since `BikeSymbol` wraps the location in a
            // `LatLng`.
            if (!(vehicle.getLocation() == null)) {
                locatedVehicles.add(vehicle);
            }
        }
        // Sizes the list to the filtered count.
        List<BikeSymbol> symbols = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(locatedVehicles, 10));
        for (Vehicle it : locatedVehicles) {
            symbols.add(new BikeSymbol(it, type, iconAnchor));
        }
        return symbols;
    }

    public static final SymbolOptions toSymbolOption(BikeSymbol receiver, boolean smallIcon, Gson gson) {
        SymbolOptions options = new SymbolOptions();
        options.withLatLng(receiver.getLocation());
        // Attaches every symbol field as a JSON tree, so the full symbol travels with the
        // annotation.
        options.withData(gson.toJsonTree(receiver, BikeSymbol.class));

        String iconName;
        // Small icons get no anchor, so the `SymbolOptions` default applies; big icons use the
        // symbol's stored anchor.
        if (smallIcon) {
            iconName = receiver.getIcons().getSmallIconImage();
        } else {
            options.withIconAnchor(receiver.getIcons().getBigIconAnchor());
            iconName = receiver.getIcons().getBigIconImage();
        }

        options.withIconImage(iconName);
        return options;
    }

    public static final List<SymbolOptions> toSymbolOptions(List<BikeSymbol> receiver, boolean smallIcon, Gson gson) {
        // Keeps the input order, with one option per symbol.
        List<SymbolOptions> options = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(receiver, 10));
        for (BikeSymbol it : receiver) {
            options.add(SymbolMapperKt.toSymbolOption(it, smallIcon, gson));
        }
        return options;
    }
}
