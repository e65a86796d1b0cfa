package com.renrizo.app.ui.ride;

/**
 * Error handler for the durations timer subscription in startDurationsTimer.
 */
final class IgnoreDurationsErrorConsumer implements h.a.q.c<Throwable> {
    public static final IgnoreDurationsErrorConsumer INSTANCE = new IgnoreDurationsErrorConsumer();

    IgnoreDurationsErrorConsumer() {
    }

    @Override
    public final void b(Throwable throwable) {
        // errors of the durations timer are ignored
    }
}
