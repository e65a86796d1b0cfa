/*
 * Calls between the payment options screen and its presenter: the four on...Clicked methods carry
 * taps from the adapter, and the rest ask the screen to add rows.
 */
package com.renrizo.app.ui.signup.payment.options;

import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.ui.signup.base.SignUpView;

import java.util.List;

public interface PaymentOptionsView
        extends SignUpView {

    void onSavedCardClicked(CreditCard card);

    void onFastTransferClicked();

    void onAddCardClicked();

    void onCreditCardClicked();

    void showSavedCards(List<CreditCard> savedCards);

    void addAddCardItem();

    void addFastTransferItem();

    void addCreditCardItem();
}
