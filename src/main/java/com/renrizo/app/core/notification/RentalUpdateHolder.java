/*
 * Holds at most one pending rental update, which NotificationHelper writes through setRentalId and
 * clear resets to null. RentalUpdate can only be subclassed from inside itself because its
 * no-argument constructor is private. RentalIdUpdate is nested in it and compares by rentalId
 * alone.
 */
package com.renrizo.app.core.notification;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class RentalUpdateHolder {
   private RentalUpdate update;

   public final RentalUpdate getUpdate() {
      // Null until setRentalId is called, and null again after clear.
      return this.update;
   }

   public final void setRentalId(int rentalId) {
      this.update = new RentalUpdate.RentalIdUpdate(rentalId);
   }

   public final void clear() {
      this.update = null;
   }

   public abstract static class RentalUpdate {
      private RentalUpdate() {
      }

      public static final class RentalIdUpdate extends RentalUpdate {
         private final int rentalId;

         public final int getRentalId() {
            return this.rentalId;
         }

         public RentalIdUpdate(int rentalId) {
            super((DefaultConstructorMarker)null);
            this.rentalId = rentalId;
         }

         @Override
         public String toString() {
            return "RentalUpdate(rentalId=" + this.rentalId + ")";
         }

         @Override
         public int hashCode() {
            // The ID itself serves as the hash, consistent with equals.
            return this.rentalId;
         }

         @Override
         public boolean equals(Object o) {
            if (this != o) {
               if (o instanceof RentalUpdate.RentalIdUpdate) {
                  RentalUpdate.RentalIdUpdate other = (RentalUpdate.RentalIdUpdate)o;
                  if (this.rentalId == other.rentalId) {
                     return true;
                  }
               }

               return false;
            } else {
               return true;
            }
         }
      }

      /**
       * Only delegates to the private constructor; RentalIdUpdate reaches the base class through
       * it by passing a null marker.
       */
      public RentalUpdate(DefaultConstructorMarker marker) {
         this();
      }
   }
}
