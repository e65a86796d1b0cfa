/*
 * Abstract panel view that carries out MapDetailsView calls by writing to child views supplied
 * through bindViews, or by forwarding events to a ViewListener callback. Clicks on the rent and
 * details buttons go to the presenter. While the confirmation panel is open, the rent button acts
 * as a confirm button. bindViews, setCallback and the presenter field must all be in place before
 * the matching calls arrive.
 */
package com.renrizo.app.ui.mainmap.view.details.mapdetails;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.renrizo.app.domain.SponsorshipDetails;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ui.mainmap.view.AnimatedSlideView;
import com.renrizo.app.ui.mainmap.view.details.MapDetailsConfirmInfoView;

public abstract class BaseMapDetailsView extends AnimatedSlideView implements MapDetailsView {
    private TextView networkNameView;
    private ImageView avatarView;
    private TextView nameView;
    private TextView addressView;
    private FrameLayout rentBackgroundView;
    private FrameLayout learnMoreView;
    private Button detailsButton;
    private Button rentButton;
    private MapDetailsConfirmInfoView confirmInfoView;

    protected ViewListener callback;
    protected MapDetailsPresenter presenter;

    public BaseMapDetailsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    private void onRentButtonClick(View v) {
        onRentOrConfirmClick();
    }

    private void onDetailsButtonClick(View v) {
        presenter.onInfoClicked();
    }

    /**
     * The same button serves both steps: the first press opens confirmation through onRentClicked,
     * and a press while it is open confirms.
     */
    private void onRentOrConfirmClick() {
        if (confirmInfoView.isOpen()) {
            presenter.onConfirmClicked();
        } else {
            presenter.onRentClicked();
        }
    }

    @Override
    public void showStatusMessage(int messageResId) {
        callback.onStatusChanged(messageResId);
    }

    @Override
    public void showRentOptions() {
        // After the base class shows rent options, the presenter drops its selected offer.
        super.showRentOptions();

        presenter.onDetached();
    }

    @Override
    protected void onHidden() {
        // Each time the panel finishes hiding, the presenter restores the confirmation, learn more
        // and button background defaults.
        presenter.resetView();
    }
    

    /**
     * Stores the child views and wires both click listeners. Every setter below writes to these
     * fields, so this must run first.
     */
    public void bindViews(TextView networkNameView, ImageView avatarView, TextView nameView, TextView addressView,
                          FrameLayout rentBackgroundView, FrameLayout learnMoreView,
                          Button detailsButton, Button rentButton, MapDetailsConfirmInfoView confirmInfoView) {
        this.networkNameView = networkNameView;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.addressView = addressView;
        this.rentBackgroundView = rentBackgroundView;
        this.learnMoreView = learnMoreView;
        this.detailsButton = detailsButton;
        this.rentButton = rentButton;
        this.confirmInfoView = confirmInfoView;

        rentButton.setOnClickListener(v -> onRentButtonClick(v));
        this.detailsButton.setOnClickListener(v -> onDetailsButtonClick(v));
    }

    public abstract void setDistance(double distance);

    @Override
    public void expandDetails() {
        show();
    }

    @Override
    public void showNotConnected() {
        callback.onDismiss();
    }

    @Override
    public void showSubscribeInfo(Network hub) {
        if (hub == null) {
            return;
        }
        // The hub id goes to the callback's onOffsetChanged. showRentDialog and showLearnMore
        // likewise forward to onPositionChanged and onVehicleSelected.
        callback.onOffsetChanged(hub.getId());
    }

    @Override
    public void resetConfirmInfo() {
        // Hides without animation. Because show() only runs from GONE, the next showConfirmInfo
        // animates the panel open again.
        confirmInfoView.setVisibility(View.GONE);
    }

    @Override
    public void showConfirmInfo() {
        confirmInfoView.show();
    }

    @Override
    public void showRentDialog(Network hub) {
        if (hub == null) {
            return;
        }
        callback.onPositionChanged(hub.getId());
    }

    @Override
    public void hideConfirmInfo() {
        confirmInfoView.hide();
    }

    @Override
    public void setAddress(String address) {
        addressView.setText(address);
    }

    @Override
    public void setAvatar(String url) {
        // The Universal Image Loader singleton loads the image asynchronously and must be
        // initialized before this is called.
        com.nostra13.universalimageloader.core.ImageLoader.getInstance().displayImage(url, avatarView);
    }


    public void setCallback(ViewListener callback) {
        this.callback = callback;
    }

    @Override
    public void setConfirmInfo(Network hub) {
        confirmInfoView.bindSubscription(hub);
    }

    @Override
    public void setLearnMoreButtonVisible(boolean visible) {
        // Hidden means GONE, so the learn more row takes no space.
        learnMoreView.setVisibility(visible ? VISIBLE : GONE);
    }

    @Override
    public void setName(String name) {
        nameView.setText(name);
    }

    @Override
    public void setNetworkName(String name) {
        networkNameView.setText(name);
    }

    @Override
    public void setRentButtonBackground(int viewResId) {
        rentBackgroundView.setBackgroundResource(viewResId);
    }

    @Override
    public void setRentButtonText(int textResId) {
        rentButton.setText(textResId);
    }

    @Override
    public void setViewHeight(int height) {
        // Stored in the inherited height field.
        this.height = height;
    }

    @Override
    public void showLearnMore(SponsorshipDetails details) {
        callback.onVehicleSelected(details);
    }
}
