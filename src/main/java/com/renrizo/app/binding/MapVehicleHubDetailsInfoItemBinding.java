/*
 * Inflates or wraps one info row of the vehicle hub details, made of an icon, a label and a value.
 * bind requires all three and exposes them as fields. The LinearLayout root is checked by cast but
 * not kept, so there is no getRoot.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cdphpcycle.R;

public final class MapVehicleHubDetailsInfoItemBinding {
  public final ImageView iconImageView;

  public final TextView labelTextView;

  public final TextView valueTextView;

  /**
   * The root is accepted but not stored, so callers keep the root view themselves.
   */
  private MapVehicleHubDetailsInfoItemBinding(LinearLayout rootView,
      ImageView iconImageView, TextView labelTextView,
      TextView valueTextView) {
    this.iconImageView = iconImageView;
    this.labelTextView = labelTextView;
    this.valueTextView = valueTextView;
  }

  public static MapVehicleHubDetailsInfoItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Returns the row unattached unless attachToParent is true, in which case it is added to
    // parent.
    View root = inflater.inflate(R.layout.map_vehicle_hub_details_info_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapVehicleHubDetailsInfoItemBinding bind(View rootView) {
    int id;
    // If a view is missing, the code leaves the block with id set to the missing view's id; the
    // checks run in the order icon, label, value.
    missingId: {
      id = R.id.icon_image_view;
      ImageView iconImageView = (ImageView) rootView.findViewById(id);
      if (iconImageView == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = (TextView) rootView.findViewById(id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.value_text_view;
      TextView valueTextView = (TextView) rootView.findViewById(id);
      if (valueTextView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the row root is not a LinearLayout.
      return new MapVehicleHubDetailsInfoItemBinding((LinearLayout) rootView, iconImageView,
          labelTextView, valueTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
