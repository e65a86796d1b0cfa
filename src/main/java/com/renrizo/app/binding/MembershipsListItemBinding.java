/*
 * Holds typed references to one memberships list row, whose root must be a ConstraintLayout. It
 * exposes the arrow image, the network text and the payment plan text. inflate builds the row
 * without attaching it and passes it to bind. bind looks up the arrow image, the network text and
 * the payment plan text in that order. It uses the root itself as the container layout.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cdphpcycle.R;

public final class MembershipsListItemBinding {
  private final ConstraintLayout rootView;

  public final ImageView arrowImage;

  public final TextView networkText;

  public final TextView paymentPlanText;

  private MembershipsListItemBinding(final ConstraintLayout rootView,
      final ImageView arrowImage, final TextView networkText,
      final ConstraintLayout containerLayout, final TextView paymentPlanText) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.networkText = networkText;
    this.paymentPlanText = paymentPlanText;
  }

  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Each failed lookup exits MISSING_ID with _id naming that view, which the NullPointerException
   * below reports.
   */
  public static MembershipsListItemBinding bind(final View view) {
    int _id = R.id.arrow_image_view;
    MISSING_ID: {
      ImageView arrowImageView = view.findViewById(R.id.arrow_image_view);
      if (arrowImageView == null) {
        break MISSING_ID;
      }
      _id = R.id.network_text_view;
      TextView networkTextView = view.findViewById(R.id.network_text_view);
      if (networkTextView == null) {
        break MISSING_ID;
      }
      // The container is the root cast, not a lookup, so _id is not updated here. The cast runs
      // before the payment plan lookup, so a root of the wrong type throws ClassCastException even
      // when that view exists.
      final ConstraintLayout containerLayout = (ConstraintLayout) view;
      _id = R.id.payment_plan_text_view;
      TextView paymentPlanTextView = view.findViewById(R.id.payment_plan_text_view);
      if (paymentPlanTextView == null) {
        break MISSING_ID;
      }
      // The same root object is passed as both rootView and containerLayout.
      return new MembershipsListItemBinding((ConstraintLayout) view, arrowImageView, networkTextView, containerLayout, paymentPlanTextView);
    }
    String missingId = view.getResources().getResourceName(_id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MembershipsListItemBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Inflating with false returns the row's own root, and the parent is added to only when
    // attachToParent is true. When that flag is true, parent must be non-null.
    final View root = inflater.inflate(R.layout.memberships_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
