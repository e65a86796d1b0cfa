/*
 * Wraps a list of Rental objects and works out three values from it once, in the constructor:
 * whether it is empty, the network id of its first rental, and an app Screen mode chosen by rental
 * priority. Every change goes through withItems, copy or replaceRental, and each of these builds a
 * new instance, so the derived values are always recomputed from the new list. Lookups by rental
 * id and filtering by Screen only read the stored list. The instance travels in an Android Parcel
 * as a count followed by each Rental in order, and equality depends on the list alone.
 */
package com.renrizo.app.model.data.rentalsummary;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Objects;

/**
 * Collection of the current rentals.
 *
 * @property hasItems indicating if [items] collection is not empty.
 * @property firstId network id of the first rental from the collection, or -1 if it is empty.
 * @property mode mode of the app that depends on the [items] collection state.
 */
public final class CurrentRentals implements Parcelable {
    /**
     * Reads the layout that writeToParcel writes: an int count, then that many Rental records,
     * each read in turn by Rental.CREATOR.
     */
    @SuppressWarnings("unused")
    public static final Creator<CurrentRentals> CREATOR = new Creator<CurrentRentals>() {
        @NonNull
        @Override
        public CurrentRentals createFromParcel(@NonNull final Parcel in) {
            // A count of zero gives an empty list, and so hasItems false, firstId -1 and mode
            // MAIN.
            int length = in.readInt();
            ArrayList<Rental> rentals = new ArrayList<>(length);

            while (length != 0) {
                rentals.add(Rental.CREATOR.createFromParcel(in));
                --length;
            }

            // Goes through the public constructor, so the derived fields are rebuilt from the list
            // rather than read from the parcel.
            return new CurrentRentals(rentals);
        }

        @NonNull
        @Override
        public CurrentRentals[] newArray(int size) {
            return new CurrentRentals[size];
        }
    };

    /**
     * The three derived fields are final and set only from items in the constructor, so a changed
     * list needs a new instance.
     */
    private final boolean hasItems;
    private final int firstId;
    private final Screen mode;
    /**
     * The constructor stores the list it is given as is, and getItems returns that same reference.
     */
    private final List<Rental> items;

    public CurrentRentals(@NonNull final List<Rental> items) {
        this.items = items;
        hasItems = !items.isEmpty();
        // Checks for an empty list before calling get(0), so an empty list gives firstId -1
        // instead of an exception. For example, a first rental with network id 7 gives firstId 7.
        Rental itemAtIndex = this.items.isEmpty() ? null : this.items.get(0);
        firstId = itemAtIndex != null ? itemAtIndex.getNetworkId() : -1;
        mode = modeByRentals(this.items);
    }

    /**
     * Bit 1 of [mask] keeps the current items of [rentals] instead of the given [items].
     */
    public static CurrentRentals copy(CurrentRentals rentals, List<Rental> items, int mask, Object unused) {
        // With mask 1 the items argument is ignored, so replaceRental can pass null for it. With
        // mask 0 the given list becomes the new items. The last parameter is never read.
        return rentals.withItems((mask & 1) != 0 ? rentals.items : items);
    }

    @NonNull
    public final CurrentRentals replaceRental(@NonNull final Rental updatedRental) {
        // Scans in order for the first rental whose id, not its network id, equals the updated
        // one's, and ends with index -1 when none matches. For example, ids [3, 5, 9] and an
        // updated id of 5 give index 1.
        int index = 0;
        Iterator<Rental> iterator = items.iterator();
        while (true) {
            if (!iterator.hasNext()) {
                index = -1;
                break;
            }
            if (iterator.next().getId() == updatedRental.getId()) {
                break;
            }
            index++;
        }

        if (index == -1) {
            // With no match, returns a new instance over the same, unchanged list.
            return copy(this, null, 1, null);
        } else {
            // Copies the list before the set call so this instance's list is left unchanged. The
            // rebuilt instance recomputes mode, so a new state in the replaced rental can change
            // the overall mode.
            List<Rental> mutableItems = new ArrayList<>(items);
            mutableItems.set(index, updatedRental);
            return withItems(mutableItems);
        }
    }

    @NonNull
    public final CurrentRentals withItems(@NonNull final List<Rental> items) {
        return new CurrentRentals(items);
    }

    public final boolean getHasItems() {
        return hasItems;
    }

    @NonNull
    public final List<Rental> getItems() {
        return items;
    }

    @NonNull
    public final Screen getMode() {
        return mode;
    }

    public final int getFirstId() {
        return firstId;
    }

    /**
     * Returns the first rental with the given id, or null when none matches. The labeled break
     * skips the line that resets item to null.
     */
    public final Rental findRental(int rentalId) {
        Object item;
        found:
        {
            Iterator iterator = items.iterator();

            Rental rental;
            while (iterator.hasNext()) {
                item = iterator.next();
                rental = (Rental) item;
                int id = rental.getId();
                if (id == rentalId) {
                    break found;
                }
            }

            item = null;
        }

        return (Rental) item;
    }

    @NonNull
    public final List<Rental> filterByMode(@NonNull final Screen mapType) {
        Iterable source = items;
        Collection destination = new ArrayList();

        for (Object itemRaw : source) {
            Rental item = (Rental) itemRaw;

            if (item.getMode() == mapType) {
                destination.add(itemRaw);
            }
        }

        return (List) destination;
    }

    /**
     * Chooses by priority: any RIDE rental wins, otherwise any BOOKING rental, otherwise MAIN. For
     * example, modes [BOOKING, MAIN, RIDE] give RIDE, [MAIN, BOOKING] give BOOKING, and an empty
     * list gives MAIN.
     */
    private static Screen modeByRentals(List<Rental> rentals) {
        boolean hasRideInProgress = false;
        for (Rental rental : rentals) {
            if (rental.getMode() == Screen.RIDE) {
                hasRideInProgress = true;
                break;
            }
        }

        final Screen mode;
        if (hasRideInProgress) {
            mode = Screen.RIDE;
        } else {
            boolean hasPendingBooking = false;
            for (Rental rental : rentals) {
                if (rental.getMode() == Screen.BOOKING) {
                    hasPendingBooking = true;
                    break;
                }
            }

            mode = hasPendingBooking ? Screen.BOOKING : Screen.MAIN;
        }

        return mode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CurrentRentals)) {
            return false;
        }
        CurrentRentals other = (CurrentRentals) o;
        // Compares only items, because the other fields are derived from it, so equal lists mean
        // equal instances.
        return Objects.equals(items, other.items);
    }

    @Override
    public int hashCode() {
        return items != null ? items.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CurrentRentals(items=" + items + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(@NonNull final Parcel parcel, final int i) {
        Collection collection = items;
        // Writes the size first because createFromParcel reads the count before any rental, so the
        // two orders must match.
        parcel.writeInt(collection.size());

        for (Rental rental : (Collection<Rental>) collection) {
            rental.writeToParcel(parcel, 0);
        }
    }
}
