/*
 * Presenter for the SSO screen. start closes the screen when a session already exists, or shows
 * the provider list fragment. The remaining methods pass requests straight to the attached view,
 * so the view must be attached before any call.
 */
package com.renrizo.app.ui.sso;

import android.content.Context;
import android.content.Intent;

import com.google.android.material.snackbar.Snackbar;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.ui.sso.list.LoginSSOListFragment;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uitopnotification.TopNotificationParams;

public class LoginSSOPresenter extends BasePresenter<LoginSSOView> implements LoginSSOPresenterContract {
    private SessionManager session;

    public LoginSSOPresenter(SessionManager session) {
        this.session = session;
    }

    public void start(Context context) {
        if (session.isLoggedIn()) {
            view.closeScreen();
        } else {
            // Each call builds a new list fragment and adds a back-stack entry through
            // replaceFragment.
            view.replaceFragment(new LoginSSOListFragment());
        }
    }

    @Override
    public void showTopNotification(TopNotificationParams topNotificationParams) {
        view.showTopNotification(topNotificationParams);
    }

    @Override
    public void closeScreen() {
        view.closeScreen();
    }

    @Override
    public void hideTopNotification() {
        view.hideTopNotification();
    }

    @Override
    public void showSnackbar(String message) {
        // Snackbars requested through the contract always use the long duration.
        view.showSnackbar(message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void finishWithResult(int resultCode, Intent data) {
        view.finishWithResult(resultCode, data);
    }
}
