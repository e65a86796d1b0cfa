/*
 * View binding for a memberships list button whose root is a ConstraintLayout. bind() requires
 * both an arrow image and a label text. Only the label becomes a public field, and the root is
 * reachable through getRoot().
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cdphpcycle.R;

public final class MembershipsDetailsButtonBinding {
  private final ConstraintLayout rootView;

  public final TextView labelTextView;

  private MembershipsDetailsButtonBinding(ConstraintLayout rootView,
      ImageView arrowImageView, TextView labelTextView,
      ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.labelTextView = labelTextView;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes false to inflate and calls addView only when asked, so parent must not be null when
   * attachToParent is true.
   */
  public static MembershipsDetailsButtonBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.memberships_details_list_button, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MembershipsDetailsButtonBinding bind(View rootView) {
    int id;
    missingId: {
      // The arrow is checked first, so a layout missing both views reports the arrow id.
      id = R.id.arrow_image_view;
      ImageView arrowImageView = rootView.findViewById(R.id.arrow_image_view);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = rootView.findViewById(R.id.label_text_view);
      if (labelTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after both ids
      // were found.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new MembershipsDetailsButtonBinding((ConstraintLayout) rootView, arrowImageView,
          labelTextView, rootLayout);
    }
    // Reached only by a break from the block, when id holds the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
