/*
 * Shows step-by-step instructions for a rental: unlock steps while the rental is on HOLD, end-ride
 * steps in any other visible state, and nothing while the rental is ENDING_RENTAL, when the whole
 * view is hidden. setRideRental is the entry point. It decides visibility and mode, and it
 * rebuilds only when the mode differs from the one last shown. A rebuild picks a header string,
 * asks buildItems for the step data and replaces the container's children with one HowToItemView
 * per step. The binding inflated in the constructor holds the header and the container, and
 * lastHoldState is the cache that stops repeated calls from rebuilding views.
 */
package com.renrizo.app.ui.ride.view.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;

import com.cdphpcycle.R;
import com.renrizo.app.binding.RideBottomSheetHowToBinding;
import com.renrizo.app.model.data.rentalsummary.RentalState;
import com.renrizo.app.domain.UnlockMethod;
import com.renrizo.app.ui.ride.model.RideRental;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class BaseHowToView extends LinearLayout {

    private final RideBottomSheetHowToBinding binding;

    /**
     * Mode last rendered: true for unlock steps, false for end-ride steps, and null until the
     * first visible setRideRental, so the first such call always builds content. Hiding the view
     * leaves it unchanged, so returning to the same mode reuses the children already in the
     * container.
     */
    @Nullable private Boolean lastHoldState;

    public BaseHowToView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        RideBottomSheetHowToBinding inflatedBinding =
                RideBottomSheetHowToBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflatedBinding;
    }

    /**
     * Protected so a subclass can supply its own steps; updateContent calls it each time the mode
     * changes. Unlock mode yields four items whose first image and text depend on hasQrCode,
     * end-ride mode yields two, and list order is display order.
     */
    protected List<HowToItemView.HowToItemData> buildItems(
            boolean isUnlock,
            boolean hasQrCode
    ) {
        List<HowToItemView.HowToItemData> items = new ArrayList<>();
        if (isUnlock) {
            items.add(new HowToItemView.HowToItemData(
                    hasQrCode ? R.drawable.ic_how_to_unlock_1_qr_code : R.drawable.ic_how_to_unlock_1_pin_code,
                    R.string.how_to_unlock_header_1,
                    hasQrCode ? R.string.how_to_unlock_content_1_qr_code : R.string.how_to_unlock_content_1_pin
            ));
            items.add(new HowToItemView.HowToItemData(
                    R.drawable.ic_how_to_unlock_2,
                    R.string.how_to_unlock_header_2,
                    R.string.how_to_unlock_content_2
            ));
            items.add(new HowToItemView.HowToItemData(
                    R.drawable.ic_how_to_unlock_3,
                    R.string.how_to_unlock_header_3,
                    R.string.how_to_unlock_content_3
            ));
            items.add(new HowToItemView.HowToItemData(
                    R.drawable.ic_how_to_unlock_4,
                    R.string.how_to_unlock_header_4,
                    R.string.how_to_unlock_content_4
            ));
        } else {
            items.add(new HowToItemView.HowToItemData(
                    R.drawable.ic_how_to_end_your_ride_1,
                    R.string.how_to_end_your_ride_header_1,
                    R.string.how_to_end_your_ride_content_1
            ));
            items.add(new HowToItemView.HowToItemData(
                    R.drawable.ic_how_to_end_your_ride_2,
                    R.string.how_to_end_your_ride_header_2,
                    R.string.how_to_end_your_ride_content_2
            ));
        }
        return items;
    }

    public final RideBottomSheetHowToBinding getBinding() {
        return binding;
    }

    public final void setRideRental(@NonNull RideRental rideRental) {
        final boolean visible = rideRental.getState() != RentalState.ENDING_RENTAL;
        binding.setVisible(visible);
        if (!visible) {
            return;
        }
        final boolean isUnlock = rideRental.getState() == RentalState.HOLD;
        // Content is rebuilt only when the mode flips, for example from HOLD to another visible
        // state. A later call in the same mode returns here even if the vehicle's unlocking
        // methods differ.
        if (Objects.equals(lastHoldState, isUnlock)) {
            return;
        }
        lastHoldState = isUnlock;
        boolean hasQrCode = hasQrCode(rideRental);
        updateContent(isUnlock, hasQrCode);
    }

    private boolean hasQrCode(RideRental rideRental) {
        return rideRental.getVehicle().getUnlockingMethods().contains(UnlockMethod.QR_CODE);
    }

    private void updateContent(boolean isUnlock, boolean hasQrCode) {
        int headerResId = headerResIdFor(isUnlock);
        setHeader(headerResId);
        List<HowToItemView.HowToItemData> items = buildItems(isUnlock, hasQrCode);
        setItems(items);
    }

    @StringRes
    private int headerResIdFor(boolean isUnlock) {
        return isUnlock ? R.string.how_to_unlock : R.string.how_to_end_your_ride;
    }

    private void setHeader(@StringRes int headerResId) {
        binding.instructionText.setText(headerResId);
    }

    /**
     * Removing the old rows first means that switching from four unlock items to two end-ride
     * items leaves no stale rows behind.
     */
    private void setItems(List<HowToItemView.HowToItemData> items) {
        binding.container.removeAllViews();
        for (HowToItemView.HowToItemData item : items) {
            binding.container.addView(new HowToItemView(getContext(), item));
        }
    }

}
