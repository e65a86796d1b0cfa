package com.renrizo.app.ui.signup.userinfo.phone;

import com.renrizo.app.country.Country;
import com.renrizo.app.ui.signup.base.SignUpView;

/**
 * These are the callbacks the presenter drives. clearNextError only clears the button's error and
 * does not submit.
 */
public interface SignUpPhoneView extends SignUpView {
    void openCountryPicker();

    void clearNextError();

    void setNextButtonVisible(boolean next);

    void setCountryAndNumber(Country country, String number);

    void focusPhoneInput();

    void setNextButtonEnabled(boolean enabled);

    void showNextError(String str);
}
