/*
 * Binds one bike row in the hub details list: a bike image and a bike name label under a
 * LinearLayout root. inflate creates the row and passes the root to bind. bind requires both child
 * ids to be present. It reuses the root itself as the row layout instead of looking that up by id.
 * When a child id is missing, bind throws a NullPointerException whose message carries that id's
 * resource name.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cdphpcycle.R;

public final class MapHubDetailsBikeListItemBinding {
    private final LinearLayout rootView;

    public final ImageView bikeImageView;

    public final TextView bikeNameTextView;

    private MapHubDetailsBikeListItemBinding(LinearLayout rootView,
            ImageView bikeImageView, TextView bikeNameTextView,
            LinearLayout rootLayout) {
        this.rootView = rootView;
        this.bikeImageView = bikeImageView;
        this.bikeNameTextView = bikeNameTextView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MapHubDetailsBikeListItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // parent is used only for layout params during inflation; the row is attached to it
        // afterwards, and only when attachToParent is true.
        View root = inflater.inflate(R.layout.map_hub_details_bike_list_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static MapHubDetailsBikeListItemBinding bind(View rootView) {
        int id;
        missingId: {
            // The image is looked up first, so a row missing both views reports bike_image_view.
            id = R.id.bike_image_view;
            ImageView bikeImageView = rootView.findViewById(id);
            if (bikeImageView == null) {
                break missingId;
            }

            id = R.id.bike_name_text_view;
            TextView bikeNameTextView = rootView.findViewById(id);
            if (bikeNameTextView == null) {
                break missingId;
            }

            // The root layout needs no lookup because it is the root view. A root that is not a
            // LinearLayout fails here with ClassCastException.
            LinearLayout rootLayout = (LinearLayout) rootView;

            return new MapHubDetailsBikeListItemBinding((LinearLayout) rootView, bikeImageView,
                    bikeNameTextView, rootLayout);
        }
        // Reached only through a break, so id names whichever of the two child views was absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
