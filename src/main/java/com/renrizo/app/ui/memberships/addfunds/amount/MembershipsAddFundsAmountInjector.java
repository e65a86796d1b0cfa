/*
 * Sets the fragment's package-private presenter field directly, without a constructor or setter.
 */
package com.renrizo.app.ui.memberships.addfunds.amount;

public final class MembershipsAddFundsAmountInjector {
  public static void injectPresenter(MembershipsAddFundsAmountFragment instance, MembershipsAddFundsAmountPresenter presenter) {
    instance.presenter = presenter;
  }
}
