/*
 * Calls the details presenter makes on its screen; the abstract PaymentAddCardDetailsFragment
 * implements all of these except showCard.
 */
package com.renrizo.app.ui.payment.addcard.details;

import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.ui.profile.ProfileView;

public interface PaymentAddCardDetailsView extends ProfileView {

    void showCard(CreditCard card);

    void showNumberError();

    void setNumberMaxLength(int length);

    void setButtonVisible(boolean b);

    void showDateError();

    void updatePaymentDetails(String firstName, String lastName, String cardNumber, String month, String year, String cvc);

    void setButtonEnabled(boolean b);
}
