/*
 * Carries one vehicle's id, name, network, address, sponsorship, hub, battery readings and
 * location, and exposes them through the getters of HubInfo and Locatable plus its own. All fields
 * are final and set by the constructor, so a changed reading means a new instance. equals and
 * hashCode cover all ten fields, so two snapshots of the same vehicle differ once any value
 * changes. The object is Parcelable: writeToParcel and VehicleCreator.createFromParcel share one
 * field order that both must keep.
 */
package com.renrizo.app.domain;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

/**
 * Immutable snapshot of one vehicle on the map. hubId is null when the vehicle stands outside any
 * hub; sponsorshipDetails, the battery values and location may be null too.
 */
public final class Vehicle implements HubInfo, Locatable {
  /**
   * Android finds this static field by name when rebuilding a Vehicle from a Parcel.
   */
  public static final Parcelable.Creator<Vehicle> CREATOR = new VehicleCreator();
  private final int id;
  private final String name;
  private final int networkId;
  private final String address;
  private final SponsorshipDetails sponsorshipDetails;
  private final Integer hubId;
  private final boolean isSponsored;
  private final Double motorBatteryLevel;
  private final Double motorBatteryDistance;
  private final Location location;

  /**
   * Only name and address are checked; passing null for either throws at once, while every boxed
   * or object parameter may be null.
   */
  public Vehicle(int id, String name, int networkId, String address, SponsorshipDetails sponsorshipDetails, Integer hubId, boolean isSponsored, Double motorBatteryLevel, Double motorBatteryDistance, Location location) {
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(address, "address");
    this.id = id;
    this.name = name;
    this.networkId = networkId;
    this.address = address;
    this.sponsorshipDetails = sponsorshipDetails;
    this.hubId = hubId;
    this.isSponsored = isSponsored;
    this.motorBatteryLevel = motorBatteryLevel;
    this.motorBatteryDistance = motorBatteryDistance;
    this.location = location;
  }

  @Override
  public int getId() {
    return this.id;
  }

  @Override
  public String getName() {
    return this.name;
  }

  public final int getNetworkId() {
    return this.networkId;
  }

  @Override
  public String getAddress() {
    return this.address;
  }

  @Override
  public SponsorshipDetails getSponsorshipDetails() {
    return this.sponsorshipDetails;
  }

  public final Integer getHubId() {
    return this.hubId;
  }

  public final boolean isSponsored() {
    return this.isSponsored;
  }

  public final Double getMotorBatteryLevel() {
    return this.motorBatteryLevel;
  }

  public final Double getMotorBatteryDistance() {
    return this.motorBatteryDistance;
  }

  @Override
  public Location getLocation() {
    return this.location;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Vehicle)) {
      return false;
    }
    Vehicle that = (Vehicle) other;
    // Boxed values go through areEqual, which is null-safe and then calls equals, so for the
    // battery Doubles NaN equals NaN and 0.0 differs from -0.0.
    return this.id == that.id && Intrinsics.areEqual(this.name, that.name) && this.networkId == that.networkId
        && Intrinsics.areEqual(this.address, that.address) && Intrinsics.areEqual(this.sponsorshipDetails, that.sponsorshipDetails)
        && Intrinsics.areEqual(this.hubId, that.hubId) && this.isSponsored == that.isSponsored
        && Intrinsics.areEqual(this.motorBatteryLevel, that.motorBatteryLevel)
        && Intrinsics.areEqual(this.motorBatteryDistance, that.motorBatteryDistance) && Intrinsics.areEqual(this.location, that.location);
  }

  @Override
  public int hashCode() {
    // Uses the same fields as equals, with each null giving 0, so equal vehicles hash alike;
    // overflow wraps silently. Example: id 1 starts the result at 31 plus the name's hash.
    int result = this.id * 31 + this.name.hashCode();
    result = result * 31 + this.networkId;
    result = result * 31 + this.address.hashCode();
    result = result * 31 + (this.sponsorshipDetails != null ? this.sponsorshipDetails.hashCode() : 0);
    result = result * 31 + (this.hubId != null ? this.hubId.hashCode() : 0);
    result = result * 31 + (this.isSponsored ? 1 : 0);
    result = result * 31 + (this.motorBatteryLevel != null ? this.motorBatteryLevel.hashCode() : 0);
    result = result * 31 + (this.motorBatteryDistance != null ? this.motorBatteryDistance.hashCode() : 0);
    return result * 31 + (this.location != null ? this.location.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "Vehicle(id=" + this.id + ", name=" + this.name + ", networkId=" + this.networkId + ", address=" + this.address
        + ", sponsorshipDetails=" + this.sponsorshipDetails + ", hubId=" + this.hubId + ", isSponsored=" + this.isSponsored
        + ", motorBatteryLevel=" + this.motorBatteryLevel + ", motorBatteryDistance=" + this.motorBatteryDistance
        + ", location=" + this.location + ")";
  }

  @Override
  public int describeContents() {
    // 0 declares that the parcel holds no file descriptors.
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    // This order is the wire format: createFromParcel reads in exactly this sequence, so a field
    // added or moved here must change there too.
    parcel.writeInt(this.id);
    parcel.writeString(this.name);
    parcel.writeInt(this.networkId);
    parcel.writeString(this.address);
    parcel.writeParcelable(this.sponsorshipDetails, flags);
    // writeValue tags each value with its type, which lets a null hubId or battery value survive
    // the round trip; writeInt could not carry null.
    parcel.writeValue(this.hubId);
    // Stored as 1 or 0; the reader treats any non-zero int as true.
    parcel.writeInt(this.isSponsored ? 1 : 0);
    parcel.writeValue(this.motorBatteryLevel);
    parcel.writeValue(this.motorBatteryDistance);
    parcel.writeParcelable(this.location, flags);
  }

  public static final class VehicleCreator implements Parcelable.Creator<Vehicle> {
    @Override
    public Vehicle createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      // Vehicle's loader resolves the class names written for the nested Parcelables and boxed
      // values.
      ClassLoader loader = Vehicle.class.getClassLoader();
      int id = in.readInt();
      // name and address always come from non-null fields, so the constructor's checks pass for
      // parcels that writeToParcel produced.
      String name = in.readString();
      int networkId = in.readInt();
      String address = in.readString();
      // Yields null when writeToParcel wrote a null sponsorship.
      SponsorshipDetails sponsorshipDetails = in.readParcelable(loader);
      Integer hubId = (Integer) in.readValue(loader);
      boolean isSponsored = in.readInt() != 0;
      Double motorBatteryLevel = (Double) in.readValue(loader);
      Double motorBatteryDistance = (Double) in.readValue(loader);
      Location location = in.readParcelable(loader);
      return new Vehicle(id, name, networkId, address, sponsorshipDetails, hubId, isSponsored, motorBatteryLevel, motorBatteryDistance, location);
    }

    @Override
    public Vehicle[] newArray(int size) {
      return new Vehicle[size];
    }
  }
}
