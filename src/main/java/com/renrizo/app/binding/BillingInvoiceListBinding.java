/*
 * Inflates or wraps the billing invoice list layout, looks up its required child views by ID, and
 * exposes them as public final fields next to the root. inflate always inflates without attaching,
 * adds the root to the parent only when asked, and then passes it to bind. bind checks each ID in
 * a fixed order and fails on the first one it cannot find.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.view.FragmentSlideFrameLayout;

public final class BillingInvoiceListBinding {
  private final FragmentSlideFrameLayout rootView;

  public final View divider;

  public final RecyclerView invoicesRecyclerView;

  public final Group lastBillsGroup;

  private BillingInvoiceListBinding(FragmentSlideFrameLayout rootView,
      View divider, RecyclerView invoicesRecyclerView,
      Group lastBillsGroup, TextView lastBillsTextView) {
    this.rootView = rootView;
    this.divider = divider;
    this.invoicesRecyclerView = invoicesRecyclerView;
    this.lastBillsGroup = lastBillsGroup;
  }

  public FragmentSlideFrameLayout getRoot() {
    return rootView;
  }

  public static BillingInvoiceListBinding inflate(LayoutInflater inflater,
      ViewGroup parent, boolean attachToParent) {
    // Inflating with false and adding the view by hand makes the returned value the layout's own
    // root rather than the parent, which the cast in bind depends on.
    View root = inflater.inflate(R.layout.billing_invoice_list_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  public static BillingInvoiceListBinding bind(View rootView) {
    // id always holds the ID currently being checked, so the code after the labeled block can name
    // whichever view was not found.
    int id;
    missingId: {
      id = R.id.divider;
      View divider = rootView.findViewById(R.id.divider);
      if (divider == null) {
        break missingId;
      }

      id = R.id.invoices_recycler_view;
      RecyclerView invoicesRecyclerView = rootView.findViewById(R.id.invoices_recycler_view);
      if (invoicesRecyclerView == null) {
        break missingId;
      }

      id = R.id.last_bills_group;
      Group lastBillsGroup = rootView.findViewById(R.id.last_bills_group);
      if (lastBillsGroup == null) {
        break missingId;
      }

      id = R.id.last_bills_text_view;
      TextView lastBillsTextView = rootView.findViewById(R.id.last_bills_text_view);
      if (lastBillsTextView == null) {
        break missingId;
      }

      // This cast runs only after all four lookups succeed, and it throws ClassCastException if
      // the layout root is not a FragmentSlideFrameLayout.
      return new BillingInvoiceListBinding((FragmentSlideFrameLayout) rootView, divider,
          invoicesRecyclerView, lastBillsGroup, lastBillsTextView);
    }
    // This code is reached only through break. For example, if last_bills_group is absent, id is
    // left at R.id.last_bills_group and that full resource name goes into the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
