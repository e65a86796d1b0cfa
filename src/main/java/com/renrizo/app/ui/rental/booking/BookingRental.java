/*
 * Turns one raw rental into a display row made of ids, a state, a Trip and a Vehicle. The Trip
 * carries the formatted fare and time left; the Vehicle carries the name, address, location, QR
 * support, PIN and battery level. The converting constructor builds the Trip from the rental's
 * charges, the network's currency, the times-left map and the user's units, and builds the Vehicle
 * from the rental's vehicle and the user's PIN. It then passes everything to the main constructor,
 * which rejects a null state, trip or vehicle. All three classes compare and hash by every field
 * they hold.
 */
package com.renrizo.app.ui.rental.booking;

import android.location.Location;

import com.renrizo.app.model.Units;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.model.data.rentalsummary.RentalState;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.domain.UnlockMethod;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.ui.details.UiBatteryLevel;

import kotlin.jvm.internal.Intrinsics;

public final class BookingRental {
    private final int rentalId;

    private final int vehicleId;

    private final RentalState state;

    /**
     * Fare, time left and units are built once at construction and never recomputed, so a new row
     * is needed when the times change.
     */
    private final Trip trip;

    private final Vehicle vehicle;

    public final int getRentalId() {
        return this.rentalId;
    }

    public final RentalState getState() {
        return this.state;
    }

    public final Trip getTrip() {
        return this.trip;
    }

    public final Vehicle getVehicle() {
        return this.vehicle;
    }

    public final int getVehicleId() {
        return this.vehicleId;
    }

    /**
     * The main constructor requires non-null state, trip and vehicle; the two ids are stored
     * without any range check.
     */
    public BookingRental(int rentalId, int vehicleId, RentalState state, Trip trip, Vehicle vehicle) {
        Intrinsics.checkNotNullParameter(state, "state");
        Intrinsics.checkNotNullParameter(trip, "trip");
        Intrinsics.checkNotNullParameter(vehicle, "vehicle");
        this.rentalId = rentalId;
        this.vehicleId = vehicleId;
        this.state = state;
        this.trip = trip;
        this.vehicle = vehicle;
    }

    /**
     * Derives every field from the rental; trip and vehicle are built by the static helpers below,
     * from the same rental, before the main constructor runs.
     */
    public BookingRental(Rental rental, BookingRentalTimesLeft timesLeft, Network network, User user, NumberFormatter numberHelper, DateTimeHelper dateTimeHelper) {
        this(rental.getId(), rental.getVehicleId(), rental.getState(), createTrip(rental, timesLeft, network, user, numberHelper, dateTimeHelper), createVehicle(rental, user));
    }

    private static BookingRental.Trip createTrip(Rental rental, BookingRentalTimesLeft timesLeft, Network network, User user, NumberFormatter numberHelper, DateTimeHelper dateTimeHelper) {
        Intrinsics.checkNotNullParameter(rental, "rental");
        Intrinsics.checkNotNullParameter(timesLeft, "timesLeft");
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(user, "user");
        Intrinsics.checkNotNullParameter(numberHelper, "numberHelper");
        Intrinsics.checkNotNullParameter(dateTimeHelper, "dateTimeHelper");

        // The fare is the rental's charges formatted in the network's currency, so every row built
        // for the same network uses one currency.
        String fare = numberHelper.formatCurrency(rental.getCharges(), network.getDetails().getCurrency());

        // The rental id is the key into timesLeft; an id with no entry yields 0, and that 0 is
        // what gets formatted.
        int rentalId = rental.getId();

        // Default-argument variant: only the time left is passed, the other parameters keep their defaults
        String timeLeft = dateTimeHelper.formatDuration(timesLeft.getTimeLeft(rentalId), null, null);
        // The unit of measurement comes from the user, not the network, so two users on one
        // network can see different units.
        Units measureUnit = user.getUnitsOfMeasurement();

        return new BookingRental.Trip(fare, timeLeft, measureUnit);
    }

    private static BookingRental.Vehicle createVehicle(Rental rental, User user) {
        // Reads the rental's vehicle afresh for each field. Name and address must be non-null
        // because the Vehicle constructor checks them, while location may be null.
        String name = rental.getVehicle().getName();
        String address = rental.getVehicle().getAddress();
        Location location = rental.getVehicle().getLocation();
        // hasQrCode is true only when the vehicle's unlocking methods include QR_CODE; an empty
        // method list gives false.
        boolean hasQrCode = rental.getVehicle().getUnlockingMethods().contains(UnlockMethod.QR_CODE);

        String pinCode = user.getPinCode();
        String pin;
        // A user without a PIN gets an empty string, since Vehicle rejects a null pin.
        if (pinCode == null) {
            pin = "";
        } else {
            pin = pinCode;
        }
        UiBatteryLevel batteryLevel;

        // The battery level is wrapped only when present; a missing level leaves batteryLevel null
        // rather than a zero level, so callers must handle null.
        if (rental.getVehicle().getMotorBatteryLevel() != null) {
            Double rawLevel = rental.getVehicle().getMotorBatteryLevel();
            // The level is read a second time, and checkNotNull throws if this second read returns
            // null.
            Intrinsics.checkNotNull(rawLevel);
            double level = rawLevel;
            batteryLevel = new UiBatteryLevel(level);
        } else {
            batteryLevel = null;
        }

        return new BookingRental.Vehicle(name, address, location, hasQrCode, pin, batteryLevel);
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof BookingRental) {
                BookingRental that = (BookingRental)other;
                // Compares the cheap int ids first, then state, trip and vehicle by their own
                // equals.
                if (this.rentalId == that.rentalId && this.vehicleId == that.vehicleId && Intrinsics.areEqual(this.state, that.state) && Intrinsics.areEqual(this.trip, that.trip) && Intrinsics.areEqual(this.vehicle, that.vehicle)) {
                    return true;
                }

                return false;
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public int hashCode() {
        // Standard 31-based chain over rentalId, vehicleId, state, trip and vehicle, in that
        // order; for example, rentalId 1 and vehicleId 2 start the chain at (1*31+2)*31 = 1023.
        int result = (this.rentalId * 31 + this.vehicleId) * 31;
        RentalState state = this.state;
        int stateHash;
        if (state != null) {
            stateHash = state.hashCode();
        } else {
            stateHash = 0;
        }

        result = (result + stateHash) * 31;
        Trip trip = this.trip;
        int tripHash = 0;
        if (trip != null) {
            tripHash = trip.hashCode();
        }

        result = (result + tripHash) * 31;
        Vehicle vehicle = this.vehicle;
        return result + (vehicle != null ? vehicle.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "BookingRental(rentalId=" + this.rentalId + ", vehicleId=" + this.vehicleId + ", state=" + this.state + ", trip=" + this.trip + ", vehicle=" + this.vehicle + ")";
    }

    /**
     * Display data for the rented vehicle; location and batteryLevel may be null, while name,
     * address and pin may not.
     */
    public static final class Vehicle {
        private final String name;

        private final String address;

        private final Location location;

        /**
         * True when the vehicle can be unlocked by QR code, as worked out in createVehicle.
         */
        private final boolean hasQrCode;

        private final String pin;

        private final UiBatteryLevel batteryLevel;

        public final UiBatteryLevel getBatteryLevel() {
            return this.batteryLevel;
        }

        public final boolean hasQrCode() {
            return this.hasQrCode;
        }

        public final Location getLocation() {
            return this.location;
        }

        public final String getName() {
            return this.name;
        }

        public final String getPin() {
            return this.pin;
        }

        public Vehicle(String name, String address, Location location, boolean hasQrCode, String pin, UiBatteryLevel batteryLevel) {
            Intrinsics.checkNotNullParameter(name, "name");
            Intrinsics.checkNotNullParameter(address, "address");
            Intrinsics.checkNotNullParameter(pin, "pin");
            this.name = name;
            this.address = address;
            this.location = location;
            this.hasQrCode = hasQrCode;
            this.pin = pin;
            this.batteryLevel = batteryLevel;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof BookingRental.Vehicle) {
                    BookingRental.Vehicle that = (BookingRental.Vehicle)other;
                    // All six fields must match, including hasQrCode, pin and batteryLevel, so a
                    // PIN change alone makes two vehicles unequal.
                    if (Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.address, that.address) && Intrinsics.areEqual(this.location, that.location) && this.hasQrCode == that.hasQrCode && Intrinsics.areEqual(this.pin, that.pin) && Intrinsics.areEqual(this.batteryLevel, that.batteryLevel)) {
                        return true;
                    }

                    return false;
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String name = this.name;
            // Chains the six field hashes with 31, in the same order equals compares them; nulls
            // count as 0 and hasQrCode counts as 1 or 0.
            int result = (name != null ? name.hashCode() : 0) * 31;

            String address = this.address;
            result = (result + (address != null ? address.hashCode() : 0)) * 31;

            Location location = this.location;
            result = (result + (location != null ? location.hashCode() : 0)) * 31;

            int qrCode = this.hasQrCode ? 1 : 0;
            result = (result + qrCode) * 31;

            String pin = this.pin;
            result = (result + (pin != null ? pin.hashCode() : 0)) * 31;

            UiBatteryLevel batteryLevel = this.batteryLevel;
            return result + (batteryLevel != null ? batteryLevel.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Vehicle(name=" + this.name + ", address=" + this.address + ", location=" + this.location + ", hasQrCode=" + this.hasQrCode + ", pin=" + this.pin + ", batteryLevel=" + this.batteryLevel + ")";
        }
    }

    /**
     * Formatted trip values for display: fare and timeLeft are ready-made strings and
     * measurementUnit is the user's unit. None of them may be null.
     */
    public static final class Trip {
        private final String fare;

        private final String timeLeft;

        private final Units measurementUnit;

        public final String getFare() {
            return this.fare;
        }

        public final Units getMeasurementUnit() {
            return this.measurementUnit;
        }

        public final String getTimeLeft() {
            return this.timeLeft;
        }

        public Trip(String fare, String timeLeft, Units measurementUnit) {
            Intrinsics.checkNotNullParameter(fare, "fare");
            Intrinsics.checkNotNullParameter(timeLeft, "timeLeft");
            Intrinsics.checkNotNullParameter(measurementUnit, "measurementUnit");
            this.fare = fare;
            this.timeLeft = timeLeft;
            this.measurementUnit = measurementUnit;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof BookingRental.Trip) {
                    BookingRental.Trip that = (BookingRental.Trip)other;
                    if (Intrinsics.areEqual(this.fare, that.fare) && Intrinsics.areEqual(this.timeLeft, that.timeLeft) && Intrinsics.areEqual(this.measurementUnit, that.measurementUnit)) {
                        return true;
                    }

                    return false;
                }

                return false;
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            String fare = this.fare;
            int unitHash = 0;
            int fareHash;
            if (fare != null) {
                fareHash = fare.hashCode();
            } else {
                fareHash = 0;
            }

            // The hash is (fare*31 + timeLeft)*31 + unit, each part being that field's hash; for
            // example, hashes 1, 2 and 3 give 1026.
            int result = fareHash * 31;
            String timeLeft = this.timeLeft;
            int timeLeftHash;
            if (timeLeft != null) {
                timeLeftHash = timeLeft.hashCode();
            } else {
                timeLeftHash = 0;
            }

            result = (result + timeLeftHash) * 31;
            Units measurementUnit = this.measurementUnit;
            if (measurementUnit != null) {
                unitHash = measurementUnit.hashCode();
            }

            return result + unitHash;
        }

        @Override
        public String toString() {
            return "Trip(fare=" + this.fare + ", timeLeft=" + this.timeLeft + ", measurementUnit=" + this.measurementUnit + ")";
        }
    }

}
