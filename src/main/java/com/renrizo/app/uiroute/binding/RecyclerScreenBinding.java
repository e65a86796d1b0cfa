/*
 * Abstract holder for a screen with a recycler list, an included toolbar binding, a top
 * notification and a content layout. The constructor stores the four references in order for the
 * subclass that maps the views; the toolbar is kept as a binding object, not a plain view.
 */
package com.renrizo.app.uiroute.binding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.uicore.binding.ToolbarBaseBinding;
import com.renrizo.app.uitopnotification.TopNotification;

public abstract class RecyclerScreenBinding extends ViewDataBinding {
  @NonNull
  public final RecyclerView recyclerList;

  @NonNull
  public final ToolbarBaseBinding toolbarBack;

  @NonNull
  public final TopNotification topNotification;

  @NonNull
  public final LinearLayout contentLayout;

  /**
   * The argument order must match what the mapping subclass passes; notification goes to
   * topNotification and content to contentLayout.
   */
  protected RecyclerScreenBinding(Object _bindingComponent, View _root, int _localFieldCount,
      RecyclerView recyclerList, ToolbarBaseBinding toolbarBack, TopNotification notification,
      LinearLayout content) {
    super(_bindingComponent, _root, _localFieldCount);
    this.recyclerList = recyclerList;
    this.toolbarBack = toolbarBack;
    this.topNotification = notification;
    this.contentLayout = content;
  }
}
