/*
 * Error handler for the subscription started in RideViewModel.extendHold. It logs the throwable
 * through Timber at error level.
 */
package com.renrizo.app.ui.ride;

final class ExtendHoldErrorLogger implements io.reactivex.functions.Consumer<Throwable> {
    public static final ExtendHoldErrorLogger INSTANCE = new ExtendHoldErrorLogger();

    ExtendHoldErrorLogger() {
    }

    @Override
    public final void accept(Throwable throwable) {
        timber.log.Timber.e(throwable);
    }
}
