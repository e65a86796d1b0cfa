package com.renrizo.app.data;

import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.payment3.CreditCardEntity;

import kotlin.jvm.functions.Function1;

final class CreditCardDomainMapper implements Function1<CreditCardEntity, CreditCard> {
    public static final CreditCardDomainMapper INSTANCE = new CreditCardDomainMapper();

    CreditCardDomainMapper() {
    }

    @Override
    public final CreditCard invoke(CreditCardEntity creditCardEntity) {
        // A null entity throws NullPointerException here, before any mapping happens.
        return creditCardEntity.toDomain();
    }
}
