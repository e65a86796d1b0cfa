/*
 * Login-screen view: adds control of the submit button, keyboard, WebView, credential form, URL
 * loading and opening the main screen.
 */
package com.renrizo.app.ui.sso.login;

import com.renrizo.app.ui.sso.base.LoginSSOBaseView;

public interface LoginSSOLoginView extends LoginSSOBaseView {

    void setSubmitVisible(boolean isVisible);

    void hideKeyboard();

    void setSubmitEnabled(boolean enabled);

    void openMainScreen();

    void setWebViewVisible(boolean visible);

    void loadUrl(String url);

    void setProgressVisible(boolean visible);
}
