package com.renrizo.app.data;

import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.payment3.CreditCardEntity;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Function reference that converts a credit card entity to its domain model through the entity's
 * own mapToDomain.
 */
final class CreditCardMapper implements Function1<CreditCardEntity, CreditCard> {
    public static final CreditCardMapper INSTANCE = new CreditCardMapper();

    CreditCardMapper() {
    }

    @Override
    public final CreditCard invoke(CreditCardEntity p1) {
        // A null entity fails here with an exception naming "p1".
        Intrinsics.checkNotNullParameter(p1, "p1");
        return p1.toDomain();
    }
}
