package com.renrizo.app.service;

import com.renrizo.app.common.Mode;

import h.a.g_2;
import h.a.h_2;
import h.a.q.f_2;

import j.y.c.k_2;

import java.util.concurrent.TimeUnit;

/**
 * Passes mode.getMinutes() to p as a count in TimeUnit.SECONDS, so the wait depends on the mode
 * given at construction.
 */
final class RetryWithDelay<T, R> implements f_2<g_2<Object>, h_2<?>> {
    final Mode mode;

    RetryWithDelay(final Mode mode) {
        this.mode = mode;
    }

    @Override
    public final h_2<?> a(g_2<Object> it) {
        k_2.e(it, "it");
        return (h_2)it.p((long)this.mode.getMinutes(), TimeUnit.SECONDS);
    }
}
