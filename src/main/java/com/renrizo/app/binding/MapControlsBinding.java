/*
 * Looks up the map control views under a LinearLayout root by id and wraps them in a holder with
 * four final public view fields. bind checks each id in a fixed order inside a labeled block; the
 * first lookup that returns null breaks out with that id, whose resource name goes into a
 * NullPointerException, so only the first absent view is reported.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.cdphpcycle.R;
import com.renrizo.app.ui.mainmap.view.MapButtonRefresh;

public final class MapControlsBinding {
  @NonNull
  public final ImageView filtersImageView;

  @NonNull
  public final ImageView locateBikeImageView;

  @NonNull
  public final MapButtonRefresh refreshButton;

  @NonNull
  public final LinearLayout scanToUnlockLayout;

  private MapControlsBinding(@NonNull LinearLayout rootView, @NonNull ImageView filtersImageView,
      @NonNull ImageView locateBikeImageView, @NonNull MapButtonRefresh refreshButton,
      @NonNull LinearLayout scanToUnlockLayout) {
    this.filtersImageView = filtersImageView;
    this.locateBikeImageView = locateBikeImageView;
    this.refreshButton = refreshButton;
    this.scanToUnlockLayout = scanToUnlockLayout;
  }

  @NonNull
  public static MapControlsBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      ImageView filtersImageView = rootView.findViewById(R.id.filters_image_view);
      if (filtersImageView == null) {
        id = R.id.filters_image_view;
        break missingId;
      }
      ImageView locateBikeImageView = rootView.findViewById(R.id.locate_bike_image_view);
      if (locateBikeImageView == null) {
        id = R.id.locate_bike_image_view;
        break missingId;
      }
      MapButtonRefresh refreshButton = rootView.findViewById(R.id.refresh_button);
      if (refreshButton == null) {
        id = R.id.refresh_button;
        break missingId;
      }
      LinearLayout scanToUnlockLayout = rootView.findViewById(R.id.scan_to_unlock_linear_layout);
      if (scanToUnlockLayout == null) {
        id = R.id.scan_to_unlock_linear_layout;
        break missingId;
      }
      // rootView is cast to LinearLayout, so a root of another type raises ClassCastException even
      // when all four views are found.
      return new MapControlsBinding((LinearLayout) rootView, filtersImageView, locateBikeImageView,
          refreshButton, scanToUnlockLayout);
    }
    // getResourceName turns the integer id into its package:type/entry name for the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
