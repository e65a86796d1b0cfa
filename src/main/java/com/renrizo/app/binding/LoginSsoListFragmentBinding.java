/*
 * Binds the login_sso_list_fragment layout, whose root is a FragmentSlideFrameLayout, to a holder
 * that exposes that root through getRoot and the network LinearLayout as a field. bind requires
 * four child views to be present: an image, the linear layout and two text views. It fails on the
 * first absent one by throwing a NullPointerException that carries the view's resource name.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class LoginSsoListFragmentBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final LinearLayout networkLinearLayout;

  private LoginSsoListFragmentBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull ImageView networkImageView, @NonNull LinearLayout networkLinearLayout,
      @NonNull TextView networkTextView, @NonNull TextView selectLabelTextView) {
    this.rootView = rootView;
    this.networkLinearLayout = networkLinearLayout;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static LoginSsoListFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated detached and added at most once below; when attachToParent is true,
    // parent must not be null for the addView call.
    View root = inflater.inflate(R.layout.login_sso_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static LoginSsoListFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in a fixed order: network image, layout, text, then the select label. The error
    // names whichever ID first returned null.
    missingId: {
      id = R.id.network_image_view;
      ImageView networkImageView = rootView.findViewById(id);
      if (networkImageView == null) {
        break missingId;
      }

      id = R.id.network_linear_layout;
      LinearLayout networkLinearLayout = rootView.findViewById(id);
      if (networkLinearLayout == null) {
        break missingId;
      }

      id = R.id.network_text_view;
      TextView networkTextView = rootView.findViewById(id);
      if (networkTextView == null) {
        break missingId;
      }

      id = R.id.select_label_text_view;
      TextView selectLabelTextView = rootView.findViewById(id);
      if (selectLabelTextView == null) {
        break missingId;
      }

      return new LoginSsoListFragmentBinding((FragmentSlideFrameLayout) rootView, networkImageView,
          networkLinearLayout, networkTextView, selectLabelTextView);
    }
    // getResourceName turns the stored numeric ID into its full name in the form package:id/entry,
    // so the exception says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
