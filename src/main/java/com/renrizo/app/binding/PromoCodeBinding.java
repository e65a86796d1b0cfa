/*
 * Gives typed access to the promo code screen: an apply button, the code input and an info text,
 * all inside a FragmentSlideFrameLayout root. inflate inflates the layout unattached, attaches it
 * when asked and delegates to bind. bind fails fast with a NullPointerException naming the first
 * ID it cannot find.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class PromoCodeBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final Button applyButton;

  @NonNull
  public final EditText promoCodeEditText;

  @NonNull
  public final TextView promoCodeInfoTextView;

  private PromoCodeBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull Button applyButton, @NonNull EditText promoCodeEditText,
      @NonNull TextView promoCodeInfoTextView) {
    this.rootView = rootView;
    this.applyButton = applyButton;
    this.promoCodeEditText = promoCodeEditText;
    this.promoCodeInfoTextView = promoCodeInfoTextView;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PromoCodeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation is unattached so that root stays the layout's own root for the cast in bind. With
    // attachToParent true and a null parent, addView throws.
    View root = inflater.inflate(R.layout.memberships_add_promo_code_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PromoCodeBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be named in the error.
    int id;
    // Lookups run in the order apply button, edit text, info text. If the first two exist but the
    // info text does not, id is left at R.id.promo_code_info_text_view when the block is exited.
    missingId: {
      id = R.id.apply_button;
      Button applyButton = rootView.findViewById(id);
      if (applyButton == null) {
        break missingId;
      }

      id = R.id.promo_code_edit_text;
      EditText promoCodeEditText = rootView.findViewById(id);
      if (promoCodeEditText == null) {
        break missingId;
      }

      id = R.id.promo_code_info_text_view;
      TextView promoCodeInfoTextView = rootView.findViewById(id);
      if (promoCodeInfoTextView == null) {
        break missingId;
      }

      // A root that is not a FragmentSlideFrameLayout throws ClassCastException here.
      return new PromoCodeBinding((FragmentSlideFrameLayout) rootView, applyButton,
          promoCodeEditText, promoCodeInfoTextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
