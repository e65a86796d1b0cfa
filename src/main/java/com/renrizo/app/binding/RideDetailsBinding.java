/*
 * Declares the data-binding base for a three-text ride details layout: it exposes the three text
 * views and leaves setListener to a subclass, which stores the RideHelpNetwork.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.ui.ride.model.RideHelpNetwork;

public abstract class RideDetailsBinding extends ViewDataBinding {
  @NonNull
  public final TextView firstText;

  @NonNull
  public final TextView secondText;

  @NonNull
  public final TextView thirdText;

  protected RideHelpNetwork listener;

  /**
   * Forwards the binding component, root and observable-slot count to ViewDataBinding before
   * keeping the three texts.
   */
  protected RideDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView firstText, TextView secondText, TextView thirdText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.firstText = firstText;
    this.secondText = secondText;
    this.thirdText = thirdText;
  }

  public abstract void setListener(@Nullable RideHelpNetwork listener);
}
