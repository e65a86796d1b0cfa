package com.renrizo.app.ui.ride;

import androidx.lifecycle.y;
import androidx.lifecycle.z;

import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.ui.ride.data.RideBaseDataSource;
import com.renrizo.app.ui.ride.data.RideDetailsSource;
import com.renrizo.app.ui.ride.data.RideEndHandler;
import com.renrizo.app.ui.ride.data.RideNetworkSource;
import com.renrizo.app.ui.ride.data.RideRentalSource;
import com.renrizo.app.ui.ride.data.RideRentalStatusSource;

import j.y.c.k_2;

public final class RideViewModelFactory implements z.a {

    private final RideBaseDataSource fetchInitDataUseCase;
    private final RideDetailsSource fetchRackDetailsUseCase;
    private final RideRentalStatusSource holdRentalUseCase;
    private final RideNetworkSource extendHoldUseCase;
    private final RideRentalSource finishRentalUseCase;
    private final RideEndHandler logoutUserUseCase;
    private final RentalDurationsTimer rentalDurationsTimer;
    private final DateTimeHelper dateTimeHelper;
    private final NumberFormatter numberHelper;

    /**
     * All nine dependencies are stored as given. Every view model this factory creates shares
     * them, including the single durations timer.
     */
    public RideViewModelFactory(RideBaseDataSource fetchInitDataUseCase,
            RideDetailsSource fetchRackDetailsUseCase,
            RideRentalStatusSource holdRentalUseCase,
            RideNetworkSource extendHoldUseCase,
            RideRentalSource finishRentalUseCase,
            RideEndHandler logoutUserUseCase,
            RentalDurationsTimer rentalDurationsTimer,
            DateTimeHelper dateTimeHelper,
            NumberFormatter numberHelper) {
        k_2.e(fetchInitDataUseCase, "fetchInitDataUseCase");
        k_2.e(fetchRackDetailsUseCase, "fetchRackDetailsUseCase");
        k_2.e(holdRentalUseCase, "holdRentalUseCase");
        k_2.e(extendHoldUseCase, "extendHoldUseCase");
        k_2.e(finishRentalUseCase, "finishRentalUseCase");
        k_2.e(logoutUserUseCase, "logoutUserUseCase");
        k_2.e(rentalDurationsTimer, "rentalDurationsTimer");
        k_2.e(dateTimeHelper, "dateTimeHelper");
        k_2.e(numberHelper, "numberHelper");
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

    /**
     * Accepts only RideViewModel or one of its supertypes; any other class throws
     * IllegalArgumentException. Each call builds a new instance.
     */
    @Override
    public <T extends y> T a(Class<T> modelClass) {
        k_2.e(modelClass, "modelClass");

        if (!modelClass.isAssignableFrom(RideViewModel.class)) {
            throw new IllegalArgumentException("Unknown ViewModel class");
        }
        // Arguments are passed by position in the constructor's declared order. Match them by type
        // when changing either side.
        return (T) new RideViewModel(fetchInitDataUseCase,
                fetchRackDetailsUseCase,
                holdRentalUseCase,
                extendHoldUseCase,
                finishRentalUseCase,
                logoutUserUseCase,
                rentalDurationsTimer, dateTimeHelper, numberHelper);
    }

}
