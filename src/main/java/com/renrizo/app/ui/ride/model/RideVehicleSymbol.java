/*
 * Describes one rental vehicle as a map marker, with its position, hold status and whether it is
 * the selected rental. The rental-based constructor fills every field from the rental except
 * selection, which the caller passes in. Equality covers all six fields, so a moved, held or newly
 * selected vehicle gives a new, unequal symbol.
 */
package com.renrizo.app.ui.ride.model;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.model.data.rentalsummary.RentalState;

import kotlin.jvm.internal.Intrinsics;

public final class RideVehicleSymbol {
   private final LatLng location;
   private final boolean isOnHold;
   private final boolean isSelected;
   private final int rentalId;
   private final int vehicleId;
   private final RideVehicleSymbol.VehicleType vehicleType;

   public RideVehicleSymbol(int rentalId, int vehicleId, RideVehicleSymbol.VehicleType vehicleType, LatLng location, boolean isOnHold, boolean isSelected) {
      this.rentalId = rentalId;
      this.vehicleId = vehicleId;
      this.vehicleType = vehicleType;
      this.location = location;
      this.isOnHold = isOnHold;
      this.isSelected = isSelected;
   }

   /**
    * Sets the type to BIKE for every rental. isOnHold is true only for RentalState.HOLD, and the
    * vehicle's location is wrapped in a new LatLng.
    */
   public RideVehicleSymbol(Rental rental, boolean isSelected) {
      this(rental.getId(), rental.getVehicleId(), RideVehicleSymbol.VehicleType.BIKE, new LatLng(rental.getVehicle().getLocation()), rental.getState() == RentalState.HOLD, isSelected);
   }

   /**
    * Returns the location field under the name getPosition.
    */
   public final LatLng getPosition() {
      return this.location;
   }

   public final int getRentalId() {
      return this.rentalId;
   }

   @Override
   public String toString() {
      return "RideVehicleSymbol(rentalId=" + this.rentalId + ", vehicleId=" + this.vehicleId + ", vehicleType=" + this.vehicleType + ", location=" + this.location + ", isOnHold=" + this.isOnHold + ", isSelected=" + this.isSelected + ")";
   }

   public final int getVehicleId() {
      return this.vehicleId;
   }

   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof RideVehicleSymbol) {
            RideVehicleSymbol symbol = (RideVehicleSymbol)other;
            if(this.rentalId == symbol.rentalId && this.vehicleId == symbol.vehicleId && Intrinsics.areEqual(this.vehicleType, symbol.vehicleType) && Intrinsics.areEqual(this.location, symbol.location) && this.isOnHold == symbol.isOnHold && this.isSelected == symbol.isSelected) {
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
      int result = (this.rentalId * 31 + this.vehicleId) * 31;
      result = (result + (this.vehicleType != null ? this.vehicleType.hashCode() : 0)) * 31;
      result = (result + (this.location != null ? this.location.hashCode() : 0)) * 31;
      result = (result + (this.isOnHold ? 1 : 0)) * 31;
      return result + (this.isSelected ? 1 : 0);
   }

   public final boolean isOnHold() {
      return this.isOnHold;
   }

   public final boolean isSelected() {
      return this.isSelected;
   }

   /**
    * Only the six-argument constructor can produce SCOOTER; the rental-based one always passes
    * BIKE.
    */
   public static enum VehicleType {
      BIKE,
      SCOOTER
   }
}
