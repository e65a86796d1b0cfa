/*
 * Binding for the map bike details layout that exposes only the nested vehicle-details panel
 * binding. inflate() inflates unattached and optionally adds the view to parent. bind() resolves
 * the panel or throws NullPointerException naming the missing id.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cdphpcycle.R;

public final class MapBikeDetailsBinding {
  public final MapVehicleDetailsBinding panel;

  private MapBikeDetailsBinding(LinearLayout rootView,
      MapVehicleDetailsBinding panel, LinearLayout rootLayout) {
    this.panel = panel;
  }

  public static MapBikeDetailsBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.map_bike_details, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MapBikeDetailsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.panel;
      View panel = rootView.findViewById(R.id.panel);
      if (panel == null) {
        break missingId;
      }
      // Any id the panel's own binding needs is checked inside MapVehicleDetailsBinding.bind, so a
      // missing child there fails from that call.
      MapVehicleDetailsBinding binding_panel = MapVehicleDetailsBinding.bind(panel);

      // The root view must be a LinearLayout; otherwise this cast throws ClassCastException before
      // the binding is built.
      LinearLayout rootLayout = (LinearLayout) rootView;

      return new MapBikeDetailsBinding((LinearLayout) rootView, binding_panel, rootLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
