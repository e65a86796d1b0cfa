/*
 * Binds a FrameLayout holding an icon and a rootLayout view to a RideViewModel. The rootLayout
 * view is shown only while the current rack-controls value reports support. setItem and LiveData
 * changes set bits in mDirtyFlags and request a rebind. executeBindings takes the flags,
 * re-registers the rack-controls LiveData and updates visibility, and on a full rebind installs
 * two click listeners. Clicks reach onItemClick with ids 1 and 2: the rootLayout view triggers a
 * rental-limit check and the icon a map refresh.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.ui.click.ItemClickListener;
import com.renrizo.app.ui.ride.RideViewModel;
import com.renrizo.app.ui.ride.model.RideScanToUnlockState;

public class RideStatusBinding extends ImageListBinding implements ItemClickListener.Callback {
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = null;
    private final FrameLayout rootLayout2;
    private final android.view.View.OnClickListener secondClickListener;
    private final android.view.View.OnClickListener firstClickListener;
    // 0x1: rack controls LiveData, 0x2: item, 0x4: full rebind
    private long mDirtyFlags;

    public RideStatusBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills 3 slots: slot 0 is the FrameLayout root, and slots 1 and 2 are the
        // LinearLayout and ImageView handed to the superclass.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private RideStatusBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // One observable slot is reserved; executeBindings uses it for the rack-controls LiveData
        // at local id 0.
        super(bindingComponent, root, 1
                , (ImageView) bindings[2]
                , (LinearLayout) bindings[1]
        );
        mDirtyFlags = -1;
        iconView.setTag(null);
        this.rootLayout2 = (FrameLayout) bindings[0];
        this.rootLayout2.setTag(null);
        this.rootLayout.setTag(null);
        setRootTag(root);
        // Ids 2 and 1 choose the branch in onItemClick.
        secondClickListener = new ItemClickListener(this, 2);
        firstClickListener = new ItemClickListener(this, 1);
        // Sets the flags to exactly 4 and requests a rebind, so the first pass installs the
        // listeners and computes visibility.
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
        // Only bit 4 remains, but executeBindings tests mask 7, so a full rebind also recomputes
        // visibility.
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onRideStateChanged((LiveData<RideScanToUnlockState>) object, fieldId);
        }
        return false;
    }

    private boolean onRideStateChanged(LiveData<RideScanToUnlockState> item, int fieldId) {
        // fieldId 0 is a change of the LiveData's value. Setting 0x1 and returning true requests a
        // rebind, which recomputes visibility from the new value.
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
        RideViewModel item = this.item;
        // Visibility defaults to false, so a null item, a null rack-controls LiveData or a null
        // value each hide the rootLayout view.
        boolean viewAndroidBooleanTrue = false;
        LiveData<RideScanToUnlockState> RideScanToUnlockStateDataItem = null;
        RideScanToUnlockState rideScanToUnlockState = null;

        // Mask 7 covers the LiveData, item and full-rebind bits, so any of them re-fetches the
        // LiveData from the current item.
        if ((dirtyFlags & 7) != 0) {
            if (item != null) {
                RideScanToUnlockStateDataItem = item.getRackControls();
            }

            // Re-registering on each pass moves observation to whatever LiveData the item returns
            // now and drops the previous one; null only unregisters.
            updateLiveDataRegistration(0, RideScanToUnlockStateDataItem);

            if (RideScanToUnlockStateDataItem != null) {
                rideScanToUnlockState = RideScanToUnlockStateDataItem.getValue();
            }


            if (rideScanToUnlockState != null) {
                // For example, a value whose isSupported() is true makes the view visible on this
                // pass.
                viewAndroidBooleanTrue = rideScanToUnlockState.isSupported();
            }
        }
        // Listeners are installed only on a full rebind: the icon gets id 2 and the rootLayout
        // view gets id 1.
        if ((dirtyFlags & 4) != 0) {
            this.iconView.setOnClickListener(secondClickListener);
            this.rootLayout.setOnClickListener(firstClickListener);
        }
        if ((dirtyFlags & 7) != 0) {
            com.renrizo.app.uicore.ViewBindingAdapters.setVisible(this.rootLayout, viewAndroidBooleanTrue);
        }
    }

    @Override
    public void setItem(RideViewModel item) {
        this.item = item;
        synchronized (this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(30);
        super.requestRebind();
    }

    @Override
    public final void onItemClick(int sourceId, View view) {
        // item != null
        boolean itemJavaLangObjectNull = false;
        // item
        RideViewModel item = this.item;
        // item.getRackControls()
        LiveData<RideScanToUnlockState> itemGetRackControls = null;
        // item.getRackControls() != null
        boolean itemItemGetRackControlsItemItemGetRackControls1JavaLangObjectNull1 = false;
        // item.getRackControls().getValue() != null
        boolean itemGetRackControlsEItemItemGetRackControlsE2JavaLangObjectNull2 = false;
        // item.getRackControls().getValue()
        RideScanToUnlockState itemItemGetRackControlsItemItemGetRackControls3 = null;
        // item.getRackControls().getValue().isAvailable()
        boolean itemItemGetRackControlsItemItemGetRackControlsIsAvailableItemItemGetRackControls4 = false;
        // item.getCurrentRentals()
        LiveData<CurrentRentals> itemItemGetCurrentRentalsItemItemGetCurrentRentals5 = null;
        // item.getCurrentRentals() != null
        boolean itemItemGetCurrentRentalsItemItemGetCurrentRentals6JavaLangObjectNull6 = false;
        // item.getCurrentRentals().getValue()
        CurrentRentals itemItemGetCurrentRentalsEItemItemGetCurrentRentalsE7 = null;

        switch (sourceId) {
            case 1: {
                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {


                    itemGetRackControls = item.getRackControls();
                    itemItemGetRackControlsItemItemGetRackControls1JavaLangObjectNull1 = (itemGetRackControls) != (null);
                    if (itemItemGetRackControlsItemItemGetRackControls1JavaLangObjectNull1) {


                        itemItemGetRackControlsItemItemGetRackControls3 = itemGetRackControls.getValue();
                        itemGetRackControlsEItemItemGetRackControlsE2JavaLangObjectNull2 = (itemItemGetRackControlsItemItemGetRackControls3) != (null);
                        if (itemGetRackControlsEItemItemGetRackControlsE2JavaLangObjectNull2) {


                            // Availability comes from isAvailable, which is separate from the
                            // isSupported flag that drives visibility.
                            itemItemGetRackControlsItemItemGetRackControlsIsAvailableItemItemGetRackControls4 = itemItemGetRackControlsItemItemGetRackControls3.isAvailable();


                            itemItemGetCurrentRentalsItemItemGetCurrentRentals5 = item.getCurrentRentals();
                            itemItemGetCurrentRentalsItemItemGetCurrentRentals6JavaLangObjectNull6 = (itemItemGetCurrentRentalsItemItemGetCurrentRentals5) != (null);
                            if (itemItemGetCurrentRentalsItemItemGetCurrentRentals6JavaLangObjectNull6) {


                                itemItemGetCurrentRentalsEItemItemGetCurrentRentalsE7 = itemItemGetCurrentRentalsItemItemGetCurrentRentals5.getValue();


                                item.onRentalLimitChecked(itemItemGetRackControlsItemItemGetRackControlsIsAvailableItemItemGetRackControls4, itemItemGetCurrentRentalsEItemItemGetCurrentRentalsE7);
                            }
                        }
                    }
                }

                break;
            }
            case 2: {

                itemJavaLangObjectNull = (item) != (null);
                if (itemJavaLangObjectNull) {

                    // The map refresh depends only on the item, so it runs even when rack controls
                    // have no value yet.
                    item.refreshMapState();
                }

                break;
            }
        }
    }
}
