/*
 * Maps a JSON rental payload, bound by Gson through the @SerializedName keys, into the domain
 * Rental model. RentalEntity holds the top-level rental fields and nests one VehicleEntity and an
 * optional RouteEntity; mapToDomain is the single public entry point and calls private to* helpers
 * that each build one Rental sub-object. Status comes from the unlocking flag and the vehicle's
 * state string. Location, zone types and unlock methods are derived from the raw vehicle and
 * special-area data. All three classes define value-style equals, hashCode and toString over every
 * field they declare.
 */
package com.renrizo.app.rentals;

import android.location.Location;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.data.entity.ServiceTypeMapper;
import com.renrizo.app.model.subscription.NetworkSpecialAreaEntity;
import com.renrizo.app.model.data.rentalsummary.Rental;
import com.renrizo.app.model.data.rentalsummary.RentalState;
import com.renrizo.app.domain.UnlockMethod;

import com.cocoahero.android.geojson.GeoJSONObject;
import com.cocoahero.android.geojson.Position;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Gson leaves a field at its Java default (0, false or null) when its key is absent from the JSON,
 * so every boxed or reference field here may be null after parsing.
 */
public final class RentalEntity {
    @SerializedName("id")
    private int id;
    @SerializedName("network_id")
    private int networkId;
    @SerializedName("vehicle_id")
    private int vehicleId;
    @SerializedName("booking_type")
    private String bookingType;
    @SerializedName("route_id")
    private int routeId;
    @SerializedName("start")
    private String startTime;
    @SerializedName("finish")
    private String finishTime;
    @SerializedName("duration")
    private int duration;
    /**
     * Boxed so that a missing or null charge can be told apart; mapToDomain turns null into 0.0
     * rather than passing null on.
     */
    @SerializedName("charges")
    private Double charges;
    @SerializedName("hold_end_time")
    private String holdEndTime;
    @SerializedName("hold_extension_allowed")
    private boolean isHoldExtensionAllowed;
    @SerializedName("cancelable")
    private boolean cancelable;
    /**
     * When true, this wins over whatever state the vehicle reports (see toStatus).
     */
    @SerializedName("unlocking")
    private boolean isUnlocking;
    @SerializedName("confirmed")
    private boolean isConfirmed;
    @SerializedName("booking_expires_at")
    private String bookingExpiresAt;
    /**
     * Null means the domain Rental gets no Booking object at all, not a Booking with zero time.
     */
    @SerializedName("booking_time_left")
    private Integer bookingTimeLeft;
    /**
     * mapToDomain reads this object in toStatus, toHoldInfo and toVehicle without a null check, so
     * a payload must carry a vehicle before it is mapped.
     */
    @SerializedName("vehicle")
    private VehicleEntity vehicle;
    /**
     * Optional; toRoute yields null when the payload has no route.
     */
    @SerializedName("route")
    private RouteEntity route;
    @SerializedName("special_areas")
    private List<NetworkSpecialAreaEntity> specialAreas;

    /**
     * Wraps the remaining booking time only when the server sent one, e.g. 120 becomes
     * Booking(120) and null stays null.
     */
    private final Rental.Booking toTimeLeft() {
        Integer num = this.bookingTimeLeft;
        return num != null ? new Rental.Booking(num.intValue()) : null;
    }

    /**
     * Checks the unlocking flag first, so a vehicle reporting "rented" while isUnlocking is true
     * still maps to UNLOCKING.
     */
    private final RentalState toStatus() {
        RentalState status;
        if (this.isUnlocking) {
            return RentalState.UNLOCKING;
        }
        VehicleEntity vehicleEntity = this.vehicle;
        // Matching is exact and case-sensitive; Intrinsics.areEqual is null-safe, so a null state
        // falls through every branch to UNKNOWN instead of throwing.
        if (Intrinsics.areEqual(vehicleEntity.getState(), "available")) {
            status = RentalState.AVAILABLE;
        } else if (Intrinsics.areEqual(vehicleEntity.getState(), "booked")) {
            status = RentalState.BOOKED;
        } else if (Intrinsics.areEqual(vehicleEntity.getState(), "canceling")) {
            status = RentalState.CANCELING;
        } else if (Intrinsics.areEqual(vehicleEntity.getState(), "rented")) {
            status = RentalState.RENTED;
        } else if (Intrinsics.areEqual(vehicleEntity.getState(), "hold")) {
            status = RentalState.HOLD;
        } else {
            // Any string not in the six known values, such as "Booked" or "maintenance", ends as
            // UNKNOWN, so new server states do not fail the mapping.
            if (Intrinsics.areEqual(vehicleEntity.getState(), "ending_rental")) {
                status = RentalState.ENDING_RENTAL;
            } else {
                status = RentalState.UNKNOWN;
            }
        }
        return status;
    }

    /**
     * Combines rental-level hold fields with the vehicle's insideArea flag, which is why the
     * vehicle must be present here as well.
     */
    private final Rental.Ride toHoldInfo() {
        return new Rental.Ride(this.isConfirmed, this.holdEndTime, this.isHoldExtensionAllowed, this.vehicle.getInsideArea());
    }

    /**
     * Copies the route's five values one to one; no conversion of times or distance happens here.
     */
    private final Rental.Route toRoute() {
        if (this.route == null) {
            return null;
        }
        return new Rental.Route(this.route.getId(), this.route.getDistance(), this.route.getStartTime(), this.route.getFinishTime(), this.route.getDuration());
    }

    /**
     * Builds one zone type per special area in the same order as the list, and returns an empty
     * list rather than null when the payload omitted special_areas.
     */
    private final List<Rental.ZoneType> toSpecialAreas() {
        List<Rental.ZoneType> list;
        Iterable<NetworkSpecialAreaEntity> areas = this.specialAreas;
        if (areas != null) {
            // collectionSizeOrDefault gives the list's own size for a List, so the ArrayList is
            // presized exactly; 10 is used only for non-collection iterables.
            ArrayList<Rental.ZoneType> destination = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(areas, 10));
            for (NetworkSpecialAreaEntity area : areas) {
                // Checks run in fixed priority: no-parking, then no-go, then presence of a speed
                // limit, else a generic special area. An area flagged both no-parking and no-go
                // therefore becomes NO_PARKING_ZONE, and one with only a speed limit becomes
                // SPEED_LIMIT_ZONE.
                destination.add(area.isNoParkingZone() ? Rental.ZoneType.NO_PARKING_ZONE : area.isNoGoZone() ? Rental.ZoneType.NO_GO_ZONE : area.getSpeedLimit() != null ? Rental.ZoneType.SPEED_LIMIT_ZONE : Rental.ZoneType.SPECIAL_AREA_ZONE);
            }
            list = destination;
        } else {
            list = null;
        }
        // Both a null source and an empty source reach the caller as an empty list.
        return list != null ? list : CollectionsKt.emptyList();
    }

    /**
     * Flattens the nested vehicle into the domain Vehicle, substituting empty strings for missing
     * text and leaving numeric extras nullable.
     */
    private final Rental.Vehicle toVehicle() {
        Position point;
        GeoJSONObject currentPosition = this.vehicle.getCurrentPosition();
        // current_position is parsed as a general GeoJSON object; only a Point is accepted, and
        // any other geometry type or a null value gives no location.
        com.cocoahero.android.geojson.Point geoPoint = (com.cocoahero.android.geojson.Point) (currentPosition instanceof com.cocoahero.android.geojson.Point ? currentPosition : null);
        Location location = null;
        // Location stays null unless there is a Point and that Point carries a Position, so
        // callers must handle a vehicle with no coordinates.
        if (!(geoPoint == null || (point = geoPoint.getPosition()) == null)) {
            location = point.toLocation();
        }
        // Name and address become "" when missing, so the domain Vehicle never receives null for
        // these two.
        String name = this.vehicle.getName();
        if (name == null) {
            name = "";
        }
        String address = this.vehicle.getAddress();
        if (address == null) {
            address = "";
        }
        Double distanceToVehicle = this.vehicle.getDistance();
        // The raw unlock-method strings are turned into UnlockMethod values by ServiceTypeMapper;
        // how unknown strings are treated is decided there.
        List<UnlockMethod> unlockingMethods = ServiceTypeMapper.INSTANCE.parseServiceTypes(this.vehicle.getUnlockingMethods());
        Double motorBatteryLevel = this.vehicle.getMotorBatteryLevel();
        Double motorBatteryDistance = this.vehicle.getMotorBatteryDistance();
        int id = this.vehicle.getId();
        int networkId = this.vehicle.getNetworkId();
        Integer hubId = this.vehicle.getHubId();
        return new Rental.Vehicle(id, networkId, hubId, name, location, address, unlockingMethods, distanceToVehicle, motorBatteryLevel, motorBatteryDistance);
    }

    /**
     * Status, booking, hold, vehicle, route and zones are each produced by their helper at call
     * time, so the result reflects the entity's fields as they are when this is called.
     */
    public final Rental mapToDomain() {
        Double rentalCharges = this.charges;
        // Argument order follows the Rental constructor; charges is unboxed with a 0.0 fallback,
        // e.g. a payload without "charges" yields a rental costing 0.0.
        return new Rental(this.id, this.networkId, this.vehicleId, this.routeId, this.startTime, this.finishTime, toStatus(), this.duration, rentalCharges != null ? rentalCharges.doubleValue() : 0.0d, toTimeLeft(), toHoldInfo(), toVehicle(), toRoute(), toSpecialAreas());
    }

    /**
     * Two entities are equal only when all nineteen fields match, including nested vehicle, route
     * and special-area list equality.
     */
    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (!(other instanceof RentalEntity)) {
                return false;
            }
            RentalEntity rentalEntity = (RentalEntity) other;
            // Intrinsics.areEqual treats two nulls as equal, so entities that both lack a route or
            // charges still compare equal on those fields.
            if (!(this.id == rentalEntity.id && this.networkId == rentalEntity.networkId && this.vehicleId == rentalEntity.vehicleId && Intrinsics.areEqual(this.bookingType, rentalEntity.bookingType) && this.routeId == rentalEntity.routeId && Intrinsics.areEqual(this.startTime, rentalEntity.startTime) && Intrinsics.areEqual(this.finishTime, rentalEntity.finishTime) && this.duration == rentalEntity.duration && Intrinsics.areEqual(this.charges, (Object) rentalEntity.charges) && Intrinsics.areEqual(this.holdEndTime, rentalEntity.holdEndTime) && this.isHoldExtensionAllowed == rentalEntity.isHoldExtensionAllowed && this.cancelable == rentalEntity.cancelable && this.isUnlocking == rentalEntity.isUnlocking && this.isConfirmed == rentalEntity.isConfirmed && Intrinsics.areEqual(this.bookingExpiresAt, rentalEntity.bookingExpiresAt) && Intrinsics.areEqual(this.bookingTimeLeft, rentalEntity.bookingTimeLeft) && Intrinsics.areEqual(this.vehicle, rentalEntity.vehicle) && Intrinsics.areEqual(this.route, rentalEntity.route) && Intrinsics.areEqual(this.specialAreas, rentalEntity.specialAreas))) {
                return false;
            }
        }
        return true;
    }

    /**
     * Hash matches equals: the fields are folded in the same order with the 31 multiplier, nulls
     * add 0 and booleans add 1 or 0, so equal entities always hash alike.
     */
    @Override
    public int hashCode() {
        // Int arithmetic may overflow here and wraps silently, which hashCode tolerates.
        int hashCode = ((((this.id * 31) + this.networkId) * 31) + this.vehicleId) * 31;
        String bookingType = this.bookingType;
        int result = (((hashCode + (bookingType != null ? bookingType.hashCode() : 0)) * 31) + this.routeId) * 31;
        String startTime = this.startTime;
        result = (result + (startTime != null ? startTime.hashCode() : 0)) * 31;
        String finishTime = this.finishTime;
        result = (((result + (finishTime != null ? finishTime.hashCode() : 0)) * 31) + this.duration) * 31;
        Double charges = this.charges;
        result = (result + (charges != null ? charges.hashCode() : 0)) * 31;
        String holdEndTime = this.holdEndTime;
        result = (result + (holdEndTime != null ? holdEndTime.hashCode() : 0)) * 31;
        result = (result + (this.isHoldExtensionAllowed ? 1 : 0)) * 31;
        result = (result + (this.cancelable ? 1 : 0)) * 31;
        result = (result + (this.isUnlocking ? 1 : 0)) * 31;
        result = (result + (this.isConfirmed ? 1 : 0)) * 31;
        String bookingExpiresAt = this.bookingExpiresAt;
        result = (result + (bookingExpiresAt != null ? bookingExpiresAt.hashCode() : 0)) * 31;
        Integer bookingTimeLeft = this.bookingTimeLeft;
        result = (result + (bookingTimeLeft != null ? bookingTimeLeft.hashCode() : 0)) * 31;
        VehicleEntity vehicleEntity = this.vehicle;
        result = (result + (vehicleEntity != null ? vehicleEntity.hashCode() : 0)) * 31;
        RouteEntity routeEntity = this.route;
        result = (result + (routeEntity != null ? routeEntity.hashCode() : 0)) * 31;
        List<NetworkSpecialAreaEntity> list = this.specialAreas;
        return result + (list != null ? list.hashCode() : 0);
    }

    /**
     * Prints every field, nested objects through their own toString.
     */
    @Override
    public String toString() {
        return "RentalEntity(id=" + this.id + ", networkId=" + this.networkId + ", vehicleId=" + this.vehicleId + ", bookingType=" + this.bookingType + ", routeId=" + this.routeId + ", startTime=" + this.startTime + ", finishTime=" + this.finishTime + ", duration=" + this.duration + ", charges=" + this.charges + ", holdEndTime=" + this.holdEndTime + ", isHoldExtensionAllowed=" + this.isHoldExtensionAllowed + ", cancelable=" + this.cancelable + ", isUnlocking=" + this.isUnlocking + ", isConfirmed=" + this.isConfirmed + ", bookingExpiresAt=" + this.bookingExpiresAt + ", bookingTimeLeft=" + this.bookingTimeLeft + ", vehicle=" + this.vehicle + ", route=" + this.route + ", specialAreas=" + this.specialAreas + ")";
    }

    /**
     * Raw vehicle block of the payload; RentalEntity reads it only through the getters below.
     */
    public static final class VehicleEntity {
        @SerializedName("id")
        private int id;
        @SerializedName("network_id")
        private int networkId;
        @SerializedName("inside_area")
        private boolean insideArea;
        @SerializedName("area_id")
        private Integer areaId;
        @SerializedName("hub_id")
        private Integer hubId;
        @SerializedName("name")
        private String name;
        /**
         * Free-form server string that toStatus matches against six known values.
         */
        @SerializedName("state")
        private String state;
        /**
         * Kept as a generic GeoJSON object because the payload may hold any geometry; toVehicle
         * accepts only a Point.
         */
        @SerializedName("current_position")
        private GeoJSONObject currentPosition;
        @SerializedName("address")
        private String address;
        /**
         * Raw strings, converted to UnlockMethod only when mapped to the domain.
         */
        @SerializedName("unlocking_methods")
        private List<String> unlockingMethods;
        @SerializedName("distance")
        private Double distance;
        @SerializedName("motor_battery_level")
        private Double motorBatteryLevel;
        @SerializedName("motor_battery_distance")
        private Double motorBatteryDistance;

        public final int getId() {
            return this.id;
        }

        public final int getNetworkId() {
            return this.networkId;
        }

        /**
         * Passed to the hold info as the vehicle's inside-area flag.
         */
        public final boolean getInsideArea() {
            return this.insideArea;
        }

        public final Integer getHubId() {
            return this.hubId;
        }

        public final String getName() {
            return this.name;
        }

        public final String getState() {
            return this.state;
        }

        public final GeoJSONObject getCurrentPosition() {
            return this.currentPosition;
        }

        public final String getAddress() {
            return this.address;
        }

        public final List<String> getUnlockingMethods() {
            return this.unlockingMethods;
        }

        public final Double getDistance() {
            return this.distance;
        }

        public final Double getMotorBatteryLevel() {
            return this.motorBatteryLevel;
        }

        public final Double getMotorBatteryDistance() {
            return this.motorBatteryDistance;
        }

        /**
         * All thirteen fields take part; the Double fields use boxed equality through
         * Intrinsics.areEqual.
         */
        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof VehicleEntity)) {
                    return false;
                }
                VehicleEntity vehicleEntity = (VehicleEntity) other;
                if (!(this.id == vehicleEntity.id && this.networkId == vehicleEntity.networkId && this.insideArea == vehicleEntity.insideArea && Intrinsics.areEqual(this.areaId, vehicleEntity.areaId) && Intrinsics.areEqual(this.hubId, vehicleEntity.hubId) && Intrinsics.areEqual(this.name, vehicleEntity.name) && Intrinsics.areEqual(this.state, vehicleEntity.state) && Intrinsics.areEqual(this.currentPosition, vehicleEntity.currentPosition) && Intrinsics.areEqual(this.address, vehicleEntity.address) && Intrinsics.areEqual(this.unlockingMethods, vehicleEntity.unlockingMethods) && Intrinsics.areEqual(this.distance, (Object) vehicleEntity.distance) && Intrinsics.areEqual(this.motorBatteryLevel, (Object) vehicleEntity.motorBatteryLevel) && Intrinsics.areEqual(this.motorBatteryDistance, (Object) vehicleEntity.motorBatteryDistance))) {
                    return false;
                }
            }
            return true;
        }

        /**
         * Same fold as RentalEntity.hashCode, over the vehicle fields in declaration order, so it
         * stays consistent with equals.
         */
        @Override
        public int hashCode() {
            int hashCode = ((((this.id * 31) + this.networkId) * 31) + (this.insideArea ? 1 : 0)) * 31;
            Integer areaId = this.areaId;
            int result = (hashCode + (areaId != null ? areaId.hashCode() : 0)) * 31;
            Integer hubId = this.hubId;
            result = (result + (hubId != null ? hubId.hashCode() : 0)) * 31;
            String name = this.name;
            result = (result + (name != null ? name.hashCode() : 0)) * 31;
            String state = this.state;
            result = (result + (state != null ? state.hashCode() : 0)) * 31;
            GeoJSONObject currentPosition = this.currentPosition;
            result = (result + (currentPosition != null ? currentPosition.hashCode() : 0)) * 31;
            String address = this.address;
            result = (result + (address != null ? address.hashCode() : 0)) * 31;
            List<String> list = this.unlockingMethods;
            result = (result + (list != null ? list.hashCode() : 0)) * 31;
            Double distance = this.distance;
            result = (result + (distance != null ? distance.hashCode() : 0)) * 31;
            Double motorBatteryLevel = this.motorBatteryLevel;
            result = (result + (motorBatteryLevel != null ? motorBatteryLevel.hashCode() : 0)) * 31;
            Double motorBatteryDistance = this.motorBatteryDistance;
            return result + (motorBatteryDistance != null ? motorBatteryDistance.hashCode() : 0);
        }

        /**
         * The labels locationPoint and distanceToVehicle differ from the field names
         * currentPosition and distance.
         */
        @Override
        public String toString() {
            return "VehicleEntity(id=" + this.id + ", networkId=" + this.networkId + ", insideArea=" + this.insideArea + ", areaId=" + this.areaId + ", hubId=" + this.hubId + ", name=" + this.name + ", state=" + this.state + ", locationPoint=" + this.currentPosition + ", address=" + this.address + ", unlockingMethods=" + this.unlockingMethods + ", distanceToVehicle=" + this.distance + ", motorBatteryLevel=" + this.motorBatteryLevel + ", motorBatteryDistance=" + this.motorBatteryDistance + ")";
        }
    }

    /**
     * Route block of the payload; toRoute copies its values one to one into Rental.Route.
     */
    public static final class RouteEntity {
        @SerializedName("id")
        private int id;
        /**
         * Primitive double, so a missing "distance" key reads as 0.0 rather than null.
         */
        @SerializedName("distance")
        private double distance;
        @SerializedName("start")
        private String startTime;
        @SerializedName("finish")
        private String finishTime;
        @SerializedName("duration")
        private int duration;

        public final int getId() {
            return this.id;
        }

        public final double getDistance() {
            return this.distance;
        }

        public final String getStartTime() {
            return this.startTime;
        }

        public final String getFinishTime() {
            return this.finishTime;
        }

        public final int getDuration() {
            return this.duration;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (!(other instanceof RouteEntity)) {
                    return false;
                }
                RouteEntity routeEntity = (RouteEntity) other;
                // Double.compare counts NaN as equal to NaN and 0.0 as different from -0.0, unlike
                // ==, and this keeps equals in step with the bit-based hash below.
                if (!(this.id == routeEntity.id && Double.compare(this.distance, routeEntity.distance) == 0 && Intrinsics.areEqual(this.startTime, routeEntity.startTime) && Intrinsics.areEqual(this.finishTime, routeEntity.finishTime) && this.duration == routeEntity.duration)) {
                    return false;
                }
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Folds the 64-bit pattern of the distance into an int the way Double.hashCode does;
            // e.g. for 0.0 the bits are 0, so with id 1 the first step gives (1*31 + 0)*31 = 961.
            long distanceBits = Double.doubleToLongBits(this.distance);
            int result = ((this.id * 31) + (int) (distanceBits ^ (distanceBits >>> 32))) * 31;
            String startTime = this.startTime;
            result = (result + (startTime != null ? startTime.hashCode() : 0)) * 31;
            String finishTime = this.finishTime;
            return ((result + (finishTime != null ? finishTime.hashCode() : 0)) * 31) + this.duration;
        }

        @Override
        public String toString() {
            return "RouteEntity(id=" + this.id + ", distance=" + this.distance + ", startTime=" + this.startTime + ", finishTime=" + this.finishTime + ", duration=" + this.duration + ")";
        }
    }
}
