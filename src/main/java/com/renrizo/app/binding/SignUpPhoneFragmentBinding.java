/*
 * Binds the sign_up_phone_fragment layout, rooted in a FragmentSlideFrameLayout, and exposes a
 * ButtonDescriptionView, a SignUpPhoneCountry view and the phone-number EditText. inflate creates
 * the view detached, adds it to parent when asked and defers to bind. bind checks the three IDs in
 * that order and throws a NullPointerException naming the first one not found, so a layout lacking
 * any of them cannot be bound.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;
import com.renrizo.app.ui.signup.view.SignUpPhoneCountry;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpPhoneFragmentBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final ButtonDescriptionView descriptionView;

  @NonNull
  public final SignUpPhoneCountry phoneCountryView;

  @NonNull
  public final EditText phoneNumberEditText;

  private SignUpPhoneFragmentBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull ButtonDescriptionView descriptionView,
      @NonNull SignUpPhoneCountry phoneCountryView, @NonNull EditText phoneNumberEditText) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.phoneCountryView = phoneCountryView;
    this.phoneNumberEditText = phoneNumberEditText;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpPhoneFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Detached inflation plus a manual addView requires a non-null parent whenever attachToParent
    // is true.
    View root = inflater.inflate(R.layout.sign_up_phone_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpPhoneFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each step records its ID before searching, so a break leaves id pointing at the view that
    // failed.
    missingId: {
      id = R.id.description_view;
      ButtonDescriptionView descriptionView = rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      id = R.id.phone_country_view;
      SignUpPhoneCountry phoneCountryView = rootView.findViewById(id);
      if (phoneCountryView == null) {
        break missingId;
      }

      id = R.id.phone_number_edit_text;
      EditText phoneNumberEditText = rootView.findViewById(id);
      if (phoneNumberEditText == null) {
        break missingId;
      }

      // The root must be the FragmentSlideFrameLayout itself, or this cast throws.
      return new SignUpPhoneFragmentBinding((FragmentSlideFrameLayout) rootView, descriptionView,
          phoneCountryView, phoneNumberEditText);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
