/*
 * Binds the switcher row's four child views from an existing root. bind looks each one up by id
 * and returns a holder of typed references, or throws naming the first missing view. No inflate
 * method is provided, so callers pass a view already in the hierarchy.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cdphpcycle.R;

/**
 * A view binding class for the switcher views.
 */
public final class SwitcherBinding {
  @NonNull
  public final TextView bikeValueTextView;

  @NonNull
  public final ImageView switcherImageView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final TextView rackValueTextView;

  private SwitcherBinding(@NonNull LinearLayout rootView, @NonNull TextView bikeValueTextView,
      @NonNull ImageView switcherImageView, @NonNull TextView labelTextView,
      @NonNull TextView rackValueTextView) {
    this.bikeValueTextView = bikeValueTextView;
    this.switcherImageView = switcherImageView;
    this.labelTextView = labelTextView;
    this.rackValueTextView = rackValueTextView;
  }

  @NonNull
  public static SwitcherBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, for the error message.
    int id;
    // Setting id before each lookup lets the code after the block report which view was missing;
    // lookups stop at the first miss, so later views are not checked.
    missingId: {
      id = R.id.switcher_bike_value_text_view;
      TextView bikeValueTextView = rootView.findViewById(id);
      if (bikeValueTextView == null) {
        break missingId;
      }

      id = R.id.switcher_image_view;
      ImageView switcherImageView = rootView.findViewById(id);
      if (switcherImageView == null) {
        break missingId;
      }

      id = R.id.switcher_label_text_view;
      TextView labelTextView = rootView.findViewById(id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.switcher_rack_value_text_view;
      TextView rackValueTextView = rootView.findViewById(id);
      if (rackValueTextView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or this cast throws ClassCastException before any holder
      // is built.
      return new SwitcherBinding((LinearLayout) rootView, bikeValueTextView, switcherImageView,
          labelTextView, rackValueTextView);
    }
    // Converts the id to its resource name for the exception text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
