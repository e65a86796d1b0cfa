/*
 * Callbacks the signed-up presenter uses on top of SignUpView: starting main-screen work, toggling
 * the submit button and finishing with rentals.
 */
package com.renrizo.app.ui.signup.sso.info.signedup;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.ui.signup.base.SignUpView;

public interface SignUpSSOSignedUpView extends SignUpView {


    void openMainScreen();

    void setButtonEnabled(boolean enable);

    void finishWithRentals(CurrentRentals rentals);
}
