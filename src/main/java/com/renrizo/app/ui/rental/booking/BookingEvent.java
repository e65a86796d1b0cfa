/*
 * Closed family of booking events: four nested final subclasses, each carrying an int event code
 * and, depending on the kind, a rental id, a vehicle id or a BookingRental. The private
 * no-argument constructor is reached only through the public marker constructor, which every
 * subclass calls with a null marker. Each subclass defines value equality over its own fields, so
 * two events of the same kind with equal fields compare equal and hash alike. Events of different
 * kinds never compare equal.
 */
package com.renrizo.app.ui.rental.booking;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public abstract class BookingEvent {
    private BookingEvent() {}

    /**
     * The marker argument is not read; calling this just runs the private constructor, giving the
     * nested subclasses a constructor to chain to.
     */
    public BookingEvent(DefaultConstructorMarker marker) {
        this();
    }

    /**
     * Event tied to one rental; both the event code and rentalId are fixed at construction.
     */
    public static final class RentalIdEvent extends BookingEvent {
        private final int event;
        private final int rentalId;

        public RentalIdEvent(int event, int rentalId) {
            super((DefaultConstructorMarker)null);
            this.event = event;
            this.rentalId = rentalId;
        }

        public final int getEvent() {
            return this.event;
        }

        public final int getRentalId() {
            return this.rentalId;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof RentalIdEvent) {
                    RentalIdEvent that = (RentalIdEvent)other;
                    if (this.event == that.event && this.rentalId == that.rentalId) {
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
            // The hash is event*31 + rentalId; for example, event 2 with rental 7 gives 69.
            // Different pairs can share a hash, such as (0, 31) and (1, 0), so equals still
            // compares both fields.
            return this.event * 31 + this.rentalId;
        }

        @Override
        public String toString() {
            return "RentalId(event=" + this.event + ", rentalId=" + this.rentalId + ")";
        }
    }

    /**
     * Same shape as RentalIdEvent but keyed by vehicle id; a RentalIdEvent and a VehicleIdEvent
     * with the same numbers are still unequal because equals checks the exact class.
     */
    public static final class VehicleIdEvent extends BookingEvent {
        private final int event;
        private final int vehicleId;

        public VehicleIdEvent(int event, int vehicleId) {
            super((DefaultConstructorMarker)null);
            this.event = event;
            this.vehicleId = vehicleId;
        }

        public final int getEvent() {
            return this.event;
        }

        public final int getVehicleId() {
            return this.vehicleId;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof VehicleIdEvent) {
                    VehicleIdEvent that = (VehicleIdEvent)other;
                    if (this.event == that.event && this.vehicleId == that.vehicleId) {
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
            return this.event * 31 + this.vehicleId;
        }

        @Override
        public String toString() {
            return "VehicleId(event=" + this.event + ", vehicleId=" + this.vehicleId + ")";
        }
    }

    /**
     * Event holding only a code; its hash is the code itself.
     */
    public static final class Event extends BookingEvent {
        private int event;

        public final int getEvent() {
            return this.event;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Event) {
                    Event that = (Event)other;
                    if (this.event == that.event) {
                        return true;
                    }

                    return false;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            return this.event;
        }

        @Override
        public String toString() {
            return "Event(event=" + this.event + ")";
        }

        protected Event() { super((DefaultConstructorMarker)null); }
    }

    /**
     * Event pairing a code with a BookingRental; equality compares the code and then the rental
     * row by its own equals.
     */
    public static final class Booking extends BookingEvent {
        private int event;

        private BookingRental bookingRental;

        public final BookingRental getBookingRental() {
            return this.bookingRental;
        }

        public final int getEvent() {
            return this.event;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof Booking) {
                    Booking that = (Booking)other;
                    if (this.event == that.event && Intrinsics.areEqual(this.bookingRental, that.bookingRental)) {
                        return true;
                    }

                    return false;
                } else {
                    return false;
                }
            } else {
                return true;
            }
        }

        @Override
        public int hashCode() {
            // The hash is event*31 plus the rental's hash, or plus 0 when bookingRental is null;
            // for example, code 1 with no rental gives 31.
            int result = this.event * 31;
            BookingRental bookingRental = this.bookingRental;
            int rentalHash = 0;
            if (bookingRental != null) {
                rentalHash = bookingRental.hashCode();
            }

            return result + rentalHash;
        }

        @Override
        public String toString() {
            return "Booking(event=" + this.event + ", bookingRental=" + this.bookingRental + ")";
        }

        protected Booking() { super((DefaultConstructorMarker)null); }
    }

}
