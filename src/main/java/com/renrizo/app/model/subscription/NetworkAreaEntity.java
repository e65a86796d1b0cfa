package com.renrizo.app.model.subscription;

import android.location.Location;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.model.network.NetworkArea;

import com.cocoahero.android.geojson.GeoJSONObject;
import com.cocoahero.android.geojson.Polygon;
import com.cocoahero.android.geojson.Position;
import com.cocoahero.android.geojson.PositionList;
import com.cocoahero.android.geojson.Ring;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class NetworkAreaEntity
{
    @SerializedName("id")
    private int id;

    @SerializedName("network_id")
    private int networkId;

    @SerializedName("name")
    private String name;

    @SerializedName("polygon")
    private GeoJSONObject areaPolygon;

    public final int getNetworkId()
    {
        return networkId;
    }

    public final NetworkArea toDomain()
    {
        int i = id;
        int j = networkId;
        GeoJSONObject localObject1 = areaPolygon;
        Polygon localPolygon = localObject1 instanceof Polygon ? (Polygon)localObject1 : null;
        List<Ring> localRings;
        PositionList localRing;
        Iterable localPositions;
        List<Location> locallist;
        // The area outline is taken from the first ring of a polygon geometry
        if (localPolygon != null && (localRings = localPolygon.getRings()) != null && (localRing = CollectionsKt.firstOrNull(localRings)) != null && (localPositions = localRing.getPositions()) != null)
        {
            // Capacity is the ring's size when the positions are a Collection and 10 otherwise;
            // this only presizes the list and does not limit how many points it holds.
            locallist = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localPositions, 10));
            for (Position localm_2 : (Iterable<Position>)localPositions)
            {
                // Each position gets a fresh Location with provider "GeoJSON" and only latitude
                // and longitude set, so every other Location property keeps its default.
                Location localLocation = new Location("GeoJSON");
                localLocation.setLatitude(localm_2.getLatitude());
                localLocation.setLongitude(localm_2.getLongitude());
                locallist.add(localLocation);
            }
        }
        else
        {
            // A missing polygon, a non-polygon geometry, a polygon with no rings or a ring with no
            // position list all end here, so the area is built with an empty outline rather than
            // null.
            locallist = CollectionsKt.emptyList();
        }
        return new NetworkArea(i, j, locallist);
    }

    @Override
    public boolean equals(Object paramObject)
    {
        if (this != paramObject) {
            if ((paramObject instanceof NetworkAreaEntity))
            {
                NetworkAreaEntity object = (NetworkAreaEntity)paramObject;
                if ((id == object.id) && (networkId == object.networkId) && (Intrinsics.areEqual(name, object.name)) && (Intrinsics.areEqual(areaPolygon, object.areaPolygon))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Folds the fields with multiplier 31 and counts null as 0. For example, id=2, networkId=5
        // and name and polygon both null give (2*31+5)*31=2077, then 2077*31=64387, then 64387+0.
        int i = (id * 31 + networkId) * 31;
        Object localObject = name;
        int k;
        if (localObject != null) {
            k = ((String)localObject).hashCode();
        } else {
            k = 0;
        }
        k = (i + k) * 31;
        localObject = areaPolygon;
        if (localObject != null) {
            return k + ((GeoJSONObject)localObject).hashCode();
        }
        return k + 0;
    }

    @Override
    public String toString()
    {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("NetworkAreaEntity(id=");
        localStringBuilder.append(id);
        localStringBuilder.append(", networkId=");
        localStringBuilder.append(networkId);
        localStringBuilder.append(", name=");
        localStringBuilder.append(name);
        localStringBuilder.append(", areaPolygon=");
        localStringBuilder.append(areaPolygon);
        localStringBuilder.append(")");
        return localStringBuilder.toString();
    }
}
