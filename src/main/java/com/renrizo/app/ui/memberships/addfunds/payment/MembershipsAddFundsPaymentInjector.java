/*
 * Writes the fragment's package-private presenter field, which only this package can reach; the
 * fragment needs it set before attachView is called.
 */
package com.renrizo.app.ui.memberships.addfunds.payment;

/** Sets the presenter on the fragment. */
public final class MembershipsAddFundsPaymentInjector {


	public static void inject(MembershipsAddFundsPaymentFragment membershipsAddFundsPaymentFragment,
							  MembershipsAddFundsPaymentPresenter membershipsAddFundsPaymentPresenter) {
		membershipsAddFundsPaymentFragment.presenter = membershipsAddFundsPaymentPresenter;
	}
}
