/*
 * Puts the presenter straight into the details fragment's package-private field from the same
 * package.
 */
package com.renrizo.app.ui.account.rfid.details;

public final class AccountRfidDetailsInjector {
    public static void injectPresenter(AccountRfidDetailsFragment target, AccountRfidDetailsPresenter presenter) {
        target.presenter = presenter;
    }
}
