/*
 * Binds the login area held in a LinearLayout: a loading indicator, a divider frame, and login and
 * register buttons. Only bind exists, so the caller passes a view it has already inflated. bind
 * looks up each child by id and stops with a NullPointerException that names the first missing
 * resource.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.LoadingIcon;

public final class LoginButtonsBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found under the id button_login_loading_icon, not under a name matching the field.
   */
  @NonNull
  public final LoadingIcon loadingIcon;

  @NonNull
  public final FrameLayout dividerFrameLayout;

  @NonNull
  public final Button loginButton;

  @NonNull
  public final Button registerButton;

  private LoginButtonsBinding(@NonNull LinearLayout rootView, @NonNull LoadingIcon loadingIcon,
      @NonNull FrameLayout dividerFrameLayout, @NonNull Button loginButton,
      @NonNull LinearLayout rootLayout, @NonNull Button registerButton) {
    this.rootView = rootView;
    this.loadingIcon = loadingIcon;
    this.dividerFrameLayout = dividerFrameLayout;
    this.loginButton = loginButton;
    this.registerButton = registerButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginButtonsBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.button_login_loading_icon;
      LoadingIcon loadingIcon = rootView.findViewById(id);
      if (loadingIcon == null) {
        break missingId;
      }

      id = R.id.divider_frame_layout;
      FrameLayout dividerFrameLayout = rootView.findViewById(id);
      if (dividerFrameLayout == null) {
        break missingId;
      }

      id = R.id.login_button;
      Button loginButton = rootView.findViewById(id);
      if (loginButton == null) {
        break missingId;
      }

      // The root cast sits between the login and register lookups, so a root that is not a
      // LinearLayout throws ClassCastException before register_button is checked.
      LinearLayout rootLayout = (LinearLayout) rootView;

      id = R.id.register_button;
      Button registerButton = rootView.findViewById(id);
      if (registerButton == null) {
        break missingId;
      }

      return new LoginButtonsBinding((LinearLayout) rootView, loadingIcon, dividerFrameLayout,
          loginButton, rootLayout, registerButton);
    }
    // When only register_button is absent, id still holds its value from the last assignment, so
    // the message ends with register_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
