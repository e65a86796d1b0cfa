/*
 * Inflates or wraps the sign-up prefill amount screen, whose root must be a
 * FragmentSlideFrameLayout. bind requires six views: a RecyclerView of amounts, a button
 * description view, a header and a sub-header, and the payment plan name and trip fee texts. Four
 * of them are exposed as public fields; the two headers are checked but not stored. A missing view
 * raises a NullPointerException that names the first absent id.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionView;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class SignUpPrefillAmountFragmentBinding {
  /**
   * Returned by getRoot for the fragment to use as its view.
   */
  private final FragmentSlideFrameLayout rootView;

  public final RecyclerView amountsRecyclerView;

  public final ButtonDescriptionView descriptionView;

  public final TextView paymentPlanNameTextView;

  public final TextView paymentPlanTripFeeTextView;

  /**
   * headerTextView and subHeaderTextView are accepted but not stored, so their content is fixed by
   * the layout or reached through the root.
   */
  private SignUpPrefillAmountFragmentBinding(FragmentSlideFrameLayout rootView,
      RecyclerView amountsRecyclerView, ButtonDescriptionView descriptionView,
      TextView headerTextView, TextView paymentPlanNameTextView,
      TextView paymentPlanTripFeeTextView, TextView subHeaderTextView) {
    this.rootView = rootView;
    this.amountsRecyclerView = amountsRecyclerView;
    this.descriptionView = descriptionView;
    this.paymentPlanNameTextView = paymentPlanNameTextView;
    this.paymentPlanTripFeeTextView = paymentPlanTripFeeTextView;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static SignUpPrefillAmountFragmentBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Returns the screen unattached unless attachToParent asks for addView on parent.
    View root = inflater.inflate(R.layout.sign_up_prefill_amount_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static SignUpPrefillAmountFragmentBinding bind(View rootView) {
    int id;
    // The six lookups run in the order listed here. The first missing id is the one reported, and
    // any later views are never looked up.
    missingId: {
      id = R.id.amounts_recycler_view;
      RecyclerView amountsRecyclerView = (RecyclerView) rootView.findViewById(id);
      if (amountsRecyclerView == null) {
        break missingId;
      }

      id = R.id.description_view;
      ButtonDescriptionView descriptionView = (ButtonDescriptionView) rootView.findViewById(id);
      if (descriptionView == null) {
        break missingId;
      }

      // The header is required even though no field keeps it; dropping it from the layout makes
      // bind throw.
      id = R.id.header_text_view;
      TextView headerTextView = (TextView) rootView.findViewById(id);
      if (headerTextView == null) {
        break missingId;
      }

      id = R.id.payment_plan_name_text_view;
      TextView paymentPlanNameTextView = (TextView) rootView.findViewById(id);
      if (paymentPlanNameTextView == null) {
        break missingId;
      }

      id = R.id.payment_plan_trip_fee_text_view;
      TextView paymentPlanTripFeeTextView = (TextView) rootView.findViewById(id);
      if (paymentPlanTripFeeTextView == null) {
        break missingId;
      }

      // The last required view; after it, all six have been found.
      id = R.id.sub_header_text_view;
      TextView subHeaderTextView = (TextView) rootView.findViewById(id);
      if (subHeaderTextView == null) {
        break missingId;
      }

      // Casts the root to FragmentSlideFrameLayout. A different root type throws
      // ClassCastException, not the missing-view exception.
      return new SignUpPrefillAmountFragmentBinding((FragmentSlideFrameLayout) rootView,
          amountsRecyclerView, descriptionView, headerTextView, paymentPlanNameTextView,
          paymentPlanTripFeeTextView, subHeaderTextView);
    }
    // Reports the missing view by its full resource name in the form package:type/entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
