/*
 * Decides what the PIN screen shows as the user types. It reports the length for the indicators
 * and accepts only a four-character PIN that AppUtils does not flag as repeated or ascending
 * digits. A valid entry is locked; an invalid one is cleared with a vibration. The confirmed PIN
 * is stored in RideSession through setEmail, and that same field is cleared on reset and checked
 * on start.
 */
package com.renrizo.app.ui.signup.pin;

import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.uicore.base.BasePresenter;

public class SignUpPinPresenter extends BasePresenter<SignUpPinView> {
    private RideSession session;

    public SignUpPinPresenter(RideSession session) {
        this.session = session;
    }

    /**
     * Null and wrong length are rejected before the digit checks; for example "12" fails at the
     * length test without reaching AppUtils.
     */
    private boolean isValidPin(String pin) {
        if (pin == null) {
            return false;
        }

        if (pin.length() != 4) {
            return false;
        }

        char[] digits = pin.toCharArray();
        boolean isRepeatedDigits = AppUtils.isRepeatedDigits(digits);
        boolean isAscendingDigits = AppUtils.isAscendingDigits(digits);
        return !isRepeatedDigits && !isAscendingDigits;
    }

    public void onResumeCheck() {
        String email = session.getEmail();
        boolean emailEntered = email != null && email.length() != 0;
        if (!emailEntered) {
            view.focusInput();
        }
    }

    public void clearPin() {
        session.setEmail(null);
        view.clearPinInput();
    }

    public void onPinChanged(String s) {
        // Trace: at three characters the indicators go to 3 and the button and info are hidden. At
        // four, a valid PIN hides the keyboard and disables input. An invalid one clears the
        // session value, empties the field (running this method again with "") and vibrates.
        int pinLength = s.length();
        view.updateIndicators(pinLength);

        boolean isValidPin = isValidPin(s);
        view.setButtonVisible8(isValidPin);
        view.setInputVisible(isValidPin);
        if (pinLength == 4) {
            if (isValidPin) {
                view.hideKeyboard();
                view.disableInput();
            } else {
                session.setEmail(null);
                view.clearPinInput();
                view.vibrate();
            }
        }
    }

    public void onPinConfirmed(String pin) {
        session.setEmail(pin);
        view.finishSignUp();
    }
}
