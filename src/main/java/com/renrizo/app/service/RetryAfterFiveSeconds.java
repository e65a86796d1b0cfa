package com.renrizo.app.service;

import h.a.g_2;
import h.a.h_2;
import h.a.q.f_2;

import j.y.c.k_2;

import java.util.concurrent.TimeUnit;

/**
 * Like RetryWithDelay, but with a fixed 5 seconds whatever the mode. One shared stateless
 * instance.
 */
final class RetryAfterFiveSeconds<T, R> implements f_2<g_2<Throwable>, h_2<?>> {
    public static final RetryAfterFiveSeconds INSTANCE = new RetryAfterFiveSeconds();

    @Override
    public final h_2<?> a(g_2<Throwable> it) {
        k_2.e(it, "it");
        return (h_2)it.p(5L, TimeUnit.SECONDS);
    }
}
