/*
 * Rx combining step that subtracts the seconds elapsed at a timer tick from each booking's initial
 * time left.
 */
package com.renrizo.app.ui.rental;

import io.reactivex.functions.BiFunction;

import kotlin.collections.MapsKt;

import java.util.LinkedHashMap;
import java.util.Map;

final class TimesLeftDecrementer<T1, T2, R> implements BiFunction {

    public static final TimesLeftDecrementer INSTANCE;

    @Override
    public Object apply(Object initTimesLeft, Object elapsedSeconds) {
        return decrementTimesLeft((Map) initTimesLeft, ((Number) elapsedSeconds).longValue());
    }

    /**
     * Reads the initial map and writes a new one, so each tick starts from the same originals
     * rather than the previous result; e.g. an initial 60 at tick 3 gives 57. The long tick count
     * is cast to int, and values may go negative here.
     */
    public final Map<Integer, Integer> decrementTimesLeft(Map<Integer, Integer> initTimesLeft, long elapsedSeconds) {
        Map<Integer, Integer> timesLeft = new LinkedHashMap<>(MapsKt.mapCapacity(initTimesLeft.size()));

        for (Map.Entry<Integer, Integer> entry : initTimesLeft.entrySet()) {
            timesLeft.put(entry.getKey(), entry.getValue().intValue() - (int) elapsedSeconds);
        }

        return timesLeft;
    }

    static {
        INSTANCE = new TimesLeftDecrementer();
    }
}
