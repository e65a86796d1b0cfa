/*
 * Binds one row of the phone sign-up country list, exposing an all-countries label, a country name
 * and a number as text views within a LinearLayout root. inflate builds the row unattached, adds
 * it to parent only when attachToParent is true, and hands it to bind. bind checks the three ids
 * in field order and throws NullPointerException naming the first one that is absent.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;

public final class SignUpPhoneCountriesItemBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView allCountriesTextView;

  @NonNull
  public final TextView nameTextView;

  @NonNull
  public final TextView numberTextView;

  private SignUpPhoneCountriesItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView allCountriesTextView, @NonNull TextView nameTextView,
      @NonNull TextView numberTextView) {
    this.rootView = rootView;
    this.allCountriesTextView = allCountriesTextView;
    this.nameTextView = nameTextView;
    this.numberTextView = numberTextView;
  }

  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpPhoneCountriesItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent is passed to the inflater even when not attaching. With attachToParent true, parent
    // must be non-null because addView is called on it.
    View root = inflater.inflate(R.layout.sign_up_phone_countries_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpPhoneCountriesItemBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves its id for the error below.
    int id;
    missingId: {
      id = R.id.all_countries_text_view;
      TextView allCountriesTextView = rootView.findViewById(id);
      if (allCountriesTextView == null) {
        break missingId;
      }

      id = R.id.name_text_view;
      TextView nameTextView = rootView.findViewById(id);
      if (nameTextView == null) {
        break missingId;
      }

      id = R.id.number_text_view;
      TextView numberTextView = rootView.findViewById(id);
      if (numberTextView == null) {
        break missingId;
      }

      // The LinearLayout cast follows the lookups, so a wrong root type fails as
      // ClassCastException only after all three children are found.
      return new SignUpPhoneCountriesItemBinding((LinearLayout) rootView, allCountriesTextView,
          nameTextView, numberTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
