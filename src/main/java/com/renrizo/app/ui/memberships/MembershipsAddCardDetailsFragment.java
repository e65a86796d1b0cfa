/*
 * Ends the add-card flow as soon as a card is to be shown, finishing instead of displaying it.
 */
package com.renrizo.app.ui.memberships;

import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.ui.payment.addcard.details.PaymentAddCardDetailsFragment;

public class MembershipsAddCardDetailsFragment extends PaymentAddCardDetailsFragment {

    @Override
    public void showCard(CreditCard creditCard) {
        finish();
    }
}
