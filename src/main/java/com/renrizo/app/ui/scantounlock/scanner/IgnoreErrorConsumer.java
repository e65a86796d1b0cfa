package com.renrizo.app.ui.scantounlock.scanner;

/**
 * Error callback that discards the throwable. It holds no state, so one shared instance serves.
 */
final class IgnoreErrorConsumer<T> implements h.a.q.c<Throwable> {
    public static final IgnoreErrorConsumer INSTANCE = new IgnoreErrorConsumer<>();

    IgnoreErrorConsumer() {
    }

    @Override
    public final void b(Throwable it) {
    }
}
