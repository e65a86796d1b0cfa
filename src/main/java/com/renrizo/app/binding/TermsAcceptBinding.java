/*
 * Binds an already inflated terms screen: an accept button, a terms web view and a top
 * notification. There is no inflate method, so callers inflate the layout themselves and pass its
 * root to bind. bind checks the three IDs in order and throws a NullPointerException naming the
 * first one that is missing.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.TermsWebView;
import com.renrizo.app.uitopnotification.TopNotification;

public final class TermsAcceptBinding {
  @NonNull
  public final Button acceptButton;

  @NonNull
  public final TermsWebView termsWebView;

  @NonNull
  public final TopNotification topNotification;

  private TermsAcceptBinding(@NonNull LinearLayout rootView, @NonNull Button acceptButton,
      @NonNull TermsWebView termsWebView, @NonNull TopNotification topNotification) {
    this.acceptButton = acceptButton;
    this.termsWebView = termsWebView;
    this.topNotification = topNotification;
  }

  @NonNull
  public static TermsAcceptBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookup order is accept button, web view, notification, so a layout lacking both of the last
    // two reports terms_web_view.
    missingId: {
      id = R.id.accept_button;
      Button acceptButton = rootView.findViewById(id);
      if (acceptButton == null) {
        break missingId;
      }

      id = R.id.terms_web_view;
      TermsWebView termsWebView = rootView.findViewById(id);
      if (termsWebView == null) {
        break missingId;
      }

      id = R.id.top_notification;
      TopNotification topNotification = rootView.findViewById(id);
      if (topNotification == null) {
        break missingId;
      }

      // rootView must be a LinearLayout, or this cast throws ClassCastException before the binding
      // is built.
      return new TermsAcceptBinding((LinearLayout) rootView, acceptButton, termsWebView,
          topNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
