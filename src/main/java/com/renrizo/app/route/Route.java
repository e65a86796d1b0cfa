/*
 * Models a route record: ids, distance, a RouteType, start and finish time strings, a list of Hold
 * stops, a track of Location points, a thumbnail and public-sharing fields. routeType is the only
 * field that can change after construction, through setRouteType. writeToParcel flattens
 * everything into a Parcel: scalars first, then a count followed by each Hold, then a count
 * followed by each Location, then the trailing fields. RouteCreator reads the same sequence back,
 * so any change to one side must be mirrored on the other. RouteType carries integer codes that
 * its lookup maps back to constants.
 */
package com.renrizo.app.route;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class Route implements Parcelable {
    /**
     * Android reads this static CREATOR to rebuild a Route from a Parcel.
     */
    public static final Parcelable.Creator<Route> CREATOR = new RouteCreator();
    private final double distance;
    private final String finishTime;
    /**
     * The constructor stores the caller's list reference as is, so later changes to that list show
     * up through getHolds and in equals and hashCode.
     */
    private final List<Hold> holds;
    private final int id;
    private final boolean isPublic;
    private final int networkId;
    private final String publicUrl;
    private final int rentalId;
    /**
     * Stored by reference like holds, so later changes to the caller's list are visible here.
     */
    private final List<Location> routeLocations;
    /**
     * The only mutable field. Since equals and hashCode include it, changing it through
     * setRouteType while the Route is a key in a hash-based collection leaves the entry under its
     * old hash.
     */
    private RouteType routeType;
    private final String startTime;
    private final String thumbnail;
    private final int vehicleId;

    public enum RouteType {
        /**
         * Fallback constant with code -1; fromValue returns it for any unmatched code.
         */
        UNKNOWN(-1),
        COMMUTE(1),
        ERRAND(2),
        RECREATION(3),
        WORK(4);

        /**
         * Shared lookup instance built with a null marker; it provides fromValue.
         */
        public static final RouteTypeLookup lookup = new RouteTypeLookup(null);
        private final int value;

        public static final class RouteTypeLookup {
            private RouteTypeLookup() {
            }

            /**
             * Ignores the marker argument and delegates to the private constructor.
             */
            public RouteTypeLookup(DefaultConstructorMarker marker) {
                this();
            }

            // Falls back to UNKNOWN when no route type has the given value.
            public final RouteType fromValue(int value) {
                // Linear scan: fromValue(3) returns RECREATION, while fromValue(5) matches nothing
                // and returns UNKNOWN.
                for (RouteType routeType : RouteType.values()) {
                    if (routeType.getValue() == value) {
                        return routeType;
                    }
                }
                return RouteType.UNKNOWN;
            }
        }

        RouteType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }

    /**
     * Suppresses the warning for the unchecked list cast in the body.
     */
    @SuppressWarnings("unchecked")
    public Route(int id, int networkId, double distance, RouteType routeType, int vehicleId, int rentalId, String startTime, String finishTime, List<Hold> holds, List<? extends Location> routeLocations, String thumbnail, boolean isPublic, String publicUrl) {
        // Only routeType, holds and routeLocations are checked for null; ids and flags are
        // primitives, and the strings may be null.
        Intrinsics.checkNotNullParameter(routeType, "routeType");
        Intrinsics.checkNotNullParameter(holds, "holds");
        Intrinsics.checkNotNullParameter(routeLocations, "routeLocations");
        this.id = id;
        this.networkId = networkId;
        this.distance = distance;
        this.routeType = routeType;
        this.vehicleId = vehicleId;
        this.rentalId = rentalId;
        this.startTime = startTime;
        this.finishTime = finishTime;
        this.holds = holds;
        // The cast lets the constructor accept a list of any Location subtype while the field
        // stays typed as List<Location>.
        this.routeLocations = (List<Location>) routeLocations;
        this.thumbnail = thumbnail;
        this.isPublic = isPublic;
        this.publicUrl = publicUrl;
    }

    public final double getDistance() {
        return this.distance;
    }

    public final String getFinishTime() {
        return this.finishTime;
    }

    public final List<Hold> getHolds() {
        return this.holds;
    }

    public final int getId() {
        return this.id;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof Route)) {
            return false;
        }
        Route route = (Route) obj;
        // Compares all thirteen fields. Distance uses Double.compare, so two NaN distances count
        // as equal, while 0.0 and -0.0 count as different.
        return this.id == route.id
                && this.networkId == route.networkId
                && Double.compare(this.distance, route.distance) == 0
                && Intrinsics.areEqual(this.routeType, route.routeType)
                && this.vehicleId == route.vehicleId
                && this.rentalId == route.rentalId
                && Intrinsics.areEqual(this.startTime, route.startTime)
                && Intrinsics.areEqual(this.finishTime, route.finishTime)
                && Intrinsics.areEqual(this.holds, route.holds)
                && Intrinsics.areEqual(this.routeLocations, route.routeLocations)
                && Intrinsics.areEqual(this.thumbnail, route.thumbnail)
                && this.isPublic == route.isPublic
                && Intrinsics.areEqual(this.publicUrl, route.publicUrl);
    }

    public final int getNetworkId() {
        return this.networkId;
    }

    public final String getPublicUrl() {
        return this.publicUrl;
    }

    @Override
    public int hashCode() {
        // Folds the fields in with multiplier 31 in the same order equals checks them. For
        // example, id 1 and networkId 2 give (1*31+2)*31 = 1023 before distance is added.
        int networkHash = ((this.id * 31) + this.networkId) * 31;
        // The double is reduced to an int by XOR-ing the high and low 32 bits of its bit pattern,
        // matching Double.hashCode.
        long distanceBits = Double.doubleToLongBits(this.distance);
        RouteType routeTypeValue = this.routeType;
        int vehicleHash = (((((networkHash + ((int) (distanceBits ^ (distanceBits >>> 32)))) * 31) + (routeTypeValue != null ? routeTypeValue.hashCode() : 0)) * 31) + this.vehicleId) * 31;
        int rentalIdValue = this.rentalId;
        int rentalHash = (vehicleHash + rentalIdValue) * 31;
        String startTimeValue = this.startTime;
        int startTimeHash = (rentalHash + (startTimeValue != null ? startTimeValue.hashCode() : 0)) * 31;
        String finishTimeValue = this.finishTime;
        int finishTimeHash = (startTimeHash + (finishTimeValue != null ? finishTimeValue.hashCode() : 0)) * 31;
        List<Hold> holdList = this.holds;
        int holdsHash = (finishTimeHash + (holdList != null ? holdList.hashCode() : 0)) * 31;
        List<Location> locationList = this.routeLocations;
        int locationsHash = (holdsHash + (locationList != null ? locationList.hashCode() : 0)) * 31;
        String thumbnailValue = this.thumbnail;
        int thumbnailHash = (locationsHash + (thumbnailValue != null ? thumbnailValue.hashCode() : 0)) * 31;
        // The boolean adds 1 or 0 before the final multiply.
        int publicFlag = this.isPublic ? 1 : 0;
        int publicHash = (thumbnailHash + publicFlag) * 31;
        String publicUrlValue = this.publicUrl;
        return publicHash + (publicUrlValue != null ? publicUrlValue.hashCode() : 0);
    }

    public final int getRentalId() {
        return this.rentalId;
    }

    public final List<Location> getRouteLocations() {
        return this.routeLocations;
    }

    public final RouteType getRouteType() {
        return this.routeType;
    }

    @Override
    public String toString() {
        return "Route(id=" + this.id + ", networkId=" + this.networkId + ", distance=" + this.distance + ", routeType=" + this.routeType + ", vehicleId=" + this.vehicleId + ", rentalId=" + this.rentalId + ", startTime=" + this.startTime + ", finishTime=" + this.finishTime + ", holds=" + this.holds + ", routeLocations=" + this.routeLocations + ", thumbnail=" + this.thumbnail + ", isPublic=" + this.isPublic + ", publicUrl=" + this.publicUrl + ")";
    }

    public final String getStartTime() {
        return this.startTime;
    }

    public final String getThumbnail() {
        return this.thumbnail;
    }

    public final boolean isPublic() {
        return this.isPublic;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.id);
        parcel.writeInt(this.networkId);
        parcel.writeDouble(this.distance);
        // The type is written by enum name, so the reader has to use RouteType.valueOf.
        parcel.writeString(this.routeType.name());
        parcel.writeInt(this.vehicleId);
        parcel.writeInt(this.rentalId);
        parcel.writeString(this.startTime);
        parcel.writeString(this.finishTime);
        List<Hold> holdList = this.holds;
        // Each list is preceded by its size so the reader knows how many elements to consume.
        parcel.writeInt(holdList.size());
        for (Hold hold : holdList) {
            // Each Hold is written inline through its own writeToParcel, with no class name in
            // front of it. The reader must therefore call Hold.CREATOR directly rather than
            // readParcelable.
            hold.writeToParcel(parcel, 0);
        }
        List<Location> locationList = this.routeLocations;
        parcel.writeInt(locationList.size());
        for (Location location : locationList) {
            // Locations go through writeParcelable, which records their class, so the reader uses
            // readParcelable with a class loader.
            parcel.writeParcelable(location, flags);
        }
        parcel.writeString(this.thumbnail);
        // The boolean is encoded as 1 or 0; the reader treats any nonzero int as true.
        parcel.writeInt(this.isPublic ? 1 : 0);
        parcel.writeString(this.publicUrl);
    }

    public final void setRouteType(RouteType routeType) {
        // Rejects null, keeping routeType non-null for writeToParcel's name() call.
        Intrinsics.checkNotNullParameter(routeType, "<set-?>");
        this.routeType = routeType;
    }

    /**
     * One stop on a route: a required Location plus optional start and finish time strings,
     * parcelled in that order.
     */
    public static final class Hold implements Parcelable {
        public static final Parcelable.Creator<Hold> CREATOR = new HoldCreator();
        private final String finishTime;
        private final Location location;
        private final String startTime;

        public static final class HoldCreator implements Parcelable.Creator<Hold> {
            @Override // android.os.Parcelable.Creator
            public Hold createFromParcel(Parcel parcel) {
                Intrinsics.checkNotNullParameter(parcel, "in");
                // Reads the location, then startTime, then finishTime, matching the write order. A
                // parcel holding a null location makes the constructor throw.
                return new Hold((Location) parcel.readParcelable(Hold.class.getClassLoader()), parcel.readString(), parcel.readString());
            }

            @Override // android.os.Parcelable.Creator
            public Hold[] newArray(int size) {
                return new Hold[size];
            }
        }

        /**
         * Location must be non-null; either time string may be null.
         */
        public Hold(Location location, String startTime, String finishTime) {
            Intrinsics.checkNotNullParameter(location, "location");
            this.location = location;
            this.startTime = startTime;
            this.finishTime = finishTime;
        }

        @Override // android.os.Parcelable
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(Object obj) {
            if (this == obj) {
                return true;
            }
            if (!(obj instanceof Hold)) {
                return false;
            }
            Hold hold = (Hold) obj;
            return Intrinsics.areEqual(this.location, hold.location)
                    && Intrinsics.areEqual(this.startTime, hold.startTime)
                    && Intrinsics.areEqual(this.finishTime, hold.finishTime);
        }

        @Override
        public int hashCode() {
            Location locationValue = this.location;
            // Hash example: a location hash L and null times give (L*31 + 0)*31 + 0.
            int locationHash = (locationValue != null ? locationValue.hashCode() : 0) * 31;
            String startTimeValue = this.startTime;
            int startTimeHash = (locationHash + (startTimeValue != null ? startTimeValue.hashCode() : 0)) * 31;
            String finishTimeValue = this.finishTime;
            return startTimeHash + (finishTimeValue != null ? finishTimeValue.hashCode() : 0);
        }

        public final Location getLocation() {
            return this.location;
        }

        @Override
        public String toString() {
            return "Hold(location=" + this.location + ", startTime=" + this.startTime + ", finishTime=" + this.finishTime + ")";
        }

        @Override // android.os.Parcelable
        public void writeToParcel(Parcel parcel, int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // The location is written with its class name, so the creator reads it with
            // readParcelable.
            parcel.writeParcelable(this.location, flags);
            parcel.writeString(this.startTime);
            parcel.writeString(this.finishTime);
        }
    }

    public static final class RouteCreator implements Parcelable.Creator<Route> {
        @Override // android.os.Parcelable.Creator
        public Route createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            int id = parcel.readInt();
            int networkId = parcel.readInt();
            double distance = parcel.readDouble();
            // A type name that is not a RouteType constant makes valueOf throw
            // IllegalArgumentException.
            RouteType routeType = RouteType.valueOf(parcel.readString());
            int vehicleId = parcel.readInt();
            int rentalId = parcel.readInt();
            String startTime = parcel.readString();
            String finishTime = parcel.readString();
            int holdCount = parcel.readInt();
            // Presizes the list to the count written by writeToParcel.
            ArrayList<Hold> holds = new ArrayList<>(holdCount);
            // Counts down to zero, so each pass consumes exactly one Hold's fields from the
            // parcel's current position.
            while (holdCount != 0) {
                holds.add(Hold.CREATOR.createFromParcel(parcel));
                holdCount--;
            }
            int locationCount = parcel.readInt();
            ArrayList<Location> routeLocations = new ArrayList<>(locationCount);
            while (locationCount != 0) {
                // Reads each Location with readParcelable, which uses the class name written by
                // writeParcelable.
                routeLocations.add((Location) parcel.readParcelable(Route.class.getClassLoader()));
                locationCount--;
            }
            // Java evaluates arguments left to right, so thumbnail, the public flag and publicUrl
            // are read in the order they were written.
            return new Route(id, networkId, distance, routeType, vehicleId, rentalId, startTime, finishTime, holds, routeLocations, parcel.readString(), parcel.readInt() != 0, parcel.readString());
        }

        @Override // android.os.Parcelable.Creator
        public Route[] newArray(int size) {
            // Required by Parcelable.Creator: returns an empty array of the requested size.
            return new Route[size];
        }
    }
}
