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
import com.renrizo.app.binding.RentalBottomSheetBinding2;
import com.renrizo.app.ui.details.RouteDetails;
import com.renrizo.app.ui.rental.RentalEventListener;
import com.renrizo.app.ui.rental.booking.BookingRental;

import h.a.v.a;

import j.y.c.g_2;
import j.y.c.k_2;

/**
 * Custom view component for bottom sheet within rental screen.
 * <p> Incorporates basic information, status of booking and actions.
 */
public final class RentalBottomSheetView extends CoordinatorLayout {

    private final RentalBottomSheetBinding2 binding;
    private final BottomSheetBehavior<LinearLayout> bottomSheetBehavior;

    private final a<Integer> peekHeightSubject;
    private boolean bookingRentalShown;

    public RentalBottomSheetView(Context context, AttributeSet attrs) {
        // Mask 4 marks defStyleAttr as defaulted, so this ends up passing 0 and keeps attrs.
        this(context, attrs, 0, 4, null);
    }

    public RentalBottomSheetView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        k_2.e(context, "context");
        // Attaching to this view makes the inflated layout its child, so the bottom sheet lives
        // inside this CoordinatorLayout.
        RentalBottomSheetBinding2 binding = RentalBottomSheetBinding2
                .inflate(LayoutInflater.from(context), this, true);
        k_2.d(binding, "RentalBottomSheetBinding\u2026rom(context), this, true)");
        this.binding = binding;
        // The behavior is bound to the container of the binding, so collapse and isExpanded act on
        // that view.
        BottomSheetBehavior behavior = BottomSheetBehavior.V(binding.container);
        k_2.d(behavior, "BottomSheetBehavior.from\u2026.bottomSheetLinearLayout)");
        this.bottomSheetBehavior = behavior;
        a create = a.v0();
        k_2.d(create, "PublishSubject.create<Int>()");
        this.peekHeightSubject = create;
    }

    public RentalBottomSheetView(Context context, AttributeSet attrs, int defStyleAttr, int defaultsMask,
            g_2 marker) {
        // Bit 2 replaces attrs with null and bit 4 replaces defStyleAttr with 0; any other bits
        // are ignored.
        this(context, (defaultsMask & 2) != 0 ? null : attrs, (defaultsMask & 4) != 0 ? 0 : defStyleAttr);
    }

    /**
     * Peek height is the sum of four measured heights, e.g. 24 + 120 + 80 + 40 = 264 px. The
     * result goes to the behavior and to subscribers of the subject. getHeight() is 0 before
     * layout, so an early call gives a smaller sum.
     */
    private final void updatePeekHeight() {
        ImageView imageView = binding.batteryIcon;
        k_2.d(imageView, "binding.handlerImageView");
        int handlerHeight = imageView.getHeight();
        ViewGroup viewGroup = binding.rentalSummary.parentLayout;
        k_2.d(viewGroup, "binding.bikeInfo.parentLayout");
        int bikeInfoHeight = handlerHeight + viewGroup.getHeight();
        ViewGroup second = binding.helpInfo.parentLayout;
        k_2.d(second, "binding.unlock.parentLayout");
        int aggregateSum = bikeInfoHeight + second.getHeight();
        TextView textView = binding.fareInfo.headerTextView;
        k_2.d(textView, "binding.howToStart.headerTextView");
        int peekHeight = aggregateSum + textView.getHeight();
        bottomSheetBehavior.j0(peekHeight);
        peekHeightSubject.g(peekHeight);
    }

    public final void collapse() {
        bottomSheetBehavior.n0(BottomSheetBehavior.STATE_COLLAPSED);
    }

    public final boolean isExpanded() {
        return bottomSheetBehavior.X() == BottomSheetBehavior.STATE_EXPANDED;
    }

    public final a<Integer> getPeekHeightSubject() {
        return peekHeightSubject;
    }

    /**
     * Data is rebound on every call, but peek height is computed once, on the first call that
     * finds a non-null value. If that value is null, the computation waits for a later call.
     */
    public final void setBookingRental(LiveData<BookingRental> liveData) {
        k_2.e(liveData, "bookingRental");
        binding.setRentalStatus(liveData);
        if (liveData.e() != null && !bookingRentalShown) {
            bookingRentalShown = true;
            updatePeekHeight();
        }
    }

    public final void setButtonsCallback(RentalEventListener rentalEventListener) {
        binding.setViewModel(rentalEventListener);
    }

    public final void setRouteDetails(LiveData<RouteDetails> liveData) {
        k_2.e(liveData, "routeDetails");
        binding.setBatteryStatus(liveData);
    }
}
