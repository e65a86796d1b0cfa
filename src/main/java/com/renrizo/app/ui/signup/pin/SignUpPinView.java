/*
 * Callbacks SignUpPinPresenter uses to drive the PIN screen, on top of the shared SignUpView
 * actions.
 */
package com.renrizo.app.ui.signup.pin;

import com.renrizo.app.ui.signup.base.SignUpView;

public interface SignUpPinView extends SignUpView {
    void setInputVisible(boolean visible);
    void setButtonVisible8(boolean visible);
    void clearPinInput();
    void focusInput();
    void vibrate();
    void updateIndicators(int pinLength);
    void disableInput();
}
