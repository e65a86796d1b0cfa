/*
 * Inflates the sign_up_sso_new_subscription_info_fragment layout and binds its message TextView,
 * keeping the FragmentSlideFrameLayout root for getRoot. inflate never lets the inflater attach;
 * it adds the root to parent itself when asked and hands it to bind, which throws
 * NullPointerException naming the message view's id if that view cannot be found.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpSsoSubscriptionInfoBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final TextView messageTextView;

  private SignUpSsoSubscriptionInfoBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull TextView messageTextView) {
    this.rootView = rootView;
    this.messageTextView = messageTextView;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpSsoSubscriptionInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_up_sso_new_subscription_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpSsoSubscriptionInfoBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      TextView messageTextView = rootView.findViewById(R.id.message_text_view);
      if (messageTextView == null) {
        id = R.id.message_text_view;
        break missingId;
      }
      // The cast needs the layout root to be a FragmentSlideFrameLayout, otherwise
      // ClassCastException is thrown.
      return new SignUpSsoSubscriptionInfoBinding((FragmentSlideFrameLayout) rootView,
          messageTextView);
    }
    // The resource name gives the exception message a readable id instead of the raw integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
