/*
 * Callbacks MembershipsDetailsAdapter fires when a handled row is tapped, and
 * MembershipsDetailsFragment implements them. The add-funds callback carries the tapped row's view
 * holder, so its views can be shared in a transition.
 */
package com.renrizo.app.ui.memberships.details.info;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.ui.memberships.list2.MembershipsListAdapter;

public interface MembershipsDetailsListener {
    void onStatusClick(Network network);

    void onAddFundsClick(MembershipsListAdapter.MembershipsPlanViewHolder holder, Network network);
    void onUnsubscribeClick(Network network, PaymentPlan paymentPlan);
    void onResubscribeClick(Network network);
    void onRemoveCardClick(int subscriptionId);
    void onAddCardClick(NetworkSubscription subscription);
    void onJoinOtherNetworkClick();
    void onReactivateClick(Network network);
    void onMembershipClick();
}
