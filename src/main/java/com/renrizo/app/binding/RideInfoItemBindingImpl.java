/*
 * Binds a RideHelpNetwork contact to three text views: the email goes to the first, the name goes
 * to the second as HTML, and the phone number goes to the third. setListener stores the value,
 * sets bit 0x1 in dirtyFlags and requests a rebind. executeBindings takes and clears the bits
 * under the lock, and when the listener bit or the refresh bit 0x2 is set, it rewrites all three
 * views. The email and phone views are hidden only when their text is an empty string.
 */
package com.renrizo.app.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public class RideInfoItemBindingImpl extends RideDetailsBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    private final LinearLayout rootLayout;

    public RideInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        // mapBindings gathers four views, and the constructor treats index 0 as the root
        // LinearLayout.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private RideInfoItemBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[1]
            , (android.widget.TextView) bindings[2]
            );
        this.firstText.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        this.thirdText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Only the refresh bit 0x2 remains after this, and the 0x3 mask in executeBindings
                // accepts it, so the next pass sets every view.
                dirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object variable, int fieldId) {
        // No observable fields are registered, so field changes never trigger a rebind here.
        return false;
    }

    @Override
    public void setListener(com.renrizo.app.ui.ride.model.RideHelpNetwork Listener) {
        this.listener = Listener;
        synchronized(this) {
            // The OR keeps any pending refresh bit, so a full pass that is already queued still
            // runs.
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        com.renrizo.app.ui.ride.model.RideHelpNetwork listener = this.listener;
        java.lang.String listenerPhoneNumber = null;
        boolean listenerPhoneNumberIsEmpty = false;
        java.lang.String listenerName = null;
        java.lang.String listenerEmail = null;
        boolean listenerEmailIsEmpty = false;

        // Both flag bits lead to the same work, so a listener change and a full refresh produce
        // identical updates.
        if ((dirtyFlags & 0x3L) != 0) {



                if (listener != null) {
                    // read listener.phoneNumber
                    listenerPhoneNumber = listener.getPhoneNumber();
                    // read listener.name
                    listenerName = listener.getName();
                    // read listener.email
                    listenerEmail = listener.getEmail();
                }


                // a missing value counts as not empty, so its view stays visible
                listenerEmailIsEmpty = listenerEmail != null ? listenerEmail.isEmpty() : false;
                // An empty phone number gives true here, so the third view is hidden below, while
                // the first view's visibility depends only on the email.
                listenerPhoneNumberIsEmpty = listenerPhoneNumber != null ? listenerPhoneNumber.isEmpty() : false;
        }
        if ((dirtyFlags & 0x3L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.firstText, listenerEmail);
            // setVisible receives the negation, so the view is visible unless the email is an
            // empty string.
            com.renrizo.app.uicore.ViewBindingAdapters.setVisible(this.firstText, !listenerEmailIsEmpty);
            // With a null listener, all three strings stay null and both toggled views remain
            // visible.
            com.renrizo.app.uicore.ViewBindingAdapters.setHtmlText(this.secondText, listenerName);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.thirdText, listenerPhoneNumber);
            com.renrizo.app.uicore.ViewBindingAdapters.setVisible(this.thirdText, !listenerPhoneNumberIsEmpty);
        }
    }
// dirty flag
    private  long dirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): listener
        flag 1 (0x2L): null
    flag mapping end*/
}
