/*
 * Inflates a confirmation screen and exposes its root and return button. inflate() builds the view
 * tree and hands it to bind(). bind() checks in order that the header text, the message text and
 * the return button exist, then casts the root to ConstraintLayout. The two text views are
 * required but not kept.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cdphpcycle.R;

public final class HelpConfirmationBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button returnButton;

  private HelpConfirmationBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView headerTextView, @NonNull TextView messageText,
      @NonNull Button returnButton) {
    this.rootView = rootView;
    this.returnButton = returnButton;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HelpConfirmationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters. The view
    // is added by hand only when asked, so a true flag needs a non-null parent or addView throws
    // NullPointerException.
    View root = inflater.inflate(R.layout.help_confirmation_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HelpConfirmationBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.header_text_view;
      TextView headerTextView = rootView.findViewById(R.id.header_text_view);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.message_text_view;
      TextView messageText = rootView.findViewById(R.id.message_text_view);
      if (messageText == null) {
        break missingId;
      }

      id = R.id.return_button;
      Button returnButton = rootView.findViewById(R.id.return_button);
      if (returnButton == null) {
        break missingId;
      }

      return new HelpConfirmationBinding((ConstraintLayout) rootView, headerTextView, messageText,
          returnButton);
    }
    // Reached only through a break, so id holds the missing view; getResourceName gives the
    // package:type/entry form, for example ending in id/return_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
