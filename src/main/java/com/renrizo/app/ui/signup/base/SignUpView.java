/*
 * Callbacks a sign-up presenter uses to drive its screen: toolbar, notifications, errors,
 * keyboard, finishing and going back.
 */
package com.renrizo.app.ui.signup.base;

import com.renrizo.app.uicore.base.BaseView;
import com.renrizo.app.uitopnotification.TopNotificationParams;

public interface SignUpView extends BaseView {

    void setProgressVisible(boolean visible);

    void showError(String errorMessage);

    void finishSignUp();

    void hideProgress();

    void hideKeyboard();

    void onFinished();

    void showNotification(TopNotificationParams params);

    void goBack();
}
