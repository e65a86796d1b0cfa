package com.renrizo.app.ui.ride;

import h.a.g_2;
import h.a.h_2;
import h.a.q.f_2;

import java.util.concurrent.TimeUnit;

/**
 * Error handler used by fetchInitData for base data. Nothing here caps the number of retries.
 */
final class RetryAfterDelayFunction implements f_2<g_2<Throwable>, h_2<?>> {
    public static final RetryAfterDelayFunction INSTANCE = new RetryAfterDelayFunction();

    @Override
    public final h_2<?> a(g_2<Throwable> errors) {
        // retry five seconds after each error
        return errors.p(5L, TimeUnit.SECONDS).V(h.a.n.b.a.a());
    }
}
