/*
 * Rx mapping step that turns each negative time left into zero, keeping positive values and the
 * key order.
 */
package com.renrizo.app.ui.rental;

import io.reactivex.functions.Function;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

final class TimesLeftClamper<T, R> implements Function {

    public static final TimesLeftClamper INSTANCE;

    @Override
    public Object apply(Object timesLeft) {
        return clampToZero((Map) timesLeft);
    }

    /**
     * Builds a new map instead of editing the input, e.g. {7:-3, 9:12} becomes {7:0, 9:12}.
     */
    public final Map<Integer, Integer> clampToZero(Map<Integer, Integer> timesLeft) {
        Map<Integer, Integer> clamped = new LinkedHashMap<>(MapsKt.mapCapacity(timesLeft.size()));

        for (Map.Entry<Integer, Integer> entry : timesLeft.entrySet()) {
            int timeLeft = entry.getValue().intValue();
            clamped.put(entry.getKey(), timeLeft > 0 ? timeLeft : 0);
        }

        return clamped;
    }

    static {
        INSTANCE = new TimesLeftClamper();
    }
}
