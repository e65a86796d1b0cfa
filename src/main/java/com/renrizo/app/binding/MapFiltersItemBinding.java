/*
 * Binds one row of the map filters list. inflate creates the row, and bind resolves the divider,
 * item icon, label and switcher icon by id. The root must be a LinearLayout but is not kept, so
 * callers hold only the four child views. A missing child stops binding with an exception that
 * names it.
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
import androidx.annotation.Nullable;

import com.cdphpcycle.R;

public final class MapFiltersItemBinding {
  @NonNull
  public final FrameLayout dividerFrameLayout;

  @NonNull
  public final ImageView itemImageView;

  @NonNull
  public final TextView labelTextView;

  @NonNull
  public final ImageView switcherImageView;

  private MapFiltersItemBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout dividerFrameLayout, @NonNull ImageView itemImageView,
      @NonNull TextView labelTextView, @NonNull ImageView switcherImageView) {
    this.dividerFrameLayout = dividerFrameLayout;
    this.itemImageView = itemImageView;
    this.labelTextView = labelTextView;
    this.switcherImageView = switcherImageView;
  }

  @NonNull
  public static MapFiltersItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params, but the row is attached only when attachToParent is true,
    // which then needs a non-null parent.
    View root = inflater.inflate(R.layout.map_filters_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapFiltersItemBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // The order is divider, item image, label, switcher, and it decides which id is reported.
    // Example: if the divider exists but both images are missing, the message names
    // item_image_view.
    missingId: {
      id = R.id.divider_frame_layout;
      FrameLayout dividerFrameLayout = rootView.findViewById(id);
      if (dividerFrameLayout == null) {
        break missingId;
      }

      id = R.id.item_image_view;
      ImageView itemImageView = rootView.findViewById(id);
      if (itemImageView == null) {
        break missingId;
      }

      id = R.id.label_text_view;
      TextView labelTextView = rootView.findViewById(id);
      if (labelTextView == null) {
        break missingId;
      }

      id = R.id.switcher_image_view;
      ImageView switcherImageView = rootView.findViewById(id);
      if (switcherImageView == null) {
        break missingId;
      }

      // The cast runs only after all four lookups succeed, so a non-LinearLayout root gives
      // ClassCastException instead of the missing-view error.
      return new MapFiltersItemBinding((LinearLayout) rootView, dividerFrameLayout, itemImageView,
          labelTextView, switcherImageView);
    }
    // getResourceName formats the failed id as package:type/entry for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
