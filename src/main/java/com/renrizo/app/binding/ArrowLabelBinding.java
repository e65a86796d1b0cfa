/*
 * Resolves an arrow image and a label inside an already inflated LinearLayout row. There is no
 * inflate, so the caller supplies the view. bind fails if either child is missing, and the binding
 * exposes only the arrow.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cdphpcycle.R;

public final class ArrowLabelBinding {
  @NonNull
  public final ImageView arrowImageView;

  private ArrowLabelBinding(@NonNull LinearLayout rootView, @NonNull ImageView arrowImageView,
      @NonNull TextView labelTextView) {
    this.arrowImageView = arrowImageView;
  }

  @NonNull
  public static ArrowLabelBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    missingId: {
      id = R.id.arrow_image_view;
      ImageView arrowImageView = rootView.findViewById(id);
      if (arrowImageView == null) {
        break missingId;
      }

      // The label must be present for bind to succeed. If the arrow is found but this lookup
      // fails, the message names label_text_view.
      id = R.id.label_text_view;
      TextView labelTextView = rootView.findViewById(id);
      if (labelTextView == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, so any other root type throws ClassCastException.
      return new ArrowLabelBinding((LinearLayout) rootView, arrowImageView, labelTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
