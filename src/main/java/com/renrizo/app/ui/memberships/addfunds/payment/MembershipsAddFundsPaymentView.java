/*
 * The contract the presenter drives: the two payment rows' visibility and enabled state, plus
 * navigation to the redirect, amount or invoice screens.
 */
package com.renrizo.app.ui.memberships.addfunds.payment;

import com.renrizo.app.ui.profile.ProfileView;

public interface MembershipsAddFundsPaymentView extends ProfileView {
	void setFastTransferVisible(boolean visible);
	void showRedirect(String redirectUrl);
	void setCreditCardEnabled(boolean enabled);
	void navigateToAmount();
	void setCreditCardVisible(boolean visible);
	void showError(String errorMessage);
	void showInvoices(int networkId);
}
