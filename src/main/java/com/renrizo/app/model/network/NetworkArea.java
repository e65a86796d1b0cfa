/*
 * Holds one area of a network as its id, the owning network's id and an ordered list of Location
 * points. Equality and hashing cover all three values. The Parcelable form writes the two ids
 * followed by the typed point list, which the nested Creator reads back in the same order.
 */
package com.renrizo.app.model.network;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * One service area of a network: the outline of its first polygon ring, in order.
 */
public final class NetworkArea implements Parcelable {
  public static final Parcelable.Creator<NetworkArea> CREATOR = new Creator();
  private final int id;
  private final int networkId;
  private final List<Location> area;

  public NetworkArea(int id, int networkId, List<Location> area) {
    Intrinsics.checkNotNullParameter(area, "area");
    this.id = id;
    this.networkId = networkId;
    this.area = area;
  }

  public final int getId() {
    return this.id;
  }

  public final List<Location> getArea() {
    return this.area;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof NetworkArea)) {
      return false;
    }
    NetworkArea that = (NetworkArea) other;
    return this.id == that.id && this.networkId == that.networkId && Intrinsics.areEqual(this.area, that.area);
  }

  @Override
  public int hashCode() {
    // Combines both ids and the list with the usual factor 31. Example: id 2 and networkId 5 give
    // (62 + 5) * 31 = 2077 before the list's hash is added.
    return (this.id * 31 + this.networkId) * 31 + this.area.hashCode();
  }

  @Override
  public String toString() {
    return "NetworkArea(id=" + this.id + ", networkId=" + this.networkId + ", area=" + this.area + ")";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeInt(this.id);
    parcel.writeInt(this.networkId);
    // Points are written without class names, each by Location's own writeToParcel; the list is
    // non-null, as the constructor ensures.
    parcel.writeTypedList(this.area);
  }

  public static final class Creator implements Parcelable.Creator<NetworkArea> {
    @Override
    public final NetworkArea createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      int id = in.readInt();
      int networkId = in.readInt();
      // Location.CREATOR rebuilds each point in the written order, so the outline keeps its
      // sequence.
      List<Location> area = in.createTypedArrayList(Location.CREATOR);
      return new NetworkArea(id, networkId, area);
    }

    @Override
    public final NetworkArea[] newArray(int size) {
      return new NetworkArea[size];
    }
  }
}
