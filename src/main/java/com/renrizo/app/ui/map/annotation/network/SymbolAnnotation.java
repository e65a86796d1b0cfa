/*
 * Immutable value for one network's map marker: the network id, its position, the icon url and an
 * icon anchor string. toSymbolAnnotations builds it only from NetworkDetails that have a location.
 * equals and hashCode cover all four fields.
 */
package com.renrizo.app.ui.map.annotation.network;

import com.mapbox.mapboxsdk.geometry.LatLng;

import com.renrizo.app.model.network.NetworkDetails;

import kotlin.jvm.internal.Intrinsics;

public final class SymbolAnnotation {
    private final String iconAnchor;
    private final String iconUrl;
    private final LatLng location;
    private final int networkId;

    public SymbolAnnotation(int networkId, LatLng location, String iconUrl, String iconAnchor) {
        this.networkId = networkId;
        this.location = location;
        this.iconUrl = iconUrl;
        this.iconAnchor = iconAnchor;
    }

    public SymbolAnnotation(NetworkDetails networkDetails, String iconAnchor) {
        // The location must be non-null, since it is wrapped in a new LatLng. toSymbolAnnotations
        // filters out details without one beforehand.
        this(networkDetails.getNetworkId(), new LatLng(networkDetails.getLocation()), networkDetails.getIconUrl(), iconAnchor);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SymbolAnnotation) {
                SymbolAnnotation annotation = (SymbolAnnotation) other;
                // Two markers for the same network are equal only when position, icon url and
                // anchor also match. A moved or restyled network therefore compares as a different
                // annotation.
                if (networkId == annotation.networkId && Intrinsics.areEqual(location, annotation.location)
                        && Intrinsics.areEqual(iconUrl, annotation.iconUrl)
                        && Intrinsics.areEqual(iconAnchor, annotation.iconAnchor)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For example, networkId 1 with all other fields null gives ((1*31)*31)*31 = 29791.
        int result = networkId * 31;
        LatLng location = this.location;
        result = (result + (location != null ? location.hashCode() : 0)) * 31;
        String iconUrl = this.iconUrl;
        result = (result + (iconUrl != null ? iconUrl.hashCode() : 0)) * 31;
        String iconAnchor = this.iconAnchor;
        return result + (iconAnchor != null ? iconAnchor.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "Symbol(networkId=" + networkId + ", location=" + location + ", iconUrl=" + iconUrl + ", iconAnchor=" + iconAnchor + ")";
    }

    public final int getNetworkId() {
        return networkId;
    }

    public final LatLng getLocation() {
        return location;
    }

    public final String getIconUrl() {
        return iconUrl;
    }

    public final String getIconAnchor() {
        return iconAnchor;
    }
}
