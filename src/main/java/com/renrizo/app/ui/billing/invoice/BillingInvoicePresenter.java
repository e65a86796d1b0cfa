/*
 * Formats one invoice for its screen. showInvoice first binds details: the date in the network's
 * time zone, a "#" invoice number, and charges, tax and total in the network's currency. It then
 * binds status: the invoice counts as paid once it has a paid-at date, and the pay button is
 * hidden then. loadInvoice shows notification type 10 and fetches the invoice. On success it hides
 * the notification and passes the payment methods, if present, to the view. On error it shows
 * notification type 22. All calls go through the view field from BasePresenter.
 */
package com.renrizo.app.ui.billing.invoice;

import com.cdphpcycle.R;
import com.renrizo.app.invoice.InvoiceService;
import com.renrizo.app.payment.Invoice;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

import java.util.List;

public class BillingInvoicePresenter extends BasePresenter<BillingInvoiceView> {

    private NumberFormatter formatter;
    private DateTimeHelper dateFormatter;
    private InvoiceService paymentService;


    public BillingInvoicePresenter(InvoiceService paymentService, NumberFormatter formatter, DateTimeHelper dateFormatter) {
        this.paymentService = paymentService;
        this.formatter = formatter;
        this.dateFormatter = dateFormatter;
    }

    private void onInvoiceLoaded(Invoice invoice) {
        view.hideTopNotification();

        // Without payment methods the notification is hidden and no selection screen opens.
        if (invoice.getPaymentMethods() != null) {
            boolean fastPaymentAvailable = invoice.getPaymentMethods().isFastTransfer();
            List<CreditCard> creditCards = invoice.getPaymentMethods().getCreditCards();
            view.showPaymentSelection(invoice, fastPaymentAvailable, creditCards);
        }
    }

    private void onInvoiceError(Throwable throwable) {
        try {
            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(22);
            view.showTopNotification(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void bindInvoiceDetails(Network network, Invoice invoice) {
        // With no network, both currency and time zone are null and are passed on to the
        // formatters.
        String currencyCode = network != null ? network.getDetails().getCurrency() : null;
        String networkTimeZone = network != null ? network.getDetails().getTimezone() : null;

        String dateTime = dateFormatter.format(DateTimeHelper.DateTimeFormat.DATE_TIME_SHORT, invoice.getCreatedAtDate(), networkTimeZone);
        // This string serves as both the title and the invoice number field.
        String invoiceNumber = "#" + formatter.formatWholeNumber(invoice.getId(), 7);
        String chargesCost = formatter.formatCurrency(invoice.getAmount(), currencyCode);
        String taxCost = formatter.formatCurrency(invoice.getTaxAmount(), currencyCode);
        // The total is computed here as amount plus tax; for amount 12.5 and tax 1.25,
        // formatCurrency receives 13.75.
        String totalCost = formatter.formatCurrency(invoice.getAmount() + invoice.getTaxAmount(), currencyCode);

        view.setTitle(invoiceNumber);
        view.setInvoiceDetails(dateTime, invoiceNumber, chargesCost, taxCost, totalCost);
    }

    private void bindInvoiceStatus(Invoice invoice) {
        // Paid status depends only on whether a paid-at date is present.
        boolean paid = invoice.getPaidAtDate() != null;

        int statusIconResId;
        int statusTextResId;
        int statusTextColorResId;

        if (paid) {
            statusIconResId = R.drawable.ic_billing_invoice_status_paid;
            statusTextResId = R.string.paid;
            statusTextColorResId = R.color.billing_text_positive;
        } else {
            statusIconResId = R.drawable.ic_billing_invoice_status_unpaid;
            statusTextResId = R.string.unpaid;
            statusTextColorResId = R.color.billing_text_negative;
        }

        view.setStatus(statusIconResId, statusTextResId, statusTextColorResId);
        // The pay button is shown only for unpaid invoices.
        view.setPayVisible(!paid);
    }


    // Public API

    public void showInvoice(Network network, Invoice invoice) {
        // Details are bound first, then status; both read the same invoice.
        bindInvoiceDetails(network, invoice);
        bindInvoiceStatus(invoice);
    }

    public void loadInvoice(int invoiceId) {
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(10);
        // Shown before the request starts; onInvoiceLoaded hides it, and an error shows type 22
        // instead.
        view.showTopNotification(builder.build());

        paymentService.getInvoice(invoiceId)
                .subscribe(invoice -> onInvoiceLoaded(invoice),
                        throwable -> onInvoiceError(throwable));
    }
}
