package com.renrizo.app.model.subscription;

import android.location.Location;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.model.network.AreaZone;

import com.cocoahero.android.geojson.GeoJSONObject;
import com.cocoahero.android.geojson.Polygon;
import com.cocoahero.android.geojson.Position;
import com.cocoahero.android.geojson.PositionList;
import com.cocoahero.android.geojson.Ring;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class NetworkSpecialAreaEntity {
    @SerializedName("id")
    private int areaId;
    @SerializedName("name")
    private String name;
    @SerializedName("network_id")
    private int networkId;
    @SerializedName("show_on_map")
    private boolean isVisibleOnMap;
    @SerializedName("speed_limit")
    private Double speedLimit;
    @SerializedName("no_go_zone")
    private boolean isNoGoZone;
    @SerializedName("no_parking_zone")
    private boolean isNoParkingZone;
    @SerializedName("middle_point")
    private GeoJSONObject middlePoint;
    @SerializedName("polygon")
    private GeoJSONObject areaPolygon;

    /**
     * Works on the areaPolygon field, and the argument is never read. Only the first ring is
     * converted, which in GeoJSON is the outer boundary, so any holes are dropped. Returns null
     * when the field is not a Polygon, or when the ring list, its first ring or that ring's
     * positions are missing; an empty ring list counts as missing.
     */
    private List<Location> polygonToLocations(GeoJSONObject shape) {
        if (!(areaPolygon instanceof Polygon)) {
            return null;
        }
        List<Ring> rings = ((Polygon) areaPolygon).getRings();
        if (rings == null) {
            return null;
        }
        PositionList firstRing = kotlin.collections.CollectionsKt.firstOrNull(rings);
        if (firstRing == null) {
            return null;
        }
        Iterable<Position> positions = firstRing.getPositions();
        if (positions == null) {
            return null;
        }
        // The list is presized to the position count when the positions form a Collection, and to
        // 10 otherwise.
        ArrayList<Location> locations = new ArrayList<>(kotlin.collections.CollectionsKt.collectionSizeOrDefault(positions, 10));
        for (Position position : positions) {
            // Each point gets the provider tag "GeoJSON" and only latitude and longitude; no other
            // coordinate data is copied.
            Location location = new Location("GeoJSON");
            location.setLatitude(position.getLatitude());
            location.setLongitude(position.getLongitude());
            locations.add(location);
        }
        return locations;
    }

    private Location middlePointLocation(GeoJSONObject shape) {
        if (middlePoint instanceof com.cocoahero.android.geojson.Point) {
            Position position = ((com.cocoahero.android.geojson.Point) middlePoint).getPosition();
            if (position != null) {
                return position.toLocation();
            }
        }
        return null;
    }

    public final Double getSpeedLimit() {
        return speedLimit;
    }

    public final boolean isNoGoZone() {
        return isNoGoZone;
    }

    public final boolean isNoParkingZone() {
        return isNoParkingZone;
    }

    // No-parking wins over no-go, which wins over a speed limit.
    public final AreaZone toDomain() {
        // Example: with both flags true and speedLimit 20.0, the result is a NoParkingZone and the
        // 20.0 is not carried over, because the speed limit reaches the domain only in the third
        // branch. name is never passed to any variant.
        if (isNoParkingZone) {
            List<Location> locations = areaPolygon != null ? polygonToLocations(areaPolygon) : null;
            if (locations == null) {
                locations = kotlin.collections.CollectionsKt.emptyList();
            }
            return new AreaZone.NoParkingZone(
                    areaId, networkId, isVisibleOnMap, middlePointLocation(middlePoint),
                    locations
            );
        } else if (isNoGoZone) {
            List<Location> locations = areaPolygon != null ? polygonToLocations(areaPolygon) : null;
            if (locations == null) {
                locations = kotlin.collections.CollectionsKt.emptyList();
            }
            return new AreaZone.NoGoZone(
                    areaId, networkId, isVisibleOnMap, middlePointLocation(middlePoint),
                    locations
            );
        } else if (speedLimit != null) {
            List<Location> locations = areaPolygon != null ? polygonToLocations(areaPolygon) : null;
            if (locations == null) {
                locations = kotlin.collections.CollectionsKt.emptyList();
            }
            return new AreaZone.SpeedLimitZone(
                    areaId, networkId, isVisibleOnMap, middlePointLocation(middlePoint),
                    locations, speedLimit
            );
        } else {
            List<Location> locations = areaPolygon != null ? polygonToLocations(areaPolygon) : null;
            if (locations == null) {
                locations = kotlin.collections.CollectionsKt.emptyList();
            }
            return new AreaZone.SpecialAreaZone(
                    areaId, networkId, isVisibleOnMap, middlePointLocation(middlePoint),
                    locations
            );
        }
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof NetworkSpecialAreaEntity)) return false;
        NetworkSpecialAreaEntity that = (NetworkSpecialAreaEntity) other;
        return areaId == that.areaId &&
                Intrinsics.areEqual(name, that.name) &&
                networkId == that.networkId &&
                isVisibleOnMap == that.isVisibleOnMap &&
                Intrinsics.areEqual(speedLimit, that.speedLimit) &&
                isNoGoZone == that.isNoGoZone &&
                isNoParkingZone == that.isNoParkingZone &&
                Intrinsics.areEqual(middlePoint, that.middlePoint) &&
                Intrinsics.areEqual(areaPolygon, that.areaPolygon);
    }

    @Override
    public int hashCode() {
        // Uses the same fields as equals, with booleans counted as 1 or 0 and nulls as 0, so equal
        // entities always hash alike.
        int result = areaId;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + networkId;
        result = 31 * result + (isVisibleOnMap ? 1 : 0);
        result = 31 * result + (speedLimit != null ? speedLimit.hashCode() : 0);
        result = 31 * result + (isNoGoZone ? 1 : 0);
        result = 31 * result + (isNoParkingZone ? 1 : 0);
        result = 31 * result + (middlePoint != null ? middlePoint.hashCode() : 0);
        result = 31 * result + (areaPolygon != null ? areaPolygon.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "NetworkSpecialAreaEntity(id=" + areaId + ", name=" + name + ", networkId=" + networkId
                + ", isVisibleOnMap=" + isVisibleOnMap + ", speedLimit=" + speedLimit + ", isNoGoZone=" + isNoGoZone
                + ", isNoParkingZone=" + isNoParkingZone + ", middlePoint=" + middlePoint
                + ", areaPolygon=" + areaPolygon + ")";
    }
}
