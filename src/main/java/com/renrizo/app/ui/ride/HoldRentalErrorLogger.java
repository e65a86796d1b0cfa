/*
 * Error handler for the subscription started in RideViewModel.holdRental. It logs the throwable
 * through Timber at error level.
 */
package com.renrizo.app.ui.ride;

final class HoldRentalErrorLogger implements io.reactivex.functions.Consumer<Throwable> {
    public static final HoldRentalErrorLogger INSTANCE = new HoldRentalErrorLogger();

    HoldRentalErrorLogger() {
    }

    @Override
    public final void accept(Throwable throwable) {
        timber.log.Timber.e(throwable);
    }
}
