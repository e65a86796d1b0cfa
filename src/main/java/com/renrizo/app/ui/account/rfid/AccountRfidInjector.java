package com.renrizo.app.ui.account.rfid;

/**
 * Hands a presenter to the activity by writing its package-visible field directly.
 */
public final class AccountRfidInjector {
    public static void injectPresenter(AccountRfidActivity fragment, AccountRfidPresenter presenter) {
        fragment.presenter = presenter;
    }
}
