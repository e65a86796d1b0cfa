package com.renrizo.app.search;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.domain.Street;

import kotlin.jvm.internal.Intrinsics;

public final class StreetEntity {
   @SerializedName("type")
   private String type;
   @SerializedName("address")
   private String address;
   @SerializedName("latitude")
   private Double latitude;
   @SerializedName("longitude")
   private Double longitude;

   public final Street toDomain() {
      String address = this.address;
      if (address == null) {
         address = "";
      }

      // Latitude and longitude are passed as they are and may be null when the JSON lacks them.
      return new Street(address, this.latitude, this.longitude);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof StreetEntity) {
            StreetEntity entity = (StreetEntity)other;
            if (Intrinsics.areEqual(this.type, entity.type) && Intrinsics.areEqual(this.address, entity.address) && Intrinsics.areEqual(this.latitude, entity.latitude) && Intrinsics.areEqual(this.longitude, entity.longitude)) {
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
      String text = this.type;
      int longitudeHash = 0;
      int result;
      if (text != null) {
         result = text.hashCode();
      } else {
         result = 0;
      }

      result *= 31;
      text = this.address;
      int fieldHash;
      if (text != null) {
         fieldHash = text.hashCode();
      } else {
         fieldHash = 0;
      }

      result = (result + fieldHash) * 31;
      // fieldHash is reused here: it now holds the latitude's hash, which is added in the final
      // step.
      Double coordinate = this.latitude;
      if (coordinate != null) {
         fieldHash = coordinate.hashCode();
      } else {
         fieldHash = 0;
      }

      coordinate = this.longitude;
      if (coordinate != null) {
         longitudeHash = coordinate.hashCode();
      }

      return (result + fieldHash) * 31 + longitudeHash;
   }

   @Override
   public String toString() {
      // The coordinates are printed under the short labels lat and lng, not under the field names.
      return "StreetEntity(type=" + this.type + ", address=" + this.address + ", lat=" + this.latitude + ", lng=" + this.longitude + ")";
   }
}
