package com.renrizo.app.search;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.domain.SponsorshipDetails;

import kotlin.jvm.internal.Intrinsics;

public final class SponsorshipDetailsEntity {
   @SerializedName("url")
   private String url;
   @SerializedName("description")
   private String description;
   @SerializedName("avatar")
   private String avatarUrl;
   @SerializedName("image")
   private String imageUrl;

   /**
    * Nulls become "" one field at a time, so the domain object never receives null. Two entities
    * that differ only by null versus "" in a field are unequal here, yet they map to equal field
    * values.
    */
   public final SponsorshipDetails toDomain() {
      String value = this.url;
      String url = value;
      if (value == null) {
         url = "";
      }

      value = this.description;
      String description = value;
      if (value == null) {
         description = "";
      }

      value = this.avatarUrl;
      String avatarUrl = value;
      if (value == null) {
         avatarUrl = "";
      }

      value = this.imageUrl;
      String imageUrl = value;
      if (value == null) {
         imageUrl = "";
      }

      return new SponsorshipDetails(url, description, avatarUrl, imageUrl);
   }

   @Override
   public boolean equals(Object other) {
      if (this != other) {
         if (other instanceof SponsorshipDetailsEntity) {
            SponsorshipDetailsEntity entity = (SponsorshipDetailsEntity)other;
            // Intrinsics.areEqual is null-safe, so two null fields count as equal.
            if (Intrinsics.areEqual(this.url, entity.url) && Intrinsics.areEqual(this.description, entity.description) && Intrinsics.areEqual(this.avatarUrl, entity.avatarUrl) && Intrinsics.areEqual(this.imageUrl, entity.imageUrl)) {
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
      String value = this.url;
      int imageUrlHash = 0;
      int result;
      if (value != null) {
         result = value.hashCode();
      } else {
         result = 0;
      }

      result *= 31;
      value = this.description;
      int descriptionHash;
      if (value != null) {
         descriptionHash = value.hashCode();
      } else {
         descriptionHash = 0;
      }

      result = (result + descriptionHash) * 31;
      value = this.avatarUrl;
      int avatarUrlHash;
      if (value != null) {
         avatarUrlHash = value.hashCode();
      } else {
         avatarUrlHash = 0;
      }

      value = this.imageUrl;
      if (value != null) {
         imageUrlHash = value.hashCode();
      }

      // Fields are combined in declaration order with null counted as 0, so an entity with all
      // four fields null hashes to 0.
      return (result + avatarUrlHash) * 31 + imageUrlHash;
   }

   @Override
   public String toString() {
      return "SponsorshipDetailsEntity(url=" + this.url + ", description=" + this.description + ", avatarUrl=" + this.avatarUrl + ", imageUrl=" + this.imageUrl + ")";
   }
}
