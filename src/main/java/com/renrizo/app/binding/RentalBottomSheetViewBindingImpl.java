/*
 * Data binding for the rental bottom sheet that does no view work of its own. It hands rental
 * status, battery status and the view model to four included section bindings. Each setter stores
 * its variable, registers LiveData at a local slot where needed, sets a dirty bit and requests a
 * rebind, and observed changes come back through onFieldChange and set bits the same way.
 * executeBindings takes and clears the bits under the lock, pushes each variable whose mask
 * matches to the sections, and then runs every section's pending bindings. invalidateAll and
 * hasPendingBindings cover this binding and all four sections.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.cdphpcycle.R;
import com.renrizo.app.ui.details.RouteDetails;
import com.renrizo.app.ui.rental.RentalEventListener;
import com.renrizo.app.ui.rental.booking.BookingRental;

/**
 * Passes rental status, battery status and the view model down to the four included layouts, then
 * runs their bindings.
 */
public class RentalBottomSheetViewBindingImpl extends RentalBottomSheetViewBinding  {

    /**
     * Records which slots hold included layouts, and mapBindings uses it to put each include's
     * binding at the right index.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // There are 8 binding slots. Slot 1, the content layout, includes bike info at 3, unlock
        // pin at 4 and report/cancel at 6. Slot 2 includes how-to-start at 5. The constructor
        // casts using these same indexes, so the two must stay in step.
        sIncludes = new ViewDataBinding.IncludedLayouts(8);
        sIncludes.setIncludes(1, new String[] {"rental_bottom_sheet_bike_info", "rental_bottom_sheet_unlock_pin", "rental_bottom_sheet_report_cancel"},
                new int[] {3, 4, 6},
                new int[] {R.layout.rental_bottom_sheet_bike_info, R.layout.rental_bottom_sheet_unlock_pin, R.layout.rental_bottom_sheet_report_cancel});
        sIncludes.setIncludes(2, new String[] {"rental_bottom_sheet_how_to_start"},
                new int[] {5},
                new int[] {R.layout.rental_bottom_sheet_how_to_start});
        sViewsWithIds = new SparseIntArray();
        // The handler image has an ID but no expressions. It takes the last slot, 7.
        sViewsWithIds.put(R.id.handler_image_view, 7);
    }
    // views
    private final CoordinatorLayout mboundView0;
    /**
     * mboundView0 and mboundView2 are the CoordinatorLayout root from slot 0 and the inner
     * container from slot 2. They are kept only to clear their lookup tags.
     */
    private final LinearLayout mboundView2;
    // variables
    // dirty bits: 0x1 unlockPin, 0x2 bikeInfo, 0x4 rentalStatus, 0x8 howToStart,
    // 0x10 reportCancel, 0x20 batteryStatus, 0x40 viewModel, 0x80 everything
    private long mDirtyFlags = -1L;

    public RentalBottomSheetViewBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 8 views and included bindings. The size must equal the
        // slot count used in sIncludes.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds));
    }
    private RentalBottomSheetViewBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 6 is the number of observed local slots. onFieldChange handles IDs 0 to 5.
        super(bindingComponent, root, 6
            , (RentalStatusBinding) bindings[3]
            , (LinearLayout) bindings[1]
            , (RentalBottomSheetReportCancelBinding) bindings[6]
            , (ImageView) bindings[7]
            , (RentalHowToStartBinding) bindings[5]
            , (RentalBinding) bindings[4]
            );
        // Registers each included binding as a child of this one, so a change in it is reported to
        // this binding through onFieldChange.
        setContainedBinding(this.bikeInfo);
        // Clears the tag mapBindings used to find this view, which leaves the view's tag free.
        this.contentLinearLayout.setTag(null);
        setContainedBinding(this.reportCancel);
        setContainedBinding(this.howToStart);
        this.mboundView0 = (CoordinatorLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView2 = (LinearLayout) bindings[2];
        this.mboundView2.setTag(null);
        setContainedBinding(this.unlockPin);
        // Stores this binding on the root view so it can be found from the view later.
        setRootTag(root);
        // Marks everything dirty so the first executeBindings applies every value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x80 is part of every mask in executeBindings, so setting only this bit reapplies
            // all groups. The children keep their own flags, so they are invalidated one by one
            // below.
            mDirtyFlags = 0x80L;
        }
        // Example: after invalidateAll this binding's flags are 0x80 and every section is dirty,
        // so the next pass resends every variable and each section rebinds fully.
        bikeInfo.invalidateAll();
        unlockPin.invalidateAll();
        howToStart.invalidateAll();
        reportCancel.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // Bindings are pending while this binding, or any included one, still has changes not yet
        // applied.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Sections are checked in the same order executeBindings runs them, and the first one
        // still dirty ends the search.
        if (bikeInfo.hasPendingBindings()) {
            return true;
        }
        if (unlockPin.hasPendingBindings()) {
            return true;
        }
        if (howToStart.hasPendingBindings()) {
            return true;
        }
        if (reportCancel.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration or to an included binding.
        // Only fieldId 0, meaning the whole object changed, sets a dirty bit and returns true.
        switch (localFieldId) {
            // Slots 2 and 5 are the LiveData slots used by setRentalStatus and setBatteryStatus.
            // The other cases cast to the section types, so each case must keep the type that is
            // registered at its slot.
            case 0 :
                return onChangeUnlockPin((RentalBinding) object, fieldId);
            case 1 :
                return onChangeBikeInfo((RentalStatusBinding) object, fieldId);
            case 2 :
                return onChangeRentalStatus((LiveData<BookingRental>) object, fieldId);
            case 3 :
                return onChangeHowToStart((RentalHowToStartBinding) object, fieldId);
            case 4 :
                return onChangeReportCancel((RentalBottomSheetReportCancelBinding) object, fieldId);
            case 5 :
                return onChangeBatteryStatus((LiveData<RouteDetails>) object, fieldId);
        }
        return false;
    }
    /**
     * Returning true tells the base class that the change was taken, and that is what leads to a
     * rebind. With any fieldId other than 0 the result is false and no bit is set.
     */
    private boolean onChangeBikeInfo(RentalStatusBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeReportCancel(RentalBottomSheetReportCancelBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHowToStart(RentalHowToStartBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Reached when the battery LiveData at slot 5 emits. Bit 0x20 matches the 0xa0 mask, so bike
     * info is handed the battery LiveData again on the next pass.
     */
    private boolean onChangeBatteryStatus(LiveData<RouteDetails> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeUnlockPin(RentalBinding object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches 0x84, so a new rental value resends the LiveData to all four sections on the
     * next pass.
     */
    private boolean onChangeRentalStatus(LiveData<BookingRental> object, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setRentalStatus(LiveData<BookingRental> rentalStatus) {
        // Registering at slot 2 makes each later LiveData value change arrive as onFieldChange
        // case 2, which sets the same 0x4 bit.
        updateLiveDataRegistration(2, rentalStatus);
        this.mRentalStatus = rentalStatus;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }
    @Override
    public void setViewModel(RentalEventListener viewModel) {
        // The view model is not observed, so only this setter ever sets bit 0x40.
        this.mViewModel = viewModel;
        // A null view model passes the mask test like any other value, so the sections are given
        // null on the next pass.
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }
    @Override
    public void setBatteryStatus(LiveData<RouteDetails> UiBatteryStatus) {
        // Slot 5 matches case 5 in onFieldChange. Passing null only removes the previous observer.
        updateLiveDataRegistration(5, UiBatteryStatus);
        this.mBatteryStatus = UiBatteryStatus;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(27);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. A change that arrives during this pass
            // sets fresh bits and causes another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // All three variables are read after the flags are taken. A setter that runs during the
        // pass is either seen here or leaves bits that cause another pass.
        RentalEventListener viewModel = mViewModel;
        LiveData<BookingRental> rentalStatus = mRentalStatus;
        LiveData<RouteDetails> batteryStatus = mBatteryStatus;
        // Each mask pairs a variable's own bit with 0x80. For example, 0xc0 = 0x40 | 0x80, 0x84 =
        // 0x4 | 0x80 and 0xa0 = 0x20 | 0x80.
        long viewModelDirty = dirtyFlags & 0xc0L;
        long rentalStatusDirty = dirtyFlags & 0x84L;
        if (rentalStatusDirty != 0 && rentalStatus != null) {
            BookingRental rentalStatusValue = rentalStatus.getValue();
        }
        long batteryStatusDirty = dirtyFlags & 0xa0L;
        if (batteryStatusDirty != 0 && batteryStatus != null) {
            RouteDetails batteryStatusValue = batteryStatus.getValue();
        }
        // Children get the LiveData itself, not its current value, and they observe it themselves.
        if (rentalStatusDirty != 0) {
            // Example: setRentalStatus alone leaves 0x4, and 0x4 & 0x84 is non-zero. All four
            // sections get the LiveData, while the battery and view model calls are skipped.
            bikeInfo.setRideLiveData(rentalStatus);
            reportCancel.setState(rentalStatus);
            howToStart.setRentalState(rentalStatus);
            unlockPin.setRentalLiveData(rentalStatus);
        }
        if (batteryStatusDirty != 0) {
            bikeInfo.setStatusLiveData(batteryStatus);
        }
        if (viewModelDirty != 0) {
            // Only reportCancel and unlockPin take the view model. bikeInfo and howToStart never
            // receive it.
            reportCancel.setViewModel(viewModel);
            unlockPin.setRental(viewModel);
        }
        // The child bits 0x1, 0x2, 0x8 and 0x10 match no mask above. They only trigger this pass,
        // in which each child applies its own pending bindings after its variables were set.
        executeBindingsOn(bikeInfo);
        executeBindingsOn(unlockPin);
        executeBindingsOn(howToStart);
        executeBindingsOn(reportCancel);
    }
}
