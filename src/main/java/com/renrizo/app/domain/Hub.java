/*
 * Holds a fixed snapshot of one hub: its identity, name and address, rack and vehicle counts,
 * priority and sponsorship flags, a point location and a boundary list of locations. The
 * constructor stores its fourteen arguments in final fields and derives the two availability flags
 * from the counts, so every getter only reads stored state. equals, hashCode and toString cover
 * those same fourteen values and leave out the derived flags, which follow from the counts.
 * writeToParcel and HubCreator.createFromParcel must move the fields in identical order, because a
 * Parcel carries values without field names.
 */
package com.renrizo.app.domain;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class Hub implements HubInfo, Locatable {
	private final int id;

	private final String name;

	private final int networkId;

	private final String address;

	private final SponsorshipDetails sponsorshipDetails;

	/**
	 * The number of racks in this {@link Hub}.
	 */
	private final int racksAmount;

	/**
	 * The amount of bicycles available for riding.
	 */
	private final int availableVehiclesAmount;

	/**
	 * The amount of free racks in this hub.
	 */
	private final int freeRacks;

	/**
	 * The flag that indicates if the hub has priority.
	 */
	private final boolean isPriority;

	private final boolean isCollapseVehicles;

	/**
	 * The flag that indicates if the hub is sponsored.
	 */
	private final boolean isSponsored;

	/**
	 * The amount of sponsored bicycles in current hub.
	 */
	private final int sponsoredVehiclesAmount;

	/**
	 * May be null, since the constructor does not check it; writeToParcel hands it to
	 * writeParcelable as it is.
	 */
	private final Location location;

	/**
	 * Hub's geo-coordinates boundaries. Never null.
	 */
	private final List<Location> area;

	/**
	 * Set in the constructor as availableVehiclesAmount > 0, so a count of 0 or a negative count
	 * gives false and 3 gives true; equals and hashCode do not read it.
	 */
	private final boolean hasAvailableVehicles;

	private final boolean hasFreeRacks;

	/**
	 * Android looks up this static field by name when rebuilding a Hub from a Parcel, so it must
	 * stay public, static and named CREATOR.
	 */
	public static final Creator<Hub> CREATOR = new HubCreator();

	@Override
	public int getId() {
		return this.id;
	}

	@Override
	public String getName() {
		return this.name;
	}

	public int getNetworkId() {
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

	public final int getRacksAmount() {
		return this.racksAmount;
	}

	public final int getAvailableVehiclesAmount() {
		return this.availableVehiclesAmount;
	}

	public final int getFreeRacks() {
		return this.freeRacks;
	}

	public final boolean isPriority() {
		return this.isPriority;
	}

	public final boolean isCollapseVehicles() {
		return this.isCollapseVehicles;
	}

	public final boolean isSponsored() {
		return this.isSponsored;
	}

	public Location getLocation() {
		return this.location;
	}

	public final List<Location> getArea() {
		return this.area;
	}

	public final boolean hasFreeRacks() {
		return this.hasFreeRacks;
	}

	public final boolean hasAvailableVehicles() {
		return this.hasAvailableVehicles;
	}

	/**
	 * Returns the same stored flag as hasFreeRacks, so the two always agree; isAvailableVehicles
	 * mirrors hasAvailableVehicles the same way.
	 */
	public final boolean isFreeRacks() {
		return this.hasFreeRacks;
	}

	public final boolean isAvailableVehicles() {
		return this.hasAvailableVehicles;
	}

	/**
	 * name, address and area must be non-null, and the Kotlin check throws before any field is
	 * assigned; sponsorshipDetails and location may be null.
	 */
	public Hub(int id, String name, int networkId, String address, SponsorshipDetails sponsorshipDetails, int racksAmount, int availableVehiclesAmount, int freeRacks, boolean isPriority, boolean isCollapseVehicles, boolean isSponsored, int sponsoredVehiclesAmount, Location location, List<? extends Location> area) {
		super();
		Intrinsics.checkNotNullParameter(name, "name");
		Intrinsics.checkNotNullParameter(address, "address");
		Intrinsics.checkNotNullParameter(area, "area");
		this.id = id;
		this.name = name;
		this.networkId = networkId;
		this.address = address;
		this.sponsorshipDetails = sponsorshipDetails;
		this.racksAmount = racksAmount;
		this.availableVehiclesAmount = availableVehiclesAmount;
		this.freeRacks = freeRacks;
		this.isPriority = isPriority;
		this.isCollapseVehicles = isCollapseVehicles;
		this.isSponsored = isSponsored;
		this.sponsoredVehiclesAmount = sponsoredVehiclesAmount;
		this.location = location;
		// The unchecked cast keeps the caller's list object itself, so later changes to that list
		// show through getArea, equals and hashCode.
		this.area = (List<Location>) area;
		this.hasAvailableVehicles = this.availableVehiclesAmount > 0;
		this.hasFreeRacks = this.freeRacks > 0;
	}

	public boolean equals(Object o) {
		if (this != o) {
			if (o instanceof Hub) {
				Hub other = (Hub)o;
				// Intrinsics.areEqual treats two nulls as equal, so a null sponsorshipDetails or
				// location compares without a NullPointerException.
				if (this.getId() == other.getId() && Intrinsics.areEqual(this.getName(), other.getName()) && this.getNetworkId() == other.getNetworkId() && Intrinsics.areEqual(this.getAddress(), other.getAddress()) && Intrinsics.areEqual(this.getSponsorshipDetails(), other.getSponsorshipDetails()) && this.racksAmount == other.racksAmount && this.availableVehiclesAmount == other.availableVehiclesAmount && this.freeRacks == other.freeRacks && this.isPriority == other.isPriority && this.isCollapseVehicles == other.isCollapseVehicles && this.isSponsored == other.isSponsored && this.sponsoredVehiclesAmount == other.sponsoredVehiclesAmount && Intrinsics.areEqual(this.getLocation(), other.getLocation()) && Intrinsics.areEqual(this.area, other.area)) {
					return true;
				}

				return false;
			}

			return false;
		}

		return true;
	}

	public int hashCode() {
		// Folds the fields equals compares, in the same order, with multiplier 31; booleans add 1
		// or 0 and null references add 0, so equal hubs always hash alike.
		int base = this.getId() * 31;
		String text = this.getName();
		int result = (31 * (base + (text != null ? text.hashCode() : 0)) + this.getNetworkId()) * 31;
		text = this.getAddress();
		result = (result + (text != null ? text.hashCode() : 0)) * 31;
		SponsorshipDetails details = this.getSponsorshipDetails();
		result = (31 * (result + (details != null ? details.hashCode() : 0)) + this.racksAmount) * 31;
		result = (result + this.availableVehiclesAmount) * 31;
		result = (result + this.freeRacks) * 31;
		result = (result + (this.isPriority ? 1 : 0)) * 31;
		result = (result + (this.isCollapseVehicles ? 1 : 0)) * 31;
		result = (result + (this.isSponsored ? 1 : 0)) * 31 + this.sponsoredVehiclesAmount;
		result = result * 31;
		Location location = this.getLocation();
		result += location != null ? location.hashCode() : 0;
		result *= 31;
		List<Location> area = this.area;
		result += area != null ? area.hashCode() : 0;
		return result;
	}

	public String toString() {
		return "Hub(id=" + this.getId() + ", name=" + this.getName() + ", networkId=" + this.getNetworkId() + ", address=" + this.getAddress() + ", sponsorshipDetails=" + this.getSponsorshipDetails() + ", racksAmount=" + this.racksAmount + ", availableVehiclesAmount=" + this.availableVehiclesAmount + ", freeRacks=" + this.freeRacks + ", isPriority=" + this.isPriority + ", isCollapseVehicles=" + this.isCollapseVehicles + ", isSponsored=" + this.isSponsored + ", sponsoredVehiclesAmount=" + this.sponsoredVehiclesAmount + ", location=" + this.getLocation() + ", area=" + this.area + ")";
	}

	public int describeContents() {
		return 0;
	}

	public void writeToParcel(Parcel parcel, int flags) {
		Intrinsics.checkNotNullParameter(parcel, "parcel");
		parcel.writeInt(this.id);
		parcel.writeString(this.name);
		parcel.writeInt(this.networkId);
		parcel.writeString(this.address);
		// A leading 1 or 0 tells createFromParcel whether sponsorship details follow or should be
		// read back as null.
		Parcelable sponsorshipDetails = this.sponsorshipDetails;
		if (sponsorshipDetails != null) {
			parcel.writeInt(1);
			sponsorshipDetails.writeToParcel(parcel, 0);
		} else {
			parcel.writeInt(0);
		}

		parcel.writeInt(this.racksAmount);
		parcel.writeInt(this.availableVehiclesAmount);
		parcel.writeInt(this.freeRacks);
		parcel.writeInt(this.isPriority ? 1 : 0);
		parcel.writeInt(this.isCollapseVehicles ? 1 : 0);
		parcel.writeInt(this.isSponsored ? 1 : 0);
		parcel.writeInt(this.sponsoredVehiclesAmount);
		// location and the area points are written with the caller's flags, while
		// sponsorshipDetails above gets 0.
		parcel.writeParcelable(this.location, flags);
		List<Location> area = this.area;
		// The area goes out as its size followed by each point; three points become the int 3 and
		// three parcelables, and the reader counts back down from 3 to 0.
		parcel.writeInt(area.size());

		for (Location point : area) {
			parcel.writeParcelable(point, flags);
		}

	}

	/**
	 * Reads values in exactly the order writeToParcel writes them; adding or moving a field on
	 * only one side shifts every later read.
	 */
	public static final class HubCreator implements Creator<Hub> {
		public Hub createFromParcel(Parcel in) {
			Intrinsics.checkNotNullParameter(in, "in");
			int id = in.readInt();
			// readString gives back null for a null string, which the constructor would then
			// reject.
			String name = in.readString();
			int networkId = in.readInt();
			String address = in.readString();
			SponsorshipDetails sponsorshipDetails = in.readInt() != 0 ? SponsorshipDetails.CREATOR.createFromParcel(in) : null;
			int racksAmount = in.readInt();
			int availableVehiclesAmount = in.readInt();
			int freeRacks = in.readInt();
			boolean isPriority = in.readInt() != 0;
			boolean isCollapseVehicles = in.readInt() != 0;
			boolean isSponsored = in.readInt() != 0;
			int sponsoredVehiclesAmount = in.readInt();
			// Hub's class loader is passed so readParcelable can resolve the stored Location
			// class.
			Location location = (Location)in.readParcelable(Hub.class.getClassLoader());
			int count = in.readInt();
			ArrayList<Location> area = new ArrayList<>(count);

			for (; count != 0; --count) {
				area.add((Location)in.readParcelable(Hub.class.getClassLoader()));
			}

			return new Hub(id, name, networkId, address, sponsorshipDetails, racksAmount, availableVehiclesAmount, freeRacks, isPriority, isCollapseVehicles, isSponsored, sponsoredVehiclesAmount, location, area);
		}

		public Hub[] newArray(int size) {
			return new Hub[size];
		}
	}
}
