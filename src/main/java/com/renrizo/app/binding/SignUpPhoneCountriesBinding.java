/*
 * Inflates or binds the sign-up phone countries layout, whose FragmentSlideFrameLayout root holds
 * a single required RecyclerView. inflate inflates without attaching, adds the root to the parent
 * only when asked, and passes the layout's own root to bind. bind throws a NullPointerException
 * naming countries_recycler_view if that list is absent.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpPhoneCountriesBinding {
  private final FragmentSlideFrameLayout rootView;

  public final RecyclerView countriesRecyclerView;

  private SignUpPhoneCountriesBinding(FragmentSlideFrameLayout rootView,
      RecyclerView countriesRecyclerView) {
    this.rootView = rootView;
    this.countriesRecyclerView = countriesRecyclerView;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static SignUpPhoneCountriesBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_up_phone_countries_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignUpPhoneCountriesBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.countries_recycler_view;
      RecyclerView countriesRecyclerView = rootView.findViewById(R.id.countries_recycler_view);
      if (countriesRecyclerView == null) {
        break missingId;
      }

      // The root is cast only after the list has been found, so a wrong root type fails with
      // ClassCastException rather than the missing-ID message.
      return new SignUpPhoneCountriesBinding((FragmentSlideFrameLayout) rootView,
          countriesRecyclerView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
