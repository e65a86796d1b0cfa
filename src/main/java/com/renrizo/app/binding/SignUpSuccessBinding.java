/*
 * Wraps the sign-up success layout, giving typed access to the account number and PIN text views,
 * the continue button and the email confirmation layout. inflate builds the tree without attaching
 * it, adds it to the parent on request and then passes the root to bind. bind looks up the five
 * views in order and throws at the first one that is missing, so a created binding has no null
 * field.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

/**
 * The wrapper class for sign_up_success_fragment.xml layout.
 */
public final class SignUpSuccessBinding {
  private final FragmentSlideFrameLayout rootView;

  public final TextView accountNumberValue;

  public final Button continueButton;

  public final LinearLayout emailConfirmationLayout;

  public final TextView pinValue;

  /**
   * The email confirmation text view is required by bind but not kept, so callers must look it up
   * from the root themselves.
   */
  private SignUpSuccessBinding(FragmentSlideFrameLayout rootView,
      TextView accountNumberValue, Button continueButton,
      LinearLayout emailConfirmationLayout,
      TextView emailConfirmationTextView, TextView pinValue) {
    this.rootView = rootView;
    this.accountNumberValue = accountNumberValue;
    this.continueButton = continueButton;
    this.emailConfirmationLayout = emailConfirmationLayout;
    this.pinValue = pinValue;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static SignUpSuccessBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater build layout params for it, while false keeps the root from
    // being attached twice, because addView follows when requested.
    View root = inflater.inflate(R.layout.sign_up_success_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignUpSuccessBinding bind(View rootView) {
    // Looks up every required view; breaks out with the id of the first one that is missing.
    int id;
    missingId: {
      id = R.id.account_number_value_text_view;
      TextView accountNumberValue = rootView.findViewById(id);
      if (accountNumberValue == null) {
        break missingId;
      }

      id = R.id.continue_button;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.email_confirmation_linear_layout;
      LinearLayout emailConfirmationLayout = rootView.findViewById(id);
      if (emailConfirmationLayout == null) {
        break missingId;
      }

      id = R.id.email_confirmation_text_view;
      TextView emailConfirmationTextView = rootView.findViewById(id);
      if (emailConfirmationTextView == null) {
        break missingId;
      }

      id = R.id.pin_value_text_view;
      TextView pinValue = rootView.findViewById(id);
      if (pinValue == null) {
        break missingId;
      }

      // The cast requires the layout root to be a FragmentSlideFrameLayout, which getRoot then
      // returns with that type.
      return new SignUpSuccessBinding((FragmentSlideFrameLayout) rootView, accountNumberValue,
          continueButton, emailConfirmationLayout, emailConfirmationTextView, pinValue);
    }
    // Example: if continue_button is absent, id still holds that resource at the break, so the
    // message ends with its id/continue_button name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
