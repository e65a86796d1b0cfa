/*
 * Swallows any logout error from RideEndHandler, which keeps RxJava from reporting it as
 * unhandled.
 */
package com.renrizo.app.ui.ride.data;

import io.reactivex.functions.Consumer;

final class RideEndErrorHandler<T> implements Consumer<Throwable> {
    public static final RideEndErrorHandler instance = new RideEndErrorHandler<>();
    @Override
    public final void accept(final Throwable throwable) {}
}
