/*
 * Adds web view visibility and URL loading to the shared sign-up view.
 */
package com.renrizo.app.ui.signup.sso.login;

import com.renrizo.app.ui.signup.base.SignUpView;

public interface SignUpSSOLoginView extends SignUpView {
    void setWebViewVisible(boolean visible);

    void loadUrl(String url);
}
