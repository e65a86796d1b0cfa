/*
 * Pays the invoice stored as the "Invoice" parcelable in the bundle. showResult pays by credit
 * card and clearResult by fast transfer. Both paths call payInvoice and subscribe to it. A
 * returned invoice that has a redirect URL goes to callback.onDataLoaded with that URL; otherwise
 * callback.onComplete runs. Errors reach callback.onFailure with the ApiException's message, or
 * null. load passes the invoice's network id to request.
 */
package com.renrizo.app.ui.billing;

import android.content.Context;
import android.os.Bundle;

import com.renrizo.app.api.exception.ApiException;
import com.renrizo.app.invoice.InvoiceService;
import com.renrizo.app.data.DataSource;
import com.renrizo.app.payment.Invoice;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.creditcard.PaymentType;
import com.renrizo.app.ui.presenter.RequestPresenter;

public class BillingPaymentPresenter extends RequestPresenter {

    private InvoiceService paymentService;


    public BillingPaymentPresenter(Bundle bundle, Callback callback, Context context, DataSource dataSource, InvoiceService paymentService) {
        super(bundle, callback, context, dataSource);
        this.paymentService = paymentService;
    }

    /**
     * Returns -1 when the bundle or invoice is missing, and that -1 is passed unchanged to
     * payInvoice.
     */
    private int getInvoiceId() {
        if (bundle == null) {
            return -1;
        }

        Invoice invoice = (Invoice) bundle.getParcelable("Invoice");
        return invoice != null ? invoice.getId() : -1;
    }

    /**
     * Returns the invoice's network id, which load passes to request as the type id; -1 when the
     * invoice is absent.
     */
    private int getInvoiceTypeId() {
        if (bundle == null) {
            return -1;
        }

        Invoice invoice = (Invoice) bundle.getParcelable("Invoice");
        return invoice != null ? invoice.getNetworkId() : -1;
    }

    private void handleInvoice(Invoice invoice) {
        if (callback != null) {
            // An empty redirect URL counts as no redirect, so the payment is treated as complete.
            if (invoice.getRedirectUrl() != null && invoice.getRedirectUrl().length() > 0) {
                callback.onDataLoaded(invoice, invoice.getRedirectUrl());
            } else {
                callback.onComplete();
            }
        }
    }

    private void handlePaymentError(Throwable throwable) {
        String errorMessage = null;
        // For any other throwable the message stays null.
        if (throwable instanceof ApiException) {
            errorMessage = ((ApiException) throwable).getErrorMessage();
        }

        if (callback != null) {
            callback.onFailure(throwable, errorMessage);
        }
    }

    private void startPayment(PaymentType paymentType) {
        int invoiceId = getInvoiceId();
        // Both outcomes arrive in the subscribe callbacks; the thread they run on depends on the
        // observable that payInvoice returns.
        paymentService.payInvoice(invoiceId, paymentType)
                .subscribe(invoice -> handleInvoice(invoice),
                        throwable -> handlePaymentError(throwable));
    }


    // RequestPresenter implementation

    @Override
    public void load(String parentAccountKey, String childAccountKey, String startDate, String finishDate, String orderBy, String orderDirection) {
        request(getInvoiceTypeId(), parentAccountKey, childAccountKey, startDate, finishDate, orderBy, orderDirection);
    }

    @Override
    public void showResult(CreditCard card) {
        startPayment(PaymentType.CREDIT_CARD);
    }

    @Override
    public void clearResult() {
        startPayment(PaymentType.FAST_TRANSFER);
    }
}
