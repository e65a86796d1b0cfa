/*
 * Hosts a bottom sheet whose content is inflated through data binding and driven by LiveData for
 * the booking status and the route details. Event callbacks go to a listener that is set on the
 * binding. The first time a booking value is present, the view sums the heights of its header
 * sections and sets that sum as the sheet's peek height. It also pushes the height to a subject,
 * so other views can follow it.
 */
package com.renrizo.app.ui.rental.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.lifecycle.LiveData;

import com.google.android.material.bottomsheet.BottomSheetBehavior;
import com.renrizo.app.binding.RentalBottomSheetViewBinding;
import com.renrizo.app.ui.details.RouteDetails;
import com.renrizo.app.ui.rental.RentalEventListener;
import com.renrizo.app.ui.rental.booking.BookingRental;

import io.reactivex.subjects.PublishSubject;

import kotlin.jvm.internal.Intrinsics;

/**
 * Custom view component for bottom sheet within rental screen.
 * <p> Incorporates basic information, status of booking and actions.
 */
public final class RentalBottomSheetView extends CoordinatorLayout {

    private final RentalBottomSheetViewBinding binding;
    /**
     * Controls the content layout's collapse and expand state and its peek height.
     */
    private final BottomSheetBehavior<LinearLayout> bottomSheetBehavior;

    /**
     * PublishSubject passes each peek height only to subscribers present when it is emitted, so
     * later subscribers miss earlier values.
     */
    private final PublishSubject<Integer> peekHeightSubject;
    /**
     * Makes sure the peek height is computed only once, on the first booking value that is not
     * null.
     */
    private boolean bookingRentalShown;

    public RentalBottomSheetView(Context context, AttributeSet attrs) {
        // Mask 4 makes the defaults constructor replace defStyleAttr with 0, while attrs is kept.
        this(context, attrs, 0, 4, null);
    }

    public RentalBottomSheetView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        Intrinsics.checkNotNullParameter(context, "context");
        RentalBottomSheetViewBinding binding = RentalBottomSheetViewBinding
                .inflate(LayoutInflater.from(context), this, true);
        Intrinsics.checkNotNullExpressionValue(binding, "RentalBottomSheetBinding\u2026rom(context), this, true)");
        this.binding = binding;
        // BottomSheetBehavior.from throws IllegalArgumentException unless the content layout's
        // layout params carry a BottomSheetBehavior, so the inflated layout must attach one.
        BottomSheetBehavior behavior = BottomSheetBehavior.from(binding.contentLinearLayout);
        Intrinsics.checkNotNullExpressionValue(behavior, "BottomSheetBehavior.from\u2026.bottomSheetLinearLayout)");
        this.bottomSheetBehavior = behavior;
        PublishSubject create = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(create, "PublishSubject.create<Int>()");
        this.peekHeightSubject = create;
    }

    public RentalBottomSheetView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
            Object marker) {
        // Bit 2 of the mask drops attrs to null, and bit 4 forces defStyleAttr to 0. For example,
        // mask 6 gives (context, null, 0).
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Sums the heights of four sections: the icon, the bike info block, the unlock section and the
     * how-to-start title. For example, 24 + 120 + 80 + 40 gives a peek height of 264 px. The
     * heights are taken as they stand at call time, so any section not yet laid out adds 0.
     */
    private final void updatePeekHeight() {
        ImageView imageView = binding.batteryIcon;
        Intrinsics.checkNotNullExpressionValue(imageView, "binding.handlerImageView");
        int handlerHeight = imageView.getHeight();
        ViewGroup viewGroup = binding.bikeInfo.rootLayout;
        Intrinsics.checkNotNullExpressionValue(viewGroup, "binding.bikeInfo.parentLayout");
        int bikeInfoHeight = handlerHeight + viewGroup.getHeight();
        ViewGroup second = binding.unlockPin.contentLayout;
        Intrinsics.checkNotNullExpressionValue(second, "binding.unlock.parentLayout");
        int aggregateSum = bikeInfoHeight + second.getHeight();
        TextView textView = binding.howToStart.titleView;
        Intrinsics.checkNotNullExpressionValue(textView, "binding.howToStart.headerTextView");
        int peekHeight = aggregateSum + textView.getHeight();
        bottomSheetBehavior.setPeekHeight(peekHeight);
        // The height is emitted after it is applied to the behavior, so subscribers see the value
        // that is already in effect.
        peekHeightSubject.onNext(peekHeight);
    }

    public final void collapse() {
        // STATE_COLLAPSED shrinks the sheet down to the peek height set by updatePeekHeight.
        bottomSheetBehavior.setState(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public final boolean isExpanded() {
        return bottomSheetBehavior.getState() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public final PublishSubject<Integer> getPeekHeightSubject() {
        return peekHeightSubject;
    }

    public final void setBookingRental(LiveData<BookingRental> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "bookingRental");
        binding.setRentalStatus(liveData);
        // If the LiveData holds no value yet, no peak height is set now, and none is set later
        // unless this method is called again once a value exists. Calls after the first success
        // only rebind the data.
        if (liveData.getValue() != null && !bookingRentalShown) {
            bookingRentalShown = true;
            updatePeekHeight();
        }
    }

    public final void setButtonsCallback(RentalEventListener rentalEventListener) {
        // The listener is bound as the layout's viewModel variable, so the layout's click bindings
        // call into it.
        binding.setViewModel(rentalEventListener);
    }

    public final void setRouteDetails(LiveData<RouteDetails> liveData) {
        Intrinsics.checkNotNullParameter(liveData, "routeDetails");
        binding.setBatteryStatus(liveData);
    }
}
