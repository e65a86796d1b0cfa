/*
 * Holds typed references to the memberships list fragment views, whose root must be a
 * FragmentSlideFrameLayout. It exposes the join-other-networks ConstraintLayout and the
 * memberships RecyclerView. inflate builds the layout without attaching it, adds it to the parent
 * only on request, and passes the root to bind. bind checks four views in order: the arrow image,
 * the join layout, the join text and the recycler view. It throws a NullPointerException naming
 * the first ID it cannot find.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class MembershipsListFragmentBinding {
  private final FragmentSlideFrameLayout rootView;

  public final ConstraintLayout joinOtherNetworksLayout;

  public final RecyclerView membershipsRecyclerView;

  /**
   * The arrow image and join text view are required by bind, but only the root and two views are
   * kept.
   */
  private MembershipsListFragmentBinding(final FragmentSlideFrameLayout rootView,
      final ImageView arrowImageView, final ConstraintLayout joinOtherNetworksLayout,
      final TextView joinOtherNetworksTextView, final RecyclerView membershipsRecyclerView) {
    this.rootView = rootView;
    this.joinOtherNetworksLayout = joinOtherNetworksLayout;
    this.membershipsRecyclerView = membershipsRecyclerView;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  /**
   * _id is moved to each ID before its lookup. If only the RecyclerView is absent, three lookups
   * succeed, _id ends as memberships_recycler_view, and the message names that resource.
   */
  public static MembershipsListFragmentBinding bind(final View view) {
    int _id = R.id.arrow_image_view;
    MISSING_ID: {
      ImageView arrowImageView = view.findViewById(R.id.arrow_image_view);
      if (arrowImageView == null) {
        break MISSING_ID;
      }
      _id = R.id.join_other_networks_constraint_layout;
      ConstraintLayout joinOtherNetworksConstraintLayout = view.findViewById(R.id.join_other_networks_constraint_layout);
      if (joinOtherNetworksConstraintLayout == null) {
        break MISSING_ID;
      }
      _id = R.id.join_other_networks_text_view;
      TextView joinOtherNetworksTextView = view.findViewById(R.id.join_other_networks_text_view);
      if (joinOtherNetworksTextView == null) {
        break MISSING_ID;
      }
      _id = R.id.memberships_recycler_view;
      RecyclerView membershipsRecyclerView = view.findViewById(R.id.memberships_recycler_view);
      if (membershipsRecyclerView == null) {
        break MISSING_ID;
      }
      // Casting the root throws ClassCastException if the layout root is not a
      // FragmentSlideFrameLayout.
      return new MembershipsListFragmentBinding((FragmentSlideFrameLayout) view, arrowImageView, joinOtherNetworksConstraintLayout, joinOtherNetworksTextView, membershipsRecyclerView);
    }
    // getResourceName gives the readable "package:type/entry" name for the message.
    String missingId = view.getResources().getResourceName(_id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static MembershipsListFragmentBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // false makes inflate return the fragment layout's own root, which bind needs. The parent is
    // only used to resolve layout parameters at this point.
    final View root = inflater.inflate(R.layout.memberships_list_fragment, parent, false);
    // parent must not be null when attachToParent is true.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
