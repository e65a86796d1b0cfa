/*
 * Exposes the views of one billing invoice list row as final fields, so an adapter can fill them
 * without searching the tree each time: status icon and text, invoice id, dates, total amount and
 * an arrow. inflate inflates the row layout detached from parent, attaches it only on request,
 * then calls bind. bind resolves the eight children by id in field order and throws
 * NullPointerException naming the first missing one. A root that is not a ConstraintLayout fails
 * with ClassCastException only after all eight lookups succeed.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.cdphpcycle.R;

public final class BillingInvoiceItemBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImageView;

  @NonNull
  public final TextView billIssuedTextView;

  @NonNull
  public final TextView dateTimeTextView;

  @NonNull
  public final TextView invoiceIdTextView;

  @NonNull
  public final TextView invoicePaidDateTextView;

  @NonNull
  public final ImageView invoiceStatusImageView;

  @NonNull
  public final TextView invoiceStatusTextView;

  @NonNull
  public final TextView invoiceTotalAmountTextView;

  private BillingInvoiceItemBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImageView, @NonNull TextView billIssuedTextView,
      @NonNull TextView dateTimeTextView, @NonNull TextView invoiceIdTextView,
      @NonNull TextView invoicePaidDateTextView, @NonNull ImageView invoiceStatusImageView,
      @NonNull TextView invoiceStatusTextView, @NonNull TextView invoiceTotalAmountTextView,
      @NonNull ConstraintLayout rootLayout) {
    this.rootView = rootView;
    this.arrowImageView = arrowImageView;
    this.billIssuedTextView = billIssuedTextView;
    this.dateTimeTextView = dateTimeTextView;
    this.invoiceIdTextView = invoiceIdTextView;
    this.invoicePaidDateTextView = invoicePaidDateTextView;
    this.invoiceStatusImageView = invoiceStatusImageView;
    this.invoiceStatusTextView = invoiceStatusTextView;
    this.invoiceTotalAmountTextView = invoiceTotalAmountTextView;
  }

  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BillingInvoiceItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater use its layout params for the root, while false keeps the
    // view unattached, so getRoot later returns the row rather than parent.
    View root = inflater.inflate(R.layout.billing_invoice_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BillingInvoiceItemBinding bind(@NonNull View rootView) {
    // The first view that is not found leaves its id for the error below.
    int id;
    // id is updated before every lookup. If the sixth lookup, invoice_status_image_view, returns
    // null, id still holds that value when the block is left, and the message names it.
    missingId: {
      id = R.id.arrow_image_view;
      ImageView arrowImageView = rootView.findViewById(id);
      if (arrowImageView == null) {
        break missingId;
      }

      id = R.id.bill_issued_text_view;
      TextView billIssuedTextView = rootView.findViewById(id);
      if (billIssuedTextView == null) {
        break missingId;
      }

      id = R.id.date_time_text_view;
      TextView dateTimeTextView = rootView.findViewById(id);
      if (dateTimeTextView == null) {
        break missingId;
      }

      id = R.id.invoice_id_text_view;
      TextView invoiceIdTextView = rootView.findViewById(id);
      if (invoiceIdTextView == null) {
        break missingId;
      }

      id = R.id.invoice_paid_date_text_view;
      TextView invoicePaidDateTextView = rootView.findViewById(id);
      if (invoicePaidDateTextView == null) {
        break missingId;
      }

      id = R.id.invoice_status_image_view;
      ImageView invoiceStatusImageView = rootView.findViewById(id);
      if (invoiceStatusImageView == null) {
        break missingId;
      }

      id = R.id.invoice_status_text_view;
      TextView invoiceStatusTextView = rootView.findViewById(id);
      if (invoiceStatusTextView == null) {
        break missingId;
      }

      id = R.id.invoice_total_amount_text_view;
      TextView invoiceTotalAmountTextView = rootView.findViewById(id);
      if (invoiceTotalAmountTextView == null) {
        break missingId;
      }

      // The cast comes after the lookups, so a wrong root type surfaces as ClassCastException
      // rather than the missing-view error.
      ConstraintLayout rootLayout = (ConstraintLayout) rootView;

      return new BillingInvoiceItemBinding((ConstraintLayout) rootView, arrowImageView,
          billIssuedTextView, dateTimeTextView, invoiceIdTextView, invoicePaidDateTextView,
          invoiceStatusImageView, invoiceStatusTextView, invoiceTotalAmountTextView, rootLayout);
    }
    // Reached only through a break. getResourceName throws Resources.NotFoundException if id does
    // not resolve in rootView's resources.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
