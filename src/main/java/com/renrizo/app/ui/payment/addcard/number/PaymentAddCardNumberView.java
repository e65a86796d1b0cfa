/*
 * Calls the number presenter makes on PaymentAddCardNumberFragment, in addition to those inherited
 * from ProfileView.
 */
package com.renrizo.app.ui.payment.addcard.number;

import com.renrizo.app.ui.profile.ProfileView;

public interface PaymentAddCardNumberView extends ProfileView {
    void openDetails(String cardNumber);

    void showCardError();

    void setButtonVisible(boolean b);

    void setCardIcon(int iconRes);
}
