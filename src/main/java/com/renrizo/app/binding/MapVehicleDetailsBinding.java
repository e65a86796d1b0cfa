/*
 * Checks a vehicle details view tree and gives typed access to its text, image, button and
 * background frame views and two custom info views. bind() is the only entry point: it looks up
 * eleven children by id in a fixed order and treats the root LinearLayout itself as the address
 * layout. It returns a binding holding those eleven views plus the root, or throws
 * NullPointerException naming the first id it could not find. Callers reach the whole tree through
 * getRoot() and single views through the public final fields, which are set once in the
 * constructor.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.cdphpcycle.R;
import com.renrizo.app.ui.mainmap.view.details.MapDetailsConfirmInfoView;
import com.renrizo.app.ui.mainmap.view.details.MapVehicleHubDetailsInfoView;

public final class MapVehicleDetailsBinding {
  /**
   * Holds the root that bind() received, which is also the object passed in as addressLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView addressTextView;

  @NonNull
  public final MapDetailsConfirmInfoView confirmInfoView;

  @NonNull
  public final MapVehicleHubDetailsInfoView distanceDetailsView;

  @NonNull
  public final FrameLayout learnMoreBackgroundLayout;

  @NonNull
  public final Button learnMoreButton;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final ImageView networkAvatarImageView;

  @NonNull
  public final TextView networkNameTextView;

  @NonNull
  public final MapVehicleHubDetailsInfoView rangeDetailsView;

  @NonNull
  public final FrameLayout rentBikeBackgroundLayout;

  @NonNull
  public final Button rentBikeButton;

  /**
   * Takes thirteen arguments, including the root twice (as rootView and addressLayout).
   * addressLayout is not stored, so the address container is reachable only through getRoot().
   */
  private MapVehicleDetailsBinding(@NonNull LinearLayout rootView,
      @NonNull TextView addressTextView, @NonNull LinearLayout addressLayout,
      @NonNull MapDetailsConfirmInfoView confirmInfoView,
      @NonNull MapVehicleHubDetailsInfoView distanceDetailsView,
      @NonNull FrameLayout learnMoreBackgroundLayout, @NonNull Button learnMoreButton,
      @NonNull TextView nameTextView, @NonNull ImageView networkAvatarImageView,
      @NonNull TextView networkNameTextView,
      @NonNull MapVehicleHubDetailsInfoView rangeDetailsView,
      @NonNull FrameLayout rentBikeBackgroundLayout, @NonNull Button rentBikeButton) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.confirmInfoView = confirmInfoView;
    this.distanceDetailsView = distanceDetailsView;
    this.learnMoreBackgroundLayout = learnMoreBackgroundLayout;
    this.learnMoreButton = learnMoreButton;
    this.nameTextView = nameTextView;
    this.networkAvatarImageView = networkAvatarImageView;
    this.networkNameTextView = networkNameTextView;
    this.rangeDetailsView = rangeDetailsView;
    this.rentBikeBackgroundLayout = rentBikeBackgroundLayout;
    this.rentBikeButton = rentBikeButton;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MapVehicleDetailsBinding bind(@NonNull View rootView) {
    // Looks up each required child; the first missing one breaks out with its id.
    int id;
    missingId: {
      id = R.id.address_text_view;
      TextView addressTextView = rootView.findViewById(R.id.address_text_view);
      if (addressTextView == null) {
        break missingId;
      }

      // The address layout is the root itself rather than a child, so there is no lookup or null
      // check here. The cast throws ClassCastException if the root is not a LinearLayout, before
      // any later child is checked.
      LinearLayout addressLayout = (LinearLayout) rootView;

      id = R.id.confirm_info_view;
      // findViewById infers the custom view type from the assignment. A view that carries this id
      // but is of another class makes the assignment throw ClassCastException instead of breaking
      // out.
      MapDetailsConfirmInfoView confirmInfoView = rootView.findViewById(R.id.confirm_info_view);
      if (confirmInfoView == null) {
        break missingId;
      }

      id = R.id.distance_details_view;
      // distance_details_view and range_details_view share one view class but are separate ids, so
      // each is checked and stored on its own.
      MapVehicleHubDetailsInfoView distanceDetailsView = rootView.findViewById(R.id.distance_details_view);
      if (distanceDetailsView == null) {
        break missingId;
      }

      id = R.id.learn_more_btn_background_frame_layout;
      FrameLayout learnMoreBackgroundLayout = rootView.findViewById(R.id.learn_more_btn_background_frame_layout);
      if (learnMoreBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.learn_more_button;
      Button learnMoreButton = rootView.findViewById(R.id.learn_more_button);
      if (learnMoreButton == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(R.id.name_text_view);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.network_avatar_image_view;
      ImageView networkAvatarImageView = rootView.findViewById(R.id.network_avatar_image_view);
      if (networkAvatarImageView == null) {
        break missingId;
      }

      id = R.id.network_name_text_view;
      TextView networkNameTextView = rootView.findViewById(R.id.network_name_text_view);
      if (networkNameTextView == null) {
        break missingId;
      }

      id = R.id.range_details_view;
      MapVehicleHubDetailsInfoView rangeDetailsView = rootView.findViewById(R.id.range_details_view);
      if (rangeDetailsView == null) {
        break missingId;
      }

      id = R.id.rent_bike_btn_background_frame_layout;
      FrameLayout rentBikeBackgroundLayout = rootView.findViewById(R.id.rent_bike_btn_background_frame_layout);
      if (rentBikeBackgroundLayout == null) {
        break missingId;
      }

      id = R.id.rent_bike_button;
      Button rentBikeButton = rootView.findViewById(R.id.rent_bike_button);
      if (rentBikeButton == null) {
        break missingId;
      }

      return new MapVehicleDetailsBinding((LinearLayout) rootView, addressTextView, addressLayout,
          confirmInfoView, distanceDetailsView, learnMoreBackgroundLayout, learnMoreButton,
          nameTextView, networkAvatarImageView, networkNameTextView, rangeDetailsView,
          rentBikeBackgroundLayout, rentBikeButton);
    }
    // For example, a tree lacking only learn_more_button passes the first four lookups and breaks
    // with id set to that button. The message then ends with the entry learn_more_button, in the
    // package:id/entry form that getResourceName returns.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
