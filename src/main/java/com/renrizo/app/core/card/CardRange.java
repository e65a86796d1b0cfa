/*
 * Immutable inclusive range of card numbers, lowerBound through upperBound, tagged with the brand
 * that CardUtils reports for any number inside it.
 */
package com.renrizo.app.core.card;

import com.renrizo.app.creditcard.CreditCard.CardType;

final class CardRange {
    public final long lowerBound;
    public final long upperBound;
    public final CardType brand;

    public CardRange(long lowerBound, long upperBound, CardType brand) {
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
        this.brand = brand;
    }
}
