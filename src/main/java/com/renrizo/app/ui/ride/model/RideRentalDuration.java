/*
 * Pairs a rental's duration with the rental state recorded alongside it. RideRentalDurations keeps
 * one per rental id and compares these stored states against fresh rentals to tell whether its
 * durations still match.
 */
package com.renrizo.app.ui.ride.model;

import com.renrizo.app.model.data.rentalsummary.RentalState;

import kotlin.jvm.internal.Intrinsics;

public final class RideRentalDuration {
   private final int duration;
   private final RentalState state;

   public RideRentalDuration(int duration, RentalState state) {
      this.duration = duration;
      this.state = state;
   }

   public final int getDuration() {
      return this.duration;
   }

   public final RentalState getState() {
      return this.state;
   }

   @Override
   public String toString() {
      return "RideRentalDuration(duration=" + this.duration + ", state=" + this.state + ")";
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof RideRentalDuration) {
            RideRentalDuration duration = (RideRentalDuration)other;
            if(this.duration == duration.duration && Intrinsics.areEqual(this.state, duration.state)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Value hash of both fields; for example, duration 10 with a null state gives 10*31+0 = 310.
      int result = this.duration * 31;
      return result + (this.state != null ? this.state.hashCode() : 0);
   }
}
