/*
 * Callback for a tapped invoice row, given its view holder, invoice and possibly null network.
 */
package com.renrizo.app.ui.billing.list;

import com.renrizo.app.payment.Invoice;
import com.renrizo.app.model.network.Network;

public interface InvoiceClickListener {
  void onInvoiceClicked(InvoiceAdapter.InvoiceViewHolder vh, Invoice invoice, Network network);
}
