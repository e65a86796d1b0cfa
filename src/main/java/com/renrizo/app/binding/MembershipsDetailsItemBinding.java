/*
 * Inflates a memberships list row and gives typed access to its label and value parts. inflate()
 * builds the tree from the row layout and hands it to bind(). bind() looks up, in order, an arrow
 * image, a label image, a label text view, a guideline, a value image and a value text view, and
 * treats the root ConstraintLayout itself as the value item layout. The result keeps the root and
 * the six looked-up views; a missing child ends in a NullPointerException naming its id.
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
import androidx.constraintlayout.widget.Guideline;

import com.cdphpcycle.R;

public final class MembershipsDetailsItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final ImageView labelImageView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final Guideline labelValueGuideline;

  @NonNull
  public final ImageView valueImageView;

  @NonNull
  public final TextView valueTextView;

  /**
   * valueItemLayout is the same object as rootView and is not stored.
   */
  private MembershipsDetailsItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull ImageView labelImageView,
      @NonNull TextView labelTextView, @NonNull Guideline labelValueGuideline,
      @NonNull ConstraintLayout valueItemLayout, @NonNull ImageView valueImageView,
      @NonNull TextView valueTextView) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.labelImageView = labelImageView;
    this.labelTextView = labelTextView;
    this.labelValueGuideline = labelValueGuideline;
    this.valueImageView = valueImageView;
    this.valueTextView = valueTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipsDetailsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout parameters here. It receives the row only when
    // attachToParent is true, and in that case a null parent makes addView throw
    // NullPointerException.
    View root = inflater.inflate(R.layout.memberships_details_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipsDetailsItemBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.arrow_image_view;
      ImageView arrowImageView = rootView.findViewById(R.id.arrow_image_view);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.label_image_view;
      ImageView labelImageView = rootView.findViewById(R.id.label_image_view);
      if (labelImageView == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = rootView.findViewById(R.id.label_text_view);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.label_value_guideline;
      // The guideline is required like the visible views: if the layout lacks it, binding fails
      // even though a Guideline draws nothing.
      Guideline labelValueGuideline = rootView.findViewById(R.id.label_value_guideline);
      if (labelValueGuideline == null) {
        break missingId;
      }

      // The value item layout is the root itself, so there is no lookup to fail; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      ConstraintLayout valueItemLayout = (ConstraintLayout) rootView;

      id = R.id.value_image_view;
      ImageView valueImageView = rootView.findViewById(R.id.value_image_view);
      if (valueImageView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = rootView.findViewById(R.id.value_text_view);
      if (valueTextView == null) {
        break missingId;
      }

      return new MembershipsDetailsItemBinding((ConstraintLayout) rootView, arrowImageView,
          labelImageView, labelTextView, labelValueGuideline, valueItemLayout, valueImageView,
          valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
