/*
 * Writes the presenter into AccountPrivacyFragment's package-private field for the DI component.
 */
package com.renrizo.app.ui.account.privacy;

public final class AccountPrivacyInjector {
    public static void injectPresenter(AccountPrivacyFragment fragment, AccountPrivacyPresenter presenter) {
        fragment.presenter = presenter;
    }
}
