/*
 * Sets the fragment's package-private presenter field directly, without the app component.
 */
package com.renrizo.app.ui.signup.userinfo.email;

public final class SignUpEmailFragmentInjector {
    public static void inject(SignUpEmailFragment fragment, SignUpEmailPresenter presenter) {
        fragment.presenter = presenter;
    }
}
