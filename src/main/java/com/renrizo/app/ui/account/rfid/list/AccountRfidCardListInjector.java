/*
 * Assigns the given presenter to the fragment's package-private presenter field.
 */
package com.renrizo.app.ui.account.rfid.list;

public final class AccountRfidCardListInjector {

    public static void injectPresenter(AccountRfidCardListFragment fragment, AccountRfidCardListPresenter presenter) {
        fragment.presenter = presenter;
    }
}
