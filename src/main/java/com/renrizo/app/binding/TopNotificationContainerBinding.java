/*
 * Abstract data binding base for a top notification shown in a container. It exposes a title text,
 * a content LinearLayout and the TopNotification view as public final fields.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uitopnotification.TopNotification;

public abstract class TopNotificationContainerBinding extends ViewDataBinding {

    public final LinearLayout contentLayout;

    public final TextView titleText;

    public final TopNotification topNotification;

    protected TopNotificationContainerBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                              TextView textView, LinearLayout contentLayout, TopNotification topNotification) {
        super(_bindingComponent, _root, _localFieldCount);
        // The constructor's textView argument is the one stored as titleText.
        this.titleText = textView;
        this.contentLayout = contentLayout;
        this.topNotification = topNotification;
    }
}
