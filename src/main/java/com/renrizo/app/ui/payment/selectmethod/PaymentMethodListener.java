/*
 * Receives the payment choice the user taps in the method list.
 */
package com.renrizo.app.ui.payment.selectmethod;

import com.renrizo.app.creditcard.CreditCard;

public interface PaymentMethodListener {

    void onFastTransferClicked();

    void onCardSelected(CreditCard card);

    void onAddCardClicked();

}
