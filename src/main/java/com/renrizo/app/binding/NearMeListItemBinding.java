/*
 * Wraps one near-me list row. inflate builds the row layout, and bind looks up its required text,
 * image and layout children by ID, throwing with the resource name of the first one missing. Every
 * lookup comes before construction, so callers can use all fields without null checks. The root is
 * a LinearLayout, returned by getRoot.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cdphpcycle.R;

/**
 * The constructor is private; instances are created only by bind, which inflate also calls.
 */
public final class NearMeListItemBinding {
  private final LinearLayout rootView;

  public final TextView addressTextView;

  public final ImageView batteryLevelImageView;

  public final LinearLayout batteryLevelLinearLayout;

  public final TextView batteryLevelTextView;

  public final TextView distanceTextView;

  public final TextView hubItemsTextView;

  public final ImageView mapItemImageView;

  public final TextView nameTextView;

  private NearMeListItemBinding(LinearLayout rootView,
      TextView addressTextView, ImageView batteryLevelImageView,
      LinearLayout batteryLevelLinearLayout, TextView batteryLevelTextView,
      TextView distanceTextView, TextView hubItemsTextView,
      ImageView mapItemImageView, TextView nameTextView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.batteryLevelImageView = batteryLevelImageView;
    this.batteryLevelLinearLayout = batteryLevelLinearLayout;
    this.batteryLevelTextView = batteryLevelTextView;
    this.distanceTextView = distanceTextView;
    this.hubItemsTextView = hubItemsTextView;
    this.mapItemImageView = mapItemImageView;
    this.nameTextView = nameTextView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static NearMeListItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // The row is inflated with parent only for layout params; it is attached to parent only when
    // attachToParent is true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.near_me_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static NearMeListItemBinding bind(View rootView) {
    // id is set before each lookup, so after a break it identifies the first missing view. For
    // example, if battery_level_image_view is absent, the exception names that ID and the later
    // lookups are skipped.
    int id;
    missingId: {
      id = R.id.address_text_view;
      TextView addressTextView = rootView.findViewById(id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.battery_level_image_view;
      ImageView batteryLevelImageView = rootView.findViewById(id);
      if (batteryLevelImageView == null) {
        break missingId;
      }

      id = R.id.battery_level_linear_layout;
      LinearLayout batteryLevelLinearLayout = rootView.findViewById(id);
      if (batteryLevelLinearLayout == null) {
        break missingId;
      }

      id = R.id.battery_level_text_view;
      TextView batteryLevelTextView = rootView.findViewById(id);
      if (batteryLevelTextView == null) {
        break missingId;
      }

      id = R.id.distance_text_view;
      TextView distanceTextView = rootView.findViewById(id);
      if (distanceTextView == null) {
        break missingId;
      }

      id = R.id.hub_items_text_view;
      TextView hubItemsTextView = rootView.findViewById(id);
      if (hubItemsTextView == null) {
        break missingId;
      }

      id = R.id.map_item_image_view;
      ImageView mapItemImageView = rootView.findViewById(id);
      if (mapItemImageView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      // The cast requires the row's root to be a LinearLayout; any other type fails with
      // ClassCastException instead of the missing-view message.
      return new NearMeListItemBinding((LinearLayout) rootView, addressTextView,
          batteryLevelImageView, batteryLevelLinearLayout, batteryLevelTextView, distanceTextView,
          hubItemsTextView, mapItemImageView, nameTextView);
    }
    // This line is reached only by breaking out of the block; getResourceName gives the readable
    // resource name of the ID that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
