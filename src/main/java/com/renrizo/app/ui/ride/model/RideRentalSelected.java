/*
 * Records which rental was selected and which event caused it. Equality covers both the id and the
 * event, so the same rental selected by a different event is a different value.
 */
package com.renrizo.app.ui.ride.model;

import kotlin.jvm.internal.Intrinsics;

public final class RideRentalSelected {
   private final int rentalId;
   private final RideRentalSelected.Event type;

   public RideRentalSelected(int rentalId, RideRentalSelected.Event type) {
      this.rentalId = rentalId;
      this.type = type;
   }

   public final int getRentalId() {
      return this.rentalId;
   }

   @Override
   public String toString() {
      return "RideRentalSelected(id=" + this.rentalId + ", type=" + this.type + ")";
   }

   public final RideRentalSelected.Event getType() {
      return this.type;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof RideRentalSelected) {
            RideRentalSelected selected = (RideRentalSelected)other;
            if(this.rentalId == selected.rentalId && Intrinsics.areEqual(this.type, selected.type)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      int result = this.rentalId * 31;
      return result + (this.type != null ? this.type.hashCode() : 0);
   }

   /**
    * Names the trigger of a selection; the enum carries no behaviour of its own.
    */
   public static enum Event {
      SYMBOL_CLICKED,
      PAGE_CHANGED,
      STATE_UPDATED
   }
}
