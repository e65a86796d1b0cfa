/*
 * Abstract data binding that holds two ImageViews inside a LinearLayout container, plus a
 * RentalEventListener variable that a subclass sets through setViewModel.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.ui.rental.RentalEventListener;

/**
 * Abstract binding with two images in a container. The bindable mViewModel is a
 * RentalEventListener and is set only through the abstract setViewModel.
 */
public abstract class RentalButtonsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final LinearLayout container;

  @Bindable
  protected RentalEventListener mViewModel;

  /**
   * Stores the views, already found, after the base class has recorded the root and the observed
   * field count.
   */
  protected RentalButtonsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView firstImage, ImageView secondImage, LinearLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstImage = firstImage;
    this.secondImage = secondImage;
    this.container = container;
  }

  public abstract void setViewModel(@Nullable RentalEventListener viewModel);
}
