/*
 * Holds the PIN-change logic for AccountPinView. onPinTextChanged validates each edit and tells
 * the view what to show. updatePin disables input, shows a progress notification and subscribes to
 * the remote call. The success path stores the returned User through SessionManager and navigates
 * back. Failures are split by exception type, and both failure paths re-enable input.
 */
package com.renrizo.app.ui.account.pin;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.remote.UserRentalApi;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.exception.LoginApiException;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.ride.AppUtils;

public class AccountPinPresenter extends BasePresenter<AccountPinView> {
    private UserRentalApi service;
    private SessionManager pinRepository;

    AccountPinPresenter(UserRentalApi service, SessionManager pinRepository) {
        this.pinRepository = pinRepository;
        this.service = service;
    }

    public void init() {
        view.setToolbarTitle(R.string.change_pin_code);
        view.focusPinInput();
    }

    public void updatePin(String value) {
        // Input is locked before the request starts. It is unlocked again only in showApiError or
        // showGenericError.
        view.setPinEnabled(false);
        view.hideKeyboard();

        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(11);
        view.showTopNotification(builder.build());
        // The entered PIN is passed to fetchUserByToken. The emitted User goes to
        // onPinChangeSuccess, and any error goes to handleError.
        service.fetchUserByToken(value)
               .subscribe(this::onPinChangeSuccess, this::handleError);

    }

    public void onPinTextChanged(String value) {
        view.showPinDigits(value);

        // Validity decides the save button's visibility on every keystroke, but it acts on the
        // input only once four characters are present.
        boolean isPinValid = isValidPin(value);
        int length = value.length();

        view.setButtonVisible2(isPinValid);

        if (length == 4) {
            if (isPinValid) {
                view.hideKeyboard();
            } else {
                // An invalid four-digit entry is wiped and signalled by vibration. clearPin
                // re-enters this method with "".
                view.clearPin();
                view.vibrateError();
            }
        }
    }

    /**
     * Null, or any length other than four, is invalid. A four-character PIN is rejected when
     * AppUtils reports its digits as repeated or ascending.
     */
    private boolean isValidPin(String pin) {
        if (pin == null) return false;

        if (pin.length() == 4) {
            char[] digitsArray = pin.toCharArray();

            boolean isRepeated = AppUtils.isRepeatedDigits(digitsArray);
            boolean isSequence = AppUtils.isAscendingDigits(digitsArray);

            return !isRepeated && !isSequence;
        }

        return false;
    }

    private void onPinChangeSuccess(User user) {
        pinRepository.saveUser(user);

        // Input is not re-enabled here because the screen is closed right after.
        view.showSnackbar(R.string.your_pin_code_has_been_changed_successfully);
        view.navigateBack();
    }

    private void showApiError(LoginApiException apiException) {
        view.setPinEnabled(true);

        // The message is resolved from the exception with the application context, not the view,
        // then shown as a snackbar next to a type-13 notification.
        String errorMessage = ApiErrors.getErrorMessage(App.getAppContext(), apiException);
        view.showSnackbar(errorMessage);
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(13);
        view.showTopNotification(builder.build());
    }

    private void showGenericError() {
        view.setPinEnabled(true);
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(22);
        view.showTopNotification(builder.build());
    }

    private void handleError(Throwable throwable) {
        // Any exception raised while updating the view is caught and printed, so a failing view
        // call does not propagate out of the error callback.
        try {
            if (throwable instanceof LoginApiException) {
                showApiError((LoginApiException) throwable);
            } else {
                showGenericError();
            }
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }
}
