/*
 * Holds typed references to the sign up additional info views, whose root must be a
 * FragmentSlideFrameLayout. It exposes the description view, the fields LinearLayout and the root
 * again as slideFrameLayout. inflate builds the layout without attaching it, adds it to the parent
 * only on request, and hands the root to bind. bind looks up the description view and then the
 * fields layout. It throws a NullPointerException naming whichever ID is missing first.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.cdphpcycle.R;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpAdditionalInfoBinding {
  private final FragmentSlideFrameLayout rootView;

  public final ButtonDescriptionView descriptionView;

  public final LinearLayout fieldsLayout;

  /**
   * This is the same object that getRoot returns, because bind passes the cast root for both.
   */
  public final FragmentSlideFrameLayout slideFrameLayout;

  private SignUpAdditionalInfoBinding(final FragmentSlideFrameLayout rootView,
      final ButtonDescriptionView descriptionView, final LinearLayout fieldsLayout,
      final FragmentSlideFrameLayout slideFrameLayout) {
    this.rootView = rootView;
    this.descriptionView = descriptionView;
    this.fieldsLayout = fieldsLayout;
    this.slideFrameLayout = slideFrameLayout;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  /**
   * _id tracks the ID being looked up, so a break out of MISSING_ID reports exactly the missing
   * view.
   */
  public static SignUpAdditionalInfoBinding bind(final View view) {
    int _id = R.id.description_view;
    MISSING_ID: {
      ButtonDescriptionView descriptionView = view.findViewById(R.id.description_view);
      if (descriptionView == null) {
        break MISSING_ID;
      }
      _id = R.id.fields_linear_layout;
      LinearLayout fieldsLinearLayout = view.findViewById(R.id.fields_linear_layout);
      if (fieldsLinearLayout == null) {
        break MISSING_ID;
      }
      // The root is cast once and used twice. A root of another type throws ClassCastException
      // here, after both lookups have succeeded.
      FragmentSlideFrameLayout slideFrameLayout = (FragmentSlideFrameLayout) view;
      return new SignUpAdditionalInfoBinding(slideFrameLayout, descriptionView, fieldsLinearLayout, slideFrameLayout);
    }
    String missingId = view.getResources().getResourceName(_id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

  public static SignUpAdditionalInfoBinding inflate(final LayoutInflater inflater,
      final ViewGroup parent, final boolean attachToParent) {
    // Passing false returns the layout's own root for bind. parent must not be null when
    // attachToParent is true.
    final View root = inflater.inflate(R.layout.sign_up_additional_info_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }
}
