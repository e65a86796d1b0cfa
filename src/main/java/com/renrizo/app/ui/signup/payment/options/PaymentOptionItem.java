/*
 * One row of the payment options list: a type code and, for saved-card rows, the card that is
 * shown and passed on when the row is tapped.
 */
package com.renrizo.app.ui.signup.payment.options;

import com.renrizo.app.creditcard.CreditCard;

public class PaymentOptionItem {

    // Item types: 0 saved card, 1 add card, 2 credit card, 3 fast transfer
    private int type;
    private CreditCard card;

    /**
     * Leaves card null, so a type-0 row made this way shows nothing and ignores taps.
     */
    public PaymentOptionItem(int type) {
        this.type = type;
    }

    public PaymentOptionItem(CreditCard card) {
        this.type = 0;
        this.card = card;
    }

    public CreditCard getCard() {
        return card;
    }

    public int getType() {
        return type;
    }
}
