/*
 * Builds a fixed button pair in its constructor. On each setRideRental it then either clears the
 * end-ride header or fills it with a locked message or an out-of-area fee message, depending on
 * whether the rental is ending and whether the bike is inside the system area. The header reaches
 * the binding as an EndRideHeader value, and null means no header. Clicks go to whatever
 * OnViewClickListener setViewOnClickListener installed on the buttons view, tagged with the ids
 * set in the constructor.
 */
package com.renrizo.app.ui.ride.view.bottomsheet;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cdphpcycle.R;
import com.renrizo.app.binding.RideBottomSheetEndRideBinding;
import com.renrizo.app.model.data.rentalsummary.RentalState;
import com.renrizo.app.ui.ride.model.RideRental;
import com.renrizo.app.uicore.view.OnViewClickListener;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;

import java.util.Objects;

/**
 * This sub-view contains "end ride" and "hold a bike" buttons as well as information about the
 * end parking allowance.
 */
public final class RideBottomSheetEndRideView extends ConstraintLayout {

    private final RideBottomSheetEndRideBinding binding;

    public RideBottomSheetEndRideView(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public RideBottomSheetEndRideView(
            @NonNull Context context,
            @Nullable AttributeSet attrs,
            int defStyleAttr
    ) {
        super(context, attrs, defStyleAttr);
        RideBottomSheetEndRideBinding inflatedBinding =
                RideBottomSheetEndRideBinding.inflate(LayoutInflater.from(context), this, true);
        this.binding = inflatedBinding;

        // 20 and 30 are the click ids of the "hold bike" and "end ride" buttons
        inflatedBinding.setButtonsListener(
                new BottomSheetButtonsView.ButtonPair(
                        new BottomSheetButtonsView.ButtonModel(
                                R.string.hold_bike,
                                20,
                                R.drawable.btn_default_complementary,
                                R.color.btn_default_complementary_text
                        ),
                        new BottomSheetButtonsView.ButtonModel(
                                R.string.end_ride,
                                30, null, null
                        )
                )
        );
    }

    public final RideBottomSheetEndRideBinding getBinding() {
        return binding;
    }

    /**
     * Enables or disables both buttons together through the buttons view.
     */
    public final void setButtonsEnabled(boolean enabled) {
        binding.buttonsView.setButtonsEnabled(enabled);
    }

    public final void setRideRental(@NonNull RideRental rideRental) {
        // Any state other than ENDING_RENTAL removes the header. This method does not change the
        // view's own visibility.
        if (rideRental.getState() != RentalState.ENDING_RENTAL) {
            clearMessage();
            return;
        }
        // Inside the system area the locked message is shown, and otherwise the fee message.
        if (rideRental.getOutOfSystemArea().isInside()) {
            showLockedMessage();
        } else if (!rideRental.getOutOfSystemArea().isInside()) {
            showOutsideZoneMessage(rideRental);
        }
    }

    public final void setViewOnClickListener(@NonNull OnViewClickListener viewOnClickListener) {
        binding.buttonsView.setViewOnClickListener(viewOnClickListener);
    }

    private void clearMessage() {
        this.binding.setEndRideListener(null);
    }

    private void showLockedMessage() {
        RideBottomSheetEndRideBinding binding = this.binding;
        // The message is resolved to text here, while the header stays a resource id in
        // EndRideHeader. The fee message must be formatted, so both branches pass the message as a
        // String.
        String message = getContext().getString(R.string.thanks_for_riding_to_keep_the_bike);
        binding.setEndRideListener(
                new EndRideHeader(R.string.your_bike_is_locked, message)
        );
    }

    private void showOutsideZoneMessage(RideRental rideRental) {
        // String.format fills the resource's placeholder with the fee text, which arrives already
        // formatted from the out-of-area data; the default locale applies.
        String format = getResources().getString(R.string.youll_be_charged_if_you_end_your_ride_here);
        String message =
                String.format(
                        format,
                        rideRental.getOutOfSystemArea().getOutOfAreaFeeFormatted()
                );
        this.binding.setEndRideListener(
                new EndRideHeader(R.string.the_bike_is_outside_parking_zone, message)
        );
    }

    /**
     * Immutable value handed to the binding. Equality on header id and message means two headers
     * built for the same state and fee compare equal.
     */
    public static final class EndRideHeader {

        @StringRes
        private final int headerResId;
        @NonNull
        private final String message;

        public EndRideHeader(@StringRes int headerResId, @NonNull String message) {
            this.headerResId = headerResId;
            this.message = message;
        }

        @StringRes public final int getHeaderResId() {
            return headerResId;
        }

        @NonNull public final String getMessage() {
            return message;
        }

        @Override
        public boolean equals(Object o) {
            if (this == o) {
                return true;
            }
            if (!(o instanceof EndRideHeader)) {
                return false;
            }
            EndRideHeader other = (EndRideHeader) o;
            return headerResId == other.headerResId && Objects.equals(message, other.message);
        }

        @Override
        public int hashCode() {
            // The null guard keeps hashCode consistent with the Objects.equals comparison in
            // equals, even though message is declared non-null.
            return headerResId * 31 + (message != null ? message.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "Data(headerResId=" + headerResId + ", message=" + message + ")";
        }

    }

}
