/*
 * Turns one rental, with the network's details, the user's units and per-rental durations, into an
 * immutable value that a ride screen can show directly. The six-argument constructor does all the
 * reading and formatting, then passes the finished values to the plain constructor, which only
 * stores them. The results are grouped into nested value types for the vehicle, the trip, the
 * service-area fee, the hold and an optional banner message. The companion's distance formatter
 * converts miles to kilometres when the user's units are metric. Every type compares by value, so
 * two models built from equal inputs are equal.
 */
package com.renrizo.app.ui.ride.model;

import com.cdphpcycle.R;
import com.renrizo.app.model.Units;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.model.data.rentalsummary.RentalState;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.domain.UnlockMethod;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.ui.details.UiBatteryLevel;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

import kotlin.NoWhenBranchMatchedException;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RideRental {
   /**
    * Single shared instance. The static format helper takes it as an argument because
    * formatDistance is private to it, and the null marker only selects the public constructor.
    */
   public static final RideRental.Companion companion = new RideRental.Companion((DefaultConstructorMarker)null);
   private final int rentalId;
   private final int vehicleId;
   private final RentalState state;
   private final RideRental.Vehicle vehicle;
   private final RideRental.Trip trip;
   /**
    * Holds whether the ride is inside the network area, plus the fee for finishing outside it in
    * both raw and formatted form.
    */
   private final RideRental.SystemArea outOfSystemArea;
   private final RideRental.Hold hold;
   /**
    * Null when none of the banner conditions in the six-argument constructor match, so callers
    * must check it before use.
    */
   private final RideRental.Message message;

   /**
    * Stores each value exactly as given, with no checks; any reference field may be null, and
    * equals, hashCode and toString all handle that.
    */
   public RideRental(int rentalId, int vehicleId, RentalState state, RideRental.Vehicle vehicle, RideRental.Trip trip, RideRental.SystemArea outOfSystemArea, RideRental.Hold hold, RideRental.Message message) {
      this.rentalId = rentalId;
      this.vehicleId = vehicleId;
      this.state = state;
      this.vehicle = vehicle;
      this.trip = trip;
      this.outOfSystemArea = outOfSystemArea;
      this.hold = hold;
      this.message = message;
   }

   /**
    * Fare is the rental charges formatted to two decimals. Distance is the route distance, or 0.0
    * when there is no route, formatted by the companion in the user's units; so a missing route
    * under imperial gives "0.00". Duration is looked up by rental id and is 0 when absent. The
    * out-of-area fee is 0.0 when the network has no payment plan, and that same value is formatted
    * with the network currency. A null or empty hold end time becomes "", otherwise it is
    * formatted as a short time in the network time zone.
    */
   public RideRental(Rental rental, RideRentalDurations durations, Network network, User user, DateTimeHelper dateTimeHelper, NumberFormatter numberHelper) {
      // The battery level is wrapped only when the vehicle reports a motor battery level;
      // otherwise it stays null. For the banner, an unconfirmed ride shows the unlocking warning
      // even while on hold, and being outside the network area outranks every special zone. A ride
      // in both a no-go and a no-parking zone gets only the no-go message. A confirmed ride that
      // is not held, is inside the area and is in none of the four zone types gets a null message.
      this(rental.getId(), rental.getVehicleId(), rental.getState(),
            new RideRental.Vehicle(rental.getVehicle().getName(), rental.getVehicle().getAddress(), rental.getVehicle().getMotorBatteryLevel() != null ? new UiBatteryLevel(rental.getVehicle().getMotorBatteryLevel()) : null, rental.getVehicle().getUnlockingMethods()),
            new RideRental.Trip(network.getDetails().getCurrency(), numberHelper.formatDecimal(rental.getCharges(), 2), RideRental.Companion.format(companion, user.getUnitsOfMeasurement(), rental.getRoute() != null ? rental.getRoute().getDistance() : 0.0D), durations.getDurationByRentalId(rental.getId()), user.getUnitsOfMeasurement()),
            new RideRental.SystemArea(rental.getRide().isInsideArea(), network.getDetails().getPaymentPlan() != null ? network.getDetails().getPaymentPlan().getFinishedOutsideArea() : 0.0D, numberHelper.formatCurrency(network.getDetails().getPaymentPlan() != null ? network.getDetails().getPaymentPlan().getFinishedOutsideArea() : 0.0D, network.getDetails().getCurrency())),
            new RideRental.Hold(rental.getRide().getHoldEndTime() == null || rental.getRide().getHoldEndTime().length() == 0 ? "" : dateTimeHelper.format(DateTimeHelper.DateTimeFormat.TIME_SHORT, rental.getRide().getHoldEndTime(), network.getDetails().getTimezone()), rental.getRide().isHoldExtensionAllowed()),
            // the first matching condition, in this order, decides the banner message
            !rental.getRide().isConfirmed() ? new RideRental.Message(R.string.we_re_unlocking_your_bike, R.color.bottom_sheet_message_background_warning)
                  : (rental.getState() == RentalState.HOLD ? new RideRental.Message(R.string.your_bike_is_on_hold, R.color.bottom_sheet_message_background_info)
                  : (!rental.getRide().isInsideArea() ? new RideRental.Message(R.string.you_re_outside_network_area, R.color.bottom_sheet_message_background_info)
                  : (rental.getInsideSpecialAreas().contains(Rental.ZoneType.NO_GO_ZONE) ? new RideRental.Message(R.string.sorry_no_rides_allowed_in_this_area, R.color.bottom_sheet_message_background_warning)
                  : (rental.getInsideSpecialAreas().contains(Rental.ZoneType.NO_PARKING_ZONE) ? new RideRental.Message(R.string.no_parking_zone_lock_to_rack, R.color.bottom_sheet_message_background_warning)
                  : (rental.getInsideSpecialAreas().contains(Rental.ZoneType.SPEED_LIMIT_ZONE) ? new RideRental.Message(R.string.you_re_in_a_slow_speed_zone, R.color.bottom_sheet_message_background_warning)
                  : (rental.getInsideSpecialAreas().contains(Rental.ZoneType.SPECIAL_AREA_ZONE) ? new RideRental.Message(R.string.you_re_inside_special_area, R.color.bottom_sheet_message_background_warning) : null)))))));
   }

   public final RideRental.Hold getHold() {
      return this.hold;
   }

   public final RideRental.Message getMessage() {
      return this.message;
   }

   public final RideRental.SystemArea getOutOfSystemArea() {
      return this.outOfSystemArea;
   }

   public final int getRentalId() {
      return this.rentalId;
   }

   public final RentalState getState() {
      return this.state;
   }

   /**
    * True for the same instance, or for another RideRental whose two ids match and whose six other
    * fields are equal by value, where null matches only null.
    */
   @Override
   public boolean equals(Object other) {
      if(this != other) {
         if(other instanceof RideRental) {
            RideRental rental = (RideRental)other;
            if(this.rentalId == rental.rentalId && this.vehicleId == rental.vehicleId && Intrinsics.areEqual(this.state, rental.state) && Intrinsics.areEqual(this.vehicle, rental.vehicle) && Intrinsics.areEqual(this.trip, rental.trip) && Intrinsics.areEqual(this.outOfSystemArea, rental.outOfSystemArea) && Intrinsics.areEqual(this.hold, rental.hold) && Intrinsics.areEqual(this.message, rental.message)) {
               return true;
            }
         }

         return false;
      }

      return true;
   }

   public final RideRental.Trip getTrip() {
      return this.trip;
   }

   public final RideRental.Vehicle getVehicle() {
      return this.vehicle;
   }

   public final int getVehicleId() {
      return this.vehicleId;
   }

   @Override
   public int hashCode() {
      // Folds the fields in declaration order with multiplier 31, with null fields adding 0, so
      // objects equal under equals get the same hash. Intermediate products may overflow and wrap;
      // only agreement with equals matters.
      int result = (this.rentalId * 31 + this.vehicleId) * 31;
      result = (result + (this.state != null ? this.state.hashCode() : 0)) * 31;
      result = (result + (this.vehicle != null ? this.vehicle.hashCode() : 0)) * 31;
      result = (result + (this.trip != null ? this.trip.hashCode() : 0)) * 31;
      result = (result + (this.outOfSystemArea != null ? this.outOfSystemArea.hashCode() : 0)) * 31;
      result = (result + (this.hold != null ? this.hold.hashCode() : 0)) * 31;
      return result + (this.message != null ? this.message.hashCode() : 0);
   }

   @Override
   public String toString() {
      return "RideRental(rentalId=" + this.rentalId + ", vehicleId=" + this.vehicleId + ", state=" + this.state + ", vehicle=" + this.vehicle + ", trip=" + this.trip + ", outOfSystemArea=" + this.outOfSystemArea + ", hold=" + this.hold + ", message=" + this.message + ")";
   }

   /**
    * Hold details for display. endTime is already formatted text, "" when the rental has no hold
    * end time, and isExtendAllowed copies the ride's extension flag.
    */
   public static final class Hold {
      private final String endTime;
      private final boolean isExtendAllowed;

      public Hold(String endTime, boolean isExtendAllowed) {
         this.endTime = endTime;
         this.isExtendAllowed = isExtendAllowed;
      }

      public final String getEndTime() {
         return this.endTime;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof RideRental.Hold) {
               RideRental.Hold hold = (RideRental.Hold)other;
               // Compares the formatted text, not a moment, so one end time formatted in two
               // different time zones can compare unequal.
               if(Intrinsics.areEqual(this.endTime, hold.endTime) && this.isExtendAllowed == hold.isExtendAllowed) {
                  return true;
               }
            }

            return false;
         }

         return true;
      }

      @Override
      public int hashCode() {
         // For example, a null endTime with isExtendAllowed true gives 0*31+1 = 1.
         int result = (this.endTime != null ? this.endTime.hashCode() : 0) * 31;
         return result + (this.isExtendAllowed ? 1 : 0);
      }

      public final boolean isExtendAllowed() {
         return this.isExtendAllowed;
      }

      @Override
      public String toString() {
         return "Hold(endTime=" + this.endTime + ", isExtendAllowed=" + this.isExtendAllowed + ")";
      }
   }

   /**
    * Stateless holder for the distance formatter, reached through the static instance above.
    */
   public static final class Companion {
      private Companion() {
      }

      /**
       * Delegates to the private constructor; the marker argument is ignored and only
       * distinguishes the signature.
       */
      public Companion(DefaultConstructorMarker marker) {
         this();
      }

      /**
       * Static bridge to the private formatDistance, used by the six-argument constructor. The
       * caller supplies the instance, so a null one fails with a NullPointerException.
       */
      public static final String format(RideRental.Companion companion, Units units, double distance) {
         return companion.formatDistance(units, distance);
      }

      /**
       * The input is in miles. METRIC converts it through Units.milesToKilometers and IMPERIAL
       * uses it unchanged. Any other constant throws NoWhenBranchMatchedException, and a null
       * units value throws NullPointerException from the switch itself.
       */
      private final String formatDistance(Units units, double miles) {
         Double distance;
         switch(units) {
            case METRIC:
               distance = Units.milesToKilometers(miles);
               break;
            case IMPERIAL:
               distance = miles;
               break;
            default:
               throw new NoWhenBranchMatchedException();
         }

         // getNumberInstance follows the default locale, so the decimal separator is local: 0.5
         // prints as "0.50" in an English locale and "0,50" in a comma locale. The pattern "#0.00"
         // keeps at least one integer digit and exactly two decimals, so 3.14159 gives "3.14" and
         // 2.0 gives "2.00", rounding half-even.
         NumberFormat numberFormat = NumberFormat.getNumberInstance();
         DecimalFormat decimalFormat = numberFormat instanceof DecimalFormat ? (DecimalFormat)numberFormat : null;
         if(decimalFormat != null) {
            decimalFormat.applyPattern("#0.00");
            String formatted = decimalFormat.format(distance.doubleValue());
            if(formatted != null) {
               return formatted;
            }
         }

         // Reached when the locale's number format is not a DecimalFormat. It prints the plain
         // double, such as "0.5", without two-decimal padding.
         return String.valueOf(distance.doubleValue());
      }
   }

   /**
    * Holds the pair of ids chosen for the banner. The constructor takes messageResId first even
    * though backgroundColorResId is declared first, and both are int, so swapped arguments would
    * still compile.
    */
   public static final class Message {
      private final int backgroundColorResId;
      private final int messageResId;

      public Message(int messageResId, int backgroundColorResId) {
         this.messageResId = messageResId;
         this.backgroundColorResId = backgroundColorResId;
      }

      public final int getBackgroundColorResId() {
         return this.backgroundColorResId;
      }

      public final int getMessageResId() {
         return this.messageResId;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof RideRental.Message) {
               RideRental.Message message = (RideRental.Message)other;
               if(this.messageResId == message.messageResId && this.backgroundColorResId == message.backgroundColorResId) {
                  return true;
               }
            }

            return false;
         }

         return true;
      }

      @Override
      public int hashCode() {
         // For example, messageResId 2 with backgroundColorResId 5 gives 2*31+5 = 67.
         return this.messageResId * 31 + this.backgroundColorResId;
      }

      @Override
      public String toString() {
         return "Message(messageResId=" + this.messageResId + ", backgroundColorResId=" + this.backgroundColorResId + ")";
      }
   }

   /**
    * Service-area status. isInside comes from the ride, outOfAreaFee is the plan's
    * finished-outside-area charge (0.0 without a plan), and outOfAreaFeeFormatted is that fee
    * rendered with the network currency.
    */
   public static final class SystemArea {
      private final boolean isInside;
      private final double outOfAreaFee;
      private final String outOfAreaFeeFormatted;

      public SystemArea(boolean isInside, double outOfAreaFee, String outOfAreaFeeFormatted) {
         this.isInside = isInside;
         this.outOfAreaFee = outOfAreaFee;
         this.outOfAreaFeeFormatted = outOfAreaFeeFormatted;
      }

      public final String getOutOfAreaFeeFormatted() {
         return this.outOfAreaFeeFormatted;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof RideRental.SystemArea) {
               RideRental.SystemArea area = (RideRental.SystemArea)other;
               // Double.compare is used instead of == so that NaN equals NaN and 0.0 differs from
               // -0.0, which keeps equals in step with the bit-based hash below.
               if(this.isInside == area.isInside && Double.compare(this.outOfAreaFee, area.outOfAreaFee) == 0 && Intrinsics.areEqual(this.outOfAreaFeeFormatted, area.outOfAreaFeeFormatted)) {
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
         int result = (this.isInside ? 1 : 0) * 31;
         // XORs the high and low 32 bits of the fee's bit pattern, the same folding
         // Double.hashCode uses, so fees that compare equal hash alike.
         long feeBits = Double.doubleToLongBits(this.outOfAreaFee);
         return (result + (int)(feeBits ^ feeBits >>> 32)) * 31 + (this.outOfAreaFeeFormatted != null ? this.outOfAreaFeeFormatted.hashCode() : 0);
      }

      public final boolean isInside() {
         return this.isInside;
      }

      @Override
      public String toString() {
         return "SystemArea(isInside=" + this.isInside + ", outOfAreaFee=" + this.outOfAreaFee + ", outOfAreaFeeFormatted=" + this.outOfAreaFeeFormatted + ")";
      }
   }

   /**
    * Trip summary with preformatted fare and distance text. duration is the raw int from
    * RideRentalDurations, and measurementUnit records which unit the distance text uses. The
    * constructor takes currency, fare and distance as three adjacent Strings, so a swap would
    * compile silently.
    */
   public static final class Trip {
      private final String currency;
      private final String distance;
      private final int duration;
      private final Units measurementUnit;
      private final String fare;

      public Trip(String currency, String fare, String distance, int duration, Units measurementUnit) {
         this.currency = currency;
         this.fare = fare;
         this.distance = distance;
         this.duration = duration;
         this.measurementUnit = measurementUnit;
      }

      public final String getCurrency() {
         return this.currency;
      }

      public final String getDistance() {
         return this.distance;
      }

      public final int getDuration() {
         return this.duration;
      }

      public final String getFare() {
         return this.fare;
      }

      public final Units getMeasurementUnit() {
         return this.measurementUnit;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof RideRental.Trip) {
               RideRental.Trip trip = (RideRental.Trip)other;
               if(Intrinsics.areEqual(this.currency, trip.currency) && Intrinsics.areEqual(this.fare, trip.fare) && Intrinsics.areEqual(this.distance, trip.distance) && this.duration == trip.duration && Intrinsics.areEqual(this.measurementUnit, trip.measurementUnit)) {
                  return true;
               }
            }

            return false;
         }

         return true;
      }

      @Override
      public int hashCode() {
         int result = (this.currency != null ? this.currency.hashCode() : 0) * 31;
         result = (result + (this.fare != null ? this.fare.hashCode() : 0)) * 31;
         result = ((result + (this.distance != null ? this.distance.hashCode() : 0)) * 31 + this.duration) * 31;
         return result + (this.measurementUnit != null ? this.measurementUnit.hashCode() : 0);
      }

      @Override
      public String toString() {
         return "Trip(currency=" + this.currency + ", fare=" + this.fare + ", distance=" + this.distance + ", duration=" + this.duration + ", measurementUnit=" + this.measurementUnit + ")";
      }
   }

   /**
    * Vehicle details for display; batteryLevel is null when the rental's vehicle reports no motor
    * battery level.
    */
   public static final class Vehicle {
      private final String address;
      private final UiBatteryLevel batteryLevel;
      private final String name;
      private final List<UnlockMethod> unlockingMethods;

      public Vehicle(String name, String address, UiBatteryLevel batteryLevel, List<? extends UnlockMethod> unlockingMethods) {
         this.name = name;
         this.address = address;
         this.batteryLevel = batteryLevel;
         // The unchecked cast only narrows the wildcard type. The list is kept by reference, so
         // later changes to the caller's list show through here and in equals.
         this.unlockingMethods = (List<UnlockMethod>)unlockingMethods;
      }

      public final String getAddress() {
         return this.address;
      }

      public final UiBatteryLevel getBatteryLevel() {
         return this.batteryLevel;
      }

      public final String getName() {
         return this.name;
      }

      public final List<UnlockMethod> getUnlockingMethods() {
         return this.unlockingMethods;
      }

      @Override
      public boolean equals(Object other) {
         if(this != other) {
            if(other instanceof RideRental.Vehicle) {
               RideRental.Vehicle vehicle = (RideRental.Vehicle)other;
               if(Intrinsics.areEqual(this.name, vehicle.name) && Intrinsics.areEqual(this.address, vehicle.address) && Intrinsics.areEqual(this.batteryLevel, vehicle.batteryLevel) && Intrinsics.areEqual(this.unlockingMethods, vehicle.unlockingMethods)) {
                  return true;
               }
            }

            return false;
         }

         return true;
      }

      @Override
      public int hashCode() {
         int result = (this.name != null ? this.name.hashCode() : 0) * 31;
         result = (result + (this.address != null ? this.address.hashCode() : 0)) * 31;
         result = (result + (this.batteryLevel != null ? this.batteryLevel.hashCode() : 0)) * 31;
         return result + (this.unlockingMethods != null ? this.unlockingMethods.hashCode() : 0);
      }

      @Override
      public String toString() {
         return "Vehicle(name=" + this.name + ", address=" + this.address + ", batteryLevel=" + this.batteryLevel + ", unlockingMethods=" + this.unlockingMethods + ")";
      }
   }
}
