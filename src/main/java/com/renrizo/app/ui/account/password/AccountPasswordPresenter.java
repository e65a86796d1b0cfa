/*
 * Holds the change-password logic: it hides submit until all three fields pass and the two new
 * values match, and it submits by calling api.login with the old and new password. Submit is
 * disabled and a progress notification is shown during the request. On success it shows a
 * confirmation and leaves the screen; on failure it re-enables submit and reports the error.
 */
package com.renrizo.app.ui.account.password;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.remote.UserRentalApi;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.exception.LoginApiException;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

public class AccountPasswordPresenter extends BasePresenter<AccountPasswordView> {

    private UserRentalApi api;

    public AccountPasswordPresenter(UserRentalApi api) {
        this.api = api;
    }

    private void onPasswordChanged(User user) {
        // Submit is not re-enabled here because the screen closes right after.
        view.showSnackbar(R.string.your_password_has_been_changed_successfully);
        view.navigateBack();
    }

    /**
     * A LoginApiException gives a mapped snackbar message and a type 13 notification, and anything
     * else gives a type 22 notification. Exceptions raised by the view are printed and swallowed.
     */
    private void onPasswordError(Throwable throwable) {
        try {
            view.setSubmitEnabled(true);
            String message;
            if (throwable instanceof LoginApiException) {
                message = ApiErrors.getErrorMessage(App.getAppContext(), (LoginApiException) throwable);
                view.showSnackbar(message);
                view.showTopNotification(new TopNotification.Builder().setType(13).build());
            } else {
                view.showTopNotification(new TopNotification.Builder().setType(22).build());
            }
        }
        catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    //
    // Public
    //

    public void loadView() {
        view.setSubmitVisible(false);
        view.setToolbarTitle(R.string.change_password);
    }

    public void changePassword(String oldPassword, String newPassword) {
        view.setSubmitEnabled(false);
        view.showTopNotification(new TopNotification.Builder().setType(11).build());
        // The keyboard is hidden so it does not cover the progress notification or the result.
        view.hideKeyboard();
        AccountPasswordPresenter presenter = this;
        api.login(oldPassword, newPassword).subscribe(
                user -> presenter.onPasswordChanged(user),
                throwable -> presenter.onPasswordError(throwable)
        );
    }

    public void validateInputs(boolean currentPasswordValid, boolean newPasswordValid, boolean confirmPasswordValid, String newPassword, String confirmPassword) {
        // Example: with all three valid, new abc123 and confirm abc124 give the mismatch hint and
        // hide submit. With confirm abc123, submit is shown and the hint stays as it was. If any
        // field is invalid, the enter-passwords hint is shown.
        if (currentPasswordValid && newPasswordValid && confirmPasswordValid) {
            // newPassword must be non-null whenever all three fields report valid.
            if (!newPassword.equals(confirmPassword)) {
                view.setDescription(R.string.new_password_doesnt_match);
                view.setSubmitVisible(false);
            } else {
                view.setSubmitVisible(true);
            }
        } else {
            view.setDescription(R.string.enter_your_current_and_new_password);
            view.setSubmitVisible(false);
        }
    }
}
