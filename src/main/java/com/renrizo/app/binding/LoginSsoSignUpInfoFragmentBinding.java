/*
 * Inflates or wraps the SSO sign-up info layout. bind requires a bottom label, a next button and a
 * top label, but only the next button and the FragmentSlideFrameLayout root are kept as fields.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class LoginSsoSignUpInfoFragmentBinding {
  private final FragmentSlideFrameLayout rootView;

  public final Button nextButton;

  /**
   * The two label arguments are checked in bind but not stored, so callers cannot reach them
   * through this class.
   */
  private LoginSsoSignUpInfoFragmentBinding(FragmentSlideFrameLayout rootView,
      TextView bottomLabelTextView, Button nextButton,
      TextView topLabelTextView) {
    this.rootView = rootView;
    this.nextButton = nextButton;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static LoginSsoSignUpInfoFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.login_sso_sign_up_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginSsoSignUpInfoFragmentBinding bind(View rootView) {
    int id;
    missingId: {
      // Each label is still required here, so removing one from the layout makes bind throw even
      // though no field uses it.
      id = R.id.bottom_label_text_view;
      TextView bottomLabelTextView = (TextView) rootView.findViewById(id);
      if (bottomLabelTextView == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = (Button) rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.top_label_text_view;
      TextView topLabelTextView = (TextView) rootView.findViewById(id);
      if (topLabelTextView == null) {
        break missingId;
      }

      // Casts the root to FragmentSlideFrameLayout; any other root type throws ClassCastException.
      return new LoginSsoSignUpInfoFragmentBinding((FragmentSlideFrameLayout) rootView,
          bottomLabelTextView, nextButton, topLabelTextView);
    }
    // Builds the exception message from the resource name of the first id that failed lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
