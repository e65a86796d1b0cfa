/*
 * Wraps the hub details layout, a LinearLayout holding the bike list container, its RecyclerView,
 * a hide button and an included panel bound through MapDetailsBinding. inflate inflates detached,
 * optionally adds the result to parent, then hands the root to bind. bind checks the children in a
 * fixed order and fails with a NullPointerException naming the first missing id.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;

public final class MapHubDetailsBinding {
  @NonNull
  public final LinearLayout bikesListLayout;

  @NonNull
  public final RecyclerView bikesRecyclerView;

  @NonNull
  public final ImageButton hideListButton;

  @NonNull
  public final MapDetailsBinding panel;

  /**
   * The root LinearLayout arrives twice, as rootView and as rootLayout, because bind passes the
   * same cast object for both.
   */
  private MapHubDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout bikesListLayout, @NonNull RecyclerView bikesRecyclerView,
      @NonNull ImageButton hideListButton, @NonNull MapDetailsBinding panel,
      @NonNull LinearLayout rootLayout) {
    this.bikesListLayout = bikesListLayout;
    this.bikesRecyclerView = bikesRecyclerView;
    this.hideListButton = hideListButton;
    this.panel = panel;
  }

  @NonNull
  public static MapHubDetailsBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating detached lets bind receive the inflated LinearLayout rather than parent; addView
    // performs the attach when it is requested.
    View root = inflater.inflate(R.layout.map_hub_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MapHubDetailsBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // A break leaves id set to the lookup that failed, and the code after the block turns that id
    // into the error message.
    missingId: {
      id = R.id.bikes_list_linear_layout;
      LinearLayout bikesListLayout = (LinearLayout) rootView.findViewById(id);
      if (bikesListLayout == null) {
        break missingId;
      }

      id = R.id.bikes_recycler_view;
      RecyclerView bikesRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (bikesRecyclerView == null) {
        break missingId;
      }

      id = R.id.hide_list_image_button;
      ImageButton hideListButton = (ImageButton) rootView.findViewById(id);
      if (hideListButton == null) {
        break missingId;
      }

      id = R.id.panel;
      View panel = rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }
      // The panel view is wrapped as a nested MapDetailsBinding, and only that wrapper is stored.
      MapDetailsBinding binding_panel = MapDetailsBinding.bind(panel);

      // The root must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new MapHubDetailsBinding((LinearLayout) rootView, bikesListLayout, bikesRecyclerView,
          hideListButton, binding_panel, (LinearLayout) rootView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
