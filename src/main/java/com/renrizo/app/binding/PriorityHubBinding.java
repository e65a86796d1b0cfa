/*
 * Checks that a ConstraintLayout root contains two badge groups, priority hub and sponsored bike,
 * each made of a ConstraintLayout, an ImageView and a TextView. bind is the only factory. It
 * returns an instance when all six views are found and otherwise throws a NullPointerException
 * naming the missing view.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.cdphpcycle.R;

public final class PriorityHubBinding {
  private PriorityHubBinding(ConstraintLayout rootView_,
      ConstraintLayout priorityHubConstraintLayout_, ImageView priorityHubImageView_,
      TextView priorityHubTextView_, ConstraintLayout sponsoredBikeConstraintLayout_,
      ImageView sponsoredBikeImageView_, TextView sponsoredBikeTextView_) {
  }

  public static PriorityHubBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    // The priority hub views are checked before the sponsored bike views. So if one view from each
    // group is missing, only the priority hub one is reported.
    missingId: {
      id = R.id.priority_hub_constraint_layout;
      ConstraintLayout priorityHubConstraintLayout = rootView.findViewById(id);
      if (priorityHubConstraintLayout == null) {
        break missingId;
      }

      id = R.id.priority_hub_image_view;
      ImageView priorityHubImageView = rootView.findViewById(id);
      if (priorityHubImageView == null) {
        break missingId;
      }

      id = R.id.priority_hub_text_view;
      TextView priorityHubTextView = rootView.findViewById(id);
      if (priorityHubTextView == null) {
        break missingId;
      }

      id = R.id.sponsored_bike_constraint_layout;
      ConstraintLayout sponsoredBikeConstraintLayout = rootView.findViewById(id);
      if (sponsoredBikeConstraintLayout == null) {
        break missingId;
      }

      id = R.id.sponsored_bike_image_view;
      ImageView sponsoredBikeImageView = rootView.findViewById(id);
      if (sponsoredBikeImageView == null) {
        break missingId;
      }

      id = R.id.sponsored_bike_text_view;
      TextView sponsoredBikeTextView = rootView.findViewById(id);
      if (sponsoredBikeTextView == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException after all six
      // lookups have succeeded.
      return new PriorityHubBinding((ConstraintLayout) rootView, priorityHubConstraintLayout,
          priorityHubImageView, priorityHubTextView, sponsoredBikeConstraintLayout,
          sponsoredBikeImageView, sponsoredBikeTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
