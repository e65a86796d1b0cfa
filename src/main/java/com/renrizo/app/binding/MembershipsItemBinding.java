/*
 * Binds one membership row laid out in a LinearLayout and exposes its avatar, network and city
 * names, balance row and free-time row as fields. inflate creates the row and passes it to bind.
 * bind resolves eight child IDs in a fixed order and throws a NullPointerException naming the
 * first one that is missing, so callers either get a binding or an exception, never a partly
 * filled one. Fields are final and set once in the private constructor.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;

public final class MembershipsItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView avatarImageView;

  @NonNull
  public final LinearLayout balanceLayout;

  @NonNull
  public final TextView balanceValueTextView;

  @NonNull
  public final TextView cityNameTextView;

  @NonNull
  public final LinearLayout freeTimeLayout;

  @NonNull
  public final TextView freeTimeValueTextView;

  @NonNull
  public final TextView networkNameTextView;

  /**
   * Reached only through bind, which has already checked every argument for null.
   */
  private MembershipsItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView avatarImageView,
      @NonNull LinearLayout balanceLayout, @NonNull TextView balanceValueTextView,
      @NonNull TextView cityNameTextView, @NonNull TextView freeTimeLabelTextView,
      @NonNull LinearLayout freeTimeLayout, @NonNull TextView freeTimeValueTextView,
      @NonNull TextView networkNameTextView) {
    this.rootView = rootView;
    this.avatarImageView = avatarImageView;
    this.balanceLayout = balanceLayout;
    this.balanceValueTextView = balanceValueTextView;
    this.cityNameTextView = cityNameTextView;
    this.freeTimeLayout = freeTimeLayout;
    this.freeTimeValueTextView = freeTimeValueTextView;
    this.networkNameTextView = networkNameTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipsItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false to the inflater keeps the returned view as the row itself, which is what bind
    // casts to LinearLayout, and attaching afterwards is optional. With attachToParent true,
    // parent must be non-null.
    View root = inflater.inflate(R.layout.profile_memberships_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipsItemBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // The labeled block replaces nested ifs: every failed lookup breaks to the error path with id
    // still holding that view's ID. For example, if balance_value_text_view is missing, the first
    // two lookups succeed and id stays R.id.balance_value_text_view.
    missingId: {
      id = R.id.avatar_image_view;
      ImageView avatarImageView = rootView.findViewById(id);
      if (avatarImageView == null) {
        break missingId;
      }

      id = R.id.balance_linear_layout;
      LinearLayout balanceLayout = rootView.findViewById(id);
      if (balanceLayout == null) {
        break missingId;
      }

      id = R.id.balance_value_text_view;
      TextView balanceValueTextView = rootView.findViewById(id);
      if (balanceValueTextView == null) {
        break missingId;
      }

      id = R.id.city_name_text_view;
      TextView cityNameTextView = rootView.findViewById(id);
      if (cityNameTextView == null) {
        break missingId;
      }

      // The free-time label is required like the other views: a row without it fails here even
      // when the free-time value view is present.
      id = R.id.free_time_label_text_view;
      TextView freeTimeLabelTextView = rootView.findViewById(id);
      if (freeTimeLabelTextView == null) {
        break missingId;
      }

      id = R.id.free_time_linear_layout;
      LinearLayout freeTimeLayout = rootView.findViewById(id);
      if (freeTimeLayout == null) {
        break missingId;
      }

      id = R.id.free_time_value_text_view;
      TextView freeTimeValueTextView = rootView.findViewById(id);
      if (freeTimeValueTextView == null) {
        break missingId;
      }

      id = R.id.network_name_text_view;
      TextView networkNameTextView = rootView.findViewById(id);
      if (networkNameTextView == null) {
        break missingId;
      }

      // Casts rootView to LinearLayout, and a row root of another type throws ClassCastException
      // instead of the missing-view error.
      return new MembershipsItemBinding((LinearLayout) rootView, avatarImageView, balanceLayout,
          balanceValueTextView, cityNameTextView, freeTimeLabelTextView, freeTimeLayout,
          freeTimeValueTextView, networkNameTextView);
    }
    // getResourceName returns the full package:type/entry name of the missing ID, which becomes
    // the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
