package com.renrizo.app.ui.ride;

/**
 * Error handler for extendHold. The throwable is passed to n.a.a.c.
 */
final class ExtendHoldErrorLogger implements h.a.q.c<Throwable> {
    public static final ExtendHoldErrorLogger INSTANCE = new ExtendHoldErrorLogger();

    ExtendHoldErrorLogger() {
    }

    @Override
    public final void b(Throwable throwable) {
        n.a.a.c(throwable);
    }
}
