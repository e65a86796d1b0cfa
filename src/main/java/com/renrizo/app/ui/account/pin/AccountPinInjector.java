/*
 * Lets the DI component place a presenter into AccountPinFragment by writing its package-private
 * field.
 */
package com.renrizo.app.ui.account.pin;

public final class AccountPinInjector {
    public static void injectPresenter(AccountPinFragment fragment, AccountPinPresenter presenter) {
        fragment.presenter = presenter;
    }
}
