/*
 * View binding for one sign-up spinner option row: a LinearLayout root holding a divider frame and
 * the option text. bind() requires both views and exposes them as public fields.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cdphpcycle.R;

public final class SignUpSpinnerItemBinding {
  private final LinearLayout rootView;

  public final FrameLayout dividerLayout;

  public final TextView optionTextView;

  private SignUpSpinnerItemBinding(LinearLayout rootView,
      FrameLayout dividerLayout, TextView optionTextView) {
    this.rootView = rootView;
    this.dividerLayout = dividerLayout;
    this.optionTextView = optionTextView;
  }

  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates detached and then attaches with addView only when requested, so a null parent works
   * only with attachToParent false.
   */
  public static SignUpSpinnerItemBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.sign_up_spinner_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignUpSpinnerItemBinding bind(View rootView) {
    int id;
    missingId: {
      id = R.id.divider_frame_layout;
      FrameLayout dividerLayout = rootView.findViewById(R.id.divider_frame_layout);
      if (dividerLayout == null) {
        break missingId;
      }

      id = R.id.option_text_view;
      TextView optionTextView = rootView.findViewById(R.id.option_text_view);
      if (optionTextView == null) {
        break missingId;
      }

      // The divider is checked before the text, so a row missing both reports the divider id. The
      // root cast throws ClassCastException unless the root is a LinearLayout.
      return new SignUpSpinnerItemBinding((LinearLayout) rootView, dividerLayout, optionTextView);
    }
    // Reached only by a break, so id names the view whose lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
