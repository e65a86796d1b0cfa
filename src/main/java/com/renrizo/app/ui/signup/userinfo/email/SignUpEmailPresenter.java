/*
 * Runs the email step. When the view is ready, it loads the stored email from the ride session
 * into the field. On submit, it saves the text back to the session, shows a notification and
 * disables Next. It then sends the email with the session's payment id through the data source's
 * deleteSetting. The success or error callback re-enables Next, then either finishes the step or
 * reports the failure.
 */
package com.renrizo.app.ui.signup.userinfo.email;

import com.renrizo.app.app.App;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.exception.PaymentApiException;
import com.renrizo.app.data.DataSource;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

public class SignUpEmailPresenter extends BasePresenter<SignUpEmailView> {

    private DataSource userInfoService;

    private RideSession userSession;

    public SignUpEmailPresenter(DataSource userInfoService, RideSession userSession) {
        this.userInfoService = userInfoService;
        this.userSession = userSession;
    }

    public void onViewReady() {
        String email = userSession.getNote();
        view.setEmailText(email);

        view.focusField();
    }

    public void submitEmail(String emailStr) {
        if (emailStr == null) return;

        // Stored before the request, so the session keeps the entered value even if the call
        // fails.
        userSession.setNote(emailStr);
        int userId = userSession.getPaymentId();

        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(11);
        view.showNotification(builder.build());
        // Next stays off until onSignUpSuccess or onSignUpError turns it back on.
        view.setNextEnabled(false);

        userInfoService.deleteSetting(userId, emailStr).subscribe(this::onSignUpSuccess, this::onSignUpError);
    }

    public void onEmailValidityChanged(boolean isValid) {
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
     * this are printed, not passed on.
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
