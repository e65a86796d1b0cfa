/*
 * Converts a list of VehicleEntity into Vehicle objects, one per entity in the same order, by
 * calling each entity's mapToDomain.
 */
package com.renrizo.app.vehicle.data;

import com.renrizo.app.domain.Vehicle;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class VehicleMapper
{
    public static final List<Vehicle> mapToDomain(List<VehicleEntity> paramList)
    {
        // The argument must not be null; an empty list gives an empty result.
        ArrayList<Vehicle> localObject = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(paramList, 10));
        Iterator<VehicleEntity> localIterator = paramList.iterator();
        while (localIterator.hasNext())
        {
            VehicleEntity localEntity = localIterator.next();
            localObject.add(localEntity.mapToDomain());
        }
        return localObject;
    }
}
