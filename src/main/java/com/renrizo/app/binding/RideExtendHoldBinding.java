/*
 * Abstract data-binding holder for the ride_extend_hold_view layout. It exposes an action Button
 * and primary and secondary TextViews, and keeps a RideRental state that subclasses set through
 * setExtendHoldState and that getExtendHoldState returns. Instances come from the static inflate
 * methods through ViewDataBinding.inflateInternal, which use the default binding component unless
 * one is given.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.renrizo.app.ui.ride.model.RideRental;

public abstract class RideExtendHoldBinding extends ViewDataBinding {

    public final Button actionButton;

    public final TextView primaryTextView;

    public final TextView secondaryTextView;

    protected RideRental mExtendHoldState;

    protected RideExtendHoldBinding(Object bindingComponent, View root, int localFieldCount,
                                    Button actionButton, TextView primaryButton, TextView primaryTextView,
                                    TextView secondaryButton, TextView secondaryTextView) {
        // localFieldCount sizes ViewDataBinding's table of observed fields.
        super(bindingComponent, root, localFieldCount);
        this.actionButton = actionButton;
        this.primaryTextView = primaryTextView;
        this.secondaryTextView = secondaryTextView;
    }

    public abstract void setExtendHoldState(RideRental item);

    public RideRental getExtendHoldState() {
        // Returns the stored reference directly, without a copy.
        return mExtendHoldState;
    }

    /**
     * attachToParent decides whether the inflated view is added to parent; the binding is returned
     * either way.
     */
    public static RideExtendHoldBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static RideExtendHoldBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                boolean attachToParent, Object bindingComponent) {
        return ViewDataBinding.<RideExtendHoldBinding>inflateInternal(inflater, R.layout.ride_extend_hold_view, parent, attachToParent, bindingComponent);
    }
}
