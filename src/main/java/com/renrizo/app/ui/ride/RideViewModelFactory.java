/*
 * Builds RideViewModel instances for the view model provider and hands each one the same set of
 * data sources, the duration timer and the formatting helpers that this factory holds. Any other
 * requested class is rejected.
 */
package com.renrizo.app.ui.ride;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;

import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.ui.ride.data.RideBaseDataSource;
import com.renrizo.app.ui.ride.data.RideDetailsSource;
import com.renrizo.app.ui.ride.data.RideEndHandler;
import com.renrizo.app.ui.ride.data.RideNetworkSource;
import com.renrizo.app.ui.ride.data.RideRentalSource;
import com.renrizo.app.ui.ride.data.RideRentalStatusSource;

import kotlin.jvm.internal.Intrinsics;

public final class RideViewModelFactory implements ViewModelProvider.Factory {

    /**
     * These references are shared by every view model this factory creates, not copied for each
     * one.
     */
    private final RideBaseDataSource fetchInitDataUseCase;
    private final RideDetailsSource fetchRackDetailsUseCase;
    private final RideRentalStatusSource holdRentalUseCase;
    private final RideNetworkSource extendHoldUseCase;
    private final RideRentalSource finishRentalUseCase;
    private final RideEndHandler logoutUserUseCase;
    private final RentalDurationsTimer rentalDurationsTimer;
    private final DateTimeHelper dateTimeHelper;
    private final NumberFormatter numberHelper;

    public RideViewModelFactory(RideBaseDataSource fetchInitDataUseCase,
            RideDetailsSource fetchRackDetailsUseCase,
            RideRentalStatusSource holdRentalUseCase,
            RideNetworkSource extendHoldUseCase,
            RideRentalSource finishRentalUseCase,
            RideEndHandler logoutUserUseCase,
            RentalDurationsTimer rentalDurationsTimer,
            DateTimeHelper dateTimeHelper,
            NumberFormatter numberHelper) {
        // Each dependency is checked before any is stored, so a null fails at construction with
        // that parameter's name instead of later inside the view model.
        Intrinsics.checkNotNullParameter(fetchInitDataUseCase, "fetchInitDataUseCase");
        Intrinsics.checkNotNullParameter(fetchRackDetailsUseCase, "fetchRackDetailsUseCase");
        Intrinsics.checkNotNullParameter(holdRentalUseCase, "holdRentalUseCase");
        Intrinsics.checkNotNullParameter(extendHoldUseCase, "extendHoldUseCase");
        Intrinsics.checkNotNullParameter(finishRentalUseCase, "finishRentalUseCase");
        Intrinsics.checkNotNullParameter(logoutUserUseCase, "logoutUserUseCase");
        Intrinsics.checkNotNullParameter(rentalDurationsTimer, "rentalDurationsTimer");
        Intrinsics.checkNotNullParameter(dateTimeHelper, "dateTimeHelper");
        Intrinsics.checkNotNullParameter(numberHelper, "numberHelper");
        this.fetchInitDataUseCase = fetchInitDataUseCase;
        this.fetchRackDetailsUseCase = fetchRackDetailsUseCase;
        this.holdRentalUseCase = holdRentalUseCase;
        this.extendHoldUseCase = extendHoldUseCase;
        this.finishRentalUseCase = finishRentalUseCase;
        this.logoutUserUseCase = logoutUserUseCase;
        this.rentalDurationsTimer = rentalDurationsTimer;
        this.dateTimeHelper = dateTimeHelper;
        this.numberHelper = numberHelper;
    }

    @Override
    public <T extends ViewModel> T create(Class<T> modelClass) {
        Intrinsics.checkNotNullParameter(modelClass, "modelClass");

        // isAssignableFrom accepts RideViewModel itself and any of its supertypes. For example,
        // create(ViewModel.class) passes and returns a RideViewModel, while an unrelated subclass
        // of ViewModel throws.
        if (!modelClass.isAssignableFrom(RideViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // A new RideViewModel is built on each call. The arguments are positional, so their order
        // must match the RideViewModel constructor, and the unchecked cast to T holds because of
        // the check above.
        return (T) new RideViewModel(fetchInitDataUseCase,
                fetchRackDetailsUseCase,
                holdRentalUseCase,
                extendHoldUseCase,
                finishRentalUseCase,
                logoutUserUseCase,
                rentalDurationsTimer, dateTimeHelper, numberHelper);
    }

}
