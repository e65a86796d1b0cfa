/*
 * Inflates the sign_up_sso_login_info_fragment layout and exposes its login button, keeping the
 * FragmentSlideFrameLayout root for getRoot. bind checks the label view first and the login button
 * second, so when both are absent the exception names the label id; the label has to be present
 * for bind to succeed even though no field keeps it.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpSsoLoginInfoBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final Button loginButton;

  private SignUpSsoLoginInfoBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull TextView labelTextView, @NonNull Button loginButton) {
    this.rootView = rootView;
    this.loginButton = loginButton;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpSsoLoginInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached returns the layout root rather than parent; parent must be non-null
    // when attachToParent is true, since addView is called on it.
    View root = inflater.inflate(R.layout.sign_up_sso_login_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpSsoLoginInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView labelTextView = rootView.findViewById(R.id.label_text_view);
      if (labelTextView == null) {
        id = R.id.label_text_view;
        break missingId;
      }
      Button loginButton = rootView.findViewById(R.id.login_button);
      if (loginButton == null) {
        id = R.id.login_button;
        break missingId;
      }
      return new SignUpSsoLoginInfoBinding((FragmentSlideFrameLayout) rootView, labelTextView,
          loginButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
