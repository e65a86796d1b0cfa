/*
 * Holds typed references to the SSO signed-up info views, whose root must be a
 * FragmentSlideFrameLayout. It exposes only the login button. inflate builds the layout without
 * attaching it, adds it to the parent only on request, and passes it to bind. bind requires the
 * label text and then the login button, and throws a NullPointerException naming the first missing
 * ID.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpSsoSignedUpInfoBinding {
  private final FragmentSlideFrameLayout rootView;

  public final Button loginButton;

  /**
   * The label view is required by bind and passed in here, but only the root and login button are
   * stored.
   */
  private SignUpSsoSignedUpInfoBinding(final FragmentSlideFrameLayout rootView,
      final TextView labelTextView, final Button loginButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  /**
   * If the label exists but login_button does not, _id already holds login_button when the break
   * happens, so the message names it.
   */
  public static SignUpSsoSignedUpInfoBinding bind(final View view) {
    int _id = R.id.label_text_view;
    MISSING_ID: {
      TextView labelTextView = view.findViewById(R.id.label_text_view);
      if (labelTextView == null) {
        break MISSING_ID;
      }
      _id = R.id.login_button;
      Button loginButton = view.findViewById(R.id.login_button);
      if (loginButton == null) {
        break MISSING_ID;
      }
      // Casting the root throws ClassCastException if it is not a FragmentSlideFrameLayout.
      return new SignUpSsoSignedUpInfoBinding((FragmentSlideFrameLayout) view, labelTextView, loginButton);
    }
    String missingId = view.getResources().getResourceName(_id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SignUpSsoSignedUpInfoBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // false returns the layout's own root; the manual addView below attaches it only when asked.
    final View root = inflater.inflate(R.layout.sign_up_sso_signed_up_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
