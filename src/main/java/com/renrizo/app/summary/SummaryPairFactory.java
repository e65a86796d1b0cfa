package com.renrizo.app.summary;

import kotlin.Pair;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.FunctionReferenceImpl;

import com.renrizo.app.core.model.rental.CurrentRentals;
import com.renrizo.app.o.j.user.User;

/**
 * Builds the Pair that zip emits, with the user first and the rentals second. The reference
 * metadata names Pair's two-argument constructor, matching arity 2.
 */
final class SummaryPairFactory extends FunctionReferenceImpl implements Function2<User, CurrentRentals, Pair<? extends User, ? extends CurrentRentals>> {
    public static final SummaryPairFactory INSTANCE = new SummaryPairFactory();

    SummaryPairFactory() {
        super(2, Pair.class, "<init>", "<init>(Ljava/lang/Object;Ljava/lang/Object;)V", 0);
    }

    @Override
    public final Pair<User, CurrentRentals> invoke(User user, CurrentRentals currentRentals) {
        return new Pair<>(user, currentRentals);
    }
}
