/*
 * Callbacks the status list adapter fires when a row is tapped or its checkbox toggled; the status
 * fragment implements them and forwards each call to its presenter.
 */
package com.renrizo.app.ui.memberships.details.status;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment2.PaymentPlan;

import java.util.HashMap;

public interface MembershipsStatusActions {

  void onUnsubscribeClicked(Network network, PaymentPlan plan);

  void onPrimaryOptionClicked(Network network);

  void sendAnalytics(Network network, int planId, HashMap<String, String> membershipCustomFields);

  void onAutoRenewalChanged(boolean isAutoRenew, Network network);

  void onRatesClicked(Network network);

  void onSignUpClicked(Network network);

}
