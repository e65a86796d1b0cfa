/*
 * Binds the auto-renewal section of sign-up inside an already inflated LinearLayout. There is no
 * inflate: SignUpConfirmationBinding calls bind on its included summary view. Four children must
 * exist for bind to succeed, and the binding exposes the renewal button, its inner layout and the
 * message text.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cdphpcycle.R;
import com.renrizo.app.ui.signup.view.SignUpAutoRenewal;

public final class SignUpAutoRenewalBinding {
  @NonNull
  public final SignUpAutoRenewal autoRenewalButton;

  @NonNull
  public final LinearLayout autoRenewalLayout;

  @NonNull
  public final TextView messageTextView;

  private SignUpAutoRenewalBinding(@NonNull LinearLayout rootView,
      @NonNull SignUpAutoRenewal autoRenewalButton, @NonNull LinearLayout autoRenewalLayout,
      @NonNull TextView autoRenewalTextView, @NonNull TextView messageTextView,
      @NonNull LinearLayout rootLayout) {
    this.autoRenewalButton = autoRenewalButton;
    this.autoRenewalLayout = autoRenewalLayout;
    this.messageTextView = messageTextView;
  }

  @NonNull
  public static SignUpAutoRenewalBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      // Lookups run button, inner layout, renewal text, message. Example: if the inner layout and
      // the message are both missing, the message names auto_renewal_linear_layout.
      id = R.id.auto_renewal_button;
      SignUpAutoRenewal autoRenewalButton = rootView.findViewById(id);
      if (autoRenewalButton == null) {
        break missingId;
      }

      id = R.id.auto_renewal_linear_layout;
      LinearLayout autoRenewalLayout = rootView.findViewById(id);
      if (autoRenewalLayout == null) {
        break missingId;
      }

      id = R.id.auto_renewal_text_view;
      TextView autoRenewalTextView = rootView.findViewById(id);
      if (autoRenewalTextView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageTextView = rootView.findViewById(id);
      if (messageTextView == null) {
        break missingId;
      }

      // The root is cast only after every child has been found, so a missing child is reported
      // before a wrong root type would throw ClassCastException.
      LinearLayout rootLayout = (LinearLayout) rootView;

      // The same root object is passed both as rootView and as rootLayout.
      return new SignUpAutoRenewalBinding(rootLayout, autoRenewalButton,
          autoRenewalLayout, autoRenewalTextView, messageTextView, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
