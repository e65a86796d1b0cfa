/*
 * Inflates or wraps one map search result row with a LinearLayout root. bind requires five views
 * in a fixed order: an address text, a hub address text, a hub name text, a hub items text and a
 * result image. It exposes all five as public final fields with no logic of its own. A missing
 * view raises a NullPointerException that names the first absent id.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cdphpcycle.R;

public final class MapSearchResultItemBinding {
  /**
   * Returned by getRoot as the row's root view.
   */
  private final LinearLayout rootView;

  public final TextView addressTextView;

  public final TextView bikeHubAddressTextView;

  public final TextView bikeHubNameTextView;

  public final TextView hubItemsTextView;

  public final ImageView resultImageView;

  private MapSearchResultItemBinding(LinearLayout rootView,
      TextView addressTextView, TextView bikeHubAddressTextView,
      TextView bikeHubNameTextView, TextView hubItemsTextView,
      ImageView resultImageView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.bikeHubAddressTextView = bikeHubAddressTextView;
    this.bikeHubNameTextView = bikeHubNameTextView;
    this.hubItemsTextView = hubItemsTextView;
    this.resultImageView = resultImageView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  public static MapSearchResultItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching returns the row itself, which a list adapter can then attach.
    // The manual addView runs only when attachToParent is true.
    View root = inflater.inflate(R.layout.map_search_result_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapSearchResultItemBinding bind(View rootView) {
    int id;
    // Lookups go address, hub address, hub name, hub items, then image. If both the address and
    // image views are absent, only address_text_view is reported.
    missingId: {
      id = R.id.address_text_view;
      TextView addressTextView = (TextView) rootView.findViewById(id);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.bike_hub_address_text_view;
      TextView bikeHubAddressTextView = (TextView) rootView.findViewById(id);
      if (bikeHubAddressTextView == null) {
        break missingId;
      }

      id = R.id.bike_hub_name_text_view;
      TextView bikeHubNameTextView = (TextView) rootView.findViewById(id);
      if (bikeHubNameTextView == null) {
        break missingId;
      }

      id = R.id.hub_items_text_view;
      TextView hubItemsTextView = (TextView) rootView.findViewById(id);
      if (hubItemsTextView == null) {
        break missingId;
      }

      // The image is the only non-text view here. A view with this id that is not an ImageView
      // throws ClassCastException.
      id = R.id.result_image_view;
      ImageView resultImageView = (ImageView) rootView.findViewById(id);
      if (resultImageView == null) {
        break missingId;
      }

      // The root must be a LinearLayout, because the cast throws on any other type.
      return new MapSearchResultItemBinding((LinearLayout) rootView, addressTextView,
          bikeHubAddressTextView, bikeHubNameTextView, hubItemsTextView, resultImageView);
    }
    // Turns the failing id into its full resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
