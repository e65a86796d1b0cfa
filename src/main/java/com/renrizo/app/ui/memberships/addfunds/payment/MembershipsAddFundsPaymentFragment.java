/*
 * Shows the add-funds payment step. It reads a network and an amount from its arguments, passes
 * them to the injected presenter, and sends taps on the card and fast-transfer rows to that
 * presenter. The presenter answers through the view methods: it sets each row's visibility and the
 * card row's enabled state, then pushes a redirect screen, pops back past the amount step, or
 * shows an error whose snackbar action opens the unpaid invoice list. The presenter is attached
 * when the view is created and detached in onDestroyView.
 */
package com.renrizo.app.ui.memberships.addfunds.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentManager;

import com.cdphpcycle.R;
import com.renrizo.app.MembershipsPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.AddFundsPaymentFragmentBinding;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.billing.list.BillingInvoiceListFragment;
import com.renrizo.app.ui.memberships.addfunds.amount.MembershipsAddFundsAmountFragment;
import com.renrizo.app.ui.memberships.addfunds.redirect.MembershipsAddFundsRedirectFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

public class MembershipsAddFundsPaymentFragment extends ProfileBaseFragment implements MembershipsAddFundsPaymentView {
	MembershipsAddFundsPaymentPresenter presenter;
	private AddFundsPaymentFragmentBinding binding;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		super.onCreateView(inflater, container, savedInstanceState);

		binding = AddFundsPaymentFragmentBinding.inflate((LayoutInflater.from(getContext())), container, false);
		binding.creditCardLinearLayout.setOnClickListener(view -> onCreditCardClick(view));
		binding.payULinearLayout.setOnClickListener(view -> onFastTransferClick(view));

		AppUtils.validateNames(MembershipsPages.membershipsAddFundsPaymentPage);
		// attachPresenter has to run first, because setNetworkAndAmount starts loading at once and
		// calls back into the view.
		attachPresenter();
		initFromArguments();
		return binding.getRoot();
	}

	private void initFromArguments() {
		// Both keys must be present; without a network, setNetworkAndAmount fails when it reads
		// the id.
		Network network = getArguments().getParcelable("Network");
		float amount = getArguments().getFloat("AddFundsAmount");
		presenter.setNetworkAndAmount(network, amount);
	}

	private void attachPresenter() {
		App.getAppComponent().inject(this);
		presenter.attachView(this);
	}

	private void onCreditCardClick(View view) {
		presenter.payWithCreditCard();
	}

	private void onFastTransferClick(View view) {
		presenter.payWithFastTransfer();
	}

	private void onShowBillingsClick(View view) {
		presenter.showBillings();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		presenter.detachView();
	}

	@Override
	public void setFastTransferVisible(boolean visible) {
		binding.payULinearLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showRedirect(String redirectUrl) {
		Bundle args = new Bundle();
		args.putString("RedirectUrl", redirectUrl);
		MembershipsAddFundsRedirectFragment fragment = new MembershipsAddFundsRedirectFragment();
		fragment.setArguments(args);
		pushFragment(fragment);
	}

	@Override
	public void onNotificationAction(int resourceId) {
		// Any top-notification action, whatever its resource id, reloads the funds limit and
		// applies both rows' visibility again.
		presenter.refreshFundsLimit();
	}

	@Override
	public void setCreditCardEnabled(boolean enabled) {
		binding.creditCardLinearLayout.setEnabled(enabled);
		// Enabled and clickable change together, so while a payment is pending the row neither
		// looks active nor takes taps.
		binding.creditCardLinearLayout.setClickable(enabled);
	}

	@Override
	public void navigateToAmount() {
		// Used when the payment response carries no redirect URL. The redirect fragment pops the
		// same steps, the amount one included, on success.
		getParentFragmentManager().popBackStack(MembershipsAddFundsAmountFragment.class.getName(), FragmentManager.POP_BACK_STACK_INCLUSIVE);
	}

	@Override
	public void setCreditCardVisible(boolean visible) {
		binding.creditCardLinearLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	@Override
	public void showError(String errorMessage) {
		// The snackbar's show-billings action goes through the presenter and comes back to
		// showInvoices.
		showActionSnackbar(errorMessage, R.color.snackbar_action, R.string.show_billings, view -> onShowBillingsClick(view));
	}

	@Override
	public void showInvoices(int networkId) {
		BillingInvoiceListFragment fragment = new BillingInvoiceListFragment();
		Bundle args = new Bundle();
		args.putInt("NetworkId", networkId);
		// The invoice list opens for this network and shows only unpaid invoices.
		args.putBoolean("InvoicesUnpaidOnly", true);
		fragment.setArguments(args);
		pushFragment(fragment);

	}
}
