/*
 * Sets the fragment's package-private presenter field directly, without the app component.
 */
package com.renrizo.app.ui.signup.userinfo.name;

public final class SignUpNameFragmentInjector {
    public static void inject(SignUpNameFragment fragment, SignUpNamePresenter presenter) {
        fragment.presenter = presenter;
    }
}
