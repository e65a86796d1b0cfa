/*
 * Assigns the given presenter to the fragment's package-private presenter field.
 */
package com.renrizo.app.ui.signup.userinfo.phone;

public final class SignUpPhoneFragmentInjector {

    public static void inject(SignUpPhoneFragment fragment, SignUpPhonePresenter presenter) {
        fragment.presenter = presenter;
    }
}
