/*
 * Error handler for RideViewModel's rental-durations timer subscription; it does nothing, so a
 * failed timer stays stopped until refreshDurations starts a new one.
 */
package com.renrizo.app.ui.ride;

final class IgnoreDurationsErrorConsumer implements io.reactivex.functions.Consumer<Throwable> {
    public static final IgnoreDurationsErrorConsumer INSTANCE = new IgnoreDurationsErrorConsumer();

    IgnoreDurationsErrorConsumer() {
    }

    @Override
    public final void accept(Throwable throwable) {
        // errors of the durations timer are ignored
    }
}
