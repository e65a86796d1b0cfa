package com.renrizo.app.payment3;

import com.renrizo.app.creditcard.CreditCard;

import j.t.l_2;
import j.y.c.k_2;

import java.util.ArrayList;
import java.util.List;

public final class CreditCardMappingKt {
    /**
     * One CreditCard per entity, in the same order; an empty list gives an empty list.
     */
    public static final List<CreditCard> mapToDomain(List<CreditCardEntity> $this$mapToDomain) {
        k_2.e($this$mapToDomain, "$this$mapToDomain");
        ArrayList<CreditCard> result = new ArrayList<CreditCard>(l_2.n($this$mapToDomain, 10));
        for (CreditCardEntity item : $this$mapToDomain) {
            result.add(item.toDomain());
        }
        return result;
    }
}
