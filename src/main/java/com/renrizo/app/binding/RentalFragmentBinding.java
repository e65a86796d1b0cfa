/*
 * Declares the data-binding contract for the rental screen. The map view, overlay frame, top
 * notification, bottom sheet and two nested bindings for the toolbar and map controls are fixed at
 * construction. Rental state, view model, booking, session and notification are supplied later
 * through abstract setters. Concrete subclasses implement those setters and the rebinding, while
 * this class holds the views and protected variables for the bound values.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.mapbox.mapboxsdk.maps.MapView;
import com.renrizo.app.ui.details.RouteDetails;
import com.renrizo.app.ui.rental.RentalEventListener;
import com.renrizo.app.ui.rental.booking.BookingFullScreenDetails;
import com.renrizo.app.ui.rental.booking.BookingRental;
import com.renrizo.app.ui.rental.view.RentalBottomSheetView;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uitopnotification.TopNotificationParams;

public abstract class RentalFragmentBinding extends ViewDataBinding {
    @NonNull
    public final RentalButtonsBinding rentalToolbar;
    @NonNull
    public final RentalBottomSheetView rentalBottomSheetView;
    @NonNull
    public final LiveDataTextBaseBinding mapControls;
    @NonNull
    public final MapView mapView;
    @NonNull
    public final FrameLayout overlayLayout;
    @NonNull
    public final TopNotification topNotification;
    /**
     * Protected so that subclass code can read these directly; each is null by default.
     */
    protected LiveData<BookingRental> rentalState;
    protected RentalEventListener rentalViewModel;
    protected LiveData<BookingFullScreenDetails> booking;
    protected LiveData<RouteDetails> session;

    /**
     * _localFieldCount is handed to ViewDataBinding and sets how many observable fields, such as
     * LiveData, the binding can track.
     */
    protected RentalFragmentBinding(Object _bindingComponent, View _root, int _localFieldCount,
        RentalButtonsBinding rentalToolbar, RentalBottomSheetView rentalBottomSheetView,
        LiveDataTextBaseBinding mapControls, MapView mapView,
        FrameLayout overlayLayout, TopNotification topNotification) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rentalToolbar = rentalToolbar;
        this.rentalBottomSheetView = rentalBottomSheetView;
        this.mapControls = mapControls;
        this.mapView = mapView;
        this.overlayLayout = overlayLayout;
        this.topNotification = topNotification;
    }

    /**
     * The setters take LiveData rather than plain values, so the binding can follow changes once a
     * lifecycle owner is set on it.
     */
    public abstract void setRentalState(@Nullable LiveData<BookingRental> rentalState);

    public abstract void setRentalViewModel(@Nullable RentalEventListener rentalViewModel);

    public abstract void setBooking(@Nullable LiveData<BookingFullScreenDetails> booking);

    public abstract void setSession(@Nullable LiveData<RouteDetails> session);

    public abstract void setNotification(@Nullable LiveData<TopNotificationParams> notification);
}
