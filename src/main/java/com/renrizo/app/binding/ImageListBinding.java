/*
 * Abstract data-binding base for a row that shows a ride's icon inside a root LinearLayout. It
 * holds the two views and a RideViewModel item, and leaves setItem to a concrete subclass.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.ui.ride.RideViewModel;

public abstract class ImageListBinding extends ViewDataBinding {
  @NonNull
  public final ImageView iconView;

  @NonNull
  public final LinearLayout rootLayout;

  @Nullable
  protected RideViewModel item;

  protected ImageListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView iconView, LinearLayout rootLayout) {
    super(_bindingComponent, _root, _localFieldCount);
    this.iconView = iconView;
    this.rootLayout = rootLayout;
  }

  public abstract void setItem(@Nullable RideViewModel item);
}
