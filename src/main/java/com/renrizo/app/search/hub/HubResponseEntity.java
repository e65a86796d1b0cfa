/*
 * Wraps the items array of a paginated hub response, read by Gson into an ArrayList of HubEntity
 * and exposed unchanged through getItems.
 */
package com.renrizo.app.search.hub;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.data.entity.PaginatedEntity;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;

public final class HubResponseEntity extends PaginatedEntity {
   @SerializedName("items")
   private ArrayList<HubEntity> items;

   public final ArrayList<HubEntity> getItems() {
      // Returns the stored list itself, which is null if no items were set.
      return this.items;
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof HubResponseEntity) {
            HubResponseEntity entity = (HubResponseEntity)other;
            // Only items is compared, and hashCode likewise uses only items, so any fields
            // inherited from PaginatedEntity play no part in equality or hashing.
            if (Intrinsics.areEqual(this.items, entity.items)) {
               return true;
            }
         }

         return false;
      } else {
         return true;
      }
   }

   @Override
   public int hashCode() {
      ArrayList<HubEntity> items = this.items;
      int hash;
      if (items != null) {
         hash = items.hashCode();
      } else {
         hash = 0;
      }

      return hash;
   }

   @Override
   public String toString() {
      return "HubResponseEntity(items=" + this.items + ")";
   }
}
