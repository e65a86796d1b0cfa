/*
 * Hands a presenter to the fragment by writing its package-visible field directly, so that field
 * must not become private.
 */
package com.renrizo.app.ui.account.privacy.datacollection;

public final class AccountDataCollectionInjector {
    public static void injectPresenter(AccountDataCollectionFragment fragment, AccountDataCollectionPresenter presenter) {
        fragment.presenter = presenter;
    }
}
