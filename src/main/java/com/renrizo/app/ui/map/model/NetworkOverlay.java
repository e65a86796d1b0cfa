/*
 * Wraps a Network and computes one axis-aligned bounding box per network area up front, so that
 * containsLatLng can test a point against boxes instead of the raw area points. The constructor
 * converts each area's android Location points to LatLng, feeds them to a LatLngBounds.Builder,
 * and keeps the boxes in area order. containsLatLng returns true as soon as any box contains the
 * point, so a point inside a box but outside the area's own outline also counts. Equality and
 * hashing depend on the network alone.
 */
package com.renrizo.app.ui.map.model;

import android.location.Location;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkArea;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class NetworkOverlay {

    private final List<LatLngBounds> networkBounds;
    private final Network network;

    public NetworkOverlay(Network network) {
        Intrinsics.checkNotNullParameter(network, "network");

        this.network = network;

        // One bounding box per network area
        Iterable areas = network.getAreas();
        // Presizes the list to the area count when areas is a Collection, and to 10 otherwise.
        Collection boundsList = new ArrayList(CollectionsKt.collectionSizeOrDefault(areas, 10));
        Iterator areaIterator = areas.iterator();

        while (areaIterator.hasNext()) {
            NetworkArea area = (NetworkArea) areaIterator.next();
            // A fresh builder for each area keeps each box limited to that area's own points
            // rather than the union of all areas.
            LatLngBounds.Builder builder = new LatLngBounds.Builder();
            Iterable points = area.getArea();
            Collection latLngs = new ArrayList(CollectionsKt.collectionSizeOrDefault(points, 10));
            Iterator pointIterator = points.iterator();

            while (pointIterator.hasNext()) {
                Location point = (Location) pointIterator.next();
                // Each android Location is converted to a Mapbox LatLng so the bounds builder can
                // take it.
                latLngs.add(new LatLng(point));
            }

            builder.includes((List) latLngs);
            boundsList.add(builder.build());
        }

        this.networkBounds = (List) boundsList;
    }

    public final Network getNetwork() {
        return this.network;
    }

    public final boolean containsLatLng(LatLng latLng) {
        Intrinsics.checkNotNullParameter(latLng, "latLng");
        Collection boundsList = networkBounds;
        boolean result;
        // With no areas, no box can contain the point, so the result is false without iterating.
        if ((boundsList instanceof Collection) && boundsList.isEmpty()) {
            result = false;
        } else {
            Iterator iterator = boundsList.iterator();

            // Checks boxes in area order and returns at the first hit, and returns false once the
            // boxes run out. Example: with two boxes where only the second holds the point, the
            // first check fails and the second returns true.
            do {
                if (!iterator.hasNext()) {
                    result = false;
                    return result;
                }

                LatLngBounds bounds = (LatLngBounds) iterator.next();
                if (bounds.contains(latLng)) {
                    result = true;
                    return result;
                }
            } while (true);
        }
        return result;
    }

    @Override
    public String toString() {
        return "NetworkUI(network=" + this.network + ")";
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            // Only network is compared; networkBounds is computed from it and left out, which
            // matches hashCode.
            return other instanceof NetworkOverlay &&
                    Intrinsics.areEqual(network, ((NetworkOverlay) other).network);
        }
        return true;
    }

    @Override
    public int hashCode() {
        return network != null ? network.hashCode() : 0;
    }
}
