/*
 * Screen operations the status presenter calls. The fragment implements them by drawing the list,
 * pushing the rates screen, delegating navigation to its router, or posting EventBus requests for
 * refreshMemberships and selectNetwork.
 */
package com.renrizo.app.ui.memberships.details.status;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.ui.profile.ProfileView;

import java.util.HashMap;

public interface MembershipsStatusView extends ProfileView {

  /**
   * The third argument is the network's current subscription, which the adapter uses to decide
   * which rows to build.
   */
  void showMemberships(Network selectedNetwork, PaymentPlan plan, NetworkSubscription availableToJoinNetwork);

  void showRates(Network network);

  void onPrimaryOptionSelected(int networkId);

  void showUnsubscribeDialog(int networkId, PaymentPlan plan);

  void startSignUpWithNetwork(Network network);

  void startSignUpWithPlan(int networkId, int planId, HashMap<String, String> membershipCustomFields);

  void refreshMemberships();

  void selectNetwork(int networkId);
}
