/*
 * Sets the fragment's package-private presenter field directly, so it must share the fragment's
 * package.
 */
package com.renrizo.app.ui.account.password;

public final class AccountPasswordFragmentInjector {
  public static void injectPresenter(
      AccountPasswordFragment instance, AccountPasswordPresenter presenter) {
    instance.presenter = presenter;
  }
}
