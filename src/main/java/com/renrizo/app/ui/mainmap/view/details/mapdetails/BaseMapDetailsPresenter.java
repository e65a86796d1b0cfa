/*
 * Shared presenter logic for the hub details panel: it holds the session, the current hub and the
 * selected offer, and drives a MapDetailsView. A rent click checks login, then role, then
 * subscription state. It then opens the confirmation panel, redirects to subscribe or renew, or
 * reports a status message. Subclasses fill the panel through the protected bind methods and call
 * updateOffer to refresh sponsorship details for the offer already selected.
 */
package com.renrizo.app.ui.mainmap.view.details.mapdetails;

import com.cdphpcycle.R;
import com.renrizo.app.domain.HubInfo;
import com.renrizo.app.domain.SponsorshipDetails;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.data2.SessionManager;

public abstract class BaseMapDetailsPresenter implements MapDetailsPresenter {
    protected DistanceFormatter resourceProvider;
    protected SessionManager session;
    protected Network currentHub;
    /**
     * The offer the panel currently shows. onDetached clears it, after which onInfoClicked and
     * updateOffer do nothing until it is set again.
     */
    protected HubInfo selectedOffer;

    protected MapDetailsView view;

    public BaseMapDetailsPresenter(SessionManager session, DistanceFormatter resourceProvider) {
        this.session = session;
        this.resourceProvider = resourceProvider;
    }

    /**
     * Guests, a null hub, a matching role, and any state other than unknown, deleted or expired
     * get the given default label. Unknown becomes subscribe, and deleted or expired become
     * resubscribe.
     */
    private int getRentButtonText(Network hub, int defaultResId) {
        if (!session.isLoggedIn() || hub == null) {
            return defaultResId;
        }

        if (hub.getDetails().hasMatchingRole()) {
            return defaultResId;
        }

        NetworkSubscription.SubscriptionState state = hub.getDetails().getSubscriptionState();

        if (state == NetworkSubscription.SubscriptionState.UNKNOWN) {
            return R.string.subscribe;
        }

        if (state == NetworkSubscription.SubscriptionState.DELETED
            || state == NetworkSubscription.SubscriptionState.EXPIRED) {
            return R.string.resubscribe;
        }

        return defaultResId;
    }

    private void updateSubscriptionState(Network hub) {
        if (hub == null) {
            return;
        }

        NetworkSubscription.SubscriptionState state = hub.getDetails().getSubscriptionState();

        // Unknown, expired and deleted each open their own flow and then reach showRentOptions.
        // Every other state returns without it.
        if (state == NetworkSubscription.SubscriptionState.UNKNOWN) {
            view.showSubscribeInfo(currentHub);
        } else {
            switch (state) {
                case ACTIVE:
                    view.showConfirmInfo();
                    return;
                case SUSPENDED:
                    view.showStatusMessage(R.string.your_subscription_is_suspended);
                    return;
                case PENDING:
                    view.showStatusMessage(R.string.your_subscription_is_pending);
                    return;
                case EXPIRED:
                case DELETED:
                    view.showRentDialog(currentHub);
                    break;
                case FROZEN:
                    view.showStatusMessage(R.string.your_subscription_is_frozen);
                    return;
                default:
                    return;
            }
        }

        view.showRentOptions();
    }

    @Override
    public void onDetached() {
        selectedOffer = null;
    }

    @Override
    public void resetView() {
        view.resetConfirmInfo();
        view.setLearnMoreButtonVisible(false);
        view.setRentButtonBackground(R.color.map_bike_hub_rent_button_background);
    }

    @Override
    public void onViewHeightChanged(int height, int additionalMargin) {
        // The view keeps the usable height; for example, 600 with a 48 margin stores 552.
        view.setViewHeight(height - additionalMargin);
    }

    @Override
    public void onInfoClicked() {
        if (selectedOffer != null && selectedOffer.getSponsorshipDetails() != null) {
            view.showLearnMore(selectedOffer.getSponsorshipDetails());
        }
    }

    @Override
    public void onRentClicked() {
        if (session.isLoggedIn()) {
            // A matching role skips the subscription checks and goes straight to confirmation.
            if (currentHub.getDetails().hasMatchingRole()) {
                view.showConfirmInfo();
            } else {
                updateSubscriptionState(currentHub);
            }
        } else {
            view.showNotConnected();
        }
    }

    /**
     * Only ever hides the confirmation panel, and only when shouldHide is true; false does
     * nothing.
     */
    protected void showConfirmInfoIfNeeded(boolean shouldHide) {
        if (shouldHide) {
            view.hideConfirmInfo();
        }
    }

    protected void showUnavailable() {
        view.setLearnMoreButtonVisible(false);

        view.expandDetails();
    }

    protected void bindHubDetails(HubInfo hubInfo, Network hub, int rentButtonTextResId) {
        int textResId = getRentButtonText(hub, rentButtonTextResId);

        view.setName(hubInfo.getName());

        String address;
        // Falls back to the hub's city when the offer has no address, and to an empty string when
        // there is also no hub.
        if (!hubInfo.getAddress().isEmpty()) {
            address = hubInfo.getAddress();
        } else {
            address = hub != null ? hub.getDetails().getCity() : "";
        }

        view.setAddress(address);

        view.setRentButtonText(textResId);
    }

    protected void bindHubInfo(Network hub) {
        if (hub == null) {
            return;
        }

        view.setAvatar(hub.getDetails().getIconUrl());
        view.setNetworkName(hub.getDetails().getName());
        view.setConfirmInfo(hub);
    }

    protected void updateOffer(HubInfo offer) {
        // Offers other than the selected one, compared by id, are ignored, as are offers without
        // sponsorship details, so only the current selection is refreshed.
        if (offer == null || selectedOffer == null || offer.getId() != selectedOffer.getId()) {
            return;
        }

        if (offer.getSponsorshipDetails() == null) {
            return;
        }

        selectedOffer = offer;

        SponsorshipDetails details = offer.getSponsorshipDetails();

        // An empty sponsor avatar keeps whatever avatar is already shown.
        if (!details.getAvatarUrl().isEmpty()) {
            view.setAvatar(details.getAvatarUrl());
        }

        view.setLearnMoreButtonVisible(details.hasContent());
    }
}
