/*
 * Abstract data binding base for a top notification frame. Alongside the TopNotification view and
 * a content LinearLayout, it exposes contentView, which is a HeaderBinding for an included header
 * layout rather than a plain view.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.binding.HeaderBinding;
import com.renrizo.app.uitopnotification.TopNotification;

public abstract class TopNotificationFrameBinding extends ViewDataBinding {
    public final LinearLayout contentLayout;

    /**
     * Because this is a binding object, the header's views are reached through it rather than held
     * here directly.
     */
    public final HeaderBinding contentView;

    public final TopNotification topNotification;

    protected TopNotificationFrameBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                          FrameLayout contentContainer, HeaderBinding contentView,
                                          TopNotification topNotification, LinearLayout contentLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentView = contentView;
        this.topNotification = topNotification;
        this.contentLayout = contentLayout;
    }
}
