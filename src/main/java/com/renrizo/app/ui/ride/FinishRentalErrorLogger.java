/*
 * Error handler for the subscription started in RideViewModel.finishRental. It logs each failure
 * through Timber at error level and does nothing else.
 */
package com.renrizo.app.ui.ride;

final class FinishRentalErrorLogger implements io.reactivex.functions.Consumer<Throwable> {
    public static final FinishRentalErrorLogger INSTANCE = new FinishRentalErrorLogger();

    FinishRentalErrorLogger() {
    }

    @Override
    public final void accept(Throwable throwable) {
        timber.log.Timber.e(throwable);
    }
}
