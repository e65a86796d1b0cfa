/*
 * Runs the password step. When the view is ready, it clears any stored password. On submit, it
 * stores the password in the ride session, shows a notification and disables Next. It then sends
 * the password with the session's payment id through the data source's getSetting. On success it
 * hides progress, re-enables Next and finishes the step; on error it re-enables Next and reports
 * the failure.
 */
package com.renrizo.app.ui.signup.userinfo.password;

import com.renrizo.app.app.App;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.exception.PaymentApiException;
import com.renrizo.app.data.DataSource;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

public class SignUpPasswordPresenter extends BasePresenter<SignUpPasswordView> {

    private DataSource userInfoService;

    private RideSession userSession;

    public SignUpPasswordPresenter(DataSource userInfoService, RideSession userSession) {
        this.userInfoService = userInfoService;
        this.userSession = userSession;
    }

    public void onViewReady() {
        // Reset each time the view is ready, so the session holds no password until submitPassword
        // stores a new one.
        userSession.setPassword(null);
        view.clearPasswordField();
        view.focusField();
    }

    public void submitPassword(String token) {
        if (token == null) return;

        userSession.setPassword(token);
        int userId = userSession.getPaymentId();

        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(11);
        view.showNotification(builder.build());
        // Stays disabled until one of the two callbacks below turns it back on.
        view.setNextEnabled(false);

        userInfoService.getSetting(userId, token).subscribe(this::onSignUpSuccess, this::onSignUpError);
    }

    public void onPasswordValidityChanged(boolean isValid) {
        view.setNextButtonVisible(isValid);
    }

    private void onSignUpSuccess(Object o) {
        view.hideProgress();
        view.setNextEnabled(true);
        view.finishSignUp();
    }

    /**
     * Re-enables Next first. A PaymentApiException also puts ApiErrors' message on the field; any
     * other throwable only gets a notification of a different type. Exceptions thrown while doing
     * this are printed, not rethrown.
     */
    private void onSignUpError(Throwable t) {
        try {
            view.setNextEnabled(true);

            if (t instanceof PaymentApiException) {
                TopNotification.Builder builder = new TopNotification.Builder();
                builder.setType(13);
                view.showNotification(builder.build());

                String errorMessage = ApiErrors.getErrorMessage(App.getAppContext(), (PaymentApiException) t);
                view.showFieldError(errorMessage);
            } else {
                TopNotification.Builder builder = new TopNotification.Builder();
                builder.setType(22);
                view.showNotification(builder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
