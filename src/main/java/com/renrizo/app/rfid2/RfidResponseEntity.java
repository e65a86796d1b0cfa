/*
 * List response extending PaginatedEntity whose "items" JSON array Gson fills with RfidCardEntity
 * objects; getItems returns the list itself, which is null when the key was absent.
 */
package com.renrizo.app.rfid2;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.data.entity.PaginatedEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class RfidResponseEntity extends PaginatedEntity {
    @SerializedName("items")
    private ArrayList<RfidCardEntity> items;

    public final ArrayList<RfidCardEntity> getItems() {
        return this.items;
    }
    
    @Override
    public final boolean equals(Object obj) {
        // Only the items list decides equality and the hash, and nothing from PaginatedEntity
        // takes part; ArrayList equality compares element by element through
        // RfidCardEntity.equals.
        if (this != obj) {
            if (!(obj instanceof RfidResponseEntity)) {
                return false;
            }
            if (!Intrinsics.areEqual(this.items, ((RfidResponseEntity) obj).items)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // A null list hashes to 0, and by the List contract an empty list hashes to 1.
        ArrayList<RfidCardEntity> arrayList = this.items;
        return arrayList != null ? arrayList.hashCode() : 0;
    }
    
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RfidResponseEntity(items=");
        stringBuilder.append(this.items);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
