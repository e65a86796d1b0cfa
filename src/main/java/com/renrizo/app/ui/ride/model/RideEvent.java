/*
 * Closed family of event values passed through the ride screen. The private base constructor means
 * only the nested classes here can extend it. Each subclass carries an int event code, and every
 * subclass except Event also carries one payload: current rentals, one ride rental, a rental id or
 * a vehicle id. Each equals checks its own class with instanceof, so instances of different
 * subclasses are never equal, even when their numbers match.
 */
package com.renrizo.app.ui.ride.model;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;

import kotlin.jvm.internal.Intrinsics;

public abstract class RideEvent {
    /**
     * Nested classes may call this private constructor, but no outside class can, which keeps the
     * set of subclasses fixed to those declared in this class.
     */
    private RideEvent() {
    }

    /**
     * Carries only the event code; the meaning of each code value is not defined in this class.
     */
    public final static class Event extends RideEvent {
        private final int event;

        public Event(int event) {
            this.event = event;
        }

        public final int getEvent() {
            return event;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Event)) return false;
            Event event = (Event) other;
            return this.event == event.event;
        }

        @Override
        public int hashCode() {
            // The hash is the code itself, so Event(3) hashes to 3, and equal codes give equal
            // hashes as equals requires.
            return event;
        }

        @Override
        public String toString() {
            return "Event(event=" + event + ")";
        }
    }

    /**
     * Pairs an event code with a CurrentRentals payload, which may be null.
     */
    public final static class Rentals extends RideEvent {
        private final int event;
        private final CurrentRentals currentRentals;

        public Rentals(final int event, final CurrentRentals currentRentals) {
            this.event = event;
            this.currentRentals = currentRentals;
        }

        public final CurrentRentals getCurrentRentals() {
            return currentRentals;
        }

        public final int getEvent() {
            return event;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Rentals)) return false;
            Rentals rentals = (Rentals) other;
            // The int codes are compared first, so the payload comparison runs only when the codes
            // already match.
            return event == rentals.event && Intrinsics.areEqual(currentRentals, rentals.currentRentals);
        }

        @Override
        public int hashCode() {
            // A null payload adds 0; for example, event 2 with no rentals hashes to 31 * 2 + 0 =
            // 62.
            int result = event;
            result = 31 * result + (currentRentals != null ? currentRentals.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Rentals(event=" + event + ", currentRentals=" + currentRentals + ")";
        }
    }

    /**
     * Inside RideEvent, the name Rental refers to this nested class, which wraps one RideRental
     * and is unrelated to the rentalsummary Rental type used elsewhere.
     */
    public final static class Rental extends RideEvent {
        private final int event;
        private final RideRental rideRental;

        public Rental(final int event, final RideRental rideRental) {
            this.event = event;
            this.rideRental = rideRental;
        }

        public final int getEvent() {
            return event;
        }

        public final RideRental getRideRental() {
            return rideRental;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Rental)) return false;
            Rental rental = (Rental) other;
            return event == rental.event && Intrinsics.areEqual(rideRental, rental.rideRental);
        }

        @Override
        public int hashCode() {
            int result = event;
            result = 31 * result + (rideRental != null ? rideRental.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Rental(event=" + event + ", rideRental=" + rideRental + ")";
        }
    }

    /**
     * Carries an event code and a numeric rental id, both compared by value.
     */
    public final static class RentalId extends RideEvent {
        private final int event;
        private final int rentalId;

        public RentalId(final int event, final int rentalId) {
            this.event = event;
            this.rentalId = rentalId;
        }

        public int getEvent() {
            return this.event;
        }

        public int getRentalId() {
            return this.rentalId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof RentalId)) return false;
            RentalId rentalId = (RentalId) other;
            return this.event == rentalId.event && this.rentalId == rentalId.rentalId;
        }

        @Override
        public int hashCode() {
            // Example: event 1 and rentalId 5 give 31 * 1 + 5 = 36. Int overflow wraps silently,
            // which is harmless for a hash.
            int result = this.event;
            result = 31 * result + this.rentalId;
            return result;
        }

        @Override
        public String toString() {
            return "RentalId(event=" + this.event + ", rentalId=" + this.rentalId + ")";
        }
    }

    /**
     * Has the same shape as RentalId, but as a separate class a VehicleId never equals a RentalId,
     * even with identical numbers.
     */
    public final static class VehicleId extends RideEvent {
        private final int event;
        private final int vehicleId;

        public VehicleId(final int event, final int vehicleId) {
            this.event = event;
            this.vehicleId = vehicleId;
        }

        public int getEvent() {
            return this.event;
        }

        public int getVehicleId() {
            return this.vehicleId;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof VehicleId)) return false;
            VehicleId vehicleId = (VehicleId) other;
            return this.event == vehicleId.event && this.vehicleId == vehicleId.vehicleId;
        }

        @Override
        public int hashCode() {
            // Example: event 2 and vehicleId 7 give 31 * 2 + 7 = 69.
            int result = this.event;
            result = 31 * result + this.vehicleId;
            return result;
        }

        @Override
        public String toString() {
            return "VehicleId(event=" + this.event + ", vehicleId=" + this.vehicleId + ")";
        }
    }
}
