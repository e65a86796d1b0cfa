/*
 * Binds the sign-up summary screen: an apply text, a description button, an info-values layout, a
 * promo-code field and its layout, inside a FragmentSlideFrameLayout root. inflate creates the
 * fragment layout and hands it to bind, which resolves each child by id in a fixed order. Either
 * every lookup succeeds and the binding is returned, or the first missing id is named in a
 * NullPointerException.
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
import com.renrizo.app.ui.view.EditTextSignUp;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpSummaryBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final TextView applyTextView;

  @NonNull
  public final ButtonDescriptionView descriptionButton;

  @NonNull
  public final LinearLayout infoValuesLayout;

  @NonNull
  public final EditTextSignUp promoCodeEditText;

  @NonNull
  public final LinearLayout promoCodeLayout;

  private SignUpSummaryBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull TextView applyTextView, @NonNull ButtonDescriptionView descriptionButton,
      @NonNull LinearLayout infoValuesLayout, @NonNull LinearLayout parentLinearLayout,
      @NonNull EditTextSignUp promoCodeEditText, @NonNull LinearLayout promoCodeLayout) {
    this.rootView = rootView;
    this.applyTextView = applyTextView;
    this.descriptionButton = descriptionButton;
    this.infoValuesLayout = infoValuesLayout;
    this.promoCodeEditText = promoCodeEditText;
    this.promoCodeLayout = promoCodeLayout;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SignUpSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater receives the parent for layout params but does not attach. addView below
    // attaches only when asked, and then needs a non-null parent.
    View root = inflater.inflate(R.layout.sign_up_summary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SignUpSummaryBinding bind(@NonNull View rootView) {
    // Each failed lookup breaks out with the id of the missing view.
    int id;
    // There are six lookups, in the order apply, description, info values, parent layout, promo
    // field, promo layout. Example: with the info values layout and the promo field both missing,
    // the message names info_values_linear_layout.
    missingId: {
      id = R.id.apply_text_view;
      TextView applyTextView = rootView.findViewById(id);
      if (applyTextView == null) {
        break missingId;
      }

      id = R.id.description_button;
      ButtonDescriptionView descriptionButton = rootView.findViewById(id);
      if (descriptionButton == null) {
        break missingId;
      }

      id = R.id.info_values_linear_layout;
      LinearLayout infoValuesLayout = rootView.findViewById(id);
      if (infoValuesLayout == null) {
        break missingId;
      }

      // parent_linear_layout must exist for bind to succeed, although the binding exposes no field
      // for it.
      id = R.id.parent_linear_layout;
      LinearLayout parentLinearLayout = rootView.findViewById(id);
      if (parentLinearLayout == null) {
        break missingId;
      }

      id = R.id.promo_code_edit_text;
      EditTextSignUp promoCodeEditText = rootView.findViewById(id);
      if (promoCodeEditText == null) {
        break missingId;
      }

      id = R.id.promo_code_linear_layout;
      LinearLayout promoCodeLayout = rootView.findViewById(id);
      if (promoCodeLayout == null) {
        break missingId;
      }

      // The root must be a FragmentSlideFrameLayout. The cast runs only after all six lookups, so
      // a wrong type surfaces as ClassCastException.
      return new SignUpSummaryBinding((FragmentSlideFrameLayout) rootView, applyTextView,
          descriptionButton, infoValuesLayout, parentLinearLayout, promoCodeEditText,
          promoCodeLayout);
    }
    // getResourceName supplies the package:type/entry name of the id that failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
