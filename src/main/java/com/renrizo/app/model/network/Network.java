/*
 * Groups a network's details with its area outlines, zones and optional subscription, and serves
 * the network id from the details. Every field but subscription is final; setSubscription replaces
 * it in place. Because subscription takes part in equals and hashCode, a Network held in a
 * hash-based collection hashes differently after that call. writeToParcel and the nested Creator
 * share one order: details, areas, zone count and zones, then subscription.
 */
package com.renrizo.app.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * One network as the app shows it: its details, its service areas, its special areas (zones) and
 * the user's subscription to it, which is null when the user has none.
 */
public final class Network implements Parcelable {
  public static final Parcelable.Creator<Network> CREATOR = new Creator();
  private final NetworkDetails details;
  private final List<NetworkArea> areas;
  private final List<AreaZone> areaZones;
  /**
   * Not final, so setSubscription can replace it after construction.
   */
  private NetworkSubscription subscription;

  public Network(NetworkDetails details, List<NetworkArea> areas, List<AreaZone> areaZones, NetworkSubscription subscription) {
    Intrinsics.checkNotNullParameter(details, "details");
    Intrinsics.checkNotNullParameter(areas, "areas");
    Intrinsics.checkNotNullParameter(areaZones, "areaZones");
    this.details = details;
    this.areas = areas;
    this.areaZones = areaZones;
    this.subscription = subscription;
  }

  /**
   * A network known only by its details: no areas, no zones, no subscription.
   */
  public Network(NetworkDetails details) {
    // Fills areas and zones with empty lists from the Kotlin standard library, which cannot be
    // added to, and leaves subscription null.
    this(details, CollectionsKt.<NetworkArea>emptyList(), CollectionsKt.<AreaZone>emptyList(), null);
  }

  /**
   * Not stored separately: each call asks the details for its network id.
   */
  public final int getId() {
    return this.details.getNetworkId();
  }

  public final NetworkDetails getDetails() {
    return this.details;
  }

  public final List<NetworkArea> getAreas() {
    return this.areas;
  }

  public final List<AreaZone> getAreaZones() {
    return this.areaZones;
  }

  public final NetworkSubscription getSubscription() {
    return this.subscription;
  }

  public final void setSubscription(NetworkSubscription subscription) {
    this.subscription = subscription;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof Network)) {
      return false;
    }
    Network network = (Network) other;
    return Intrinsics.areEqual(this.details, network.details) && Intrinsics.areEqual(this.areas, network.areas)
        && Intrinsics.areEqual(this.areaZones, network.areaZones) && Intrinsics.areEqual(this.subscription, network.subscription);
  }

  @Override
  public int hashCode() {
    int result = this.details.hashCode();
    result = result * 31 + this.areas.hashCode();
    result = result * 31 + this.areaZones.hashCode();
    return result * 31 + (this.subscription != null ? this.subscription.hashCode() : 0);
  }

  @Override
  public String toString() {
    return "Network(details=" + this.details + ", areas=" + this.areas + ", areaZones=" + this.areaZones + ", subscription=" + this.subscription + ")";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    // Details are written inline without a class name and are read back with
    // NetworkDetails.CREATOR directly.
    this.details.writeToParcel(parcel, 0);
    // writeTypedList records the count and each area without a class name; createTypedArrayList
    // with NetworkArea.CREATOR reverses it.
    parcel.writeTypedList(this.areas);
    // Zones are of several subclasses, so each is written with its class name.
    parcel.writeInt(this.areaZones.size());
    for (AreaZone zone : this.areaZones) {
      parcel.writeParcelable(zone, flags);
    }
    // A null subscription is written as a null marker, and readParcelable then returns null.
    parcel.writeParcelable(this.subscription, flags);
  }

  public static final class Creator implements Parcelable.Creator<Network> {
    @Override
    public final Network createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      // Reads in the order writeToParcel wrote; a change to either one must be mirrored in the
      // other.
      NetworkDetails details = NetworkDetails.CREATOR.createFromParcel(in);
      List<NetworkArea> areas = in.createTypedArrayList(NetworkArea.CREATOR);
      int size = in.readInt();
      // Presized by the stored count; zones are read one at a time to match the per-zone writes.
      List<AreaZone> areaZones = new ArrayList<>(size);
      for (int i = 0; i < size; i++) {
        // AreaZone's class loader loads whichever subclass was named when the zone was written.
        areaZones.add((AreaZone) in.readParcelable(AreaZone.class.getClassLoader()));
      }
      NetworkSubscription subscription = in.readParcelable(NetworkSubscription.class.getClassLoader());
      return new Network(details, areas, areaZones, subscription);
    }

    @Override
    public final Network[] newArray(int size) {
      return new Network[size];
    }
  }
}
