/*
 * Drives the membership details view from event-bus traffic and forwards tap handling to view
 * navigation. startViewing registers for events and requests network status, and selectNetwork
 * remembers an id and requests that network. A ResultNetwork, or a NetworkListResponse holding the
 * remembered id, then pushes the plan name and details to the view. Removing a payment method
 * shows a top notification and calls the repository. On completion it shows a message, and on
 * error it shows a different notification.
 */
package com.renrizo.app.ui.memberships.details.info;

import android.location.Location;

import com.cdphpcycle.R;
import com.renrizo.app.data.DataSource;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.check.network.GetNetwork;
import com.renrizo.app.check.network.NetworkListResponse;
import com.renrizo.app.check.network.NetworkStatus;
import com.renrizo.app.check.network.ResultNetwork;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.ui.profile.ProfileView;
import com.renrizo.app.uitopnotification.TopNotification;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MembershipsDetailsInfoPresenter extends BasePresenter<MembershipsDetailsView> {
    private DataSource paymentMethodRepository;

    /**
     * Set by selectNetwork; until then it is 0, so a list response refreshes only a network whose
     * id is 0.
     */
    private int selectedNetworkId;

    public MembershipsDetailsInfoPresenter(DataSource paymentMethodRepository) {
        this.paymentMethodRepository = paymentMethodRepository;
    }

    private void onPaymentMethodRemoved() {
        view.hideTopNotification();
        view.showMessage(R.string.payment_method_has_been_removed);
    }

    /**
     * Shows a type-13 top notification; any exception thrown while doing so is caught and printed.
     */
    private void showError(Throwable error) {
        try {
            ProfileView view = this.view;
            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(13);
            view.showTopNotification(builder.build());
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Ignores a null network, or one lacking a plan or a subscription, so updateDetails always
     * receives a non-null plan and subscription.
     */
    private void refreshNetworkDetails(Network network) {
        if (network == null || network.getDetails().getPaymentPlan() == null || network.getSubscription() == null) {
            return;
        }
        view.setToolbarText(network.getDetails().getPaymentPlan().getName());
        view.updateDetails(network, network.getDetails().getPaymentPlan(), network.getSubscription());
    }

    public void addPaymentCard(int networkId) {
        view.openAddCardScreen(networkId);
    }

    public void openPromoCode(NetworkSubscription subscription) {
        view.openPromoCodeScreen(subscription.getSubscriptionId());
    }

    public void selectNetwork(int networkId) {
        selectedNetworkId = networkId;
        EventBus.getDefault().post(new GetNetwork(networkId));
    }

    public void updateLocation(Location location) {
        view.showLocation(location);
    }

    /**
     * Must be paired with stopViewing, because EventBus refuses to register the same subscriber
     * twice.
     */
    public void startViewing() {
        EventBus.getDefault().register(this);
        EventBus.getDefault().post(new NetworkStatus());
        view.setToolbarTitle(R.string.memberships);
    }

    public void stopViewing() {
        EventBus.getDefault().unregister(this);
    }

    public void showStatus(Network network) {
        view.openNetworkDetails(network);
    }

    /**
     * Shows a type-11 notification before calling removeById. On completion onPaymentMethodRemoved
     * hides it and shows the removed message. On error showError shows a type-13 notification. The
     * id is the subscription id from the adapter.
     */
    public void deletePaymentMethod(int cardId) {
        ProfileView view = this.view;
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(11);
        view.showTopNotification(builder.build());
        paymentMethodRepository.removeById(cardId).subscribe( () -> onPaymentMethodRemoved(), error -> showError(error));
    }

    public void joinNetwork(Network network) {
        view.openNetwork(network.getId());
    }

    public void confirmRemoveCard(int cardId) {
        view.showRemoveCardConfirm(cardId);
    }

    public void openStatus(Network network) {
        view.openStatusScreen(network.getId());
    }

    public void updateSubscription(Network network, PaymentPlan paymentPlan) {
        view.showSubscription(network.getId(), paymentPlan);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onMessageEvent(ResultNetwork resultNetwork) {
        refreshNetworkDetails(resultNetwork.getNetwork());
    }

    /**
     * Refreshes only the first network with the selected id; a list without that id changes
     * nothing.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    @SuppressWarnings("unused")
    public void onMessageEvent(NetworkListResponse listResponse) {
        for (Network network : listResponse.getNetworks()) {
            if (network.getId() == selectedNetworkId) {
                refreshNetworkDetails(network);
                break;
            }
        }
    }
}
