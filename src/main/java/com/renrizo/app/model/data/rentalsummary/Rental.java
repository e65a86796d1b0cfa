/*
 * Describes one rental: its ids, start and finish times, a RentalState, duration, charges, nested
 * Booking, Ride, Vehicle and Route values, and a list of ZoneType entries. The constructor maps
 * the state to an app Screen mode, which CurrentRentals uses to pick the overall mode and to
 * filter rentals. Every nested type is a Parcelable with final fields and value equality. Each
 * writeToParcel writes its fields in the exact order its creator reads them, and puts an int flag
 * of 1 or 0 before each nullable nested object and each nullable number. The mode itself is never
 * written; it is recomputed from the state when a parcel is read back.
 */
package com.renrizo.app.model.data.rentalsummary;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrizo.app.domain.UnlockMethod;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

import lombok.Getter;

/**
 * Rental entity.
 *
 * @property mode mode of the app that defined by the rental [state].
 * @property booking property which holds timeout for booking state;
 *     otherwise [null].
 * @property [isHoldExtensionAllowed] flag that indicates either hold
 *     extension is available.
 * @property [holdEndTime] time when hold should be expired.
 */
public final class Rental implements Parcelable {
    /**
     * Reads in the order writeToParcel writes: four ints, two strings, the state name, duration,
     * charges, then a flagged Booking, a Ride, a Vehicle, a flagged Route and a counted list of
     * zone names.
     */
    public static final Creator<Rental> CREATOR = new Creator<Rental>() {
        @Override
        public Rental createFromParcel(final Parcel in) {
            final int id = in.readInt();
            final int networkId = in.readInt();
            final int vehicleId = in.readInt();
            final int routeId = in.readInt();
            final String startTime = in.readString();
            final String endTime = in.readString();
            // The state is carried as its enum name. valueOf rebuilds it and throws
            // IllegalArgumentException for a name that RentalState does not have.
            final RentalState state = RentalState.valueOf(in.readString());
            final int duration = in.readInt();
            final double charges = in.readDouble();
            final Booking booking;
            // A nonzero int means a Booking follows. Zero means none was written, so nothing more
            // is read for it.
            if (in.readInt() != 0) {
                booking = Booking.CREATOR.createFromParcel(in);
            } else {
                booking = null;
            }


            // Ride and Vehicle have no presence flag because writeToParcel writes them
            // unconditionally, so they are read directly.
            final Ride ride = Ride.CREATOR.createFromParcel(in);
            final Vehicle vehicle = Vehicle.CREATOR.createFromParcel(in);
            final Route route;
            if (in.readInt() != 0) {
                route = Route.CREATOR.createFromParcel(in);
            } else {
                route = null;
            }

            // Reads the zone count, then one name per zone, and converts each name back with
            // ZoneType.valueOf. A count of zero gives an empty list.
            int length = in.readInt();
            ArrayList<ZoneType> zones = new ArrayList<>(length);
            while (length != 0) {
                zones.add(ZoneType.valueOf(in.readString()));
                --length;
            }

            // Goes through the constructor, so mode is derived again from the restored state.
            return new Rental(id, networkId, vehicleId, routeId, startTime, endTime, state, duration, charges, booking, ride, vehicle, route, zones);
        }

        @Override
        public Rental[] newArray(final int size) {
            return new Rental[size];
        }
    };

    /**
     * Null when the rental has no booking, and then parcelled as the single flag 0.
     */
    private final Booking booking;

    private final int duration;

    private final double charges;

    private final int id;

    private final Vehicle vehicle;

    /**
     * Holds the zone types passed to the constructor, stored as the same list instance.
     */
    private final List<ZoneType> insideSpecialAreas;

    private final Ride ride;

    private final Route route;

    private final String startTime;

    private final String finishTime;

    private final int networkId;

    private final RentalState state;

    /**
     * Derived from state in the constructor. It is not parcelled and is left out of equals and
     * hashCode, since state already decides it.
     */
    private final Screen mode;

    private final int routeId;

    private final int vehicleId;

    public Rental(final int id, final int networkId, final int vehicleId, final int routeId, @Nullable final String startTime, @Nullable final String endTime, @NonNull final RentalState state, final int duration, final double charges, @Nullable final Booking booking, @NonNull final Ride ride, @NonNull final Vehicle vehicle, @Nullable final Route route, @NonNull final List<? extends ZoneType> areas) {
        this.id = id;
        this.networkId = networkId;
        this.vehicleId = vehicleId;
        this.routeId = routeId;
        this.startTime = startTime;
        this.finishTime = endTime;
        this.state = state;
        this.duration = duration;
        this.charges = charges;
        this.booking = booking;
        this.ride = ride;
        this.vehicle = vehicle;
        this.route = route;
        // An unchecked cast that narrows the wildcard type. The list itself is kept as is.
        this.insideSpecialAreas = (List<ZoneType>) areas;
        Screen modeByState;
        // Groups states by case fall-through. For example, BOOKED gives BOOKING, HOLD gives RIDE,
        // and any state not listed falls to MAIN.
        switch (state) {
            case RENTED:  // fall through
            case HOLD:    // fall through
            case ENDING_RENTAL:
                modeByState = Screen.RIDE;
                break;
            case UNLOCKING:  // fall through
            case CANCELING:  // fall through
            case BOOKED:
                modeByState = Screen.BOOKING;
                break;
            default:
                modeByState = Screen.MAIN;
                break;
        }

        this.mode = modeByState;
    }

    @Nullable
    public final Booking getBooking() {
        return booking;
    }

    public final double getCharges() {
        return charges;
    }

    public final int getDuration() {
        return duration;
    }

    public final int getId() {
        return id;
    }

    @NonNull
    public final List<ZoneType> getInsideSpecialAreas() {
        return insideSpecialAreas;
    }

    @NonNull
    public final Screen getMode() {
        return mode;
    }

    public final int getNetworkId() {
        return networkId;
    }

    @NonNull
    public final Ride getRide() {
        return ride;
    }

    @Nullable
    public final Route getRoute() {
        return route;
    }
    @NonNull
    public final RentalState getState() {
        return state;
    }

    @NonNull
    public final Vehicle getVehicle() {
        return vehicle;
    }

    public final int getVehicleId() {
        return vehicleId;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof Rental)) {
            return false;
        }
        Rental other = (Rental) o;
        // Compares every stored field except mode. Charges uses Double.compare, which keeps equals
        // consistent with the bit-based hash: NaN equals NaN, and 0.0 differs from -0.0.
        return id == other.id
                && networkId == other.networkId
                && vehicleId == other.vehicleId
                && routeId == other.routeId
                && Objects.equals(startTime, other.startTime)
                && Objects.equals(finishTime, other.finishTime)
                && Objects.equals(state, other.state)
                && duration == other.duration
                && Double.compare(charges, other.charges) == 0
                && Objects.equals(booking, other.booking)
                && Objects.equals(ride, other.ride)
                && Objects.equals(vehicle, other.vehicle)
                && Objects.equals(route, other.route)
                && Objects.equals(insideSpecialAreas, other.insideSpecialAreas);
    }

    @Override
    public int hashCode() {
        // Combines the same fields that equals checks, in the same order, with the usual
        // multiplier of 31.
        int result = id;
        result = 31 * result + networkId;
        result = 31 * result + vehicleId;
        result = 31 * result + routeId;
        result = 31 * result + Objects.hashCode(startTime);
        result = 31 * result + Objects.hashCode(finishTime);
        result = 31 * result + Objects.hashCode(state);
        result = 31 * result + duration;
        long chargesBits = Double.doubleToLongBits(charges);
        // Folds the 64-bit pattern of charges into an int by XORing its high half with its low
        // half, the same result Double.hashCode gives.
        result = 31 * result + (int) (chargesBits ^ (chargesBits >>> 32));
        result = 31 * result + Objects.hashCode(booking);
        result = 31 * result + Objects.hashCode(ride);
        result = 31 * result + Objects.hashCode(vehicle);
        result = 31 * result + Objects.hashCode(route);
        result = 31 * result + Objects.hashCode(insideSpecialAreas);
        return result;
    }

    @Override
    public String toString() {
        return "Rental(id=" + id + ", networkId=" + networkId + ", vehicleId=" + vehicleId + ", routeId=" + routeId
                + ", startTime=" + startTime + ", finishTime=" + finishTime + ", state=" + state
                + ", duration=" + duration + ", charges=" + charges + ", booking=" + booking
                + ", ride=" + ride + ", vehicle=" + vehicle + ", route=" + route
                + ", insideSpecialAreas=" + insideSpecialAreas + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int i) {
        parcel.writeInt(id);
        parcel.writeInt(networkId);
        parcel.writeInt(vehicleId);
        parcel.writeInt(routeId);
        parcel.writeString(startTime);
        parcel.writeString(finishTime);
        // Writes the state by its name, which the creator turns back with valueOf.
        parcel.writeString(state.name());
        parcel.writeInt(duration);
        parcel.writeDouble(charges);
        // Copies the field to a local, then writes either 1 followed by the booking, or 0 alone,
        // which is the flag the creator checks.
        final Booking booking = this.booking;
        if (booking != null) {
            parcel.writeInt(1);
            booking.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // Ride and vehicle are expected to be non-null, as the constructor annotations say, so
        // they are written without a flag.
        ride.writeToParcel(parcel, 0);
        vehicle.writeToParcel(parcel, 0);
        final Route route = this.route;
        if (route != null) {
            parcel.writeInt(1);
            route.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
        // Writes the zones as a count followed by the names, matching the loop in
        // createFromParcel.
        final Collection collection = insideSpecialAreas;
        parcel.writeInt(collection.size());
        for (final Object o : collection) {
            parcel.writeString(((ZoneType) o).name());
        }
    }
    /**
     * Wraps a single int, the remaining booking time. Equality, hash and parcel form all consist
     * of that int alone.
     */
    public static final class Booking implements Parcelable {
        public static final Creator<Booking> CREATOR = new Creator<Booking>() {
            @Override
            public Booking createFromParcel(final Parcel parcel) {
                return new Booking(parcel.readInt());
            }

            @Override
            public Booking[] newArray(final int size) {
                return new Booking[size];
            }
        };

        private final int timeLeft;

        public Booking(final int timeLeft) {
            this.timeLeft = timeLeft;
        }

        public final int getTimeLeft() {
            return timeLeft;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Booking)) {
                return false;
            }
            return timeLeft == ((Booking) o).timeLeft;
        }

        @Override
        public int hashCode() {
            return timeLeft;
        }

        @Override
        public String toString() {
            return "Booking(timeLeft=" + timeLeft + ")";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int flags) {
            parcel.writeInt(timeLeft);
        }
    }

    /**
     * Holds the hold end time and three flags. Booleans go into the parcel as ints, 1 for true and
     * 0 for false, and the creator treats any nonzero value as true.
     */
    public static final class Ride implements Parcelable {
        public static final Creator<Ride> CREATOR = new Creator<Ride>() {
            @Override
            public Ride createFromParcel(final Parcel parcel) {
                // Reads confirmed, the hold end time, extension allowed and inside area, in the
                // order writeToParcel writes them.
                boolean confirmed = parcel.readInt() != 0;
                String holdEndTime = parcel.readString();
                boolean holdExtensionAllowed = parcel.readInt() != 0;
                boolean insideArea = parcel.readInt() != 0;
                return new Ride(confirmed, holdEndTime, holdExtensionAllowed, insideArea);
            }

            @Override
            public Ride[] newArray(final int size) {
                return new Ride[size];
            }
        };

        private final String holdEndTime;

        private final boolean isHoldExtensionAllowed;

        /**
         * Lombok generates the boolean accessor at compile time.
         */
        @Getter
        private final boolean confirmed;

        @Getter
        private final boolean isInsideArea;

        public Ride(final boolean confirmed, @Nullable final String holdEndTime, final boolean isHoldExtensionAllowed, final boolean isInsideArea) {
            this.confirmed = confirmed;
            this.holdEndTime = holdEndTime;
            this.isHoldExtensionAllowed = isHoldExtensionAllowed;
            this.isInsideArea = isInsideArea;
        }


        @Nullable
        public final String getHoldEndTime() {
            return holdEndTime;
        }

        public final boolean isHoldExtensionAllowed() {
            return isHoldExtensionAllowed;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Ride)) {
                return false;
            }
            Ride other = (Ride) o;
            return confirmed == other.confirmed
                    && Objects.equals(holdEndTime, other.holdEndTime)
                    && isHoldExtensionAllowed == other.isHoldExtensionAllowed
                    && isInsideArea == other.isInsideArea;
        }

        @Override
        public int hashCode() {
            // Starts from 1 or 0 for confirmed, then folds in the other three fields with the
            // multiplier 31, in the same order equals compares them.
            int result = confirmed ? 1 : 0;
            result = 31 * result + Objects.hashCode(holdEndTime);
            result = 31 * result + (isHoldExtensionAllowed ? 1 : 0);
            result = 31 * result + (isInsideArea ? 1 : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Ride(isConfirmed=" + confirmed + ", holdEndTime=" + holdEndTime
                    + ", isHoldExtensionAllowed=" + isHoldExtensionAllowed + ", isInsideArea=" + isInsideArea + ")";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull final Parcel parcel, final int flags) {
            parcel.writeInt(confirmed ? 1 : 0);
            // writeString accepts null, so the nullable hold end time needs no separate flag.
            parcel.writeString(holdEndTime);
            parcel.writeInt(isHoldExtensionAllowed ? 1 : 0);
            parcel.writeInt(isInsideArea ? 1 : 0);
        }
    }

    /**
     * Holds vehicle details. Its nullable hub id and three nullable Double readings each travel
     * behind their own presence flag.
     */
    public static final class Vehicle implements Parcelable {
        public static final Creator<Vehicle> CREATOR = new Creator<Vehicle>() {
            @Override
            public Vehicle createFromParcel(@NonNull final Parcel parcel) {
                final int id = parcel.readInt();
                final int networkId = parcel.readInt();
                final Integer hubId;
                // A nonzero flag means the hub id int follows; otherwise hubId stays null.
                if (parcel.readInt() != 0) {
                    hubId = parcel.readInt();
                } else {
                    hubId = null;
                }
                final String name = parcel.readString();
                // Nests the Location through readParcelable, which needs a class loader to resolve
                // the class that writeParcelable recorded.
                final Location location = parcel.readParcelable(Vehicle.class.getClassLoader());
                final String address = parcel.readString();
                // Reads the method count, then one enum name per method, converted with
                // UnlockMethod.valueOf.
                int methodsAmount = parcel.readInt();
                final ArrayList<UnlockMethod> unlockingMethods = new ArrayList<>(methodsAmount);
                while (methodsAmount != 0) {
                    unlockingMethods.add(UnlockMethod.valueOf(parcel.readString()));
                    --methodsAmount;
                }

                // Each of the three Doubles is read the same way: a flag, then the value only if
                // the flag is nonzero, in the order distance, battery level, battery distance.
                final Double distance;
                if (parcel.readInt() != 0) {
                    distance = parcel.readDouble();
                } else {
                    distance = null;
                }

                final Double motorBatteryLevel;
                if (parcel.readInt() != 0) {
                    motorBatteryLevel = parcel.readDouble();
                } else {
                    motorBatteryLevel = null;
                }

                final Double motorBatteryDistance;
                if (parcel.readInt() != 0) {
                    motorBatteryDistance = parcel.readDouble();
                } else {
                    motorBatteryDistance = null;
                }

                return new Vehicle(id, networkId, hubId, name, location, address, unlockingMethods, distance, motorBatteryLevel, motorBatteryDistance);
            }

            @Override
            public Vehicle[] newArray(final int size) {
                return new Vehicle[size];
            }
        };

        @Getter
        private final List<UnlockMethod> unlockingMethods;

        @Getter
        private final Double motorBatteryLevel;

        @Getter
        private final int id;

        @Getter
        private final String name;

        @Getter
        private final Location location;

        @Getter
        private final String address;

        private final Double distanceToVehicle;

        private final Double motorBatteryDistance;

        private final int networkId;

        private final Integer hubId;

        /**
         * Stores the unlocking methods list through an unchecked cast and keeps the same instance.
         */
        public Vehicle(final int id, final int networkId, @Nullable final Integer hubId, @NonNull final String name, @Nullable final Location location, @NonNull final String address, @NonNull final List<? extends UnlockMethod> unlockingMethods, @Nullable final Double distanceToVehicle, @Nullable final Double motorBatteryLevel, @Nullable final Double motorBatteryDistance) {
            this.id = id;
            this.networkId = networkId;
            this.hubId = hubId;
            this.name = name;
            this.location = location;
            this.address = address;
            this.unlockingMethods = (List<UnlockMethod>) unlockingMethods;
            this.distanceToVehicle = distanceToVehicle;
            this.motorBatteryLevel = motorBatteryLevel;
            this.motorBatteryDistance = motorBatteryDistance;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Vehicle)) {
                return false;
            }
            Vehicle other = (Vehicle) o;
            // Compares all ten fields. The nullable ones use Objects.equals, so two nulls count as
            // equal.
            return id == other.id
                    && networkId == other.networkId
                    && Objects.equals(hubId, other.hubId)
                    && Objects.equals(name, other.name)
                    && Objects.equals(location, other.location)
                    && Objects.equals(address, other.address)
                    && Objects.equals(unlockingMethods, other.unlockingMethods)
                    && Objects.equals(distanceToVehicle, other.distanceToVehicle)
                    && Objects.equals(motorBatteryLevel, other.motorBatteryLevel)
                    && Objects.equals(motorBatteryDistance, other.motorBatteryDistance);
        }

        @Override
        public int hashCode() {
            int result = id;
            result = 31 * result + networkId;
            result = 31 * result + Objects.hashCode(hubId);
            result = 31 * result + Objects.hashCode(name);
            result = 31 * result + Objects.hashCode(location);
            result = 31 * result + Objects.hashCode(address);
            result = 31 * result + Objects.hashCode(unlockingMethods);
            result = 31 * result + Objects.hashCode(distanceToVehicle);
            result = 31 * result + Objects.hashCode(motorBatteryLevel);
            result = 31 * result + Objects.hashCode(motorBatteryDistance);
            return result;
        }

        @Override
        public String toString() {
            return "Vehicle(id=" + id + ", networkId=" + networkId + ", hubId=" + hubId + ", name=" + name
                    + ", location=" + location + ", address=" + address + ", unlockingMethods=" + unlockingMethods
                    + ", distanceToVehicle=" + distanceToVehicle + ", motorBatteryLevel=" + motorBatteryLevel
                    + ", motorBatteryDistance=" + motorBatteryDistance + ")";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull final Parcel parcel, final int flags) {
            parcel.writeInt(id);
            parcel.writeInt(networkId);
            // Writes 1 and then the id, or 0 alone. Unboxing happens only after the null check, so
            // a missing hub id causes no exception.
            final Integer hubId = this.hubId;
            if (hubId != null) {
                parcel.writeInt(1);
                parcel.writeInt(hubId);
            } else {
                parcel.writeInt(0);
            }
            parcel.writeString(name);
            // writeParcelable records the class together with the Location data, which
            // readParcelable uses to rebuild it.
            parcel.writeParcelable(this.location, flags);
            parcel.writeString(address);
            final Collection collection = unlockingMethods;
            parcel.writeInt(collection.size());
            for(final Object unlockingMethod : collection) {
                parcel.writeString(((UnlockMethod) unlockingMethod).name());
            }
            // Each Double gets its own flag and value, in the same order that createFromParcel
            // reads them.
            final Double distanceToVehicle = this.distanceToVehicle;
            if (distanceToVehicle != null) {
                parcel.writeInt(1);
                parcel.writeDouble(distanceToVehicle);
            } else {
                parcel.writeInt(0);
            }
            final Double motorBatteryLevel = this.motorBatteryLevel;
            if (motorBatteryLevel != null) {
                parcel.writeInt(1);
                parcel.writeDouble(motorBatteryLevel);
            } else {
                parcel.writeInt(0);
            }
            final Double motorBatteryDistance = this.motorBatteryDistance;
            if (motorBatteryDistance != null) {
                parcel.writeInt(1);
                parcel.writeDouble(motorBatteryDistance);
            } else {
                parcel.writeInt(0);
            }
        }
    }

    /**
     * Holds route figures: an id, a distance, start and finish times and a duration. It is
     * nullable inside Rental, so Rental writes a flag before it.
     */
    public static final class Route implements Parcelable {
        public static final Creator<Route> CREATOR = new Creator<Route>() {
            @Override
            public Route createFromParcel(@NonNull final Parcel parcel) {
                // Java evaluates arguments left to right, so the reads happen in the order id,
                // distance, start, finish, duration, which matches writeToParcel.
                return new Route(parcel.readInt(), parcel.readDouble(), parcel.readString(), parcel.readString(), parcel.readInt());
            }

            @Override
            public Route[] newArray(final int size) {
                return new Route[size];
            }
        };

        private final int id;

        @Getter
        private final double distance;

        private final String startTime;

        private final String finishTime;

        private final int duration;

        public Route(final int id, final double distance, @Nullable final String startTime, @Nullable final String finishTime, final int duration) {
            this.id = id;
            this.distance = distance;
            this.startTime = startTime;
            this.finishTime = finishTime;
            this.duration = duration;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof Route)) {
                return false;
            }
            Route other = (Route) o;
            // Compares distance with Double.compare, which keeps equals consistent with the
            // doubleToLongBits hash.
            return id == other.id
                    && Double.compare(distance, other.distance) == 0
                    && Objects.equals(startTime, other.startTime)
                    && Objects.equals(finishTime, other.finishTime)
                    && duration == other.duration;
        }

        @Override
        public int hashCode() {
            int result = id;
            long distanceBits = Double.doubleToLongBits(distance);
            result = 31 * result + (int) (distanceBits ^ (distanceBits >>> 32));
            result = 31 * result + Objects.hashCode(startTime);
            result = 31 * result + Objects.hashCode(finishTime);
            result = 31 * result + duration;
            return result;
        }

        @Override
        public String toString() {
            return "Route(id=" + id + ", distance=" + distance + ", startTime=" + startTime
                    + ", finishTime=" + finishTime + ", duration=" + duration + ")";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull final Parcel parcel, final int flags) {
            parcel.writeInt(id);
            parcel.writeDouble(distance);
            parcel.writeString(startTime);
            parcel.writeString(finishTime);
            parcel.writeInt(duration);
        }
    }
    /**
     * A zone category, parcelled as its name string, which is the same form Rental uses for its
     * zone list.
     */
    public enum ZoneType implements Parcelable {
        NO_PARKING_ZONE,
        NO_GO_ZONE,
        SPEED_LIMIT_ZONE,
        SPECIAL_AREA_ZONE;

        @SuppressWarnings("unused")
        public static final Creator<Rental.ZoneType> CREATOR = new Creator<Rental.ZoneType>() {
            @NonNull
            @Override
            public Rental.ZoneType createFromParcel(@NonNull final Parcel in) {
                // valueOf throws IllegalArgumentException when the string read is not one of the
                // four constant names.
                return Rental.ZoneType.valueOf(in.readString());
            }

            @NonNull
            @Override
            public Rental.ZoneType[] newArray(final int size) {
                return new Rental.ZoneType[size];
            }
        };

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(@NonNull final Parcel parcel, final int i) {
            parcel.writeString(this.name());
        }
    }

}
