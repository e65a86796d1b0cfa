package com.renrizo.app.ui.ride;

/**
 * Error handler for holdRental. The throwable is passed to n.a.a.c.
 */
final class HoldRentalErrorLogger implements h.a.q.c<Throwable> {
    public static final HoldRentalErrorLogger INSTANCE = new HoldRentalErrorLogger();

    HoldRentalErrorLogger() {
    }

    @Override
    public final void b(Throwable throwable) {
        n.a.a.c(throwable);
    }
}
