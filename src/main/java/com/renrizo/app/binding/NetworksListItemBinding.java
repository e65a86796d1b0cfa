/*
 * Binds one row of the networks list: an avatar image and city and name texts inside a
 * LinearLayout root. inflate inflates without attaching, optionally adds the row to parent, then
 * delegates to bind. bind's lookups run in a fixed order and stop at the first missing id.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cdphpcycle.R;

public final class NetworksListItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final TextView cityTextView;

  @NonNull
  public final TextView nameTextView;

  /**
   * Called only from bind, once all four lookups have succeeded.
   */
  private NetworksListItemBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView avatarImageView, @NonNull TextView cityTextView,
      @NonNull TextView nameTextView, @NonNull FrameLayout underscoreFrameLayout) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.cityTextView = cityTextView;
    this.nameTextView = nameTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    // Returns the LinearLayout that was passed to bind.
    return rootView;
  }

  @NonNull
  public static NetworksListItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating detached makes bind receive the row's own root; addView performs the attach only
    // when attachToParent is true.
    View root = inflater.inflate(R.layout.networks_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NetworksListItemBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // All four views are required, including underscore_frame_layout, so a row layout without it
    // fails here the same way as one missing a text view.
    missingId: {
      id = R.id.avatar_image_view;
      ImageView avatarImageView = (ImageView) rootView.findViewById(id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.city_text_view;
      TextView cityTextView = (TextView) rootView.findViewById(id);
      if (cityTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = (TextView) rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.underscore_frame_layout;
      FrameLayout underscoreFrameLayout = (FrameLayout) rootView.findViewById(id);
      if (underscoreFrameLayout == null) {
        break missingId;
      }

      // The root must be a LinearLayout, or the cast throws ClassCastException.
      return new NetworksListItemBinding((LinearLayout) rootView, avatarImageView, cityTextView,
          nameTextView, underscoreFrameLayout);
    }
    // id still names the lookup that broke out of the block, and its resource name is appended to
    // the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
