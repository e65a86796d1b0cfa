/*
 * Commands the sign-up presenter issues to its host screen: pushing step fragments with or without
 * animation, snackbars, top notifications, toolbar title and visibility, going back and closing.
 */
package com.renrizo.app.ui.signup;

import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.uicore.base.BaseView;
import com.renrizo.app.uitopnotification.TopNotificationParams;

public interface SignUpView extends BaseView {
    void replaceFragmentAnimated(SignUpFragment fragment);

    void showSnackbar(String message, int duration);

    void showTopNotificationView(TopNotificationParams params);

    void close();

    void addFragmentAnimated(SignUpFragment fragment);

    void replaceFragment(SignUpFragment fragment);

    void setToolbarTitle(int resId);

    void goBack();

    void showSnackbarRes(int messageResId, int duration);

    void hideTopNotification();

    void setToolbarVisible(boolean visible);
}
