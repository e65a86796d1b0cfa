/*
 * Binds the payment redirect screen of sign-up: a FragmentSlideFrameLayout root holding a
 * connecting-to-bank text and a WebView. inflate inflates detached, optionally attaches through
 * addView and delegates to bind. bind checks both children in order and throws a
 * NullPointerException naming the first missing id, and only the WebView and the root are exposed.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpPaymentRedirectBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final WebView redirectWebView;

  /**
   * Called only after both lookups have returned non-null views.
   */
  private SignUpPaymentRedirectBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull TextView connectingToBankTextView, @NonNull WebView redirectWebView) {
    this.rootView = rootView;
    this.redirectWebView = redirectWebView;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpPaymentRedirectBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes bind receive the layout's root rather than parent; attaching is
    // done by addView when requested.
    View root = inflater.inflate(R.layout.sign_up_payment_redirect, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpPaymentRedirectBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // If connecting_to_bank_text_view is missing, id still holds its resource when the block
    // breaks, so the web view lookup is never attempted and the message names the text view.
    missingId: {
      id = R.id.connecting_to_bank_text_view;
      TextView connectingToBankTextView = (TextView) rootView.findViewById(id);
      if (connectingToBankTextView == null) {
        break missingId;
      }

      id = R.id.redirect_web_view;
      WebView redirectWebView = (WebView) rootView.findViewById(id);
      if (redirectWebView == null) {
        break missingId;
      }

      // The root must be a FragmentSlideFrameLayout, or this cast throws ClassCastException.
      return new SignUpPaymentRedirectBinding((FragmentSlideFrameLayout) rootView,
          connectingToBankTextView, redirectWebView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
