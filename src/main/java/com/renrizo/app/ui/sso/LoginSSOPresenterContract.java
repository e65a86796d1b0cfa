/*
 * The presenter actions the activity's getPresenter exposes: notifications, snackbars, closing the
 * screen and finishing with a result.
 */
package com.renrizo.app.ui.sso;

import android.content.Intent;

import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotificationParams;

public interface LoginSSOPresenterContract extends Presenter<LoginSSOView> {
    void showTopNotification(TopNotificationParams topNotificationParams);

    void closeScreen();

    void hideTopNotification();

    void showSnackbar(String message);

    void finishWithResult(int resultCode, Intent data);
}
