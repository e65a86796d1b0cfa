/*
 * Models the requests for starting or unlocking a rental as a closed family of immutable value
 * classes, each of which can travel through an Android Parcel. Each variant holds an optional user
 * location. UnlockHold and UnlockBooked also carry a rental id, MultiRent carries a CurrentRentals
 * snapshot, and Rent carries nothing else. Each variant compares, hashes and prints field by
 * field. writeToParcel emits fields in a fixed order and the matching CREATOR reads them back in
 * that same order, so the two must always be changed together.
 */
package com.renrizo.app.model.data.rental;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;

import kotlin.jvm.internal.Intrinsics;

/**
 * Sealed class implementation.
 */
public abstract class RentAction implements Parcelable {

    /**
     * Private, so only the nested classes below can extend RentAction. The four of them form the
     * whole set a caller has to handle when branching on the action type.
     */
    private RentAction() {
    }

    /**
     * Unlock request for a rental identified by an integer id. The location may be null, and
     * equals, hashCode and the parcel format all accept that.
     */
    public static final class UnlockHold extends RentAction {

        /**
         * Android looks up this public static field by name when unparceling, so it must stay
         * named CREATOR and be typed for this class.
         */
        public static final Creator<UnlockHold> CREATOR = new UnlockHoldCreator();

        private final int rentalId;

        private final Location userLocation;

        public UnlockHold(int rentalId, Location userLocation) {
            this.rentalId = rentalId;
            this.userLocation = userLocation;
        }

        public int getRentalId() {
            return rentalId;
        }

        public Location getUserLocation() {
            return userLocation;
        }

        /**
         * Two holds are equal when their ids match and their locations are equal under
         * Intrinsics.areEqual, which treats two nulls as equal. An UnlockBooked with the same
         * values is never equal, because the instanceof check is specific to this class.
         */
        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (o instanceof RentAction.UnlockHold) {
                RentAction.UnlockHold other = (RentAction.UnlockHold) o;
                return this.rentalId == other.rentalId &&
                        Intrinsics.areEqual(this.userLocation, other.userLocation);
            }

            return false;
        }

        @Override
        public int hashCode() {
            // Starts from the id and folds in the location with the usual 31 multiplier. For id 5
            // and a null location the result is 31*5+0 = 155. Objects equal under equals always
            // produce the same value.
            int result = rentalId;
            result = 31 * result + (userLocation != null ? userLocation.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "UnlockHold(rentalId=" + this.rentalId + ", userLocation=" + this.userLocation + ")";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The layout is the int id followed by the location, which writeParcelable stores with its
         * class name and which may be null. The creator below must read in exactly this order, or
         * later values are misread.
         */
        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeInt(rentalId);
            parcel.writeParcelable(userLocation, flags);
        }

        public static final class UnlockHoldCreator implements Parcelable.Creator<RentAction.UnlockHold> {
            @Override
            public final RentAction.UnlockHold createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                // Java evaluates arguments left to right, so readInt consumes the id before
                // readParcelable takes the location, matching the write order. The class loader is
                // passed so that the Location class can be resolved.
                return new RentAction.UnlockHold(in.readInt(), (Location) in.readParcelable(RentAction.UnlockHold.class.getClassLoader()));
            }

            @Override
            public final RentAction.UnlockHold[] newArray(int size) {
                return new RentAction.UnlockHold[size];
            }
        }

    }

    /**
     * Same fields, equality rules and parcel layout as UnlockHold. Because the bytes written by
     * writeToParcel are identical for both, only the creator chosen to read them decides which
     * type comes back.
     */
    public static final class UnlockBooked extends RentAction {

        public static final Creator<UnlockBooked> CREATOR = new UnlockBookedCreator();

        private final int rentalId;

        private final Location userLocation;

        public UnlockBooked(int rentalId, Location userLocation) {
            this.rentalId = rentalId;
            this.userLocation = userLocation;
        }

        public int getRentalId() {
            return rentalId;
        }

        public Location getUserLocation() {
            return userLocation;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (o instanceof RentAction.UnlockBooked) {
                RentAction.UnlockBooked other = (RentAction.UnlockBooked) o;
                return this.rentalId == other.rentalId &&
                        Intrinsics.areEqual(this.userLocation, other.userLocation);
            }

            return false;
        }

        @Override
        public int hashCode() {
            int result = rentalId;
            result = 31 * result + (userLocation != null ? userLocation.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "UnlockBooked(rentalId=" + this.rentalId + ", userLocation=" + this.userLocation + ")";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeInt(rentalId);
            parcel.writeParcelable(userLocation, flags);
        }

        public static final class UnlockBookedCreator implements Parcelable.Creator<RentAction.UnlockBooked> {
            @Override
            public final RentAction.UnlockBooked createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                return new RentAction.UnlockBooked(in.readInt(), (Location) in.readParcelable(RentAction.UnlockBooked.class.getClassLoader()));
            }

            @Override
            public final RentAction.UnlockBooked[] newArray(int size) {
                return new RentAction.UnlockBooked[size];
            }
        }

    }

    /**
     * Carries a CurrentRentals snapshot, which must not be null, alongside an optional location.
     */
    public static final class MultiRent extends RentAction {

        public static final Creator<MultiRent> CREATOR = new MultiRentCreator();

        private final CurrentRentals currentRentals;

        private final Location userLocation;

        public MultiRent(CurrentRentals currentRentals, Location userLocation) {
            // Enforced here because writeToParcel writes the rentals without a null marker and the
            // creator always reads one back, so a null snapshot could not round-trip.
            Intrinsics.checkNotNullParameter(currentRentals, "currentRentals");

            this.currentRentals = currentRentals;
            this.userLocation = userLocation;
        }

        public CurrentRentals getCurrentRentals() {
            return currentRentals;
        }

        public Location getUserLocation() {
            return userLocation;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (o instanceof RentAction.MultiRent) {
                RentAction.MultiRent other = (RentAction.MultiRent) o;
                return Intrinsics.areEqual(this.currentRentals, other.currentRentals) &&
                        Intrinsics.areEqual(this.userLocation, other.userLocation);
            }

            return false;
        }

        @Override
        public int hashCode() {
            int result = currentRentals != null ? currentRentals.hashCode() : 0;
            result = 31 * result + (userLocation != null ? userLocation.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "MultiRent(currentRentals=" + this.currentRentals + ", userLocation=" + this.userLocation + ")";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The rentals are written inline through their own writeToParcel, with no class name
            // or presence flag. The creator must therefore call CurrentRentals.CREATOR directly,
            // before it reads the location.
            currentRentals.writeToParcel(parcel, 0);
            parcel.writeParcelable(userLocation, flags);
        }

        public static final class MultiRentCreator implements Parcelable.Creator<RentAction.MultiRent> {
            @Override
            public final RentAction.MultiRent createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                return new RentAction.MultiRent(CurrentRentals.CREATOR.createFromParcel(in), (Location) in.readParcelable(RentAction.MultiRent.class.getClassLoader()));
            }

            @Override
            public final RentAction.MultiRent[] newArray(int size) {
                return new RentAction.MultiRent[size];
            }
        }

    }

    /**
     * Plain rent request with no id. Its only state is the optional location, so its hash is the
     * location's hash, or 0 when the location is null.
     */
    public static final class Rent extends RentAction {

        public static final Creator<Rent> CREATOR = new RentCreator();

        private final Location userLocation;

        public Rent(Location userLocation) {
            this.userLocation = userLocation;
        }

        public Location getUserLocation() {
            return userLocation;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) return true;

            if (o instanceof RentAction.Rent) {
                RentAction.Rent other = (RentAction.Rent) o;
                return Intrinsics.areEqual(this.userLocation, other.userLocation);
            }

            return false;
        }

        @Override
        public int hashCode() {
            return userLocation != null ? userLocation.hashCode() : 0;
        }

        @Override
        public String toString() {
            return "Rent(userLocation=" + this.userLocation + ")";
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The whole parcel content for this variant is the location, written by
            // writeParcelable.
            parcel.writeParcelable(this.userLocation, flags);
        }

        public static final class RentCreator implements Parcelable.Creator<RentAction.Rent> {
            @Override
            public final RentAction.Rent createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                return new RentAction.Rent((Location) in.readParcelable(RentAction.Rent.class.getClassLoader()));
            }

            @Override
            public final RentAction.Rent[] newArray(int size) {
                return new RentAction.Rent[size];
            }
        }

    }

}
