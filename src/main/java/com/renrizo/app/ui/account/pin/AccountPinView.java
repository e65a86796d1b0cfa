/*
 * Lists the calls AccountPinPresenter makes back into the PIN screen, on top of those of
 * ProfileView.
 */
package com.renrizo.app.ui.account.pin;

import com.renrizo.app.ui.profile.ProfileView;

public interface AccountPinView extends ProfileView {
    void clearPin();

    void vibrateError();

    void setButtonVisible2(boolean isButtonVisible);

    void showPinDigits(String value);

    void focusPinInput();

    void setPinEnabled(boolean enabled);
}
