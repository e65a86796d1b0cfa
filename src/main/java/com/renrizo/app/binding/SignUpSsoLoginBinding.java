/*
 * Inflates a sign-up login screen whose root is a FragmentSlideFrameLayout containing one required
 * WebView, and exposes both. inflate() builds the tree and passes it to bind(). bind() returns the
 * binding, or throws NullPointerException naming the login web view id when that view is absent.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpSsoLoginBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final WebView loginWebView;

  private SignUpSsoLoginBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull WebView loginWebView) {
    this.rootView = rootView;
    this.loginWebView = loginWebView;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpSsoLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters; attachToParent true adds the view afterwards and
    // then requires a non-null parent.
    View root = inflater.inflate(R.layout.sign_up_sso_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpSsoLoginBinding bind(@NonNull View rootView) {
    // Breaks out with the id if the required child is missing.
    int id;
    missingId: {
      id = R.id.login_web_view;
      WebView loginWebView = rootView.findViewById(R.id.login_web_view);
      if (loginWebView == null) {
        break missingId;
      }

      // The root must be a FragmentSlideFrameLayout, or the cast throws ClassCastException after
      // the WebView has been found.
      return new SignUpSsoLoginBinding((FragmentSlideFrameLayout) rootView, loginWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
