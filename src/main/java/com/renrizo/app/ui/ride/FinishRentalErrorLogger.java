package com.renrizo.app.ui.ride;

/**
 * Error handler for finishRental. The throwable is passed to n.a.a.c.
 */
final class FinishRentalErrorLogger implements h.a.q.c<Throwable> {
    public static final FinishRentalErrorLogger INSTANCE = new FinishRentalErrorLogger();

    FinishRentalErrorLogger() {
    }

    @Override
    public final void b(Throwable throwable) {
        n.a.a.c(throwable);
    }
}
