/*
 * Drives the on-hold panel from a rental. Outside HOLD the panel sets itself GONE. In HOLD it
 * becomes visible and gives the binding a button pair and a label model built from the rental. The
 * button pair depends on whether the vehicle supports QR unlocking, and the label shows the hold
 * end time with an extend-hold click target. Clicks go to the OnViewClickListener installed as the
 * binding's click handler.
 */
package com.renrizo.app.ui.ride.view.bottomsheet;

import android.content.Context;
import android.content.res.Resources;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;
import com.renrizo.app.binding.RideBottomSheetOnHoldBinding;
import com.renrizo.app.model.data.rentalsummary.RentalState;
import com.renrizo.app.domain.UnlockMethod;
import com.renrizo.app.ui.ride.model.RideRental;
import com.renrizo.app.uicore.view.OnViewClickListener;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetLabelView;

/**
 * This sub-view (visible when ride is on hold) contains "unlock", "end ride" buttons and info
 * about ride hold.
 */
public final class RideBottomSheetOnHoldView extends LinearLayout {

    private final RideBottomSheetOnHoldBinding binding;

    public RideBottomSheetOnHoldView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RideBottomSheetOnHoldView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        RideBottomSheetOnHoldBinding inflatedBinding =
                RideBottomSheetOnHoldBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflatedBinding;
    }

    public final RideBottomSheetOnHoldBinding getBinding() {
        return binding;
    }

    public final void setButtonsEnabled(boolean enabled) {
        binding.buttonsView.setButtonsEnabled(enabled);
    }

    public final void setRideRental(@NonNull RideRental rideRental) {
        if (rideRental.getState() != RentalState.HOLD) {
            // GONE rather than INVISIBLE, so the panel takes no space. The pager's height
            // measurement also counts it as 0 whenever it is not VISIBLE.
            setVisibility(View.GONE);
            return;
        }
        setVisibility(View.VISIBLE);
        // The models are rebuilt on every HOLD update with nothing cached, so a changed hold end
        // time or unlocking method shows on the next call.
        binding.setButtonsModel(createButtons(rideRental));
        RideBottomSheetOnHoldBinding binding = this.binding;
        View root = binding.getRoot();
        Resources resources = root.getResources();
        binding.setLabelModel(createLabel(rideRental, resources));
    }

    public final void setViewOnClickListener(@NonNull OnViewClickListener viewOnClickListener) {
        binding.setClickHandler(viewOnClickListener);
    }

    private boolean hasQrCode(RideRental rideRental) {
        return rideRental.getVehicle().getUnlockingMethods().contains(UnlockMethod.QR_CODE);
    }

    // 10 and 30 are the click ids of the "unlock" and "end ride" buttons
    private BottomSheetButtonsView.ButtonPair createButtons(RideRental rideRental) {
        // Without QR support there is no unlock button: end ride moves into the first slot and the
        // second slot is null. With QR, unlock takes the first slot in the complementary style,
        // and end ride takes the second with null style values.
        if (hasQrCode(rideRental)) {
            return new BottomSheetButtonsView.ButtonPair(
                    new BottomSheetButtonsView.ButtonModel(
                            R.string.unlock,
                            10, R.drawable.btn_default_complementary,
                            R.color.btn_default_complementary_text
                    ),
                    new BottomSheetButtonsView.ButtonModel(R.string.end_ride, 30, null, null)
            );
        } else {
            return new BottomSheetButtonsView.ButtonPair(
                    new BottomSheetButtonsView.ButtonModel(R.string.end_ride, 30, null, null),
                    null
            );
        }
    }

    // 22 is the click id of the "extend hold" label
    private BottomSheetLabelView.LabelModel createLabel(
            RideRental rideRental,
            Resources resources
    ) {
        // The label text is the resume prompt followed by the hold's end time, and the third
        // argument is null. The pager's onClick routes this label's click id to
        // onResumeHoldClicked.
        return new BottomSheetLabelView.LabelModel(
                resources.getString(R.string.resume_by_colon),
                rideRental.getHold().getEndTime(),
                null,
                R.color.ride_bottom_sheet_buttons_header_end,
                R.drawable.ic_bottom_sheet_extend_hold,
                22
        );
    }

}
