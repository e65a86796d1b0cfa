/*
 * Calls that sign-up screens make on their presenter: pushing a step with saved state, top
 * notifications, messages, toolbar title and visibility, and reporting an error.
 */
package com.renrizo.app.ui.signup;

import android.os.Bundle;

import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotificationParams;

public interface SignUpPresenterContract extends Presenter<SignUpView> {
    void showFragmentWithState(SignUpFragment fragment, Bundle state);

    void showNotification(TopNotificationParams params);

    void setToolbarTitle(int resId);

    void showError();

    void hideTopNotification();

    void showMessage(String message);

    void setToolbarVisible(boolean visible);
}
