/*
 * Calls that CreditCardDetailsPresenter makes on its screen to move focus, cap the security-code
 * length and toggle the next button.
 */
package com.renrizo.app.ui.signup.payment.creditcard.details;

import com.renrizo.app.ui.signup.base.SignUpView;

public interface CreditCardDetailsView
        extends SignUpView {

    void onCardNumberError();

    void setMaxLength(int length);

    void setButtonVisible(boolean visible);

    void onExpiryError();
}
