/*
 * Binds the ride screen layout to a RideViewModel and three listeners, and passes the view model
 * on to an included ImageListBinding header. Each setter stores its value, ORs in a dirty bit and
 * requests a rebind. Changes to the view model's selected-rental and ride-summary LiveData set
 * their own bits through onFieldChange. executeBindings takes and clears the bits, then updates
 * only the views whose bits are set, where the view-model and invalidateAll bits count for every
 * view model–dependent update. It ends by running the header's pending bindings. setLifecycleOwner
 * is forwarded to the header so its observers follow the same owner.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LiveData;

import com.cdphpcycle.R;
import com.mapbox.mapboxsdk.maps.MapView;
import com.renrizo.app.ui.ride.RideViewModel;
import com.renrizo.app.ui.ride.model.RideCurrentRentals;
import com.renrizo.app.ui.ride.model.RideRentalSelected;
import com.renrizo.app.ui.ride.view.RideExtendHoldView;
import com.renrizo.app.ui.ride.view.RideHoldActionListener;
import com.renrizo.app.ui.ride.view.RideRackDetailsView;
import com.renrizo.app.ui.ride.view.bottomsheet.RideBottomSheetView;
import com.renrizo.app.uicore.view.BottomInfoView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import com.renrizo.app.uicore.view.OnViewClickListener;
import com.renrizo.app.uitopnotification.TopNotification;

public class RideFragmentBindingImpl extends RideFragmentBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        // The binding array has 10 slots. The include at slot 1, the FrameLayout, inflates
        // ride_buttons_bottom into slot 5, and the SparseIntArray maps four view IDs to slots 6 to
        // 9 so those views are found by ID.
        sIncludes = new ViewDataBinding.IncludedLayouts(10);
        sIncludes.setIncludes(1, new String[] {"ride_buttons_bottom"},
            new int[] {5}, new int[] {R.layout.ride_buttons_bottom});
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.map_linear_layout, 6);
        sViewsWithIds.put(R.id.map_view, 7);
        sViewsWithIds.put(R.id.rack_details, 8);
        sViewsWithIds.put(R.id.top_notification, 9);
    }
    private final FragmentSlideFrameLayout mboundView0;
    private final FrameLayout mboundView1;

    public RideFragmentBindingImpl(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds));
    }
    private RideFragmentBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of locally observed fields, matching onFieldChange: 0 is the
        // selected-rental LiveData, 1 the header binding and 2 the ride-summaries LiveData.
        super(bindingComponent, root, 3
            , (ImageListBinding) bindings[5]
            , (BottomInfoView) bindings[3]
            , (RideBottomSheetView) bindings[2]
            , (LinearLayout) bindings[6]
            , (MapView) bindings[7]
            , (RideRackDetailsView) bindings[8]
            , (RideExtendHoldView) bindings[4]
            , (TopNotification) bindings[9]
            );
        // Links the header binding to this one so that the header's rebind requests go through
        // this binding.
        setContainedBinding(this.headerBinding);
        // Clears the tags used to locate these views during mapBindings.
        this.bottomInfoView.setTag(null);
        this.bottomSheetView.setTag(null);
        this.mboundView0 = (FragmentSlideFrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (FrameLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.extendHoldView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x80 is the invalidateAll bit. Every mask tested in executeBindings includes it,
                // so the next pass reapplies all bindings; the header is invalidated too.
                mDirtyFlags = 0x80L;
        }
        headerBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending change in the included header also counts as pending for this binding.
        if (headerBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    public void setBottomSheetListener(RideBottomSheetView.BottomSheetCallback BottomSheetListener) {
        this.mBottomSheetListener = BottomSheetListener;
        synchronized(this) {
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(3);
        super.requestRebind();
    }
    @Override
    public void setRideDetailsHandler(RideHoldActionListener RideDetailsHandler) {
        this.mRideDetailsHandler = RideDetailsHandler;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(26);
        super.requestRebind();
    }
    @Override
    public void setViewModel(RideViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }
    @Override
    public void setBottomInfoListener(OnViewClickListener BottomInfoListener) {
        this.mBottomInfoListener = BottomInfoListener;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(31);
        super.requestRebind();
    }

    @Override
    public void setLifecycleOwner(LifecycleOwner LifecycleOwner) {
        super.setLifecycleOwner(LifecycleOwner);
        headerBinding.setLifecycleOwner(LifecycleOwner);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Returning true tells the library that the change set a dirty bit and a rebind is needed.
        // Unknown field IDs return false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelSelectedRental((LiveData<RideRentalSelected>) object, fieldId);
            case 1 :
                return onChangeHeaderBinding((ImageListBinding) object, fieldId);
            case 2 :
                return onChangeViewModelRideState((LiveData<RideCurrentRentals>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelSelectedRental(LiveData<RideRentalSelected> ViewModelSelectedRental, int fieldId) {
        // Only field ID 0, the whole-object change that a LiveData update reports, sets the bit;
        // any other ID returns false and causes no rebind.
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHeaderBinding(ImageListBinding HeaderBinding, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelRideState(LiveData<RideCurrentRentals> ViewModelRideState, int fieldId) {
        if (fieldId == 0) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // The fields are copied once so that the rest of the pass works on one consistent set of
        // values even if a setter runs meanwhile.
        RideHoldActionListener rideDetailsHandler = mRideDetailsHandler;
        OnViewClickListener bottomInfoListener = mBottomInfoListener;
        RideBottomSheetView.BottomSheetCallback bottomSheetListener = mBottomSheetListener;
        RideViewModel viewModel = mViewModel;
        LiveData<RideRentalSelected> viewModelSelectedRentalGetValue = null;
        LiveData<RideCurrentRentals> viewModelRideStateGetValue = null;
        RideRentalSelected viewModelSelectedRentalValue = null;
        RideCurrentRentals viewModelRideStateValue = null;

        // 0xc5 combines invalidateAll, viewModel, ride summaries and selected rental, the only
        // bits that require reading LiveData.
        if ((dirtyFlags & 0xc5L) != 0) {

            if ((dirtyFlags & 0xc1L) != 0) {

                if (viewModel != null) {
                    // read viewModel.selectedRental
                    viewModelSelectedRentalGetValue = viewModel.getSelectedRentalState();
                }
                // This points local field 0 at the current LiveData and drops the observer on any
                // earlier one; with a null view model it registers null and so stops observing.
                updateLiveDataRegistration(0, viewModelSelectedRentalGetValue);


                if (viewModelSelectedRentalGetValue != null) {
                    // read viewModel.selectedRental.getValue()
                    viewModelSelectedRentalValue = viewModelSelectedRentalGetValue.getValue();
                }
            }
            // 0xc4 is invalidateAll, viewModel or ride summaries. A change to the selected rental
            // alone (0x1) skips this block.
            if ((dirtyFlags & 0xc4L) != 0) {

                if (viewModel != null) {
                    // read viewModel.rideSummaries
                    viewModelRideStateGetValue = viewModel.getRideSummaries();
                }
                updateLiveDataRegistration(2, viewModelRideStateGetValue);


                if (viewModelRideStateGetValue != null) {
                    // read viewModel.rideSummaries.getValue()
                    viewModelRideStateValue = viewModelRideStateGetValue.getValue();
                }
            }
        }
        // For example, setBottomInfoListener sets only 0x10. 0x10 & 0xc5 is 0, so no LiveData is
        // read, and of the blocks below only the 0x90 one runs.
        if ((dirtyFlags & 0xc0L) != 0) {

                this.headerBinding.setItem(viewModel);
        }
        if ((dirtyFlags & 0x90L) != 0) {

                this.bottomInfoView.setViewOnClickListener(bottomInfoListener);
        }
        if ((dirtyFlags & 0xa0L) != 0) {

                this.bottomSheetView.setCallback(bottomSheetListener);
        }
        if ((dirtyFlags & 0xc4L) != 0) {

                // A null view model or an empty LiveData passes null to the bottom sheet.
                this.bottomSheetView.setRideRentals(viewModelRideStateValue);
        }
        if ((dirtyFlags & 0xc1L) != 0) {

                this.bottomSheetView.setSelectedRental(viewModelSelectedRentalValue);
        }
        if ((dirtyFlags & 0x88L) != 0) {

                this.extendHoldView.setOnClickListener(rideDetailsHandler);
        }
        // This runs after setItem above, so the header binds the new view model in the same pass.
        executeBindingsOn(headerBinding);
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.selectedRental
        flag 1 (0x2L): headerBinding
        flag 2 (0x4L): viewModel.rideSummaries
        flag 3 (0x8L): rideDetailsHandler
        flag 4 (0x10L): bottomInfoListener
        flag 5 (0x20L): bottomSheetListener
        flag 6 (0x40L): viewModel
        flag 7 (0x80L): invalidateAll
    */
}
