/*
 * Wraps a refresh button layout whose root is a FrameLayout holding one required image view.
 * inflate() builds the tree and passes it to bind(), which returns a binding exposing only that
 * image view or throws NullPointerException naming the missing id.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;

public final class MapButtonRefreshBinding {
  @NonNull
  public final ImageView refreshImageView;

  private MapButtonRefreshBinding(@NonNull FrameLayout rootView,
      @NonNull ImageView refreshImageView) {
    this.refreshImageView = refreshImageView;
  }

  @NonNull
  public static MapButtonRefreshBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only lends layout parameters here; when attachToParent is true the view is added
    // afterwards, so parent must not be null.
    View root = inflater.inflate(R.layout.map_button_refresh, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapButtonRefreshBinding bind(@NonNull View rootView) {
    // Breaks out with the id if the required child is missing.
    int id;
    missingId: {
      id = R.id.refresh_image_view;
      ImageView refreshImageView = rootView.findViewById(R.id.refresh_image_view);
      if (refreshImageView == null) {
        break missingId;
      }

      // The cast throws ClassCastException if the layout's root is not a FrameLayout, and the root
      // itself is not kept.
      return new MapButtonRefreshBinding((FrameLayout) rootView, refreshImageView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
