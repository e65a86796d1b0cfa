/*
 * Calls that CreditCardNumberPresenter makes to focus the number field, toggle the button and set
 * the card icon.
 */
package com.renrizo.app.ui.signup.payment.creditcard.number;

import com.renrizo.app.ui.signup.base.SignUpView;

public interface CreditCardNumberView
        extends SignUpView {

    void onCardNumberError();

    void setButtonVisible(boolean visible);

    void setCardIcon(int resId);
}
