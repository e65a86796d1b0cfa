package com.renrizo.app.ui.ride;

/**
 * Error handler for fetchRackDetails. The selected rack keeps its last value.
 */
final class IgnoreRackErrorConsumer implements h.a.q.c<Throwable> {
    public static final IgnoreRackErrorConsumer INSTANCE = new IgnoreRackErrorConsumer();

    IgnoreRackErrorConsumer() {
    }

    @Override
    public final void b(Throwable throwable) {
        // errors while fetching rack details are ignored
    }
}
