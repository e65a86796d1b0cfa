/*
 * Binds a two-button action row to a RentalEventListener view model and a LiveData of
 * BookingRental, routing button clicks to the view model. Setters record what changed in
 * mDirtyFlags and request a rebind; executeBindings takes and clears the flags, and only on a full
 * rebind installs the click listeners. Both listeners are ItemClickListener instances that call
 * onItemClick with ids 1 and 2. onItemClick reads the state's current value at click time and
 * passes its vehicle or rental id on. Flag updates synchronize on the binding itself.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renrizo.app.ui.click.ItemClickListener;
import com.renrizo.app.ui.rental.RentalEventListener;
import com.renrizo.app.ui.rental.booking.BookingRental;

public class RentalActionBinding extends RentalBottomSheetReportCancelBinding implements ItemClickListener.Callback {
    /**
     * Both are null: mapBindings gets no included layouts and no extra id-mapped views for this
     * layout.
     */
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final android.widget.LinearLayout rootLayout;
    private final android.view.View.OnClickListener secondClickListener;
    private final android.view.View.OnClickListener firstClickListener;
    // 0x1: state, 0x2: view model, 0x4: full rebind
    private long mDirtyFlags;

    public RentalActionBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills an array of 3 slots. The private constructor reads slot 0 as the root
        // LinearLayout and hands slots 2 and 1 to the superclass as the two Buttons.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RentalActionBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observable slot, which setState uses for the state LiveData at local
        // field id 0.
        super(bindingComponent, root, 1
                , (Button) bindings[2]
                , (Button) bindings[1]
        );
        mDirtyFlags = -1;
        primaryButton.setTag(null);
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        secondaryButton.setTag(null);
        // Tags the root with this binding so the binding can be looked up from the view.
        setRootTag(root);
        // The numbers 2 and 1 are the ids that onItemClick switches on; each listener calls back
        // into this binding.
        secondClickListener = new ItemClickListener(this, 2);
        firstClickListener = new ItemClickListener(this, 1);
        // Sets the flags to exactly 4 and requests a rebind, so the first executeBindings installs
        // both click listeners.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRentalItemChanged((LiveData<BookingRental>) object, fieldId);
        }
        return false;
    }

    private boolean onRentalItemChanged(LiveData<BookingRental> item, int fieldId) {
        // fieldId 0 means the LiveData value changed. Setting 0x1 and returning true makes
        // ViewDataBinding schedule a rebind.
        if (fieldId == 0) {
            synchronized (this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // Primary button sends id 2, which leads to onUnlockProgress with the rental id; the
            // secondary button sends id 1, which leads to onStatusChanged with the vehicle id.
            this.primaryButton.setOnClickListener(secondClickListener);
            this.secondaryButton.setOnClickListener(firstClickListener);
        }
    }

    @Override
    public void setViewModel(RentalEventListener viewModel) {
        // No observer is registered for the view model; the new value takes effect at the next
        // click because onItemClick reads this field then.
        this.viewModel = viewModel;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    public void setState(LiveData<BookingRental> state) {
        // Registering at slot 0 routes value changes of this LiveData to onFieldChange and
        // replaces any earlier registration; null just unregisters. LiveData is only observed once
        // a lifecycle owner is set on the binding.
        updateLiveDataRegistration(0, state);
        this.stateLiveData = state;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(2);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int item, View view) {
        // viewModel != null
        boolean viewModelJavaLangObjectNull = false;
        // stateLiveData != null
        boolean stateLiveDataJavaLangObjectNull1 = false;
        // stateLiveData.getValue()
        BookingRental stateLiveDataEStateLiveDataE2 = null;
        // viewModel
        RentalEventListener viewModel = this.viewModel;
        // stateLiveData
        LiveData<BookingRental> stateLiveData = this.stateLiveData;
        // stateLiveData.getValue() != null
        boolean stateLiveDataEStateLiveDataEJavaLangObjectNull3 = false;
        // stateLiveData.getValue().getRentalId()
        int stateLiveDataEStateLiveDataEGetRentalId4 = 0;
        // stateLiveData.getValue().getVehicleId()
        int stateLiveDataEStateLiveDataEGetVehicleId5 = 0;

        switch (item) {
            case 1: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                stateLiveDataJavaLangObjectNull1 = (stateLiveData) != (null);
                if (viewModelJavaLangObjectNull && stateLiveDataJavaLangObjectNull1) {


                    stateLiveDataEStateLiveDataE2 = stateLiveData.getValue();
                    stateLiveDataEStateLiveDataEJavaLangObjectNull3 = (stateLiveDataEStateLiveDataE2) != (null);
                    if (stateLiveDataEStateLiveDataEJavaLangObjectNull3) {


                        // Id 1 passes the vehicle id of the current value to onStatusChanged.
                        stateLiveDataEStateLiveDataEGetVehicleId5 = stateLiveDataEStateLiveDataE2.getVehicleId();
                        viewModel.onStatusChanged(stateLiveDataEStateLiveDataEGetVehicleId5);
                    }
                }

                break;
            }
            case 2: {

                viewModelJavaLangObjectNull = (viewModel) != (null);
                stateLiveDataJavaLangObjectNull1 = (stateLiveData) != (null);
                if (viewModelJavaLangObjectNull && stateLiveDataJavaLangObjectNull1) {


                    stateLiveDataEStateLiveDataE2 = stateLiveData.getValue();
                    stateLiveDataEStateLiveDataEJavaLangObjectNull3 = (stateLiveDataEStateLiveDataE2) != (null);
                    if (stateLiveDataEStateLiveDataEJavaLangObjectNull3) {


                        // Id 2 passes the rental id of the current value to onUnlockProgress.
                        stateLiveDataEStateLiveDataEGetRentalId4 = stateLiveDataEStateLiveDataE2.getRentalId();
                        viewModel.onUnlockProgress(stateLiveDataEStateLiveDataEGetRentalId4);
                    }
                }

                break;
            }
        }
    }
}
