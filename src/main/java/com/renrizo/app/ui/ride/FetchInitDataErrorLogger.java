package com.renrizo.app.ui.ride;

/**
 * Error handler for fetchInitData. The throwable is passed to n.a.a.c.
 */
final class FetchInitDataErrorLogger implements h.a.q.c<Throwable> {
    public static final FetchInitDataErrorLogger INSTANCE = new FetchInitDataErrorLogger();

    FetchInitDataErrorLogger() {
    }

    @Override
    public final void b(Throwable throwable) {
        n.a.a.c(throwable);
    }
}
