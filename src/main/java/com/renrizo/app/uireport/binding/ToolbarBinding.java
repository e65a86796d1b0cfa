/*
 * Holds typed references to the report toolbar and its left and right icons, which a subclass
 * takes from the inflated toolbar layout. The screen binding reaches this binding through its
 * toolbarBinding field.
 */
package com.renrizo.app.uireport.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarBinding extends ViewDataBinding {

    public final ImageView leftIcon;

    public final ImageView rightIcon;

    public final Toolbar toolbar;

    protected ToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView leftIcon, TextView label, ImageView rightIcon, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.toolbar = toolbar;
    }
}
