/*
 * Holds one search response's hubs, vehicles and streets, read by Gson from the keys named in the
 * annotations, and converts them in mapToDomain into a SearchResult by handing each list to its
 * own mapper. The no-arg constructor goes through the mask constructor, which swaps in empty
 * lists, so a key missing from the JSON leaves an empty list rather than null. equals, hashCode
 * and toString compare, mix and print the three lists in a fixed order.
 */
package com.renrizo.app.search;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.search.hub.HubEntity;
import com.renrizo.app.search.hub.HubMapper;
import com.renrizo.app.vehicle.data.VehicleEntity;
import com.renrizo.app.vehicle.data.VehicleMapper;
import com.renrizo.app.domain.SearchResult;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class SearchResultEntity {
   @SerializedName("hubs")
   private final List<HubEntity> hubs;
   @SerializedName("vehicles")
   private final List<VehicleEntity> vehicles;
   @SerializedName("streets")
   private final List<StreetEntity> streets;

   public SearchResultEntity() {
      // 7 sets bits 1, 2 and 4, so all three null arguments are replaced by empty lists and none
      // of them is stored.
      this(null, null, null, 7, null);
   }

   /**
    * Each mapper rejects a null list and builds one domain item per entity in order, so the
    * result's lists keep the response order.
    */
   public final SearchResult mapToDomain() {
      return new SearchResult(HubMapper.mapToDomain(this.hubs), VehicleMapper.mapToDomain(this.vehicles), StreetMapper.mapToDomain(this.streets));
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SearchResultEntity) {
            SearchResultEntity entity = (SearchResultEntity)other;
            if (Intrinsics.areEqual(this.hubs, entity.hubs) && Intrinsics.areEqual(this.vehicles, entity.vehicles) && Intrinsics.areEqual(this.streets, entity.streets)) {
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
      List list = this.hubs;
      int streetsHash = 0;
      int result;
      if (list != null) {
         result = list.hashCode();
      } else {
         result = 0;
      }

      result *= 31;
      list = this.vehicles;
      int vehiclesHash;
      if (list != null) {
         vehiclesHash = list.hashCode();
      } else {
         vehiclesHash = 0;
      }

      list = this.streets;
      if (list != null) {
         streetsHash = list.hashCode();
      }

      // Null lists count as 0; with three empty lists, each hashing to 1, this gives (1*31 + 1)*31
      // + 1 = 993.
      return (result + vehiclesHash) * 31 + streetsHash;
   }

   @Override
   public String toString() {
      return "SearchResultEntity(hubs=" + this.hubs + ", vehicles=" + this.vehicles + ", streets=" + this.streets + ")";
   }

   public SearchResultEntity(List<HubEntity> hubs, List<VehicleEntity> vehicles, List<StreetEntity> streets) {
      // Each check throws on null, so an instance built through this constructor starts with three
      // non-null lists.
      Intrinsics.checkParameterIsNotNull(hubs, "hubs");
      Intrinsics.checkParameterIsNotNull(vehicles, "vehicles");
      Intrinsics.checkParameterIsNotNull(streets, "streets");
      this.hubs = hubs;
      this.vehicles = vehicles;
      this.streets = streets;
   }

   // Default-argument constructor: each set bit in mask replaces that list with an empty one
   public SearchResultEntity(List hubs, List vehicles, List streets, int mask, DefaultConstructorMarker marker) {
      this((mask & 1) != 0 ? CollectionsKt.emptyList() : hubs, (mask & 2) != 0 ? CollectionsKt.emptyList() : vehicles, (mask & 4) != 0 ? CollectionsKt.emptyList() : streets);
   }
}
