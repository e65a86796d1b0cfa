/*
 * Fills the success screen from the logged-in user and the ride session, and turns continue or
 * back into finishing the screen.
 */
package com.renrizo.app.ui.signup.success;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.uicore.base.Presenter;

public class SignUpSuccessPresenter extends SignUpSuccessPresenterBase {
    private SessionManager user;
    private RideSession session;
    private NumberFormatter formatter;

    public SignUpSuccessPresenter(SessionManager user,
                                  RideSession session,
                                  NumberFormatter formatter) {
        this.user = user;
        this.session = session;
        this.formatter = formatter;
    }

    public void showSuccess() {
        User u = user.getLoggedUser();
        Network n = session.getStation();
        PaymentPlan p = session.getPaymentSource();

        // If the user, station or payment source is missing, the view is left as it is and the
        // progress indicator is not hidden.
        if (p == null || n == null || u == null) {
            return;
        }

        // The user id is formatted with a fixed pattern and prefixed with '#'. It reaches the
        // account number field through setButtonText.
        String buttonText = "#"+formatter.formatWithPattern(u.getId(), "#000000");
        boolean emailSkip = p.isEmailConfirmationRequired();
        String subtitle = u.getPinCode();

        view.setButtonText(buttonText);
        view.setSubtitle(subtitle);
        // The confirmation notice is shown exactly when the payment plan requires email
        // confirmation.
        view.setLoadingVisible(emailSkip);
        view.setProgressVisible(false);
    }

    public void onContinue() {
        view.finishWithSuccess();
    }

    public void onBackPressed() {
        view.finishWithSuccess();
    }
}
