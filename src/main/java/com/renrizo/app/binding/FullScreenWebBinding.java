/*
 * Wraps the full-screen web layout, whose root is a FragmentSlideFrameLayout, and exposes its
 * notification banner and web view as fields. inflate builds the view tree and hands it to bind.
 * bind looks up each required child by ID and throws if one is absent, so a binding is built only
 * when both children were found.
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
import com.renrizo.app.uitopnotification.TopNotification;

public final class FullScreenWebBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final TopNotification topNotification;

  @NonNull
  public final WebView webView;

  private FullScreenWebBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull TopNotification topNotification, @NonNull WebView webView) {
    this.rootView = rootView;
    this.topNotification = topNotification;
    this.webView = webView;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenWebBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so that root is the layout's own root rather than parent,
    // and any attaching is done afterwards. With attachToParent true, parent must be non-null or
    // addView throws.
    View root = inflater.inflate(R.layout.full_screen_web_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenWebBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Each lookup stores its ID before the null check, so breaking out of the block leaves id at
    // the first view that was not found.
    missingId: {
      id = R.id.top_notification;
      TopNotification topNotification = rootView.findViewById(id);
      if (topNotification == null) {
        break missingId;
      }

      id = R.id.web_view;
      WebView webView = rootView.findViewById(id);
      if (webView == null) {
        break missingId;
      }

      // If rootView is not a FragmentSlideFrameLayout, this cast throws ClassCastException instead
      // of the missing-view error.
      return new FullScreenWebBinding((FragmentSlideFrameLayout) rootView, topNotification,
          webView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
