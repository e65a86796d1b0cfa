package com.renrizo.app.ui.account.privacy.downloaddata;

/**
 * Hands a presenter to the fragment by writing its package-visible field directly.
 */
public final class AccountDownloadDataInjector {
    public static void injectPresenter(AccountDownloadDataFragment fragment, AccountDownloadDataPresenter presenter) {
        fragment.presenter = presenter;
    }
}
