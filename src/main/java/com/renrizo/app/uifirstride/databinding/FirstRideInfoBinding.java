/*
 * Base binding type for the info layout, exposing the close button and the animated container to
 * FirstRideInfoActivity. The constructor accepts the title and subtitle views but does not store
 * them.
 */
package com.renrizo.app.uifirstride.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class FirstRideInfoBinding extends ViewDataBinding {
   public final ImageView closeButton;
   public final FrameLayout animatedContainer;

   protected FirstRideInfoBinding(Object bindingComponent, View root, int localFieldCount, ImageView closeButton, FrameLayout animatedContainer, TextView title, TextView subtitle) {
      super(bindingComponent, root, localFieldCount);
      this.closeButton = closeButton;
      this.animatedContainer = animatedContainer;
   }
}
