/*
 * Wraps the membership rates layout. inflate builds it unattached and adds it to the parent on
 * request. bind finds the rates recycler view and throws, naming the resource, if that view is
 * absent.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

/**
 * The wrapper class for memberships_rates_fragment.xml layout.
 */
public final class MembershipRatesBinding {
  private final FragmentSlideFrameLayout rootView;

  public final RecyclerView ratesRecyclerView;

  private MembershipRatesBinding(FragmentSlideFrameLayout rootView,
      RecyclerView ratesRecyclerView) {
    this.rootView = rootView;
    this.ratesRecyclerView = ratesRecyclerView;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static MembershipRatesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.memberships_rates_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static MembershipRatesBinding bind(View rootView) {
    // Holds the id being looked up, so the code after the labeled block can report which view was
    // missing.
    int id;
    missingId: {
      id = R.id.rates_recycler_view;
      RecyclerView ratesRecyclerView = rootView.findViewById(id);
      if (ratesRecyclerView == null) {
        break missingId;
      }

      // The root must be a FragmentSlideFrameLayout, or this cast fails.
      return new MembershipRatesBinding((FragmentSlideFrameLayout) rootView, ratesRecyclerView);
    }
    // getResourceName turns the numeric id into its package:type/name form for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
