/*
 * Callbacks MembershipsDetailsInfoPresenter makes beyond ProfileView. They refresh the list, open
 * the status, promo-code, add-card and network screens, show the unsubscribe and remove-card
 * prompts and show a message. MembershipsDetailsFragment implements them.
 */
package com.renrizo.app.ui.memberships.details.info;

import android.location.Location;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.ui.profile.ProfileView;

public interface MembershipsDetailsView extends ProfileView {
    void updateDetails(Network network, PaymentPlan paymentPlan, NetworkSubscription subscription);
    void showLocation(Location location);
    void openNetwork(int networkId);
    void showSubscription(int networkId, PaymentPlan paymentPlan);
    void openStatusScreen(int networkId);
    void openPromoCodeScreen(int subscriptionId);
    void showMessage(int title);
    void openNetworkDetails(Network network);
    void openAddCardScreen(int networkId);
    void showRemoveCardConfirm(int cardId);
}
