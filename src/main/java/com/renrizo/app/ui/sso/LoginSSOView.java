/*
 * Calls LoginSSOPresenter makes on the hosting activity: swapping fragments, showing messages and
 * closing with or without a result.
 */
package com.renrizo.app.ui.sso;

import android.content.Intent;

import com.renrizo.app.ui.sso.base.LoginSSOFragment;
import com.renrizo.app.uicore.base.BaseView;
import com.renrizo.app.uitopnotification.TopNotificationParams;

public interface LoginSSOView extends BaseView {
    void replaceFragment(LoginSSOFragment fragment);

    /**
     * duration is a Snackbar length constant; the presenter passes LENGTH_LONG.
     */
    void showSnackbar(String message, int duration);

    void showTopNotification(TopNotificationParams params);

    void closeScreen();

    void hideTopNotification();

    void finishWithResult(int resultCode, Intent data);
}
