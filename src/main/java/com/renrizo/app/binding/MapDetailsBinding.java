/*
 * Binds an already inflated map details layout whose root is a LinearLayout, resolving twelve
 * required child views by ID and exposing them as public final fields. bind is the only way to
 * build an instance. It walks the IDs in a fixed order, stops at the first lookup that returns
 * null, and reports that ID's resource name in a NullPointerException. The caller must inflate the
 * layout and pass its root.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cdphpcycle.R;
import com.renrizo.app.ui.mainmap.view.details.MapDetailsConfirmInfoView;
import com.renrizo.app.ui.mainmap.view.details.MapVehicleHubDetailsInfoView;

public final class MapDetailsBinding {
  private final LinearLayout rootView;

  public final TextView addressTextView;

  /**
   * Three fields share the MapVehicleHubDetailsInfoView type, so available bikes, distance and
   * total racks are told apart only by the IDs they were found under.
   */
  public final MapVehicleHubDetailsInfoView availableBikesInfoView;

  public final MapDetailsConfirmInfoView confirmInfoView;

  public final MapVehicleHubDetailsInfoView distanceInfoView;

  /**
   * The background container for each button is bound separately from the button itself, and both
   * must be present for bind to succeed.
   */
  public final FrameLayout learnMoreBtnBackgroundFrameLayout;

  public final Button learnMoreButton;

  public final TextView nameTextView;

  public final ImageView networkAvatarImageView;

  public final TextView networkNameTextView;

  public final FrameLayout rentBikeBtnBackgroundFrameLayout;

  public final Button rentBikeButton;

  public final MapVehicleHubDetailsInfoView totalRacksInfoView;

  private MapDetailsBinding(LinearLayout rootView, TextView addressTextView,
      MapVehicleHubDetailsInfoView availableBikesInfoView,
      MapDetailsConfirmInfoView confirmInfoView,
      MapVehicleHubDetailsInfoView distanceInfoView, LinearLayout layout,
      FrameLayout learnMoreBtnBackgroundFrameLayout, Button learnMoreButton,
      TextView nameTextView, ImageView networkAvatarImageView,
      TextView networkNameTextView, FrameLayout rentBikeBtnBackgroundFrameLayout,
      Button rentBikeButton,
      MapVehicleHubDetailsInfoView totalRacksInfoView) {
    this.rootView = rootView;
    this.addressTextView = addressTextView;
    this.availableBikesInfoView = availableBikesInfoView;
    this.confirmInfoView = confirmInfoView;
    this.distanceInfoView = distanceInfoView;
    this.learnMoreBtnBackgroundFrameLayout = learnMoreBtnBackgroundFrameLayout;
    this.learnMoreButton = learnMoreButton;
    this.nameTextView = nameTextView;
    this.networkAvatarImageView = networkAvatarImageView;
    this.networkNameTextView = networkNameTextView;
    this.rentBikeBtnBackgroundFrameLayout = rentBikeBtnBackgroundFrameLayout;
    this.rentBikeButton = rentBikeButton;
    this.totalRacksInfoView = totalRacksInfoView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Each lookup sets id before calling findViewById, so on failure the block exits with id still
   * naming the absent view. For example, if name_text_view is missing, the six earlier lookups
   * have passed and the message names R.id.name_text_view.
   */
  public static MapDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.address_text_view;
      TextView addressTextView = rootView.findViewById(R.id.address_text_view);
      if (addressTextView == null) {
        break missingId;
      }

      id = R.id.available_bikes_info_view;
      MapVehicleHubDetailsInfoView availableBikesInfoView = rootView.findViewById(R.id.available_bikes_info_view);
      if (availableBikesInfoView == null) {
        break missingId;
      }

      id = R.id.confirm_info_view;
      MapDetailsConfirmInfoView confirmInfoView = rootView.findViewById(R.id.confirm_info_view);
      if (confirmInfoView == null) {
        break missingId;
      }

      id = R.id.distance_info_view;
      MapVehicleHubDetailsInfoView distanceInfoView = rootView.findViewById(R.id.distance_info_view);
      if (distanceInfoView == null) {
        break missingId;
      }

      // The root cast sits between lookups, so a root that is not a LinearLayout throws
      // ClassCastException only after the first four views have been found.
      LinearLayout layout = (LinearLayout) rootView;

      id = R.id.learn_more_btn_background_frame_layout;
      FrameLayout learnMoreBtnBackgroundFrameLayout = rootView.findViewById(R.id.learn_more_btn_background_frame_layout);
      if (learnMoreBtnBackgroundFrameLayout == null) {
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

      id = R.id.rent_bike_btn_background_frame_layout;
      FrameLayout rentBikeBtnBackgroundFrameLayout = rootView.findViewById(R.id.rent_bike_btn_background_frame_layout);
      if (rentBikeBtnBackgroundFrameLayout == null) {
        break missingId;
      }

      id = R.id.rent_bike_button;
      Button rentBikeButton = rootView.findViewById(R.id.rent_bike_button);
      if (rentBikeButton == null) {
        break missingId;
      }

      id = R.id.total_racks_info_view;
      MapVehicleHubDetailsInfoView totalRacksInfoView = rootView.findViewById(R.id.total_racks_info_view);
      if (totalRacksInfoView == null) {
        break missingId;
      }

      // rootView is cast again here and passed both as the root and as layout, so both arguments
      // refer to the same view object.
      return new MapDetailsBinding((LinearLayout) rootView, addressTextView, availableBikesInfoView,
          confirmInfoView, distanceInfoView, layout, learnMoreBtnBackgroundFrameLayout,
          learnMoreButton, nameTextView, networkAvatarImageView, networkNameTextView,
          rentBikeBtnBackgroundFrameLayout, rentBikeButton, totalRacksInfoView);
    }
    // getResourceName turns the numeric ID into its full package:type/entry name for the message.
    // This line runs only when a lookup above broke out of the block.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
