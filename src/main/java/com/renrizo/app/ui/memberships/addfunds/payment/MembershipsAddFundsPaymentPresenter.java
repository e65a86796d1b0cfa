/*
 * Runs the add-funds payment for one network and amount. setNetworkAndAmount must be called first:
 * it stores both values and asks whether the network has invoices. That answer decides which
 * payment rows show and how later payment errors are reported. Each payment tap goes through
 * startAddFunds, which allows one cost request at a time. A response leads to a redirect URL or
 * back past the amount step; a failure re-enables the card row and reports the error.
 */
package com.renrizo.app.ui.memberships.addfunds.payment;

import com.renrizo.app.app.App;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.exception.PaymentApiException;
import com.renrizo.app.data.DataSource;
import com.renrizo.app.invoice.InvoiceService;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.creditcard.PaymentType;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

public class MembershipsAddFundsPaymentPresenter extends BasePresenter<MembershipsAddFundsPaymentView> {

	// Members
	private DataSource addFundsRepository;
	private InvoiceService fundsLimitRepository;
	private Network network;
	/**
	 * -1 marks an amount that is not yet set; startAddFunds sends nothing while it holds.
	 */
	private float amount = -1;
	/**
	 * Set from the invoice query: when true, payment errors use the view's showError snackbar with
	 * its billing action instead of a plain snackbar.
	 */
	private boolean showErrorAsSnackbar = false;
	private boolean addFundsInProgress = false;

	// Initializers
	public MembershipsAddFundsPaymentPresenter(DataSource addFundsRepository, InvoiceService fundsLimitRepository) {
		this.addFundsRepository = addFundsRepository;
		this.fundsLimitRepository = fundsLimitRepository;
	}

	// Private methods
	private void loadFundsLimit(int networkId) {
		TopNotification.Builder builder = new TopNotification.Builder();
		builder.setType(10);
		view.showTopNotification(builder.build());
		// onFundsLimitLoaded hides the type-10 notification shown above; on failure,
		// onFundsLimitError shows a type-21 one instead.
		fundsLimitRepository.hasInvoices(networkId)
				.subscribe(this::onFundsLimitLoaded,
						this::onFundsLimitError);
	}

	private void onAddFundsResponse(NetworkSubscription response) {
		addFundsInProgress = false;
		view.hideTopNotification();
		view.setCreditCardEnabled(true);
		if (response.getUrl() == null) {
			view.navigateToAmount();
		}
		else {
			view.showRedirect(response.getUrl());
		}
	}

	private void onAddFundsError(Throwable error) {
		// The flag is reset before the try block, so a failing view call cannot leave later
		// payments blocked.
		addFundsInProgress = false;
		try {
			view.setCreditCardEnabled(true);
			if (error instanceof PaymentApiException) {
				TopNotification.Builder builder = new TopNotification.Builder();
				builder.setType(13);
				view.showTopNotification(builder.build());
				String error2 = ApiErrors.getErrorMessage(App.getAppContext(), ((PaymentApiException) error));
				if (showErrorAsSnackbar) {
					view.showError(error2);
				}
				else {
					view.showSnackbar(error2);
				}
			}
			else {
				// Errors other than PaymentApiException get only a type-22 notification and no
				// message text.
				TopNotification.Builder builder = new TopNotification.Builder();
				builder.setType(22);
				view.showTopNotification(builder.build());
			}
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void onFundsLimitLoaded(boolean hasInvocies) {
		showErrorAsSnackbar = hasInvocies;
		boolean fundsLimitPayULogic = false;
		boolean fundsLimitCreditCardLogic = false;
		// Fast transfer shows only when a payment plan exists and lists FAST_TRANSFER. The card
		// row shows only when a subscription exists and reports a card. For example, no plan plus
		// a subscription that has a card gives a visible card row and a hidden fast-transfer row.
		if (network.getDetails().getPaymentPlan() != null) {
			if (network.getDetails().getPaymentPlan().getPaymentMethods().contains(PaymentType.FAST_TRANSFER)) {
				fundsLimitPayULogic = true;
			}
		}
		fundsLimitCreditCardLogic = network.getSubscription() != null && network.getSubscription().getHasCreditCard();
		view.hideTopNotification();
		view.setCreditCardVisible(fundsLimitCreditCardLogic);
		view.setFastTransferVisible(fundsLimitPayULogic);
	}

	private void onFundsLimitError(Throwable error) {
		// The payment rows keep whatever visibility they had.
		try {
			TopNotification.Builder builder = new TopNotification.Builder();
			builder.setType(21);
			view.showTopNotification(builder.build());
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}

	private void startAddFunds(int networkId, float amount, PaymentType paymentType) {
		// Example: a second tap while a request is pending finds addFundsInProgress true and is
		// ignored. Only the card row is disabled, so the flag alone stops fast-transfer taps.
		if (networkId != -1 && amount != -1 && !addFundsInProgress) {
			addFundsInProgress = true;
			TopNotification.Builder builder = new TopNotification.Builder();
			builder.setType(10);
			view.showTopNotification(builder.build());
			// The card option stays disabled and the in-progress flag stays set until
			// onAddFundsResponse or onAddFundsError clears them, which prevents duplicate requests.
			view.setCreditCardEnabled(false);
			addFundsRepository.calculateCost(networkId, amount, paymentType)
					.subscribe(this::onAddFundsResponse, this::onAddFundsError);
		}
	}

	// Public methods to be accessed by the outside world (view)
	public void payWithCreditCard() {
		startAddFunds(network.getId(), this.amount, PaymentType.CREDIT_CARD);
	}

	public void setNetworkAndAmount(Network networkInfo, float amount) {
		this.network = networkInfo;
		this.amount = amount;
		loadFundsLimit(networkInfo.getId());
	}

	public void payWithFastTransfer() {
		startAddFunds(network.getId(), this.amount, PaymentType.FAST_TRANSFER);
	}

	public void refreshFundsLimit() {
		loadFundsLimit(network.getId());
	}

	public void showBillings() {
		try {
			view.showInvoices(network.getId());

		}
		catch (Exception ex) {
			ex.printStackTrace();
		}
	}
}
