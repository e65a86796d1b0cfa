/*
 * Wraps an already inflated memberships layout whose root is a ScrollView; there is no inflate
 * method. bind requires a LinearLayout container and a ProfileMembershipsRecyclerView. Only the
 * root is stored, and getRoot exposes it.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import com.cdphpcycle.R;
import com.renrizo.app.ui.menu.view.ProfileMembershipsRecyclerView;

public final class ProfileMembershipsBinding {
  private final ScrollView rootView;

  private ProfileMembershipsBinding(ScrollView rootView, LinearLayout llMembershipsContainer,
      ScrollView scrollView, ProfileMembershipsRecyclerView rvMemberships) {
    this.rootView = rootView;
  }

  public ScrollView getRoot() {
    return rootView;
  }

  public static ProfileMembershipsBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.ll_memberships_container;
      LinearLayout llMembershipsContainer = (LinearLayout) rootView.findViewById(id);
      if (llMembershipsContainer == null) {
        break missingId;
      }

      // Uses the root itself as the scroll view, with no id lookup, so this step cannot trigger
      // the missing-id exception. A non-ScrollView root throws ClassCastException instead.
      ScrollView scrollView = (ScrollView) rootView;

      id = R.id.rv_memberships;
      ProfileMembershipsRecyclerView rvMemberships = (ProfileMembershipsRecyclerView) rootView.findViewById(id);
      if (rvMemberships == null) {
        break missingId;
      }

      // The same ScrollView is passed as both root and scrollView.
      return new ProfileMembershipsBinding(scrollView, llMembershipsContainer, scrollView,
          rvMemberships);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
