/*
 * Binds a two-image button row to a RentalEventListener. Each image gets a click listener that
 * reports a fixed source ID to onItemClick, which forwards the click to the current view model.
 * The constructor creates both listeners and calls invalidateAll, and the resulting
 * executeBindings attaches them. After that, setViewModel only swaps the model that onItemClick
 * reads when a click happens. mDirtyFlags is read and cleared only inside synchronized(this).
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.ui.click.ItemClickListener;
import com.renrizo.app.ui.rental.RentalEventListener;

public class RentalButtonsBindingImpl extends RentalButtonsBinding   implements ItemClickListener.Callback {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // listeners
    private final View.OnClickListener mCallback1;
    private final View.OnClickListener mCallback2;

    public RentalButtonsBindingImpl(DataBindingComponent bindingComponent, View root) {
        // mapBindings fills three slots, which the constructor below casts as slot 0 the container
        // and slots 1 and 2 the two images. sIncludes and sViewsWithIds are null, so no views are
        // found through includes or an ID table.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }
    private RentalButtonsBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (ImageView) bindings[1]
            , (ImageView) bindings[2]
            , (LinearLayout) bindings[0]
            );
        // Clears the tags that were used to find these views during mapBindings.
        this.firstImage.setTag(null);
        this.secondImage.setTag(null);
        this.container.setTag(null);
        setRootTag(root);
        // listeners
        mCallback1 = new ItemClickListener(this, 1);
        mCallback2 = new ItemClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // This assigns rather than ORs: it replaces the all-ones starting value with only
                // the invalidateAll bit, 0x2.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void setViewModel(RentalEventListener ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(5);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Listeners are attached only when the invalidateAll bit is set. A setViewModel call alone
        // sets 0x1, which is cleared here without touching the views; clicks still reach the new
        // model because onItemClick reads mViewModel when it runs.
        if ((dirtyFlags & 0x2L) != 0) {

            this.firstImage.setOnClickListener(mCallback1);
            this.secondImage.setOnClickListener(mCallback2);
        }
    }
    // callback impls
    @Override
    public final void onItemClick(int sourceId, View view) {
        switch(sourceId) {
            case 1: {
                // The field is copied to a local so that the null check and the call use the same
                // reference.
                RentalEventListener viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onRideFinished();
                }
                break;
            }
            case 2: {
                RentalEventListener viewModel = mViewModel;
                if (viewModel != null) {
                    viewModel.onRentalCancelled();
                }
                break;
            }
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel
        flag 1 (0x2L): invalidateAll
    */
}
