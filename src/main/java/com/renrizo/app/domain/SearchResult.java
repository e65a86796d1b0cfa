/*
 * Bundles the hubs, vehicles and streets found by one search into three lists so they can travel
 * as a single Parcelable. The constructor requires all three lists to be non-null and keeps the
 * given list objects. equals and hashCode delegate to the lists, so results are equal when every
 * list holds equal elements in the same order. writeToParcel emits each list as a count followed
 * by its elements, and SearchResultCreator reads them back in the same hubs, vehicles, streets
 * order through each element type's CREATOR.
 */
package com.renrizo.app.domain;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Results of search across multiple domain entities (e.g. vehicles, hubs)
 */
public final class SearchResult implements Parcelable {
  private final List<Hub> hubs;
  private final List<Vehicle> vehicles;
  private final List<Street> streets;
  public static final Parcelable.Creator<SearchResult> CREATOR = new SearchResultCreator();

  public final List<Hub> getHubs() {
    return this.hubs;
  }

  public final List<Vehicle> getVehicles() {
    return this.vehicles;
  }

  public final List<Street> getStreets() {
    return this.streets;
  }

  public SearchResult(List<Hub> hubs, List<Vehicle> vehicles, List<Street> streets) {
    super();
    Intrinsics.checkNotNullParameter(hubs, "hubs");
    Intrinsics.checkNotNullParameter(vehicles, "vehicles");
    Intrinsics.checkNotNullParameter(streets, "streets");
    this.hubs = hubs;
    this.vehicles = vehicles;
    this.streets = streets;
  }

  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof SearchResult) {
        SearchResult other = (SearchResult)o;
        if (Intrinsics.areEqual(this.hubs, other.hubs) && Intrinsics.areEqual(this.vehicles, other.vehicles) && Intrinsics.areEqual(this.streets, other.streets)) {
          return true;
        }

        return false;
      }

      return false;
    }

    return true;
  }

  /**
   * Combines the list hashes in the order hubs, vehicles, streets with multiplier 31; an empty
   * List hashes to 1, so three empty lists give (1*31 + 1)*31 + 1 = 993.
   */
  public int hashCode() {
    List<Hub> hubs = this.hubs;
    int streetsHash = 0;
    int result = (hubs != null ? hubs.hashCode() : 0) * 31;
    List<Vehicle> vehicles = this.vehicles;
    result = (result + (vehicles != null ? vehicles.hashCode() : 0)) * 31;
    List<Street> streets = this.streets;
    if (streets != null) {
      streetsHash = streets.hashCode();
    }

    return result + streetsHash;
  }

  public String toString() {
    return "SearchResult(hubs=" + this.hubs + ", vehicles=" + this.vehicles + ", streets=" + this.streets + ")";
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    List<Hub> hubs = this.hubs;
    parcel.writeInt(hubs.size());
    for (Hub hub : hubs) {
      // Elements are written through their own writeToParcel rather than writeParcelable, so no
      // class name is stored and the reader must call Hub.CREATOR directly.
      hub.writeToParcel(parcel, 0);
    }
    List<Vehicle> vehicles = this.vehicles;
    parcel.writeInt(vehicles.size());
    for (Vehicle vehicle : vehicles) {
      vehicle.writeToParcel(parcel, 0);
    }
    List<Street> streets = this.streets;
    parcel.writeInt(streets.size());
    for (Street street : streets) {
      street.writeToParcel(parcel, 0);
    }

  }

  /**
   * Sections must be read in write order; a count of 0 skips its loop and yields an empty list.
   */
  public static final class SearchResultCreator implements Creator<SearchResult> {
    public SearchResult createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      int hubCount = in.readInt();
      ArrayList<Hub> hubs = new ArrayList<>(hubCount);

      for (; hubCount != 0; --hubCount) {
        hubs.add(Hub.CREATOR.createFromParcel(in));
      }

      int vehicleCount = in.readInt();
      ArrayList<Vehicle> vehicles = new ArrayList<>(vehicleCount);

      for (; vehicleCount != 0; --vehicleCount) {
        vehicles.add(Vehicle.CREATOR.createFromParcel(in));
      }

      int streetCount = in.readInt();
      ArrayList<Street> streets = new ArrayList<>(streetCount);

      for (; streetCount != 0; --streetCount) {
        streets.add(Street.CREATOR.createFromParcel(in));
      }

      return new SearchResult(hubs, vehicles, streets);
    }

    public SearchResult[] newArray(int size) {
      return new SearchResult[size];
    }
  }
}
