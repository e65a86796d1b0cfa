/*
 * Abstract data binding for a single bottom sheet label row. It exposes an icon, two text views
 * and a root layout, and declares a LabelModel and a click listener as bound variables that
 * BottomSheetLabelBindingImpl renders. Callers inflate through the static factories, then call
 * setLabel and setListener.
 */
package com.renrizo.app.uicore.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uicore.CoreLayoutIds;
import com.renrizo.app.uicore.view.OnViewClickListener;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetLabelView;

public abstract class BottomSheetLabelBinding extends ViewDataBinding {
  protected BottomSheetLabelView.LabelModel mLabel;

  protected OnViewClickListener mListener;

  public final ImageView iconView;

  public final TextView titleView;

  /**
   * Its visibility follows whether a label is set, while the click listener sits on a separate
   * inner layout held by the implementation.
   */
  public final LinearLayout rootLayout;

  public final TextView subtitleView;

  protected BottomSheetLabelBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, TextView titleView, LinearLayout rootLayout, TextView subtitleView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.titleView = titleView;
    this.rootLayout = rootLayout;
    this.subtitleView = subtitleView;
  }

  /**
   * Delegates using the default binding component, and the deprecated overload inflates
   * CoreLayoutIds.bottomSheetLabel.
   */
  public static BottomSheetLabelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static BottomSheetLabelBinding inflate(LayoutInflater inflater,
      ViewGroup root, boolean attachToRoot, Object component) {
    return ViewDataBinding.inflateInternal(inflater, CoreLayoutIds.bottomSheetLabel, root, attachToRoot, component);
  }

  public abstract void setLabel(BottomSheetLabelView.LabelModel label);

  public abstract void setListener(OnViewClickListener listener);
}
