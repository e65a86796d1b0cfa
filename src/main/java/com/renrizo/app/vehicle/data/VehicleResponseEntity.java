/*
 * Wraps the vehicle items of a paginated response, which Gson reads from the "items" key.
 */
package com.renrizo.app.vehicle.data;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.data.entity.PaginatedEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class VehicleResponseEntity
        extends PaginatedEntity
{
    @SerializedName("items")
    private ArrayList<VehicleEntity> items;

    public final ArrayList<VehicleEntity> getItems()
    {
        // Returns the list Gson filled, or null when the key was absent; VehicleMapper needs a
        // non-null list.
        return items;
    }

    @Override
    public boolean equals(Object paramObject)
    {
        if (this != paramObject) {
            if ((paramObject instanceof VehicleResponseEntity))
            {
                paramObject = (VehicleResponseEntity)paramObject;
                // Only items decide equality and the hash, since neither equals nor hashCode
                // consults the PaginatedEntity superclass.
                if (Intrinsics.areEqual(items, ((VehicleResponseEntity)paramObject).items)) {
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
        ArrayList localArrayList = items;
        int i;
        if (localArrayList != null) {
            i = localArrayList.hashCode();
        } else {
            i = 0;
        }
        return i;
    }

    @Override
    public String toString()
    {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("VehicleResponseEntity(items=");
        localStringBuilder.append(items);
        localStringBuilder.append(")");
        return localStringBuilder.toString();
    }
}
