/*
 * Builds the report screen binding from an inflated view tree. The public constructor maps the
 * tree into a 14-slot array using the id table and the include table, and the private constructor
 * hands each slot to a ReportBinding field. The screen has no bound values, so mDirtyFlags only
 * marks pending work. executeBindings clears it and runs the toolbar's pass, and toolbar changes
 * arrive through onFieldChange.
 */
package com.renrizo.app.uireport.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uireport.ReportDefaults;
import com.renrizo.app.uireport.ReportLayouts;
import com.renrizo.app.uireport.ViewIds;

public class ReportBindingImpl extends ReportBinding {

    
    private static final ViewDataBinding.IncludedLayouts sIncludes;

    private static final SparseIntArray sViewsWithIds;
    static {
        // Slot 0 is the content layout, slot 1 is the toolbar binding, and slots 2 to 13 are the
        // views listed in sViewsWithIds.
        sIncludes = new ViewDataBinding.IncludedLayouts(
            14);
        sIncludes.setIncludes(
            0,
            new String[] {"toolbar_report"},
            new int[] {1},
            new int[] {ReportLayouts.TOOLBAR_REPORT});
        // Slot numbers must match the casts in the private constructor: flatTire sits in slot 5,
        // which is the first ReportItem passed there.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(ViewIds.seat, 2);
        sViewsWithIds.put(ViewIds.frame, 3);
        sViewsWithIds.put(ViewIds.brakes, 4);
        sViewsWithIds.put(ViewIds.flatTire, 5);
        sViewsWithIds.put(ViewIds.lock, 6);
        sViewsWithIds.put(ViewIds.other, 7);
        sViewsWithIds.put(ViewIds.shifting, 8);
        sViewsWithIds.put(ViewIds.lighting, 9);
        sViewsWithIds.put(ViewIds.keypad, 10);
        sViewsWithIds.put(ViewIds.title, 11);
        sViewsWithIds.put(ViewIds.description, 12);
        sViewsWithIds.put(ViewIds.submit, 13);
    }
    
    
    
    
    // bit 0: included toolbar changed, bit 1: full rebind requested
    private long mDirtyFlags = -1L;

    public ReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private ReportBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 makes the toolbar local field 0, which is the one case onFieldChange handles.
        super(bindingComponent, root, 1
            , (com.renrizo.app.uireport.view.ReportItem) bindings[5]
            , (android.widget.EditText) bindings[12]
            , (android.widget.TextView) bindings[11]
            , (com.renrizo.app.uireport.view.ReportItem) bindings[2]
            , (com.renrizo.app.uireport.view.ReportItem) bindings[10]
            , (com.renrizo.app.uireport.view.ReportItem) bindings[4]
            , (com.renrizo.app.uireport.view.ReportItem) bindings[8]
            , (com.renrizo.app.uireport.view.ReportItem) bindings[9]
            , (com.renrizo.app.uireport.view.ReportItem) bindings[6]
            , (android.widget.LinearLayout) bindings[0]
            , (com.renrizo.app.uireport.view.ReportItem) bindings[3]
            , (com.renrizo.app.uireport.view.ReportItem) bindings[7]
            , (android.widget.Button) bindings[13]
            , (com.renrizo.app.uireport.binding.ToolbarBinding) bindings[1]
            );
        this.contentLayout.setTag(null);
        setContainedBinding(this.toolbarBinding);
        setRootTag(root);
        // This runs after super has set toolbarBinding, because invalidateAll dereferences it.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning 2 replaces the flags instead of ORing them, which drops any pending
                // toolbar bit. The full rebind in executeBindings() runs the toolbar anyway.
                mDirtyFlags = 2;
        }
        this.toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // A pending toolbar rebind on its own keeps this binding reported as pending.
        if (toolbarBinding.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeToolbar(((com.renrizo.app.uireport.binding.ToolbarBinding) object), fieldId);
        }
        return false;
    }
    private boolean onChangeToolbar(com.renrizo.app.uireport.binding.ToolbarBinding Toolbar, int fieldId) {
        // Only this field id sets bit 0 and returns true, which makes the base class schedule a
        // rebind; any other id leaves the flags untouched.
        if (fieldId == ReportDefaults.NONE) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            // The flags are cleared before the work, so a change that arrives during the pass sets
            // them again for the next one.
            mDirtyFlags = 0;
        }
        // No view here has bound values, so the pass only runs the toolbar's pending bindings.
        ViewDataBinding.executeBindingsOn(toolbarBinding);
    }
}
