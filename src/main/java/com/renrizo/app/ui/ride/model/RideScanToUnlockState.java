/*
 * Two flags for scan-to-unlock: whether it is supported and whether it is available right now.
 */
package com.renrizo.app.ui.ride.model;

public final class RideScanToUnlockState {
   private final boolean isAvailable;
   private final boolean isSupported;

   /**
    * Arguments come as supported then available, the reverse of the field order; both are boolean,
    * so a swap would compile silently.
    */
   public RideScanToUnlockState(boolean isSupported, boolean isAvailable) {
      this.isSupported = isSupported;
      this.isAvailable = isAvailable;
   }

   @Override
   public String toString() {
      return "RideScanToUnlockState(isSupported=" + this.isSupported + ", isAvailable=" + this.isAvailable + ")";
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof RideScanToUnlockState) {
            RideScanToUnlockState state = (RideScanToUnlockState)other;
            if(this.isSupported == state.isSupported && this.isAvailable == state.isAvailable) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   @Override
   public int hashCode() {
      // Hashes to 31 for supported alone, 1 for available alone, 32 for both and 0 for neither, so
      // the four states never collide.
      int result = (this.isSupported ? 1 : 0) * 31;
      return result + (this.isAvailable ? 1 : 0);
   }

   public final boolean isAvailable() {
      return this.isAvailable;
   }

   public final boolean isSupported() {
      return this.isSupported;
   }
}
