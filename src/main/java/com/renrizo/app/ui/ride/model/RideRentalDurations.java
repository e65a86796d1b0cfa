/*
 * Looks up ride durations by rental id and checks whether the stored entries still correspond to a
 * given list of rentals. A missing id reads as zero duration instead of failing.
 */
package com.renrizo.app.ui.ride.model;

import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.model.data.rentalsummary.RentalState;

import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import kotlin.collections.CollectionsKt;
import kotlin.collections.MapsKt;
import kotlin.jvm.internal.Intrinsics;
import kotlin.ranges.RangesKt;

public final class RideRentalDurations {
   /**
    * Keyed by rental id and kept as passed, so later changes to that map are visible here.
    */
   private final Map<Integer, RideRentalDuration> rentalIdDurationsMap;

   public RideRentalDurations(Map<Integer, RideRentalDuration> rentalIdDurationsMap) {
      this.rentalIdDurationsMap = rentalIdDurationsMap;
   }

   /**
    * The int id is boxed to an Integer key; an unknown id, say 7 when only 3 is stored, yields 0.
    */
   public final int getDurationByRentalId(int rentalId) {
      RideRentalDuration duration = this.rentalIdDurationsMap.get(rentalId);
      return duration != null ? duration.getDuration() : 0;
   }

   @Override
   public String toString() {
      return "RideRentalDurations(rentalIdDurationsMap=" + this.rentalIdDurationsMap + ")";
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof RideRentalDurations) {
            RideRentalDurations durations = (RideRentalDurations)other;
            if(Intrinsics.areEqual(this.rentalIdDurationsMap, durations.rentalIdDurationsMap)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      return this.rentalIdDurationsMap != null ? this.rentalIdDurationsMap.hashCode() : 0;
   }

   /**
    * Builds id-to-state maps from the stored entries and from rentals, then compares them with Map
    * equality, which ignores order. The result is true only when both have the same ids with equal
    * states, so an added, removed or changed-state rental gives false. Two empty sides give true,
    * and a duplicate id in rentals keeps its last state.
    */
   public final boolean matchesRentals(List<Rental> rentals) {
      Map<Integer, RentalState> durations = new LinkedHashMap<>();
      for(Map.Entry<Integer, RideRentalDuration> entry : this.rentalIdDurationsMap.entrySet()) {
         durations.put(entry.getKey(), entry.getValue().getState());
      }
      // Presizes the map from the list size with a floor of 16; this affects allocation only, not
      // the result.
      int capacity = RangesKt.coerceAtLeast(MapsKt.mapCapacity(CollectionsKt.collectionSizeOrDefault(rentals, 10)), 16);
      Map<Integer, RentalState> rentalStates = new LinkedHashMap<>(capacity);
      for(Rental rental : rentals) {
         rentalStates.put(rental.getId(), rental.getState());
      }

      return Intrinsics.areEqual(durations, rentalStates);
   }
}
