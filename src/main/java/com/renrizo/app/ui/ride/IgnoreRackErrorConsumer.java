package com.renrizo.app.ui.ride;

/**
 * Error handler for fetchRackDetails. The selected rack keeps its last value.
 */
final class IgnoreRackErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final IgnoreRackErrorConsumer INSTANCE = new IgnoreRackErrorConsumer();

    IgnoreRackErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        // errors while fetching rack details are ignored
    }
}
