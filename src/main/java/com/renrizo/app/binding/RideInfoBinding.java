/*
 * Abstract data-binding base for a ride info layout, exposing five views as public final fields
 * and a protected RideRental slot that implementations set through setRideData. The constructor
 * forwards the binding component, root and local field count to ViewDataBinding and stores five of
 * the eleven views it is given.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Barrier;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.ui.ride.model.RideRental;

public abstract class RideInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final ImageView batteryLevelImageView;

  @NonNull
  public final TextView batteryLevelValueTextView;

  @NonNull
  public final ConstraintLayout containerLayout;

  @NonNull
  public final TextView nameTextView;

  /**
   * Protected so implementing subclasses can read the ride data during binding; it starts out
   * null.
   */
  protected RideRental mRideData;

  protected RideInfoBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView labelText, Barrier barrierIcon, Group contentGroup, ImageView iconView,
      TextView subtitleText, ConstraintLayout root, Group modelGroup, ImageView modelIconView,
      TextView modelText, TextView titleText, TextView statusText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.addressTextView = labelText;
    this.batteryLevelImageView = iconView;
    // batteryLevelValueTextView holds the view passed as subtitleText.
    this.batteryLevelValueTextView = subtitleText;
    this.containerLayout = root;
    this.nameTextView = statusText;
  }

  public abstract void setRideData(@Nullable RideRental viewData);
}
