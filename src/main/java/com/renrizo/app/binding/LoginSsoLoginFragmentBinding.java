/*
 * Inflates or wraps the SSO login layout, whose root must be a FragmentSlideFrameLayout. bind
 * requires five views: a continue button, a LinearLayout container, a WebView and two sign-up edit
 * texts for username and password. All five are exposed as public final fields for the fragment to
 * use. If any view is absent, a NullPointerException is raised that names it, so a layout that
 * breaks the contract fails at bind time rather than later.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import com.cdphpcycle.R;
import com.renrizo.app.ui.view.EditTextSignUp;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class LoginSsoLoginFragmentBinding {
  /**
   * Kept so getRoot can hand the fragment its root view with the slide layout type.
   */
  private final FragmentSlideFrameLayout rootView;

  public final ButtonDescriptionView continueButton;

  public final LinearLayout loginLinearLayout;

  public final WebView loginWebView;

  public final EditTextSignUp passwordEditText;

  public final EditTextSignUp usernameEditText;

  private LoginSsoLoginFragmentBinding(FragmentSlideFrameLayout rootView,
      ButtonDescriptionView continueButton, LinearLayout loginLinearLayout,
      WebView loginWebView, EditTextSignUp passwordEditText,
      EditTextSignUp usernameEditText) {
    this.rootView = rootView;
    this.continueButton = continueButton;
    this.loginLinearLayout = loginLinearLayout;
    this.loginWebView = loginWebView;
    this.passwordEditText = passwordEditText;
    this.usernameEditText = usernameEditText;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static LoginSsoLoginFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Passing false to inflate returns the layout root itself; the optional attach step that
    // follows then uses addView.
    View root = inflater.inflate(R.layout.login_sso_login_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static LoginSsoLoginFragmentBinding bind(View rootView) {
    int id;
    // Lookups run in field order. If a view is missing, the code breaks out with its id, and the
    // message names only the first missing view.
    missingId: {
      // The resource id is button_continue, while the field is continueButton.
      id = R.id.button_continue;
      ButtonDescriptionView continueButton = (ButtonDescriptionView) rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.login_linear_layout;
      LinearLayout loginLinearLayout = (LinearLayout) rootView.findViewById(id);
      if (loginLinearLayout == null) {
        break missingId;
      }

      id = R.id.login_web_view;
      WebView loginWebView = (WebView) rootView.findViewById(id);
      if (loginWebView == null) {
        break missingId;
      }

      id = R.id.password_edit_text;
      EditTextSignUp passwordEditText = (EditTextSignUp) rootView.findViewById(id);
      if (passwordEditText == null) {
        break missingId;
      }

      id = R.id.username_edit_text;
      EditTextSignUp usernameEditText = (EditTextSignUp) rootView.findViewById(id);
      if (usernameEditText == null) {
        break missingId;
      }

      // The cast succeeds only if the layout root is a FragmentSlideFrameLayout; any other root
      // throws ClassCastException instead of the NullPointerException below.
      return new LoginSsoLoginFragmentBinding((FragmentSlideFrameLayout) rootView, continueButton,
          loginLinearLayout, loginWebView, passwordEditText, usernameEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
