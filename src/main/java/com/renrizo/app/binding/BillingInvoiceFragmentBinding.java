/*
 * Inflates or wraps the billing invoice layout and looks up its child views by id. It fails fast
 * with a NullPointerException that names the first id not found. inflate always inflates detached
 * and then calls bind, so both entry points share the same lookups. bind casts the root to
 * FragmentSlideFrameLayout and wraps the nested item layout with BillingInvoiceItemBinding, and
 * callers read the public view fields and getRoot from the returned instance.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

/**
 * Holds references to the views of one inflated billing invoice layout; every field is final and
 * set once at construction.
 */
public final class BillingInvoiceFragmentBinding {
  @NonNull
  private final FragmentSlideFrameLayout rootView;

  @NonNull
  public final TextView chargesValueText;

  @NonNull
  public final View dashDivider;

  @NonNull
  public final View divider;

  @NonNull
  public final BillingInvoiceItemBinding layoutItem;

  @NonNull
  public final Button paymentButton;

  @NonNull
  public final TextView taxValueText;

  @NonNull
  public final TextView totalAmountValueText;

  /**
   * Reached only from bind, after every lookup has returned a non-null view.
   */
  private BillingInvoiceFragmentBinding(@NonNull FragmentSlideFrameLayout rootView,
      @NonNull TextView chargesTextView, @NonNull TextView chargesValueText,
      @NonNull View dashDivider, @NonNull View divider, @NonNull BillingInvoiceItemBinding layoutItem,
      @NonNull Button paymentButton, @NonNull ConstraintLayout summaryLayout,
      @NonNull TextView summaryTextView, @NonNull TextView taxTextView,
      @NonNull TextView taxValueText, @NonNull TextView totalAmountTextView,
      @NonNull TextView totalAmountValueText) {
    this.rootView = rootView;
    this.chargesValueText = chargesValueText;
    this.dashDivider = dashDivider;
    this.divider = divider;
    this.layoutItem = layoutItem;
    this.paymentButton = paymentButton;
    this.taxValueText = taxValueText;
    this.totalAmountValueText = totalAmountValueText;
  }

  @NonNull
  public FragmentSlideFrameLayout getRoot() {
    // Returns the same view that was passed to bind, cast to FragmentSlideFrameLayout.
    return rootView;
  }

  @NonNull
  public static BillingInvoiceFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root while parent still supplies
    // layout params; attaching happens afterwards through addView, so bind always receives the
    // inflated root rather than parent.
    View root = inflater.inflate(R.layout.billing_invoice_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingInvoiceFragmentBinding bind(@NonNull View rootView) {
    // Looks up every child view; the first missing one is reported by its resource name.
    int id;
    // Each step assigns id before its lookup, so after a break id still holds the resource that
    // was missing. For example, a missing dash_divider leaves id at R.id.dash_divider, and the
    // message then ends with that entry's resource name.
    missingId: {
      id = R.id.charges_text_view;
      TextView chargesTextView = (TextView) rootView.findViewById(id);
      if (chargesTextView == null) {
        break missingId;
      }

      id = R.id.charges_value_text_view;
      TextView chargesValueText = (TextView) rootView.findViewById(id);
      if (chargesValueText == null) {
        break missingId;
      }

      id = R.id.dash_divider;
      View dashDivider = rootView.findViewById(id);
      if (dashDivider == null) {
        break missingId;
      }

      id = R.id.divider;
      View divider = rootView.findViewById(id);
      if (divider == null) {
        break missingId;
      }

      id = R.id.layout_item;
      View layoutItem = rootView.findViewById(id);
      if (layoutItem == null) {
        break missingId;
      }
      // The included item layout is wrapped by its own binding before the remaining lookups run.
      BillingInvoiceItemBinding binding_layoutItem = BillingInvoiceItemBinding.bind(layoutItem);

      id = R.id.payment_button;
      Button paymentButton = (Button) rootView.findViewById(id);
      if (paymentButton == null) {
        break missingId;
      }

      id = R.id.summary_layout;
      ConstraintLayout summaryLayout = (ConstraintLayout) rootView.findViewById(id);
      if (summaryLayout == null) {
        break missingId;
      }

      id = R.id.summary_text_view;
      TextView summaryTextView = (TextView) rootView.findViewById(id);
      if (summaryTextView == null) {
        break missingId;
      }

      id = R.id.tax_text_view;
      TextView taxTextView = (TextView) rootView.findViewById(id);
      if (taxTextView == null) {
        break missingId;
      }

      id = R.id.tax_value_text_view;
      TextView taxValueText = (TextView) rootView.findViewById(id);
      if (taxValueText == null) {
        break missingId;
      }

      id = R.id.total_amount_text_view;
      TextView totalAmountTextView = (TextView) rootView.findViewById(id);
      if (totalAmountTextView == null) {
        break missingId;
      }

      id = R.id.total_amount_value_text_view;
      TextView totalAmountValueText = (TextView) rootView.findViewById(id);
      if (totalAmountValueText == null) {
        break missingId;
      }

      // The cast requires the root to be a FragmentSlideFrameLayout; any other root type raises
      // ClassCastException here even when all children were found.
      return new BillingInvoiceFragmentBinding((FragmentSlideFrameLayout) rootView,
          chargesTextView, chargesValueText, dashDivider, divider, binding_layoutItem, paymentButton,
          summaryLayout, summaryTextView, taxTextView, taxValueText, totalAmountTextView,
          totalAmountValueText);
    }
    // Reached only through a break; getResourceName gives the package:type/name form, so the
    // failing view can be identified from the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
