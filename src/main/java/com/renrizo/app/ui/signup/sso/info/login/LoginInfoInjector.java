/*
 * Sets a login info fragment's presenter field directly, for dependency injection.
 */
package com.renrizo.app.ui.signup.sso.info.login;

public final class LoginInfoInjector {
    public static void injectPresenter( SignUpSSOLoginInfoFragment target, LoginInfoPresenter presenter ) {
        target.presenter = presenter;
    }
}
