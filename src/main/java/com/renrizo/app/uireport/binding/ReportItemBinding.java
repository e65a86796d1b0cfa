/*
 * Declares the typed views of one report tile (an icon, a label and their LinearLayout container)
 * and the static inflate entry points. These build the tile from ReportLayouts.REPORT_ITEM and
 * return its binding.
 */
package com.renrizo.app.uireport.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uireport.ReportLayouts;

public abstract class ReportItemBinding extends ViewDataBinding {

    public final ImageView icon;

    public final TextView label;

    public final LinearLayout container;

    /**
     * Stores the three views that the subclass picks out of the mapped bindings array.
     */
    protected ReportItemBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView icon, TextView label, LinearLayout container) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.label = label;
        this.container = container;
    }

    /**
     * Delegates to the four-argument overload, passing DataBindingUtil.getDefaultComponent() as the component.
     */
    public static ReportItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static ReportItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // inflateInternal returns the binding for that layout, and the cast throws
        // ClassCastException if that binding is not a ReportItemBinding.
        return (ReportItemBinding) ViewDataBinding.inflateInternal(inflater, ReportLayouts.REPORT_ITEM, root, attachToRoot, component);
    }
}
