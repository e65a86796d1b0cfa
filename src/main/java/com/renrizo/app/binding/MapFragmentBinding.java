/*
 * Inflates or wraps the main map layout and resolves its child views into final fields: the map,
 * the search and login views, two detail panels and a top notification. bind checks each ID in
 * turn, leaves the labelled block on the first miss and throws with that resource name; otherwise
 * it builds the holder, so no field is null. The bottom_buttons view is wrapped in its own
 * MapControlsBinding. The root itself serves as both rootView and mainLayout.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.mapbox.mapboxsdk.maps.MapView;
import com.renrizo.app.ui.mainmap.view.details.hub.MapDetailsHubView;
import com.renrizo.app.ui.mainmap.view.details.vehicle.MapDetailsVehicleView;
import com.renrizo.app.ui.mainmap.view.login.MapLoginView;
import com.renrizo.app.ui.mainmap.view.search.MapSearchView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;
import com.renrizo.app.uitopnotification.TopNotification;

public final class MapFragmentBinding {
  private final FragmentSlideFrameLayout rootView;

  public final MapDetailsVehicleView bikeDetailsView;

  public final MapControlsBinding bottomButtons;

  public final MapDetailsHubView hubDetailsView;

  public final FragmentSlideFrameLayout mainLayout;

  public final MapLoginView loginView;

  public final MapView mapView;

  public final MapSearchView searchView;

  public final TopNotification topNotification;

  private MapFragmentBinding(FragmentSlideFrameLayout rootView,
      MapDetailsVehicleView bikeDetailsView, MapControlsBinding bottomButtons,
      MapDetailsHubView hubDetailsView, MapLoginView loginView,
      MapView mapView, FragmentSlideFrameLayout mainLayout,
      MapSearchView searchView, TopNotification topNotification) {
    this.rootView = rootView;
    this.bikeDetailsView = bikeDetailsView;
    this.bottomButtons = bottomButtons;
    this.hubDetailsView = hubDetailsView;
    this.loginView = loginView;
    this.mapView = mapView;
    this.mainLayout = mainLayout;
    this.searchView = searchView;
    this.topNotification = topNotification;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static MapFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with parent but attachToParent false gives the root the parent's layout params;
    // attaching is done by the addView below only when requested, and then parent must be
    // non-null.
    View root = inflater.inflate(R.layout.map_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapFragmentBinding bind(View rootView) {
    // id tracks the lookup in progress, so the thrown message always names the first missing view
    // in lookup order.
    int id;
    missingId: {
      id = R.id.bike_details_view;
      MapDetailsVehicleView bikeDetailsView = rootView.findViewById(id);
      if (bikeDetailsView == null) {
        break missingId;
      }

      id = R.id.bottom_buttons;
      View bottomButtons = rootView.findViewById(id);
      if (bottomButtons == null) {
        break missingId;
      }
      // The bottom_buttons subtree is wrapped in its own binding object, and that wrapper becomes
      // the bottomButtons field instead of the raw view.
      MapControlsBinding binding_bottomButtons = MapControlsBinding.bind(bottomButtons);

      id = R.id.hub_details_view;
      MapDetailsHubView hubDetailsView = rootView.findViewById(id);
      if (hubDetailsView == null) {
        break missingId;
      }

      id = R.id.login_view;
      MapLoginView loginView = rootView.findViewById(id);
      if (loginView == null) {
        break missingId;
      }

      id = R.id.map_view;
      MapView mapView = rootView.findViewById(id);
      if (mapView == null) {
        break missingId;
      }

      // mainLayout is the root view itself rather than a child found by ID, so it needs no null
      // check; the cast throws ClassCastException if the layout root is another type.
      FragmentSlideFrameLayout mainLayout = (FragmentSlideFrameLayout) rootView;

      id = R.id.search_view;
      MapSearchView searchView = rootView.findViewById(id);
      if (searchView == null) {
        break missingId;
      }

      id = R.id.top_notification;
      TopNotification topNotification = rootView.findViewById(id);
      if (topNotification == null) {
        break missingId;
      }

      // rootView and mainLayout receive the same object here, so getRoot and mainLayout refer to
      // one view.
      return new MapFragmentBinding((FragmentSlideFrameLayout) rootView, bikeDetailsView,
          binding_bottomButtons, hubDetailsView, loginView, mapView, mainLayout, searchView,
          topNotification);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
