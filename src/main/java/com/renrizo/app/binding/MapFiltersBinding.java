/*
 * Gathers the map filter panel's views from an existing LinearLayout root. These are two grouping
 * layouts, one for hub-bike filters and one for rack filters, and six MapFilterItemView rows.
 * There is no inflate method, so callers pass an already inflated root to bind. bind checks each
 * view in turn and throws a NullPointerException naming the first absent one.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.cdphpcycle.R;
import com.renrizo.app.ui.mainmap.filters.item.MapFilterItemView;

public final class MapFiltersBinding {
  public final LinearLayout hubBikeLayout;

  public final LinearLayout rackLayout;

  public final MapFilterItemView freeFloatingBikeFilterItem;

  public final MapFilterItemView hubAvailableFilterItem;

  public final MapFilterItemView hubEmptyFilterItem;

  public final MapFilterItemView rackAvailableFilterItem;

  public final MapFilterItemView rackFullFilterItem;

  public final MapFilterItemView rackPublicFilterItem;

  private MapFiltersBinding(LinearLayout rootView_, LinearLayout hubBikeLayout_,
      LinearLayout rackLayout_, MapFilterItemView freeFloatingBikeFilterItem_,
      MapFilterItemView hubAvailableFilterItem_, MapFilterItemView hubEmptyFilterItem_,
      MapFilterItemView rackAvailableFilterItem_, MapFilterItemView rackFullFilterItem_,
      MapFilterItemView rackPublicFilterItem_) {
    hubBikeLayout = hubBikeLayout_;
    rackLayout = rackLayout_;
    freeFloatingBikeFilterItem = freeFloatingBikeFilterItem_;
    hubAvailableFilterItem = hubAvailableFilterItem_;
    hubEmptyFilterItem = hubEmptyFilterItem_;
    rackAvailableFilterItem = rackAvailableFilterItem_;
    rackFullFilterItem = rackFullFilterItem_;
    rackPublicFilterItem = rackPublicFilterItem_;
  }

  /**
   * Checks run in this order: the two layouts, then the free-floating item, the two hub items and
   * the three rack items. For example, if only the hub empty item is absent, the first four
   * lookups pass and the fifth breaks out with id set to R.id.hub_empty_filter_item; that resource
   * name then ends up in the exception message.
   */
  public static MapFiltersBinding bind(View rootView) {
    // Each lookup records its ID so that a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.filters_hub_bike_linear_layout;
      LinearLayout hubBikeLayout = rootView.findViewById(id);
      if (hubBikeLayout == null) {
        break missingId;
      }

      id = R.id.filters_rack_linear_layout;
      LinearLayout rackLayout = rootView.findViewById(id);
      if (rackLayout == null) {
        break missingId;
      }

      id = R.id.free_floating_bike_filter_item;
      MapFilterItemView freeFloatingBikeFilterItem = rootView.findViewById(id);
      if (freeFloatingBikeFilterItem == null) {
        break missingId;
      }

      id = R.id.hub_available_filter_item;
      MapFilterItemView hubAvailableFilterItem = rootView.findViewById(id);
      if (hubAvailableFilterItem == null) {
        break missingId;
      }

      id = R.id.hub_empty_filter_item;
      MapFilterItemView hubEmptyFilterItem = rootView.findViewById(id);
      if (hubEmptyFilterItem == null) {
        break missingId;
      }

      id = R.id.rack_available_filter_item;
      MapFilterItemView rackAvailableFilterItem = rootView.findViewById(id);
      if (rackAvailableFilterItem == null) {
        break missingId;
      }

      id = R.id.rack_full_filter_item;
      MapFilterItemView rackFullFilterItem = rootView.findViewById(id);
      if (rackFullFilterItem == null) {
        break missingId;
      }

      id = R.id.rack_public_filter_item;
      MapFilterItemView rackPublicFilterItem = rootView.findViewById(id);
      if (rackPublicFilterItem == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other type throws ClassCastException here, after
      // every lookup has already passed.
      return new MapFiltersBinding((LinearLayout) rootView, hubBikeLayout, rackLayout, freeFloatingBikeFilterItem, hubAvailableFilterItem, hubEmptyFilterItem, rackAvailableFilterItem, rackFullFilterItem, rackPublicFilterItem);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
