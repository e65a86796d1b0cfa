/*
 * Swallows every Throwable passed to it, so a shared instance can silently drop RxJava stream
 * errors.
 */
package com.renrizo.app.ui.scantounlock.scanner;

final class IgnoreErrorConsumer<T> implements io.reactivex.functions.Consumer<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    IgnoreErrorConsumer() {
    }

    @Override
    public final void accept(Throwable it) {
    }
}
