/*
 * Sets the fragment's package-private presenter field directly, so it must share the fragment's
 * package.
 */
package com.renrizo.app.ui.account.languages;

public final class AccountLanguagesFragmentInjector {
  public static void injectPresenter(
      AccountLanguagesFragment instance, AccountLanguagesPresenter presenter) {
    instance.presenter = presenter;
  }
}
