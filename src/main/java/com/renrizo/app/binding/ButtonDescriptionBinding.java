/*
 * Finds the continue button and description text of the button_description layout and keeps them
 * as final fields. inflate builds the layout detached, attaches it to the parent only on request,
 * then passes it to bind, which looks each ID up in order and throws on the first one missing.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;

public final class ButtonDescriptionBinding {
  @NonNull
  public final Button continueButton;

  @NonNull
  public final TextView descriptionTextView;

  private ButtonDescriptionBinding(@NonNull FrameLayout rootView, @NonNull Button continueButton,
      @NonNull TextView descriptionTextView) {
    this.continueButton = continueButton;
    this.descriptionTextView = descriptionTextView;
  }

  @NonNull
  public static ButtonDescriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflater from attaching, because attaching is done by hand below, so
    // parent must be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.button_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonDescriptionBinding bind(@NonNull View rootView) {
    int id;
    // id always holds the ID being looked up, so a break out of this block leaves the missing one
    // there for the error message below.
    missingId: {
      id = R.id.continue_button;
      Button continueButton = rootView.findViewById(id);
      if (continueButton == null) {
        break missingId;
      }

      id = R.id.description_text_view;
      TextView descriptionTextView = rootView.findViewById(id);
      if (descriptionTextView == null) {
        break missingId;
      }

      // The root must be a FrameLayout or this cast throws.
      return new ButtonDescriptionBinding((FrameLayout) rootView, continueButton,
          descriptionTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
