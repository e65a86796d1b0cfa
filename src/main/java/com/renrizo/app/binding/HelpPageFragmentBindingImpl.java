/*
 * Data binding for the help page, built on a ConstraintLayout root that includes the
 * help_page_content and help_page_issue layouts. setViewModel stores a HelpPageDetails, sets its
 * dirty bit and requests a rebind. executeBindings then hands the same object to both children, to
 * helpLayout as its view model and to issueLayout as its help page details. On every pass it also
 * asks each child to run its own pending bindings. invalidateAll and hasPendingBindings cover both
 * children as well as this binding's own flags.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.renrizo.app.help.HelpPageDetails;

/**
 * Data binding for the help page. It pushes one HelpPageDetails into two included layouts.
 */
public class HelpPageFragmentBindingImpl extends HelpPageFragmentBinding   {

    /**
     * Says which bindings[] slots are filled by included layouts and with which layout ids.
     * mapBindings reads it to create the child bindings.
     */
    private static final IncludedLayouts includes;

    private static final SparseIntArray viewsWithIds;
    static {
        // Three slots: 0 is the root container, 1 help_page_content and 2 help_page_issue. These
        // match the bindings[] indices cast in the constructor.
        includes = new IncludedLayouts(3);
        includes.setIncludes(0, new String[]{"help_page_content", "help_page_issue"},
                new int[]{1, 2},
                new int[]{R.layout.help_page_content, R.layout.help_page_issue});
        // No other views need ids, so nothing is mapped beyond the includes.
        viewsWithIds = null;
    }
    // Dirty flag
    private  long dirtyFlags = -1L;

    public HelpPageFragmentBindingImpl(DataBindingComponent root, View view) {
        // 3 is the length of the bindings array and must reach the highest slot, 2.
        this(root, view, mapBindings(root, view, 3, includes, viewsWithIds));
    }
    private HelpPageFragmentBindingImpl(DataBindingComponent root, View view,  Object[] bindings) {
        // Two local fields: field 0 watches helpPager and field 1 watches helpLayout, as
        // dispatched in onFieldChange.
        super(root, view, 2
                , (ScrollableImageBinding) bindings[1]
                , (IssueLayoutBinding) bindings[2]
                , (ConstraintLayout) bindings[0]
        );

        // setContainedBinding ties each child to this binding, so changes in the child come back
        // through onFieldChange.
        setContainedBinding(helpLayout);
        setContainedBinding(issueLayout);
        // contentLayout is the root from slot 0, and its lookup tag is cleared once the view is
        // found.
        contentLayout.setTag(null);

        setRootTag(view);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bits: 0x1 helpPager changed, 0x2 helpLayout changed, 0x4 view model set, 0x8 full
            // invalidate. This replaces the initial -1 (all bits set).
            dirtyFlags = 0x8L;
        }
        // The children are invalidated as well, because their flags are kept apart from this
        // binding's flags.
        helpLayout.invalidateAll();
        issueLayout.invalidateAll();

        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        // Example: with this binding's flags at 0 and issueLayout still dirty, the result is true.
        if (helpLayout.hasPendingBindings()) {
            return true;
        }
        if (issueLayout.hasPendingBindings()) {
            return true;
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object _oldValue, int fieldId) {
        switch (localFieldId) {
            case 0 :
                // Both handlers only set a bit. No block in executeBindings tests 0x1 or 0x2, so
                // such a change just causes a pass in which the children run their own bindings.
                return onChangeHelpPager((IssueLayoutBinding) _oldValue, fieldId);
            case 1 :
                return onChangeHelpLayout((ScrollableImageBinding) _oldValue, fieldId);
        }
        return false;
    }
    private boolean onChangeHelpPager(IssueLayoutBinding helpPager, int fieldId) {
        // 0 is BR._all
        if (fieldId == 0) {
            synchronized(this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeHelpLayout(ScrollableImageBinding helpLayout, int fieldId) {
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
    public void setViewModel(HelpPageDetails viewModel) {
        // null is accepted and reaches both children as null on the next pass.
        this.viewModel = viewModel;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }

        notifyPropertyChanged(23);

        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock. Changes arriving during this pass set
            // fresh bits and schedule another pass.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }

        // Read once, after the flags are taken, so both children receive the same instance in this
        // pass.
        HelpPageDetails viewModel = this.viewModel;

        // 0xc is 0x4 | 0x8, so the view model is pushed down only when it was set or everything
        // was invalidated.
        if ((dirtyFlags & 0xcL) != 0) {

                // Example: after setViewModel the flags are 0x4, and 0x4 & 0xc is non-zero, so
                // both children get the object. A change inside a child leaves only 0x1 or 0x2,
                // which misses 0xc, so the view model is not pushed again.
                helpLayout.setViewModel(viewModel);
                issueLayout.setHelpPageDetails(viewModel);
        }

        // Children run their own pending bindings on every pass, even when no bit here is set.
        ViewDataBinding.executeBindingsOn(helpLayout);
        ViewDataBinding.executeBindingsOn(issueLayout);
    }
}
