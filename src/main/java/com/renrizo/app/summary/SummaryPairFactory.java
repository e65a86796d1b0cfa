package com.renrizo.app.summary;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.o.j.user.User;

/**
 * Builds the Pair that zip emits, with the user first and the rentals second.
 */
final class SummaryPairFactory implements Function2<User, CurrentRentals, Pair<? extends User, ? extends CurrentRentals>> {
    public static final SummaryPairFactory INSTANCE = new SummaryPairFactory();

    SummaryPairFactory() {
    }

    @Override
    public final Pair<User, CurrentRentals> invoke(User user, CurrentRentals currentRentals) {
        return new Pair<>(user, currentRentals);
    }
}
