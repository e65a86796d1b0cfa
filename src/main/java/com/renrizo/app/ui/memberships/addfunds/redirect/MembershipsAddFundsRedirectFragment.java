package com.renrizo.app.ui.memberships.addfunds.redirect;

import androidx.fragment.app.FragmentManager;

import com.renrizo.app.ui.memberships.addfunds.amount.MembershipsAddFundsAmountFragment;
import com.renrizo.app.ui.payment.redirect.PaymentRedirectFragment;

/**
 * Redirect step of adding funds.
 */
public class MembershipsAddFundsRedirectFragment extends PaymentRedirectFragment {
	@Override
	public void onPaymentSucceeded() {
		// On success it pops the add-funds steps, the amount one included, as a payment that needs
		// no redirect does.
		getParentFragmentManager().popBackStack(MembershipsAddFundsAmountFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}
}
