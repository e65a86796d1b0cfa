/*
 * Wraps an already inflated view whose root must be a FrameLayout and exposes its one required
 * text view, throwing a NullPointerException that names the ID when that view is absent.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.cdphpcycle.R;

public final class ForgotTextBinding {
  private final FrameLayout rootView;

  public final TextView forgotTextView;

  private ForgotTextBinding(FrameLayout rootView, FrameLayout buttonLayer,
      TextView forgotTextView) {
    this.rootView = rootView;
    this.forgotTextView = forgotTextView;
  }

  public FrameLayout getRoot() {
    return rootView;
  }

  public static ForgotTextBinding bind(View rootView) {
    int id;
    missingId: {
      // The cast happens before any lookup, so a root of the wrong type fails with
      // ClassCastException rather than the missing-ID message.
      FrameLayout buttonLayer = (FrameLayout) rootView;

      id = R.id.forgot_text_view;
      TextView forgotTextView = rootView.findViewById(R.id.forgot_text_view);
      if (forgotTextView == null) {
        break missingId;
      }

      return new ForgotTextBinding(buttonLayer, buttonLayer, forgotTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
