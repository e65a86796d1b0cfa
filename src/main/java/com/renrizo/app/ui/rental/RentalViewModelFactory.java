/*
 * Creates RentalViewModel instances for a ViewModelProvider, passing on the six collaborators the
 * factory was built with, so every view model it makes shares the same instances. The constructor
 * rejects null arguments through Kotlin's Intrinsics checks. create returns a new view model on
 * every call; keeping one view model per owner is the job of the ViewModelProvider and its store.
 */
package com.renrizo.app.ui.rental;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.ui.rental.data.BookingLookup;
import com.renrizo.app.ui.rental.data.RentalDataLoader;

import kotlin.jvm.internal.Intrinsics;

/**
 * Builds the booking screen's RentalViewModel from the six collaborators it is given.
 */
public final class RentalViewModelFactory implements ViewModelProvider.Factory {

    private final RentalDataLoader rentalDataLoader;
    private final BookingLookup bookingLookup;
    private final RentalTimesTracker rentalTimesTracker;
    private final NumberFormatter numberHelper;
    private final DateTimeHelper dateTimeHelper;
    private final DistanceFormatter distanceFormatter;

    public RentalViewModelFactory(RentalDataLoader rentalDataLoader,
            BookingLookup bookingLookup,
            RentalTimesTracker rentalTimesTracker,
            NumberFormatter numberHelper,
            DateTimeHelper dateTimeHelper,
            DistanceFormatter distanceFormatter) {
        // Each check throws with the parameter's name when that argument is null, so a missing
        // dependency fails here rather than later inside the view model.
        Intrinsics.checkNotNullParameter(rentalDataLoader, "rentalDataLoader");
        Intrinsics.checkNotNullParameter(bookingLookup, "bookingLookup");
        Intrinsics.checkNotNullParameter(rentalTimesTracker, "rentalTimesTracker");
        Intrinsics.checkNotNullParameter(numberHelper, "numberHelper");
        Intrinsics.checkNotNullParameter(dateTimeHelper, "dateTimeHelper");
        Intrinsics.checkNotNullParameter(distanceFormatter, "distanceFormatter");
        this.rentalDataLoader = rentalDataLoader;
        this.bookingLookup = bookingLookup;
        this.rentalTimesTracker = rentalTimesTracker;
        this.numberHelper = numberHelper;
        this.dateTimeHelper = dateTimeHelper;
        this.distanceFormatter = distanceFormatter;
    }

    /**
     * Accepts only RentalViewModel or one of its supertypes; any other class throws
     * IllegalArgumentException.
     */
    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");
        // The test runs from the requested class: ViewModel.class passes because RentalViewModel
        // can be assigned to it, while an unrelated ViewModel subclass fails.
        if (!modelClass.isAssignableFrom(RentalViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // The unchecked cast holds because modelClass is RentalViewModel or one of its supertypes.
        return (T) new RentalViewModel(rentalDataLoader, bookingLookup, rentalTimesTracker,
                numberHelper, dateTimeHelper, distanceFormatter);
    }
}
