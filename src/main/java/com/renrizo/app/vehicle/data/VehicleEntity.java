package com.renrizo.app.vehicle.data;

import android.location.Location;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.search.SponsorshipDetailsEntity;
import com.renrizo.app.domain.SponsorshipDetails;
import com.renrizo.app.domain.Vehicle;

import com.cocoahero.android.geojson.GeoJSONObject;
import com.cocoahero.android.geojson.Point;
import com.cocoahero.android.geojson.Position;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class VehicleEntity
{
    @SerializedName("id")
    private int vehicleId;

    @SerializedName("name")
    private String name;

    @SerializedName("network_id")
    private int networkId;

    @SerializedName("state")
    private String state;

    /**
     * Boxed so that a vehicle without a hub keeps null rather than 0, and it reaches Vehicle as
     * null.
     */
    @SerializedName("hub_id")
    private Integer hubId;

    /**
     * May hold any geometry; only a Point with a position yields a location in mapToDomain.
     */
    @SerializedName("current_position")
    private GeoJSONObject currentPosition;

    @SerializedName("address")
    private String address;

    @SerializedName("sponsored")
    private boolean sponsored;

    @SerializedName("sponsorship")
    private SponsorshipDetailsEntity sponsorship;

    /**
     * Both battery values are boxed and reach Vehicle unchanged, null included.
     */
    @SerializedName("motor_battery_level")
    private Double motorBatteryLevel;

    @SerializedName("motor_battery_distance")
    private Double motorBatteryDistance;

    @SerializedName("unlocking_methods")
    private List<String> unlockingMethods;

    public final Vehicle mapToDomain()
    {
        int i = vehicleId;
        String str1 = name;
        if (str1 == null) {
            str1 = "";
        }
        String str2 = str1;
        int j = networkId;
        Integer integer = hubId;
        String str3 = address;
        if (str3 == null) {
            str3 = "";
        }
        String str4 = str3;
        boolean bool = sponsored;
        Object object = sponsorship;
        // A missing sponsorship gives null details; the sponsored flag is passed separately, so
        // the flag and the details are not checked against each other.
        object = object == null ? (SponsorshipDetails) null : ((SponsorshipDetailsEntity)object).toDomain();
        Double double1 = motorBatteryLevel;
        Double double2 = motorBatteryDistance;
        // Only a point geometry yields a location
        Object localObject1 = currentPosition;
        if (!(localObject1 instanceof Point)) {
            localObject1 = null;
        }
        // The cast always succeeds because any non-Point value was set to null just above.
        localObject1 = (Point)localObject1;
        if (localObject1 != null) {
            localObject1 = ((Point)localObject1).getPosition();
            // If the Point has no position, the variable stays null, so the vehicle's location is
            // null as well.
            if (localObject1 != null) {
                localObject1 = ((Position)localObject1).toLocation();
            }
        } else {
            localObject1 = null;
        }
        // The constructor order differs from the field order: address comes before the sponsorship
        // details, and hubId and the sponsored flag come after them.
        object = new Vehicle(i, str2, j, str4, (SponsorshipDetails)object, integer, bool, double1, double2, (Location)localObject1);
        return (Vehicle)object;
    }

    @Override
    public boolean equals(Object paramObject)
    {
        if (this != paramObject) {
            if ((paramObject instanceof VehicleEntity))
            {
                VehicleEntity object = (VehicleEntity)paramObject;
                // Covers every field, with null-tolerant comparison for the reference fields.
                if ((vehicleId == object.vehicleId) && (Intrinsics.areEqual(name, object.name)) && (networkId == object.networkId) && (Intrinsics.areEqual(state, object.state)) && (Intrinsics.areEqual(hubId, object.hubId)) && (Intrinsics.areEqual(currentPosition, object.currentPosition)) && (Intrinsics.areEqual(address, object.address)) && (sponsored == object.sponsored) && (Intrinsics.areEqual(sponsorship, object.sponsorship)) && (Intrinsics.areEqual(motorBatteryLevel, object.motorBatteryLevel)) && (Intrinsics.areEqual(motorBatteryDistance, object.motorBatteryDistance)) && (Intrinsics.areEqual(unlockingMethods, object.unlockingMethods))) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode()
    {
        // Folds the fields with multiplier 31 and null as 0. For example, vehicleId=3, a null name
        // and networkId=7 give 93, then (93*31+7)*31=2890*31=89590 before state is added.
        int i = vehicleId * 31;
        Object localObject = name;
        int k;
        if (localObject != null) {
            k = ((String)localObject).hashCode();
        } else {
            k = 0;
        }
        k = ((i + k) * 31 + networkId) * 31;
        localObject = state;
        if (localObject != null) {
            i = ((String)localObject).hashCode();
        } else {
            i = 0;
        }
        k = (k + i) * 31;
        localObject = hubId;
        if (localObject != null) {
            i = ((Integer)localObject).hashCode();
        } else {
            i = 0;
        }
        k = (k + i) * 31;
        localObject = currentPosition;
        if (localObject != null) {
            i = ((GeoJSONObject)localObject).hashCode();
        } else {
            i = 0;
        }
        k = (k + i) * 31;
        localObject = address;
        if (localObject != null) {
            i = ((String)localObject).hashCode();
        } else {
            i = 0;
        }
        k = (k + i) * 31;
        boolean bool = sponsored;
        if (bool) {
            i = 1;
        } else {
            i = 0;
        }
        k = (k + i) * 31;
        localObject = sponsorship;
        if (localObject != null) {
            i = ((SponsorshipDetailsEntity)localObject).hashCode();
        } else {
            i = 0;
        }
        k = (k + i) * 31;
        localObject = motorBatteryLevel;
        if (localObject != null) {
            i = ((Double)localObject).hashCode();
        } else {
            i = 0;
        }
        k = (k + i) * 31;
        localObject = motorBatteryDistance;
        if (localObject != null) {
            i = ((Double)localObject).hashCode();
        } else {
            i = 0;
        }
        k = (k + i) * 31;
        localObject = unlockingMethods;
        if (localObject != null) {
            i = ((List)localObject).hashCode();
        } else {
            i = 0;
        }
        return k + i;
    }

    @Override
    public String toString()
    {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("VehicleEntity(id=");
        localStringBuilder.append(vehicleId);
        localStringBuilder.append(", name=");
        localStringBuilder.append(name);
        localStringBuilder.append(", networkId=");
        localStringBuilder.append(networkId);
        localStringBuilder.append(", state=");
        localStringBuilder.append(state);
        localStringBuilder.append(", hubId=");
        localStringBuilder.append(hubId);
        // toString labels some fields by other names (locationPoint, isSponsored,
        // sponsorshipDetails) than the fields and JSON keys use.
        localStringBuilder.append(", locationPoint=");
        localStringBuilder.append(currentPosition);
        localStringBuilder.append(", address=");
        localStringBuilder.append(address);
        localStringBuilder.append(", isSponsored=");
        localStringBuilder.append(sponsored);
        localStringBuilder.append(", sponsorshipDetails=");
        localStringBuilder.append(sponsorship);
        localStringBuilder.append(", motorBatteryLevel=");
        localStringBuilder.append(motorBatteryLevel);
        localStringBuilder.append(", motorBatteryDistance=");
        localStringBuilder.append(motorBatteryDistance);
        localStringBuilder.append(", unlockingMethods=");
        localStringBuilder.append(unlockingMethods);
        localStringBuilder.append(")");
        return localStringBuilder.toString();
    }
}
