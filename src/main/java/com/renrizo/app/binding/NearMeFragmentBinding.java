/*
 * View binding for the nearby-list screen. inflate builds the layout and hands its root to bind.
 * bind looks up each required child by id and either returns a holder of typed references or
 * throws naming the first missing one. Only the recycler and the placeholder layout are exposed as
 * fields.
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
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;

/**
 * A view binding class for the view {@code near_me_fragment.xml}.
 */
public final class NearMeFragmentBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView hubsBikesRecyclerView;

  @NonNull
  public final LinearLayout placeholderLayout;

  private NearMeFragmentBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView hubsBikesRecyclerView, @NonNull ImageView listEmptyImageView,
      @NonNull TextView noBikesHubsLabelTextView, @NonNull LinearLayout placeholderLayout) {
    this.rootView = rootView;
    this.hubsBikesRecyclerView = hubsBikesRecyclerView;
    this.placeholderLayout = placeholderLayout;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NearMeFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attach false so bind gets the layout's own root; attaching is then done by
    // hand, which needs a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.near_me_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NearMeFragmentBinding bind(@NonNull View rootView) {
    // Holds the id of the view being looked up, for the error message.
    int id;
    // Each lookup assigns id before searching, so breaking out of the labelled block leaves id
    // naming the view that was not found; all four children are required.
    missingId: {
      id = R.id.hubs_bikes_recycler_view;
      RecyclerView hubsBikesRecyclerView = rootView.findViewById(id);
      if (hubsBikesRecyclerView == null) {
        break missingId;
      }

      id = R.id.list_empty_image_view;
      ImageView listEmptyImageView = rootView.findViewById(id);
      if (listEmptyImageView == null) {
        break missingId;
      }

      id = R.id.no_bikes_hubs_label_text_view;
      TextView noBikesHubsLabelTextView = rootView.findViewById(id);
      if (noBikesHubsLabelTextView == null) {
        break missingId;
      }

      id = R.id.placeholder_linear_layout;
      LinearLayout placeholderLayout = rootView.findViewById(id);
      if (placeholderLayout == null) {
        break missingId;
      }

      // The root itself must be a LinearLayout, otherwise this cast throws ClassCastException.
      return new NearMeFragmentBinding((LinearLayout) rootView, hubsBikesRecyclerView,
          listEmptyImageView, noBikesHubsLabelTextView, placeholderLayout);
    }
    // Turns the numeric id into its resource name so the exception message identifies the missing
    // view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
