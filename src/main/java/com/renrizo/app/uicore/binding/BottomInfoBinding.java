/*
 * Abstract data binding for the bottom info layout. It holds the layout's views and declares two
 * bound variables: a BottomInfoView.Data model and a click listener. BottomInfoBindingImpl turns
 * those variables into view state. Callers inflate through the static factories and then call
 * setBottomInfo and setListener, and the view fields are final and set once in the constructor.
 */
package com.renrizo.app.uicore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.CoreLayoutIds;
import com.renrizo.app.uicore.view.BottomInfoView;
import com.renrizo.app.uicore.view.OnViewClickListener;

public abstract class BottomInfoBinding extends ViewDataBinding {
  protected BottomInfoView.Data mBottomInfo;

  protected OnViewClickListener mListener;

  public final TextView cancelButton;

  public final Button confirmButton;

  public final View divider;

  public final TextView subtitleView;

  public final Button titleView;

  protected BottomInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView cancelButton, Button confirmButton, TextView subtitleView, View divider,
      Button titleView, ConstraintLayout contentLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.cancelButton = cancelButton;
    this.confirmButton = confirmButton;
    this.subtitleView = subtitleView;
    this.divider = divider;
    this.titleView = titleView;
  }

  /**
   * Delegates using the default binding component, and the four-argument variant inflates the
   * layout named by CoreLayoutIds.bottomInfoView.
   */
  public static BottomInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomInfoBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, CoreLayoutIds.bottomInfoView, root, attachToRoot, component);
  }

  public abstract void setBottomInfo(BottomInfoView.Data bottomInfo);

  public abstract void setListener(OnViewClickListener listener);
}
