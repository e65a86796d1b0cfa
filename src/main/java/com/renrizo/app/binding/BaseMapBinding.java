/*
 * Abstract data-binding base that holds the views shared by map screens: a root LinearLayout, an
 * included toolbar binding and a top notification view. Subclasses supply the binding logic.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.binding.ToolbarBaseBinding;
import com.renrizo.app.uitopnotification.TopNotification;

public abstract class BaseMapBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;
  public final ToolbarBaseBinding bottomSheetView;
  public final TopNotification topNotification;

  /**
   * localFieldCount is passed through to ViewDataBinding, which sizes its slots for observed
   * fields from it.
   */
  protected BaseMapBinding(Object bindingComponent, View root, int localFieldCount,
      FrameLayout frameLayout, LinearLayout rootLayout, ToolbarBaseBinding bottomSheetView,
      TopNotification topNotification) {
    super(bindingComponent, root, localFieldCount);
    this.rootLayout = rootLayout;
    this.bottomSheetView = bottomSheetView;
    this.topNotification = topNotification;
  }

}
