/*
 * Assigns a presenter directly to the additional-info fragment's package-private field.
 */
package com.renrizo.app.ui.signup.userinfo.additionalinfo;

public final class AdditionalInfoFragmentInjector {
    public static void injectPresenter(SignUpAdditionalInfoFragment target, AdditionalInfoPresenter presenter) {
        target.presenter = presenter;
    }
}
