/*
 * Data binding for the rental screen. It maps the view tree (root frame, bottom sheet view, map,
 * top notification and two included layouts) into fields of RentalFragmentBinding and records
 * which inputs changed as bits in mDirtyFlags. When executeBindings runs, it pushes the changed
 * LiveData and listener into the bottom sheet view and the two included bindings. Setters set a
 * bit and request a rebind, LiveData changes arrive through onFieldChange, and invalidateAll sets
 * the full-rebind bit and cascades to both included bindings. Bits are set and read-and-cleared
 * under the instance lock, so a bit set during binding survives to the next pass.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.cdphpcycle.R;
import com.mapbox.mapboxsdk.maps.MapView;
import com.renrizo.app.ui.rental.RentalEventListener;
import com.renrizo.app.ui.rental.booking.BookingFullScreenDetails;
import com.renrizo.app.ui.rental.booking.BookingRental;
import com.renrizo.app.ui.rental.view.RentalBottomSheetView;
import com.renrizo.app.ui.details.RouteDetails;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uitopnotification.TopNotificationParams;

public class RentalBottomSheetBinding extends RentalFragmentBinding  {

  private static final ViewDataBinding.IncludedLayouts sIncludes;
  private static final SparseIntArray sViewsWithIds;

static {
    // One included-layout entry is set up at index 0 for the two layouts, which land in binding
    // slots 2 and 3.
    sIncludes = new ViewDataBinding.IncludedLayouts(6);
    sIncludes.setIncludes(0, new String[]{"rental_map_buttons_bottom", "full_screen_loading_view"}, new int[]{2, 3},
            new int[]{R.layout.rental_map_buttons_bottom, R.layout.full_screen_loading_view});
    // Views with ids but no expressions: the map view goes to slot 4 and the top notification to
    // slot 5, matching the casts in the constructor.
    sViewsWithIds = new SparseIntArray();
    sViewsWithIds.put(R.id.map_view, 4);
    sViewsWithIds.put(R.id.top_notification, 5);
}

    // Bit 0x80 means everything has to be rebound
    private long mDirtyFlags = -1;
    public RentalBottomSheetBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    /**
     * Slot 0 is the root frame, 1 the bottom sheet view, 2 and 3 the included bindings, 4 the map
     * and 5 the top notification. setContainedBinding links each included binding to this one.
     */
    private RentalBottomSheetBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 6
            , (RentalButtonsBinding) bindings[2]
            , (RentalBottomSheetView) bindings[1]
            , (LiveDataTextBaseBinding) bindings[3]
            , (MapView) bindings[4]
            , (FrameLayout) bindings[0]
            , (TopNotification) bindings[5]
            );
        setContainedBinding(this.rentalToolbar);
        this.rentalBottomSheetView.setTag(null);
        setContainedBinding(this.mapControls);
        this.overlayLayout.setTag(null);
        setRootTag(root);
        // Marks every input dirty so the first executeBindings pushes all values.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs. 0x80 is part of every mask tested in executeBindings (0x81,
        // 0x84, 0xa0, 0xc0), so it alone triggers every branch.
        synchronized(this) {
                mDirtyFlags = 0x80L;
        }
        rentalToolbar.invalidateAll();
        mapControls.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Pending if this binding has any dirty bit or either included binding does. The lock is
        // released before the children are asked.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        if (rentalToolbar.hasPendingBindings()) {
            return true;
        }
        if (mapControls.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration. For each slot, only
        // fieldId 0 (the whole object changed) sets a bit and returns true, which asks the
        // framework for a rebind.
        switch (localFieldId) {
        case 0 :
            return onChangeRentalTripData((LiveData<BookingFullScreenDetails>) object, fieldId);
        case 1 :
            return onChangeMapContent((LiveDataTextBaseBinding) object, fieldId);
        case 2 :
            return onChangeRentalBookingState((LiveData<BookingRental>) object, fieldId);
        case 3 :
            return onChangeTopNotification((LiveData<TopNotificationParams>) object, fieldId);
        case 4 :
            return onChangeButtonsViewModel((RentalButtonsBinding) object, fieldId);
        case 5 :
            return onChangeRouteDetails((LiveData<RouteDetails>) object, fieldId);
        }
        return false;
    }
    /**
     * Slot 0 is registered by setBooking, so a booking emission sets 0x1, the bit that
     * executeBindings tests with mask 0x81 before handing booking to mapControls.
     */
    private boolean onChangeRentalTripData(LiveData<BookingFullScreenDetails> RentalTripData, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeMapContent(LiveDataTextBaseBinding MapContent, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 2 is registered by setRentalState. Its bit 0x4 drives the bottom sheet's
     * setBookingRental under mask 0x84.
     */
    private boolean onChangeRentalBookingState(LiveData<BookingRental> RentalBookingState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeTopNotification(LiveData<TopNotificationParams> TopNotification, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeButtonsViewModel(RentalButtonsBinding ButtonsViewModel, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 5 is registered by setSession. Its bit 0x20 drives setRouteDetails under mask 0xa0.
     */
    private boolean onChangeRouteDetails(LiveData<RouteDetails> RouteDetails, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner lifecycleOwner) {
        // The included bindings get the same owner so their own LiveData inputs are observed under
        // the same lifecycle.
        super.setLifecycleOwner(lifecycleOwner);
        rentalToolbar.setLifecycleOwner(lifecycleOwner);
        mapControls.setLifecycleOwner(lifecycleOwner);
    }

    @Override
    public void setNotification(LiveData<TopNotificationParams> Notification) {
    }

    @Override
    public void setRentalState(LiveData<BookingRental> RentalState) {
        // Registering slot 2 routes later emissions of this LiveData through onFieldChange case 2.
        // The bit set here forces a rebind even before any emission.
        updateLiveDataRegistration(2, RentalState);
        this.rentalState = RentalState;
        synchronized (this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public void setRentalViewModel(RentalEventListener RentalViewModel) {
        // The listener is a plain object, so it is only stored. Bit 0x40 makes executeBindings
        // (mask 0xc0) pass it to the toolbar binding and the bottom sheet view.
        this.rentalViewModel = RentalViewModel;
        synchronized (this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setBooking(LiveData<BookingFullScreenDetails> Booking) {
        // Swapping the registration in slot 0 moves observation to the new LiveData. A null
        // argument leaves booking null, and executeBindings then passes null to mapControls.
        updateLiveDataRegistration(0, Booking);
        this.booking = Booking;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(11);
        super.requestRebind();
    }

    @Override
    public void setSession(LiveData<RouteDetails> Session) {
        updateLiveDataRegistration(5, Session);
        this.session = Session;
        synchronized (this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing under the lock means a setter that runs during this pass sets a
            // fresh bit for the next pass instead of having it wiped.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }

        LiveData<BookingFullScreenDetails> booking = this.booking;
        RentalEventListener rentalViewModel = this.rentalViewModel;
        LiveData<BookingRental> rentalState = this.rentalState;
        LiveData<RouteDetails> session = this.session;

        // The current values are read but not used
        if ((dirtyFlags & 0x81L) != 0 && booking != null) {
            BookingFullScreenDetails bookingValue = booking.getValue();
        }
        if ((dirtyFlags & 0x84L) != 0 && rentalState != null) {
            BookingRental rentalStateValue = rentalState.getValue();
        }
        if ((dirtyFlags & 0xa0L) != 0 && session != null) {
            RouteDetails sessionValue = session.getValue();
        }

        // 0xc0 is the listener bit 0x40 or the full-rebind bit 0x80, so a new listener and
        // invalidateAll both reach both targets.
        if ((dirtyFlags & 0xc0L) != 0) {
            this.rentalToolbar.setViewModel(rentalViewModel);
            this.rentalBottomSheetView.setButtonsCallback(rentalViewModel);
        }
        if ((dirtyFlags & 0x84L) != 0) {
            // Hands over the LiveData object itself rather than its current value. This runs when
            // 0x4 or 0x80 is set.
            this.rentalBottomSheetView.setBookingRental(rentalState);
        }
        if ((dirtyFlags & 0xa0L) != 0) {
            this.rentalBottomSheetView.setRouteDetails(session);
        }
        if ((dirtyFlags & 0x81L) != 0) {
            this.mapControls.setData(booking);
        }
        // Each included binding runs its own pending bindings now, after this pass has set its
        // inputs.
        ViewDataBinding.executeBindingsOn(rentalToolbar);
        ViewDataBinding.executeBindingsOn(mapControls);
    }
}
