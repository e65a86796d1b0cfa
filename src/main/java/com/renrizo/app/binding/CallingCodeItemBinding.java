/*
 * Binds a list row that shows a calling code beside a two-letter country code. inflate builds the
 * row layout, attaches it to parent only when asked, and passes it to bind. bind finds the
 * calling-code view first and the country-code view second, throwing NullPointerException with the
 * resource name of the first one missing. The root must be a LinearLayout or the final cast throws
 * ClassCastException.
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

public final class CallingCodeItemBinding {
  @NonNull
  public final TextView callingCodeTextView;

  @NonNull
  public final TextView countryCca2TextView;

  private CallingCodeItemBinding(@NonNull LinearLayout rootView,
      @NonNull TextView callingCodeTextView, @NonNull TextView countryCca2TextView) {
    this.callingCodeTextView = callingCodeTextView;
    this.countryCca2TextView = countryCca2TextView;
  }

  @NonNull
  public static CallingCodeItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_up_phone_country, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CallingCodeItemBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves its id for the error below.
    int id;
    missingId: {
      // Lookup order decides which id the error reports when both views are absent: the
      // calling-code id, since the block exits at the first null.
      id = R.id.calling_code_text_view;
      TextView callingCodeTextView = rootView.findViewById(id);
      if (callingCodeTextView == null) {
        break missingId;
      }

      id = R.id.country_cca2_text_view;
      TextView countryCca2TextView = rootView.findViewById(id);
      if (countryCca2TextView == null) {
        break missingId;
      }

      return new CallingCodeItemBinding((LinearLayout) rootView, callingCodeTextView,
          countryCca2TextView);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }

}
