/*
 * Puts the presenter straight into the fragment's package-private field, which is why it must
 * share the fragment's package.
 */
package com.renrizo.app.ui.account.rfid.add;

public final class AccountRfidAddInjector {
    public static void injectPresenter(AccountRfidAddCardFragment target, AccountRfidAddPresenter presenter) {
        target.presenter = presenter;
    }
}
