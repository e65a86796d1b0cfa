/*
 * Finds the four views of the ride bottom sheet layout by ID and keeps them as public final
 * fields. inflate creates the layout and hands it to bind, and bind can also be called on a view
 * inflated elsewhere.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewpager2.widget.ViewPager2;

import com.cdphpcycle.R;
import com.google.android.material.tabs.TabLayout;

/**
 * Holds the ride bottom sheet views. It keeps no root reference and has no getRoot, so callers
 * keep the view they passed in.
 */
public final class RideBottomSheetViewBinding {

    public final LinearLayout bottomSheetLinearLayout;
    public final ImageView handlerImageView;
    public final TabLayout rentalsTabLayout;
    public final ViewPager2 rentalsViewPager;

    private RideBottomSheetViewBinding(CoordinatorLayout rootView, LinearLayout bottomSheetLinearLayout, ImageView handlerImageView, TabLayout rentalsTabLayout, ViewPager2 rentalsViewPager) {

        this.bottomSheetLinearLayout = bottomSheetLinearLayout;
        this.handlerImageView = handlerImageView;
        this.rentalsTabLayout = rentalsTabLayout;
        this.rentalsViewPager = rentalsViewPager;
    }

    /**
     * Requires all four views. The first missing ID is reported by resource name in a
     * NullPointerException.
     */
    public static RideBottomSheetViewBinding bind(View rootView) {
        // Always holds the ID of the lookup in progress, so after a break it names the first view
        // that was not found.
        int id;
        // A break out of this labeled block skips the return and lands on the error path below, so
        // all four checks share one throw.
        missingId: {
            id = R.id.bottom_sheet_linear_layout;
            // findViewById searches rootView and all of its descendants, so each view may sit at
            // any depth under the root.
            LinearLayout bottomSheetLinearLayout = rootView.findViewById(id);
            if (bottomSheetLinearLayout == null) {
                break missingId;
            }

            id = R.id.handler_image_view;
            ImageView handlerImageView = rootView.findViewById(id);
            if (handlerImageView == null) {
                break missingId;
            }

            id = R.id.rentals_tab_layout;
            TabLayout rentalsTabLayout = rootView.findViewById(id);
            if (rentalsTabLayout == null) {
                break missingId;
            }

            id = R.id.rentals_view_pager;
            ViewPager2 rentalsViewPager = rootView.findViewById(id);
            if (rentalsViewPager == null) {
                break missingId;
            }

            // The root is cast to CoordinatorLayout only after every lookup succeeds, so a wrong
            // root type surfaces here as ClassCastException.
            return new RideBottomSheetViewBinding((CoordinatorLayout) rootView, bottomSheetLinearLayout, handlerImageView, rentalsTabLayout, rentalsViewPager);
        }
        // getResourceName gives the full "package:id/name" form, so a missing rentals_tab_layout
        // is reported as "Missing required view with ID: <package>:id/rentals_tab_layout".
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    public static RideBottomSheetViewBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // Inflated detached and attached only on request. parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.ride_bottom_sheet, parent, false);
        // The view is attached before bind runs, which does not affect the lookups because they
        // search root itself.
        if (attachToParent) {
            parent.addView(root);
        }
        // Fails the same way bind does if the inflated layout lacks any of the four IDs.
        return bind(root);
    }
}
