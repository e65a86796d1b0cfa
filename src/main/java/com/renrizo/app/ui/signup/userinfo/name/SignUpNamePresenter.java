/*
 * Fills the view with the stored first and last name when it is ready, and turns validity into
 * Next visibility. On submit it saves both names to the ride session and calls the view's
 * finishSignUp right away, with no request.
 */
package com.renrizo.app.ui.signup.userinfo.name;

import com.renrizo.app.ride.RideSession;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

public class SignUpNamePresenter extends BasePresenter<SignUpNameView> {

    private RideSession userSession;

    public SignUpNamePresenter(RideSession userSession) {
        this.userSession = userSession;
    }

    public void onViewReady() {
        // getCode and getTitle supply the first and last name, in the same order setPeriod takes
        // them.
        String firstName = userSession.getCode();
        String lastName = userSession.getTitle();
        view.setNameFields(firstName, lastName);

        view.focusField();
    }

    public void updateNextButton(boolean isValid) {
        view.setNextButtonVisible(isValid);
    }

    public void submitName(String firstName, String lastName) {
        // Names reach the session exactly as typed.
        userSession.setPeriod(firstName, lastName);

        view.finishSignUp();
    }
}
