/*
 * Sets the fragment's package-private presenter field directly, without the app component.
 */
package com.renrizo.app.ui.signup.userinfo.password;

public final class SignUpPasswordFragmentInjector {
    public static void inject(SignUpPasswordFragment fragment, SignUpPasswordPresenter presenter) {
        fragment.presenter = presenter;
    }
}
