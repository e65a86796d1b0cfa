/*
 * Holds a ConstraintLayout row from payments_select_method_item, exposing its label text and type
 * image and returning the root through getRoot. bind requires three child views, an action image
 * plus the label and type views, and throws on the first one it cannot find. inflate creates the
 * row detached and attaches it only when asked.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cdphpcycle.R;

public final class PaymentSelectMethodItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final ImageView typeImageView;

  private PaymentSelectMethodItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView actionImageView, @NonNull TextView labelTextView,
      @NonNull ImageView typeImageView) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
    this.typeImageView = typeImageView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PaymentSelectMethodItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating detached and then calling addView by hand means parent must be non-null when
    // attachToParent is true.
    View root = inflater.inflate(R.layout.payments_select_method_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PaymentSelectMethodItemBinding bind(@NonNull View rootView) {
    int id;
    // A break from this labeled block skips the constructor and leaves id set to the view that was
    // not found.
    missingId: {
      id = R.id.action_image_view;
      ImageView actionImageView = rootView.findViewById(id);
      if (actionImageView == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = rootView.findViewById(id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.type_image_view;
      ImageView typeImageView = rootView.findViewById(id);
      if (typeImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the root is not a ConstraintLayout.
      return new PaymentSelectMethodItemBinding((ConstraintLayout) rootView, actionImageView,
          labelTextView, typeImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
