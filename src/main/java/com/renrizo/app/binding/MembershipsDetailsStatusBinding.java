/*
 * Inflates the memberships details status layout and binds its RecyclerView, keeping the
 * FragmentSlideFrameLayout root for getRoot. inflate always inflates without attaching, adds the
 * view to parent itself when asked, then passes it to bind, which throws NullPointerException
 * naming the id if the recycler view is absent.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class MembershipsDetailsStatusBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final RecyclerView detailsRecyclerView;

  private MembershipsDetailsStatusBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull RecyclerView detailsRecyclerView) {
    this.rootView = rootView;
    this.detailsRecyclerView = detailsRecyclerView;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MembershipsDetailsStatusBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the inflated root rather than parent, which bind
    // needs; when attachToParent is true, parent must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.memberships_details_status_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static MembershipsDetailsStatusBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      RecyclerView detailsRecyclerView = rootView.findViewById(R.id.details_recycler_view);
      if (detailsRecyclerView == null) {
        id = R.id.details_recycler_view;
        break missingId;
      }
      // The cast requires the layout root to be a FragmentSlideFrameLayout, otherwise
      // ClassCastException is thrown.
      return new MembershipsDetailsStatusBinding((FragmentSlideFrameLayout) rootView,
          detailsRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
