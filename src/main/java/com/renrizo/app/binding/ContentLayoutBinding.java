/*
 * Abstract data binding base for the content layout. It exposes the top and bottom LinearLayouts
 * and the content FrameLayout, plus two nested bindings for the header and body; the constructor
 * forwards the component, root and local field count to ViewDataBinding and keeps each view as
 * given.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

public abstract class ContentLayoutBinding extends ViewDataBinding {

    public final LinearLayout topLayout;
    /**
     * header and body are binding objects in their own right, so their child views are reached
     * through them.
     */
    public final ArrowLabelBinding header;
    public final DefaultAndPriorityItemsBinding body;
    public final LinearLayout bottomLayout;
    public final FrameLayout contentFrame;

    protected ContentLayoutBinding(Object bindingComponent, View root, int localFieldCount
        , LinearLayout topLayout
        , ArrowLabelBinding header
        , DefaultAndPriorityItemsBinding body
        , LinearLayout bottomLayout
        , FrameLayout contentFrame
    ) {
        super(bindingComponent, root, localFieldCount);
        this.topLayout = topLayout;
        this.header = header;
        this.body = body;
        this.bottomLayout = bottomLayout;
        this.contentFrame = contentFrame;
    }
}
