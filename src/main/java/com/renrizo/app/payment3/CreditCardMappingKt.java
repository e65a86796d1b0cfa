/*
 * Converts a list of card entities into domain CreditCard objects one at a time, keeping their
 * order.
 */
package com.renrizo.app.payment3;

import com.renrizo.app.creditcard.CreditCard;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public final class CreditCardMappingKt {
    public static final List<CreditCard> mapToDomain(List<CreditCardEntity> $this$mapToDomain) {
        Intrinsics.checkNotNullParameter($this$mapToDomain, "$this$mapToDomain");
        ArrayList<CreditCard> result = new ArrayList<CreditCard>(CollectionsKt.collectionSizeOrDefault($this$mapToDomain, 10));
        for (CreditCardEntity item : $this$mapToDomain) {
            result.add(item.toDomain());
        }
        return result;
    }
}
