/*
 * Sends the stored limit value to the rental API and turns the outcome into session and view
 * changes. Success logs the user in and finishes with the returned rentals. Failure logs out and
 * re-enables the button.
 */
package com.renrizo.app.ui.signup.sso.info.signedup;

import com.renrizo.app.model.aggregate.TokenUserRentals;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.remote.UserRentalApi;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

public class SignUpSSOSignedUpPresenter extends BasePresenter<SignUpSSOSignedUpView> {
    private UserRentalApi api;
    private RideSession session;
    private SessionManager prefs;

    public SignUpSSOSignedUpPresenter(UserRentalApi api,
                                      RideSession session,
                                      SessionManager userInfoPrefs) {
        this.api = api;
        this.prefs = userInfoPrefs;
        this.session = session;
    }

    private void handleSignUpResult(TokenUserRentals result) {
        // The steps run in order inside one try. If logging in or opening the main screen throws,
        // the rentals are never returned and the exception is only printed.
        try {
            prefs.login(result.getToken(), result.getUser());
            view.openMainScreen();
            view.hideProgress();
            view.finishWithRentals(result.getCurrentRentals());
        } catch (Exception e){
            e.printStackTrace();
        }
    }

    private void handleSignUpError(Throwable result) {
        try {
            // Logs out and re-enables the button so the user can submit again.
            prefs.logout();
            view.setButtonEnabled(true);
            TopNotification.Builder b = new TopNotification.Builder();
            b.setType(21);
            view.showNotification(b.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void submit() {
        String limit = session.getLimit();

        // Without a limit, nothing is requested and the button and notification stay unchanged.
        if (limit==null){
            return;
        }

        api.fetchRentalsFor(limit).subscribe(this::handleSignUpResult, this::handleSignUpError);
        // The button is disabled only after the request is subscribed. It stays off until the
        // error handler re-enables it.
        view.setButtonEnabled(false);
        TopNotification.Builder b = new TopNotification.Builder();
        b.setType(11);
        view.showNotification(b.build());
    }
}
