/*
 * Abstract data-binding type for the on-hold ride bottom sheet, made of a buttons view and a label
 * view. It holds the bound variables as protected fields, which the generated subclass reads
 * during binding. The inflate methods go through ViewDataBinding.inflateInternal with the
 * ride_bottom_sheet_on_hold layout, so they return the subclass registered for that layout.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.OnViewClickListener;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetButtonsView;
import com.renrizo.app.uicore.view.bottomsheet.BottomSheetLabelView;

public abstract class RideBottomSheetOnHoldBinding extends ViewDataBinding {
  /**
   * This field, mButtonsModel and mClickHandler are written by the abstract setters and read when
   * bindings execute.
   */
  protected BottomSheetLabelView.LabelModel mLabelModel;

  protected BottomSheetButtonsView.ButtonPair mButtonsModel;

  protected OnViewClickListener mClickHandler;

  /**
   * A boxed Boolean, so it can be null, and the subclass treats null as false.
   */
  protected Boolean mButtonsEnabled;

  public final BottomSheetButtonsView buttonsView;

  public final BottomSheetLabelView labelView;

  protected RideBottomSheetOnHoldBinding(Object _bindingComponent, View _root, int _localFieldCount,
      BottomSheetButtonsView buttonsView, BottomSheetLabelView labelView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.buttonsView = buttonsView;
    this.labelView = labelView;
  }

  /**
   * Each setter must store the value and mark it dirty so the next rebind pushes it to the views.
   */
  public abstract void setButtonsModel(BottomSheetButtonsView.ButtonPair buttonsModel);

  public abstract void setLabelModel(BottomSheetLabelView.LabelModel labelModel);

  public abstract void setClickHandler(OnViewClickListener clickHandler);

  public static RideBottomSheetOnHoldBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Uses the library's default DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static RideBottomSheetOnHoldBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent, Object component) {
    // The cast relies on inflateInternal returning the binding class registered for this layout.
    return (RideBottomSheetOnHoldBinding) ViewDataBinding.inflateInternal(inflater, R.layout.ride_bottom_sheet_on_hold, parent, attachToParent, component);
  }
}
