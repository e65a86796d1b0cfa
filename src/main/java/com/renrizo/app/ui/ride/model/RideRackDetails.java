/*
 * Turns a Hub, its Network and an optional User into display-ready values for a rack's detail
 * view. The main constructor copies the network name and icon, the rack name and address, the two
 * counts converted to strings, and the sponsorship avatar if one exists. It then builds a Distance
 * from the user's unit setting, the rack coordinates and an empty text value. Distance.value is
 * the only field that can change after construction, and since it takes part in equality, changing
 * it also changes how both objects compare and hash.
 */
package com.renrizo.app.ui.ride.model;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.renrizo.app.model.Units;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.SponsorshipDetails;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.o.j.user.User;

import kotlin.jvm.internal.Intrinsics;

public final class RideRackDetails {
    private final String networkName;
    private final String avatarUrl;
    private final String rackName;
    private final String address;
    private final String availableVehiclesAmount;
    private final String racksAmount;
    private final String sponsorshipAvatarUrl;
    private final Distance distance;

    /**
     * rack and network must be non-null, and so must network.getDetails(), because all are
     * dereferenced without checks. Only user may be null.
     */
    public RideRackDetails(Hub rack, Network network, User user) {
        String networkName = network.getDetails().getName();
        String avatarUrl = network.getDetails().getIconUrl();

        String rackName = rack.getName();
        String address = rack.getAddress();
        // Counts are stored as text; for example, 4 available vehicles becomes "4".
        String availableVehiclesAmount = String.valueOf(rack.getAvailableVehiclesAmount());
        String racksAmount = String.valueOf(rack.getRacksAmount());

        SponsorshipDetails sponsorshipDetails = rack.getSponsorshipDetails();
        // A rack without sponsorship gets a null avatar URL.
        String sponsorshipAvatarUrl = sponsorshipDetails != null ? sponsorshipDetails.getAvatarUrl() : null;
        // Fall back to imperial units when the user or their unit setting is missing
        Units unitOfMeasurement = user != null ? user.getUnitsOfMeasurement() : null;
        if (unitOfMeasurement == null) {
            unitOfMeasurement = Units.IMPERIAL;
        }
        // The rack location is converted to a Mapbox LatLng. A rack with no location leaves
        // Distance.location null.
        LatLng rackCoords = rack.getLocation() != null ? new LatLng(rack.getLocation()) : null;
        // The distance text starts as an empty string and can be filled in later through setValue.
        Distance distance = new Distance(unitOfMeasurement, rackCoords, "");

        this.networkName = networkName;
        this.avatarUrl = avatarUrl;
        this.rackName = rackName;
        this.address = address;
        this.availableVehiclesAmount = availableVehiclesAmount;
        this.racksAmount = racksAmount;
        this.sponsorshipAvatarUrl = sponsorshipAvatarUrl;
        this.distance = distance;
    }

    /**
     * Stores every argument exactly as given, with no fallbacks, so it can hold nulls that the
     * Hub-based constructor would not produce.
     */
    public RideRackDetails(String networkName, String avatarUrl, String rackName, String address, String availableVehiclesAmount, String racksAmount, String sponsorshipAvatarUrl, Distance distance) {
        this.networkName = networkName;
        this.avatarUrl = avatarUrl;
        this.rackName = rackName;
        this.address = address;
        this.availableVehiclesAmount = availableVehiclesAmount;
        this.racksAmount = racksAmount;
        this.sponsorshipAvatarUrl = sponsorshipAvatarUrl;
        this.distance = distance;
    }

    public final String getAddress() {
        return address;
    }

    public final String getAvailableVehiclesAmount() {
        return availableVehiclesAmount;
    }

    public final String getAvatarUrl() {
        return avatarUrl;
    }

    /**
     * Returns the same mutable Distance instance, so calling setValue on it changes this object's
     * equals and hashCode results.
     */
    public final Distance getDistance() {
        return distance;
    }

    public final String getNetworkName() {
        return networkName;
    }

    public final String getRackName() {
        return rackName;
    }

    public final String getRacksAmount() {
        return racksAmount;
    }

    public final String getSponsorshipAvatarUrl() {
        return sponsorshipAvatarUrl;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof RideRackDetails)) return false;
        RideRackDetails rideRackDetails = (RideRackDetails) other;
        return Intrinsics.areEqual(networkName, rideRackDetails.networkName) && Intrinsics.areEqual(avatarUrl, rideRackDetails.avatarUrl) && Intrinsics.areEqual(rackName, rideRackDetails.rackName) && Intrinsics.areEqual(address, rideRackDetails.address) && Intrinsics.areEqual(availableVehiclesAmount, rideRackDetails.availableVehiclesAmount) && Intrinsics.areEqual(racksAmount, rideRackDetails.racksAmount) && Intrinsics.areEqual(sponsorshipAvatarUrl, rideRackDetails.sponsorshipAvatarUrl) && Intrinsics.areEqual(distance, rideRackDetails.distance);
    }

    @Override
    public int hashCode() {
        int result = networkName != null ? networkName.hashCode() : 0;
        result = 31 * result + (avatarUrl != null ? avatarUrl.hashCode() : 0);
        result = 31 * result + (rackName != null ? rackName.hashCode() : 0);
        result = 31 * result + (address != null ? address.hashCode() : 0);
        result = 31 * result + (availableVehiclesAmount != null ? availableVehiclesAmount.hashCode() : 0);
        result = 31 * result + (racksAmount != null ? racksAmount.hashCode() : 0);
        result = 31 * result + (sponsorshipAvatarUrl != null ? sponsorshipAvatarUrl.hashCode() : 0);
        // Distance is hashed last, and its value can change, so an instance stored in a hash-based
        // collection must be removed before that change and added again afterward.
        result = 31 * result + (distance != null ? distance.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "RideRackDetails(networkName=" + networkName + ", avatarUrl=" + avatarUrl + ", rackName=" + rackName + ", address=" + address + ", availableVehiclesAmount=" + availableVehiclesAmount + ", racksAmount=" + racksAmount + ", sponsorshipAvatarUrl=" + sponsorshipAvatarUrl + ", distance=" + distance + ")";
    }

    /**
     * The unit and location are fixed at construction; only the distance text can change.
     */
    public final static class Distance {
        private final Units unitOfMeasurement;
        private final LatLng location;
        /**
         * This is left non-final so that setValue can replace the text after construction.
         */
        private String value;

        public Distance(Units unitOfMeasurement, LatLng location, String value) {
            this.unitOfMeasurement = unitOfMeasurement;
            this.location = location;
            this.value = value;
        }

        public final LatLng getLocation() {
            return location;
        }

        public final Units getUnitOfMeasurement() {
            return unitOfMeasurement;
        }

        public final String getValue() {
            return value;
        }

        /**
         * Replacing the text changes this Distance's equality and hash, and those of any
         * RideRackDetails that holds it.
         */
        public final void setValue(String value) {
            this.value = value;
        }

        @Override
        public boolean equals(Object other) {
            if (this == other) return true;
            if (!(other instanceof Distance)) return false;
            Distance distance = (Distance) other;
            return Intrinsics.areEqual(unitOfMeasurement, distance.unitOfMeasurement) && Intrinsics.areEqual(location, distance.location) && Intrinsics.areEqual(value, distance.value);
        }

        @Override
        public int hashCode() {
            int result = unitOfMeasurement != null ? unitOfMeasurement.hashCode() : 0;
            result = 31 * result + (location != null ? location.hashCode() : 0);
            result = 31 * result + (value != null ? value.hashCode() : 0);
            return result;
        }

        @Override
        public String toString() {
            return "Distance(unitOfMeasurement=" + unitOfMeasurement + ", location=" + location + ", value=" + value + ")";
        }
    }
}
