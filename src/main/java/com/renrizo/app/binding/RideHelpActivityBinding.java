/*
 * Binds the ride help screen, a tab layout and view pager inside a LinearLayout container, plus
 * two included layouts. The two includes are a close toolbar, held as overlay, and a network info
 * block, held as bottomButtons. Changes are tracked in a bit set. 0x1 marks a change in
 * bottomButtons and 0x2 a change in overlay. 0x4 marks a new view model and 0x8 a full
 * invalidation. executeBindings pushes the view model into bottomButtons as its listener when 0x4
 * or 0x8 is set. It then runs pending bindings on both includes, so the includes always rebind
 * after this binding.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.cdphpcycle.R;
import com.google.android.material.tabs.TabLayout;
import com.renrizo.app.ui.ride.model.RideHelpNetwork;
import com.renrizo.app.uicore.binding.ToolbarTextBaseBinding;

public class RideHelpActivityBinding extends RideTabsBinding   {

    private static final IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;
    static {
        // Five binding slots are used. Slot 0 is the root, and its includes fill slots 1 and 2:
        // toolbar_close goes to 1 and ride_help_network_info goes to 2.
        includes = new IncludedLayouts(5);
        includes.setIncludes(0, new String[]{"toolbar_close", "ride_help_network_info"},
                new int[]{1, 2},
                new int[]{R.layout.toolbar_close, R.layout.ride_help_network_info});
        // The pager and the tab layout carry plain ids rather than binding tags, so this map
        // places them in slots 3 and 4.
        viewsWithIds = new SparseIntArray();
        viewsWithIds.put(R.id.details_view_pager, 3);
        viewsWithIds.put(R.id.details_tab_layout, 4);
    }
    // Dirty flag
    private  long dirtyFlags = -1L;
    /**
     * mapBindings walks the inflated view once and fills an array of five objects following the
     * includes and id map above.
     */
    public RideHelpActivityBinding(DataBindingComponent root, View view) {
        this(root, view, mapBindings(root, view, 5, includes, viewsWithIds));
    }

    private RideHelpActivityBinding(DataBindingComponent root, View view,  Object[] bindings) {
        // The local field count of 2 reserves field 0 for bottomButtons and field 1 for overlay.
        // onFieldChange follows the same numbering.
        super(root, view, 2
                , (TabLayout) bindings[4]
                , (ViewPager2) bindings[3]
                , (RideDetailsBinding) bindings[2]
                , (LinearLayout) bindings[0]
                , (ToolbarTextBaseBinding) bindings[1]
        );

        // Registering each include as a contained binding lets its changes reach onFieldChange
        // under its local field id.
        setContainedBinding(bottomButtons);
        // Clearing the tag removes the binding marker from inflation so the container is treated
        // as an ordinary view.
        container.setTag(null);
        setContainedBinding(overlay);

        setRootTag(view);
        // The constructor ends with invalidateAll, which replaces the initial -1 with 0x8. As a
        // result the first executeBindings sets the listener.
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        // The flags are read under the same lock the setters use, so a flag set on another thread
        // is not missed.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Pending work in either include counts as pending for this binding, because
        // executeBindings runs the includes too.
        if (overlay.hasPendingBindings()) {
            return true;
        }
        if (bottomButtons.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _oldValue, int fieldId) {
        // Local field 0 is bottomButtons and 1 is overlay; any other id is not tracked and reports
        // no change.
        switch (localFieldId) {
            case 0 :
                return onChangeBottomButtons((RideDetailsBinding) _oldValue, fieldId);
            case 1 :
                return onChangeOverlay((ToolbarTextBaseBinding) _oldValue, fieldId);
        }
        return false;
    }
    private boolean onChangeBottomButtons(RideDetailsBinding bottomButtons, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                // Only a change to every property of the include marks it dirty. Another fieldId
                // returns false and leaves the flags as they are.
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeOverlay(ToolbarTextBaseBinding overlay, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Assignment rather than OR clears the bits 0x1, 0x2 and 0x4. This is safe because 0x8
            // alone already forces the listener update and both includes are invalidated next.
            dirtyFlags = 0x8L;
        }
        overlay.invalidateAll();
        bottomButtons.invalidateAll();
        requestRebind();
    }

    @Override
    public void setViewModel(RideHelpNetwork viewModel) {
        this.viewModel = viewModel;
        synchronized(this) {
            // Setting 0x4 makes the next executeBindings pass this model to bottomButtons. For
            // example, with flags 0x4, 0x4 & 0xc is 4, which is nonzero.
            dirtyFlags |= 0x4L;
        }
        // Observers of this binding are told that the property with id 20 changed before a rebind
        // is scheduled.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // The flags are copied and reset under the lock. A change that arrives while bindings run
        // sets fresh bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        RideHelpNetwork viewModel = this.viewModel;
        // 0xc combines the view model bit and the invalidate bit. Flags of 0x1 or 0x2 alone skip
        // the listener update and only rebind the includes.
        if ((dirtyFlags & 0xcL) != 0) {
            bottomButtons.setListener(viewModel);
        }
        ViewDataBinding.executeBindingsOn(overlay);
        ViewDataBinding.executeBindingsOn(bottomButtons);
    }
}
