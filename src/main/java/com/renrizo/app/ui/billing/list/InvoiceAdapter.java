/*
 * Adapts a list of invoices, in display order, into rows, using networks looked up by id for
 * currency and time zone. setNetworksAndInvoices replaces the invoice list and merges networks in,
 * and addInvoices appends a page. Each bind formats the date, id, total and paid status, and tags
 * the row's views with position-suffixed transition names. A click maps the holder's current
 * adapter position back to its invoice and network, then passes both to the listener along with
 * the holder.
 */
package com.renrizo.app.ui.billing.list;

import android.os.Build;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.binding.BillingInvoiceItemBinding;
import com.renrizo.app.payment.Invoice;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.NumberFormatter;

import java.util.ArrayList;
import java.util.List;

public class InvoiceAdapter extends RecyclerView.Adapter<InvoiceAdapter.InvoiceViewHolder> {
    private List<Invoice> invoices = new ArrayList<>();
    /**
     * Keyed by network id. A lookup for an id that was never put returns null, and bind handles
     * that by passing null currency and time zone.
     */
    private SparseArray<Network> networks = new SparseArray<>();

    private NumberFormatter formatter;
    private DateTimeHelper dateFormatter;
    private InvoiceClickListener listener;

    public InvoiceAdapter(InvoiceClickListener listener, NumberFormatter formatter, DateTimeHelper dateFormatter) {
        this.listener = listener;
        this.formatter = formatter;
        this.dateFormatter = dateFormatter;
    }

    public void addInvoices(List<Invoice> invoices) {
        // Appends without checking for duplicates; notifyDataSetChanged then redraws every row.
        this.invoices.addAll(invoices);
        notifyDataSetChanged();
    }

    public boolean hasData() {
        // Both collections must be non-empty. For example, with 5 invoices and 0 networks this is
        // false, so the fragment reloads instead of reusing the data.
        return invoices.size() > 0 && networks.size() > 0;
    }

    public void setNetworksAndInvoices(List<Network> networks, List<Invoice> invoices) {
        // The caller's list itself becomes the backing list, and later addInvoices calls add to
        // that same list.
        this.invoices = invoices;
        for (Network n : networks) {
            // Networks are merged rather than cleared: an entry with the same id overwrites the
            // old one, and entries with other ids stay.
            this.networks.put(n.getId(), n);
        }
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull InvoiceViewHolder vh, int i) {
        Invoice invoice = invoices.get(i);
        // The network can be null when no network with the invoice's id has been put.
        vh.bind(invoice, networks.get(invoice.getNetworkId()), i);
    }

    @NonNull
    @Override
    public InvoiceViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        BillingInvoiceItemBinding binding = BillingInvoiceItemBinding.inflate(inflater, viewGroup, false);
        return new InvoiceViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return invoices.size();
    }

    public class InvoiceViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {
        public BillingInvoiceItemBinding binding;

        public InvoiceViewHolder(@NonNull BillingInvoiceItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
            binding.getRoot().setOnClickListener(this);
        }

        private void bindStatus(Invoice invoice, String timeZone) {
            // Paid status depends only on whether a paid-at date is present.
            boolean paid = invoice.getPaidAtDate() != null;
            if (paid) {
                final String paidDateTime =
                        dateFormatter.format(DateTimeHelper.DateTimeFormat.DATE_TIME_SHORT, invoice.getPaidAtDate(), timeZone)
                ;
                // The text reads " - " followed by the short date-time in the network's time zone.
                final String dashWithPaidDate = " - " + paidDateTime;

                binding.invoiceStatusImageView.setImageResource(R.drawable.ic_billing_invoice_list_status_paid);
                binding.invoiceStatusTextView.setText(R.string.paid);
                binding.invoiceStatusTextView.setTextColor(
                        binding.invoiceStatusTextView.getResources().getColor(R.color.billing_text_positive)
                );
                binding.invoicePaidDateTextView.setText(dashWithPaidDate);
            } else {
                // Holders are recycled, so this branch sets every view the paid branch sets,
                // including clearing the paid date. Otherwise a reused row could keep the previous
                // invoice's date.
                binding.invoiceStatusImageView.setImageResource(R.drawable.ic_billing_invoice_list_status_unpaid);
                binding.invoiceStatusTextView.setText(R.string.unpaid);
                binding.invoiceStatusTextView.setTextColor(
                        binding.invoiceStatusTextView.getResources().getColor(R.color.billing_text_negative)
                );
                // no date
                binding.invoicePaidDateTextView.setText("");
            }
        }

        private void setTransitionNames(int position) {
            // View.setTransitionName exists only from API 21, so older devices get no
            // shared-element names.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                // The position suffix keeps names unique per row; for example, row 3 gets
                // "BillingHistoryListDateTimeTransaction_3".
                binding.dateTimeTextView.setTransitionName("BillingHistoryListDateTimeTransaction_" + position);
                binding.invoiceIdTextView.setTransitionName("BillingHistoryListInvoiceIdTransaction_" + position);
                binding.billIssuedTextView.setTransitionName("BillingHistoryListBillIssuedTransaction_" + position);
                binding.invoiceTotalAmountTextView.setTransitionName("BillingHistoryListInvoiceTotalAmountTransaction_" + position);
                binding.invoiceStatusImageView.setTransitionName("BillingHistoryListStatusIconTransaction_" + position);
                binding.invoiceStatusTextView.setTransitionName("BillingHistoryListStatusTextTransaction_" + position);
            }
        }

        public void bind(Invoice invoice, Network network, int position) {
            // With no network, both the currency and the time zone are passed to the formatters as
            // null.
            String currencyCode = network != null ? network.getDetails().getCurrency() : null;
            String timeZone = network != null  ? network.getDetails().getTimezone() : null;

            final String dateTime = dateFormatter.format(DateTimeHelper.DateTimeFormat.DATE_TIME_SHORT, invoice.getCreatedAtDate(), timeZone);
            final String invoiceId = formatter.formatWholeNumber(invoice.getId(), 7);
            // The shown total is the amount plus tax; for example, 10 and 0.8 are summed to 10.8
            // before being formatted in the network's currency.
            final String invoiceTotal = formatter.formatCurrency(invoice.getAmount() + invoice.getTaxAmount(), currencyCode);

            binding.dateTimeTextView.setText(dateTime);
            binding.invoiceIdTextView.setText("#" + invoiceId);
            binding.invoiceTotalAmountTextView.setText(invoiceTotal);

            bindStatus(invoice, timeZone);
            // Names are set again on every bind, so a recycled holder takes the names for its new
            // position.
            setTransitionNames(position);
        }

        @Override
        public void onClick(View v) {
            if (listener != null) {
                // The position is NO_POSITION when the holder has been removed or an update is
                // still pending layout; returning avoids invoices.get(-1).
                if (getAdapterPosition() == RecyclerView.NO_POSITION) return;
                Invoice i = invoices.get(getAdapterPosition());
                Network n = networks.get(i.getNetworkId());
                listener.onInvoiceClicked(this, i, n);
            }
        }
    }
}
