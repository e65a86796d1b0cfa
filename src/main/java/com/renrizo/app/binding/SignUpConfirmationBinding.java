/*
 * Binds the sign-up confirmation screen. bind resolves a plan-change include and a summary
 * include, wraps each in its own nested binding, and also resolves the continue button. The root
 * must be a FragmentSlideFrameLayout and is returned by getRoot(). inflate creates the fragment
 * layout and then runs the same bind, so every lookup, including those inside the includes, must
 * succeed before a binding is returned.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpConfirmationBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final PlanChangeBinding changePlan;

  @NonNull
  public final ButtonDescriptionView continueButton;

  @NonNull
  public final SignUpAutoRenewalBinding summary;

  private SignUpConfirmationBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull PlanChangeBinding changePlan, @NonNull ButtonDescriptionView continueButton,
      @NonNull SignUpAutoRenewalBinding summary) {
    this.rootView = rootView;
    this.changePlan = changePlan;
    this.continueButton = continueButton;
    this.summary = summary;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used for layout params only. attachToParent triggers addView below, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.sign_up_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpConfirmationBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.change_plan;
      View changePlan = rootView.findViewById(id);
      if (changePlan == null) {
        break missingId;
      }
      // The nested bind runs before the continue button is looked up. A missing view inside the
      // include therefore fails here, with the nested binding's own error, before later ids are
      // checked.
      PlanChangeBinding binding_changePlan = PlanChangeBinding.bind(changePlan);

      id = R.id.continue_button;
      ButtonDescriptionView continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.summary;
      View summary = rootView.findViewById(id);
      if (summary == null) {
        break missingId;
      }
      // SignUpAutoRenewalBinding.bind casts its root to LinearLayout, so the summary include must
      // have a LinearLayout root.
      SignUpAutoRenewalBinding binding_summary = SignUpAutoRenewalBinding.bind(summary);

      // The outer root is cast only after both nested bindings and the button are resolved.
      return new SignUpConfirmationBinding((FragmentSlideFrameLayout) rootView, binding_changePlan,
          continueButton, binding_summary);
    }
    // Only ids resolved directly in this method reach this message. Failures inside the nested
    // binds throw from those binds.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
