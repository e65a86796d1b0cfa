/*
 * Rx mapping step that wraps the clamped map of booking id to seconds left in a
 * BookingRentalTimesLeft.
 */
package com.renrizo.app.ui.rental;

import com.renrizo.app.ui.rental.booking.BookingRentalTimesLeft;

import io.reactivex.functions.Function;

import java.util.Map;

final class TimesLeftStateMapper<T, R> implements Function {

    /**
     * Stateless, so this single shared instance serves every stream.
     */
    public static final TimesLeftStateMapper INSTANCE;

    @Override
    public Object apply(Object it) {
        return toState((Map) it);
    }

    public final BookingRentalTimesLeft toState(Map<Integer, Integer> it) {
        return new BookingRentalTimesLeft(it);
    }

    static {
        INSTANCE = new TimesLeftStateMapper();
    }
}
