/*
 * Shows the first-ride info screen. onCreate inflates the layout through data binding, starts the
 * enter animation on the container and wires the close button to finish. finish plays the exit
 * animation, so closing with the button gets the same transition.
 */
package com.renrizo.app.uifirstride;

import android.os.Bundle;
import android.view.View;
import android.view.animation.AnimationUtils;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.renrizo.app.uifirstride.databinding.FirstRideInfoBinding;

import kotlin.jvm.internal.Intrinsics;

public final class FirstRideInfoActivity extends AppCompatActivity {
   @Override
	public void finish() {
      super.finish();
      // Called right after super.finish so the exit animation applies to this close; 0 gives the
      // incoming screen no animation.
      this.overridePendingTransition(0, AnimRes.exitAnim);
   }

   @Override
	protected void onCreate(Bundle bundle) {
      super.onCreate(bundle);
      ViewDataBinding dataBinding = DataBindingUtil.setContentView(this, LayoutRes.firstRideInfoActivity);
      Intrinsics.checkNotNullExpressionValue(dataBinding, "DataBindingUtil.setConte…first_ride_info_activity)");
      final FirstRideInfoBinding binding = (FirstRideInfoBinding)dataBinding;
      binding.closeButton.setOnClickListener((new View.OnClickListener() {
         @Override
         public final void onClick(View view) {
            FirstRideInfoActivity.this.finish();
         }
      }));
      binding.animatedContainer.startAnimation(AnimationUtils.loadAnimation(this, AnimRes.enterAnim));
   }
}
