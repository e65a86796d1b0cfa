/*
 * Operations a details presenter calls on its panel: setting texts, avatar and button state,
 * showing or hiding the confirmation and learn more parts, and passing subscription, rent and
 * sponsorship flows on to the screen.
 */
package com.renrizo.app.ui.mainmap.view.details.mapdetails;

import com.renrizo.app.domain.SponsorshipDetails;
import com.renrizo.app.model.network.Network;

public interface MapDetailsView {
    void showStatusMessage(int messageResId);

    void showRentOptions();

    void setSubtitle(String subtitle);

    void expandDetails();

    void showNotConnected();

    void showSubscribeInfo(Network hub);

    void resetConfirmInfo();

    void hideLearnMore();

    void showConfirmInfo();

    void showRentDialog(Network hub);

    void hideConfirmInfo();

    void setAddress(String address);

    void setAvatar(String avatarUrl);

    void setConfirmInfo(Network hub);

    void setLearnMoreButtonVisible(boolean visible);

    void setName(String name);

    void setNetworkName(String name);

    void setRentButtonBackground(int backgroundResId);

    void setRentButtonText(int textResId);

    /**
     * Receives the height after BaseMapDetailsPresenter.onViewHeightChanged has subtracted the
     * margin.
     */
    void setViewHeight(int viewHeight);

    void showLearnMore(SponsorshipDetails details);
}
