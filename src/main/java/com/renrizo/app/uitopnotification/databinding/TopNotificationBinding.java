/*
 * Abstract data-binding holder for the top notification layout. The constructor receives the root
 * view and its child views, passes the root to ViewDataBinding and keeps only the container frame
 * as a public field.
 */
package com.renrizo.app.uitopnotification.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.view.LoadingIcon;

public abstract class TopNotificationBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    protected TopNotificationBinding(Object _bindingComponent, View _root, int _localFieldCount
            , ImageView closeButton, FrameLayout container, LoadingIcon loadingIcon
            , TextView messageView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
    }


}
