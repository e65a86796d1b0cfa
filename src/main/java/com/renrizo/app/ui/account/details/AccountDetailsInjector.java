/*
 * Injection setter that assigns the presenter to AccountDetailsFragment's package-private field.
 */
package com.renrizo.app.ui.account.details;

public final class AccountDetailsInjector {

  public static void setPresenter(AccountDetailsFragment accountDetailsFragment, AccountDetailsPresenter presenter) {
      accountDetailsFragment.presenter = presenter;
  }
}
