/*
 * Defines map zones of four kinds. Each holds a zone id, a network id, a map-visibility flag, an
 * optional middle point and a list of locations, and speed-limit zones also carry a double.
 * AreaZone fixes the shared getters. Each final subclass adds a network id getter, value-style
 * equals, hashCode and toString, and Android Parcel support. writeToParcel and the nested Creator
 * must write and read fields in the same order, so a change to one side needs the same change in
 * the other. Zones of different kinds never compare equal, even with identical fields.
 */
package com.renrizo.app.model.network;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public abstract class AreaZone implements Parcelable {
    /**
     * The private no-argument constructor is reached only through the public marker constructor,
     * so every subclass goes through that one.
     */
    private AreaZone() {
    }

    /**
     * The marker argument is ignored; every subclass here passes null.
     */
    public AreaZone(DefaultConstructorMarker marker) {
        this();
    }

    public abstract int getZoneId();

    public abstract boolean isVisibleOnMap();

    /**
     * Subclasses return the list they were built with, not a copy. It is never null, but it can be
     * empty or be changed by whoever else holds it.
     */
    public abstract List<Location> getArea();

    /**
     * May return null: no subclass constructor checks this argument, and each subclass's hash and
     * parcel code accept a null middle point.
     */
    public abstract Location getMiddlePointLocation();

    public static final class SpecialAreaZone extends AreaZone {
        /**
         * Android looks up this static field by name to rebuild a SpecialAreaZone from a Parcel,
         * so it must stay public, static and named CREATOR.
         */
        public static final Parcelable.Creator<SpecialAreaZone> CREATOR = new SpecialAreaZoneCreator();
        private final int zoneId;
        private final int networkId;
        private final boolean visibleOnMap;
        private final Location middlePointLocation;
        /**
         * Holds the caller's list itself; no copy is taken.
         */
        private final List<Location> area;

        @Override
        public final int getZoneId() {
            return zoneId;
        }

        public final int getNetworkId() {
            return networkId;
        }

        @Override
        public final boolean isVisibleOnMap() {
            return visibleOnMap;
        }

        @Override
        public final Location getMiddlePointLocation() {
            return middlePointLocation;
        }

        @Override
        public final List<Location> getArea() {
            return area;
        }

        /**
         * Only area is checked for null, and the check throws before any field is set;
         * middlePointLocation may be null.
         */
        public SpecialAreaZone(final int zoneId, final int networkId, final boolean visibleOnMap, final Location middlePointLocation, final List<? extends Location> area) {
            super(null);
            Intrinsics.checkNotNullParameter(area, "area");
            this.zoneId = zoneId;
            this.networkId = networkId;
            this.visibleOnMap = visibleOnMap;
            this.middlePointLocation = middlePointLocation;
            // The unchecked cast lets a List of any Location subtype be stored as List<Location>;
            // it cannot fail at run time because generics are erased.
            this.area = (List<Location>) area;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object o) {
            // Identity short-circuits to true. Otherwise every field must match, with
            // Intrinsics.areEqual treating two nulls as equal and comparing the lists element by
            // element through List.equals.
            if (this != o) {
                if (o instanceof SpecialAreaZone) {
                    final SpecialAreaZone specialAreaZone = (SpecialAreaZone) o;
                    return this.getZoneId() == specialAreaZone.getZoneId() && this.getNetworkId() == specialAreaZone.getNetworkId() && this.isVisibleOnMap() == specialAreaZone.isVisibleOnMap() && Intrinsics.areEqual(this.getMiddlePointLocation(), specialAreaZone.getMiddlePointLocation()) && Intrinsics.areEqual(this.getArea(), specialAreaZone.getArea());
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Combines fields in the same order as equals, with multiplier 31. Example: zoneId 2,
            // networkId 5, visible, null middle point and empty area give (2*31+5)*31 = 2077, then
            // (2077+1)*31 = 64418, then (64418+0)*31 = 1996958, then plus 1 for the empty list's
            // hash = 1996959. Overflow wraps silently.
            int result = (this.getZoneId() * 31 + this.getNetworkId()) * 31;
            final boolean visibleOnMap = this.isVisibleOnMap();
            int visibleHash;
            if (visibleOnMap) {
                visibleHash = 1;
            } else {
                visibleHash = 0;
            }
            result = (result + visibleHash) * 31;
            final Location middlePointLocation = this.getMiddlePointLocation();
            int areaHash = 0;
            int locationHash;
            if (middlePointLocation != null) {
                locationHash = middlePointLocation.hashCode();
            } else {
                locationHash = 0;
            }
            result = (result + locationHash) * 31;
            final List<Location> area = this.getArea();
            if (area != null) {
                areaHash = area.hashCode();
            }
            return result + areaHash;
        }

        @Override
        public String toString() {
            // Labels the zone id as id, so log text does not match the field name.
            return "SpecialAreaZone(id=" + this.getZoneId() + ", networkId=" + this.getNetworkId() + ", isVisibleOnMap=" + this.isVisibleOnMap() + ", middlePointLocation=" + this.getMiddlePointLocation() + ", area=" + this.getArea() + ")";
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            // Parcel layout: zoneId, networkId, visibility as 1 or 0, middle point, location
            // count, then each location. SpecialAreaZoneCreator reads in exactly this order.
            parcel.writeInt(this.zoneId);
            parcel.writeInt(this.networkId);
            parcel.writeInt(this.visibleOnMap ? 1 : 0);
            // A null middle point is written as a null marker, which readParcelable turns back
            // into null.
            parcel.writeParcelable(this.middlePointLocation, flags);
            final Collection<Location> area = this.area;
            // The count goes first so the reader knows how many locations follow.
            parcel.writeInt(area.size());
            final Iterator<Location> iterator = area.iterator();
            while (iterator.hasNext()) {
                parcel.writeParcelable(iterator.next(), flags);
            }
        }

        public static final class SpecialAreaZoneCreator implements Creator<SpecialAreaZone> {
            @Override
            public final SpecialAreaZone createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                final int zoneId = in.readInt();
                final int networkId = in.readInt();
                final boolean visibleOnMap = in.readInt() != 0;
                // Passes this class's class loader so readParcelable can resolve the stored
                // Parcelable class.
                final Location location = (Location) in.readParcelable(SpecialAreaZone.class.getClassLoader());
                int size = in.readInt();
                // Presizes the list to the read count. A negative count makes the ArrayList
                // constructor throw IllegalArgumentException before the loop runs.
                final ArrayList<Location> list = new ArrayList<>(size);
                // Counts down to zero, reading one location per step; a count of 0 yields an empty
                // list.
                while (size != 0) {
                    list.add((Location) in.readParcelable(SpecialAreaZone.class.getClassLoader()));
                    --size;
                }
                // The area is a fresh ArrayList, so the rebuilt zone never shares its list with
                // the zone that was written.
                return new SpecialAreaZone(zoneId, networkId, visibleOnMap, location, list);
            }

            @Override
            public final SpecialAreaZone[] newArray(final int size) {
                // Required by Parcelable.Creator; returns an array of nulls of the given length.
                return new SpecialAreaZone[size];
            }
        }
    }

    /**
     * Same fields and parcel layout as SpecialAreaZone plus speedLimit. speedLimit takes part in
     * equals, hashCode and toString and is written after the location list.
     */
    public static final class SpeedLimitZone extends AreaZone {
        public static final Parcelable.Creator<SpeedLimitZone> CREATOR = new SpeedLimitZoneCreator();
        private final double speedLimit;
        private final int zoneId;
        private final int networkId;
        private final boolean visibleOnMap;
        private final Location middlePointLocation;
        private final List<Location> area;

        @Override
        public final int getZoneId() {
            return zoneId;
        }

        public final int getNetworkId() {
            return networkId;
        }

        @Override
        public final boolean isVisibleOnMap() {
            return visibleOnMap;
        }

        @Override
        public final Location getMiddlePointLocation() {
            return middlePointLocation;
        }

        @Override
        public final List<Location> getArea() {
            return area;
        }

        /**
         * speedLimit has no range check; any double, including NaN or a negative value, is stored.
         */
        public SpeedLimitZone(final int zoneId, final int networkId, final boolean visibleOnMap, final Location middlePointLocation, final List<? extends Location> area, final double speedLimit) {
            super(null);
            Intrinsics.checkNotNullParameter(area, "area");
            this.zoneId = zoneId;
            this.networkId = networkId;
            this.visibleOnMap = visibleOnMap;
            this.middlePointLocation = middlePointLocation;
            this.area = (List<Location>) area;
            this.speedLimit = speedLimit;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof SpeedLimitZone) {
                    final SpeedLimitZone speedLimitZone = (SpeedLimitZone) o;
                    // Double.compare gives 0 for two NaN values but not for 0.0 against -0.0.
                    // Equality here therefore follows bit patterns and stays consistent with the
                    // doubleToLongBits term in hashCode.
                    return this.getZoneId() == speedLimitZone.getZoneId() && this.getNetworkId() == speedLimitZone.getNetworkId() && this.isVisibleOnMap() == speedLimitZone.isVisibleOnMap() && Intrinsics.areEqual(this.getMiddlePointLocation(), speedLimitZone.getMiddlePointLocation()) && Intrinsics.areEqual(this.getArea(), speedLimitZone.getArea()) && Double.compare(this.speedLimit, speedLimitZone.speedLimit) == 0;
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = (this.getZoneId() * 31 + this.getNetworkId()) * 31;
            final boolean visibleOnMap = this.isVisibleOnMap();
            int visibleHash;
            if (visibleOnMap) {
                visibleHash = 1;
            } else {
                visibleHash = 0;
            }
            result = (result + visibleHash) * 31;
            final Location middlePointLocation = this.getMiddlePointLocation();
            int areaHash = 0;
            int locationHash;
            if (middlePointLocation != null) {
                locationHash = middlePointLocation.hashCode();
            } else {
                locationHash = 0;
            }
            result = (result + locationHash) * 31;
            final List<Location> area = this.getArea();
            if (area != null) {
                areaHash = area.hashCode();
            }
            result = (result + areaHash) * 31;
            // Folds the 64 bits of speedLimit into an int by XORing the high half onto the low
            // half. Example: speedLimit 1.0 has bits 0x3FF0000000000000, so the term is 0x3FF00000
            // = 1072693248.
            final long doubleToLongBits = Double.doubleToLongBits(this.speedLimit);
            return result + (int) (doubleToLongBits ^ doubleToLongBits >>> 32);
        }

        @Override
        public String toString() {
            return "SpeedLimitZone(id=" + this.getZoneId() + ", networkId=" + this.getNetworkId() + ", isVisibleOnMap=" + this.isVisibleOnMap() + ", middlePointLocation=" + this.getMiddlePointLocation() + ", area=" + this.getArea() + ", speedLimit=" + this.speedLimit + ")";
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeInt(this.zoneId);
            parcel.writeInt(this.networkId);
            parcel.writeInt(this.visibleOnMap ? 1 : 0);
            parcel.writeParcelable(this.middlePointLocation, flags);
            final Collection<Location> area = this.area;
            parcel.writeInt(area.size());
            final Iterator<Location> iterator = area.iterator();
            while (iterator.hasNext()) {
                parcel.writeParcelable(iterator.next(), flags);
            }
            // Written after the locations, so the reader must take it only once the whole list has
            // been consumed.
            parcel.writeDouble(this.speedLimit);
        }

        public static final class SpeedLimitZoneCreator implements Creator<SpeedLimitZone> {
            @Override
            public final SpeedLimitZone createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                final int zoneId = in.readInt();
                final int networkId = in.readInt();
                final boolean visibleOnMap = in.readInt() != 0;
                final Location location = (Location) in.readParcelable(SpeedLimitZone.class.getClassLoader());
                int size = in.readInt();
                final ArrayList<Location> list = new ArrayList<>(size);
                while (size != 0) {
                    list.add((Location) in.readParcelable(SpeedLimitZone.class.getClassLoader()));
                    --size;
                }
                // readDouble runs only after the loop has consumed every location, matching the
                // write order where speedLimit follows the list.
                return new SpeedLimitZone(zoneId, networkId, visibleOnMap, location, list, in.readDouble());
            }

            @Override
            public final SpeedLimitZone[] newArray(final int size) {
                return new SpeedLimitZone[size];
            }
        }
    }

    /**
     * Same fields, equals, hashCode and parcel layout as SpecialAreaZone; only the class and
     * toString label differ. A NoGoZone never equals a SpecialAreaZone or NoParkingZone built from
     * the same values.
     */
    public static final class NoGoZone extends AreaZone {
        public static final Parcelable.Creator<NoGoZone> CREATOR = new NoGoZoneCreator();
        private final int zoneId;
        private final int networkId;
        private final boolean visibleOnMap;
        private final Location middlePointLocation;
        private final List<Location> area;

        @Override
        public final int getZoneId() {
            return zoneId;
        }

        public final int getNetworkId() {
            return networkId;
        }

        @Override
        public final boolean isVisibleOnMap() {
            return visibleOnMap;
        }

        @Override
        public final Location getMiddlePointLocation() {
            return middlePointLocation;
        }

        @Override
        public final List<Location> getArea() {
            return area;
        }

        /**
         * As in the other kinds, area must be non-null and is kept by reference.
         */
        public NoGoZone(final int zoneId, final int networkId, final boolean visibleOnMap, final Location middlePointLocation, final List<? extends Location> area) {
            super(null);
            Intrinsics.checkNotNullParameter(area, "area");
            this.zoneId = zoneId;
            this.networkId = networkId;
            this.visibleOnMap = visibleOnMap;
            this.middlePointLocation = middlePointLocation;
            this.area = (List<Location>) area;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof NoGoZone) {
                    final NoGoZone noGoZone = (NoGoZone) o;
                    // The instanceof test on a final class excludes the other zone kinds even when
                    // every field matches.
                    return this.getZoneId() == noGoZone.getZoneId() && this.getNetworkId() == noGoZone.getNetworkId() && this.isVisibleOnMap() == noGoZone.isVisibleOnMap() && Intrinsics.areEqual(this.getMiddlePointLocation(), noGoZone.getMiddlePointLocation()) && Intrinsics.areEqual(this.getArea(), noGoZone.getArea());
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = (this.getZoneId() * 31 + this.getNetworkId()) * 31;
            final boolean visibleOnMap = this.isVisibleOnMap();
            int visibleHash;
            if (visibleOnMap) {
                visibleHash = 1;
            } else {
                visibleHash = 0;
            }
            result = (result + visibleHash) * 31;
            final Location middlePointLocation = this.getMiddlePointLocation();
            int areaHash = 0;
            int locationHash;
            if (middlePointLocation != null) {
                locationHash = middlePointLocation.hashCode();
            } else {
                locationHash = 0;
            }
            result = (result + locationHash) * 31;
            final List<Location> area = this.getArea();
            if (area != null) {
                areaHash = area.hashCode();
            }
            // With no speedLimit term, the hash ends at the area term. A NoGoZone therefore hashes
            // the same as a NoParkingZone or SpecialAreaZone with equal fields, although equals
            // keeps them apart.
            return result + areaHash;
        }

        @Override
        public String toString() {
            return "NoGoZone(id=" + this.getZoneId() + ", networkId=" + this.getNetworkId() + ", isVisibleOnMap=" + this.isVisibleOnMap() + ", middlePointLocation=" + this.getMiddlePointLocation() + ", area=" + this.getArea() + ")";
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeInt(this.zoneId);
            parcel.writeInt(this.networkId);
            parcel.writeInt(this.visibleOnMap ? 1 : 0);
            parcel.writeParcelable(this.middlePointLocation, flags);
            final Collection<Location> area = this.area;
            parcel.writeInt(area.size());
            final Iterator<Location> iterator = area.iterator();
            while (iterator.hasNext()) {
                parcel.writeParcelable(iterator.next(), flags);
            }
        }

        public static final class NoGoZoneCreator implements Creator<NoGoZone> {
            @Override
            public final NoGoZone createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                final int zoneId = in.readInt();
                final int networkId = in.readInt();
                final boolean visibleOnMap = in.readInt() != 0;
                // Reads the fields in the order writeToParcel wrote them; unlike SpeedLimitZone,
                // no double follows the list.
                final Location location = (Location) in.readParcelable(NoGoZone.class.getClassLoader());
                int size = in.readInt();
                final ArrayList<Location> list = new ArrayList<>(size);
                while (size != 0) {
                    list.add((Location) in.readParcelable(NoGoZone.class.getClassLoader()));
                    --size;
                }
                return new NoGoZone(zoneId, networkId, visibleOnMap, location, list);
            }

            @Override
            public final NoGoZone[] newArray(final int size) {
                return new NoGoZone[size];
            }
        }
    }

    /**
     * Identical in layout and behaviour to NoGoZone apart from its class and toString label, and
     * instances of the two are never equal to each other.
     */
    public static final class NoParkingZone extends AreaZone {
        public static final Parcelable.Creator<NoParkingZone> CREATOR = new NoParkingZoneCreator();
        private final int zoneId;
        private final int networkId;
        private final boolean visibleOnMap;
        private final Location middlePointLocation;
        private final List<Location> area;

        @Override
        public final int getZoneId() {
            return zoneId;
        }

        public final int getNetworkId() {
            return networkId;
        }

        @Override
        public final boolean isVisibleOnMap() {
            return visibleOnMap;
        }

        @Override
        public final Location getMiddlePointLocation() {
            return middlePointLocation;
        }

        @Override
        public final List<Location> getArea() {
            return area;
        }

        public NoParkingZone(final int zoneId, final int networkId, final boolean visibleOnMap, final Location middlePointLocation, final List<? extends Location> area) {
            super(null);
            Intrinsics.checkNotNullParameter(area, "area");
            this.zoneId = zoneId;
            this.networkId = networkId;
            this.visibleOnMap = visibleOnMap;
            this.middlePointLocation = middlePointLocation;
            this.area = (List<Location>) area;
        }

        @Override
        public int describeContents() {
            return 0;
        }

        @Override
        public boolean equals(final Object o) {
            if (this != o) {
                if (o instanceof NoParkingZone) {
                    final NoParkingZone noParkingZone = (NoParkingZone) o;
                    return this.getZoneId() == noParkingZone.getZoneId() && this.getNetworkId() == noParkingZone.getNetworkId() && this.isVisibleOnMap() == noParkingZone.isVisibleOnMap() && Intrinsics.areEqual(this.getMiddlePointLocation(), noParkingZone.getMiddlePointLocation()) && Intrinsics.areEqual(this.getArea(), noParkingZone.getArea());
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            int result = (this.getZoneId() * 31 + this.getNetworkId()) * 31;
            final boolean visibleOnMap = this.isVisibleOnMap();
            int visibleHash;
            if (visibleOnMap) {
                visibleHash = 1;
            } else {
                visibleHash = 0;
            }
            result = (result + visibleHash) * 31;
            final Location middlePointLocation = this.getMiddlePointLocation();
            int areaHash = 0;
            int locationHash;
            if (middlePointLocation != null) {
                locationHash = middlePointLocation.hashCode();
            } else {
                locationHash = 0;
            }
            result = (result + locationHash) * 31;
            final List<Location> area = this.getArea();
            if (area != null) {
                areaHash = area.hashCode();
            }
            return result + areaHash;
        }

        @Override
        public String toString() {
            return "NoParkingZone(id=" + this.getZoneId() + ", networkId=" + this.getNetworkId() + ", isVisibleOnMap=" + this.isVisibleOnMap() + ", middlePointLocation=" + this.getMiddlePointLocation() + ", area=" + this.getArea() + ")";
        }

        @Override
        public void writeToParcel(final Parcel parcel, final int flags) {
            Intrinsics.checkNotNullParameter(parcel, "parcel");
            parcel.writeInt(this.zoneId);
            parcel.writeInt(this.networkId);
            parcel.writeInt(this.visibleOnMap ? 1 : 0);
            parcel.writeParcelable(this.middlePointLocation, flags);
            final Collection<Location> area = this.area;
            parcel.writeInt(area.size());
            final Iterator<Location> iterator = area.iterator();
            while (iterator.hasNext()) {
                parcel.writeParcelable(iterator.next(), flags);
            }
        }

        public static final class NoParkingZoneCreator implements Creator<NoParkingZone> {
            @Override
            public final NoParkingZone createFromParcel(Parcel in) {
                Intrinsics.checkNotNullParameter(in, "in");
                final int zoneId = in.readInt();
                final int networkId = in.readInt();
                final boolean visibleOnMap = in.readInt() != 0;
                final Location location = (Location) in.readParcelable(NoParkingZone.class.getClassLoader());
                int size = in.readInt();
                final ArrayList<Location> list = new ArrayList<>(size);
                // Stops when the count reaches zero, so the number of readParcelable calls equals
                // the count that was written.
                while (size != 0) {
                    list.add((Location) in.readParcelable(NoParkingZone.class.getClassLoader()));
                    --size;
                }
                // The rebuilt zone gets its own new list and passes the constructor's null check
                // on area.
                return new NoParkingZone(zoneId, networkId, visibleOnMap, location, list);
            }

            @Override
            public final NoParkingZone[] newArray(final int size) {
                return new NoParkingZone[size];
            }
        }
    }
}
