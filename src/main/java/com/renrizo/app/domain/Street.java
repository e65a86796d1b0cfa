/*
 * Represents a street address with an optional latitude and longitude, turning the pair into an
 * Android Location when both are present. The Location is built once in the constructor, while
 * equals, hashCode and the Parcel form use the raw coordinates, so streets with the same address
 * and coordinates are equal. Each coordinate travels through the Parcel behind a 1 or 0 presence
 * marker.
 */
package com.renrizo.app.domain;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.Unit;
import kotlin.jvm.internal.Intrinsics;

public final class Street implements Locatable, Parcelable {
  private final String address;

  public String getAddress() {
    return this.address;
  }

  /**
   * Either coordinate may be null; they are kept because equality and parceling work from them,
   * not from location.
   */
  private final Double lat;
  private final Double lng;

  private final Location location;

  public Location getLocation() {
    return this.location;
  }

  public static final Creator<Street> CREATOR = new StreetCreator();

  public Street(String address, Double lat, Double lng) {
    super();
    Intrinsics.checkNotNullParameter(address, "address");
    this.address = address;
    this.lat = lat;
    this.lng = lng;
    Location resolved;
    // A Location is made only when both coordinates exist; lat 52.0 with lng null leaves location
    // null.
    if (this.lat != null && this.lng != null) {
      Location point = new Location("GeoJSON");
      point.setLatitude(this.lat);
      point.setLongitude(this.lng);
      Unit unit = Unit.INSTANCE;
      resolved = point;
    } else {
      resolved = null;
    }

    this.location = resolved;
  }

  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof Street) {
        Street other = (Street)o;
        if (Intrinsics.areEqual(this.getAddress(), other.getAddress()) && Intrinsics.areEqual(this.lat, other.lat) && Intrinsics.areEqual(this.lng, other.lng)) {
          return true;
        }

        return false;
      }

      return false;
    }

    return true;
  }

  public int hashCode() {
    String text = this.getAddress();
    int result = (text != null ? text.hashCode() : 0) * 31;
    Double coordinate = this.lat;
    result = (result + (coordinate != null ? coordinate.hashCode() : 0)) * 31;
    coordinate = this.lng;
    return result + (coordinate != null ? coordinate.hashCode() : 0);
  }

  public String toString() {
    return "Street(address=" + this.getAddress() + ", lat=" + this.lat + ", lng=" + this.lng + ")";
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeString(this.address);
    Double coordinate = this.lat;
    // The marker lets the reader tell a missing coordinate from a stored one, since writeDouble
    // has no null form.
    if (coordinate != null) {
      parcel.writeInt(1);
      parcel.writeDouble(coordinate);
    } else {
      parcel.writeInt(0);
    }

    coordinate = this.lng;
    if (coordinate != null) {
      parcel.writeInt(1);
      parcel.writeDouble(coordinate);
    } else {
      parcel.writeInt(0);
    }

  }

  public static final class StreetCreator implements Creator<Street> {
    public Street createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      // Each conditional reads the marker first and reads the double only when the marker is
      // non-zero, matching writeToParcel's layout.
      return new Street(in.readString(), in.readInt() != 0 ? in.readDouble() : null, in.readInt() != 0 ? in.readDouble() : null);
    }

    public Street[] newArray(int size) {
      return new Street[size];
    }
  }
}
