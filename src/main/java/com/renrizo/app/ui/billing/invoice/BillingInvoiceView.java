/*
 * Calls the invoice presenter makes on its screen: status, pay button visibility, formatted detail
 * strings and the title, plus opening payment selection with the invoice's available methods.
 */
package com.renrizo.app.ui.billing.invoice;

import com.renrizo.app.payment.Invoice;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.ui.profile.ProfileView;

import java.util.List;

public interface BillingInvoiceView extends ProfileView {

    void setPayVisible(boolean payVisible);
    void setStatus(int iconResId, int textResId, int textColorResId);
    void setInvoiceDetails(String dateTime, String invoiceNumber, String amount, String fees, String totalAmount);

    /**
     * fastTransferAvailable and creditCards come from the invoice's payment methods.
     */
    void showPaymentSelection(Invoice invoice, boolean fastTransferAvailable, List<CreditCard> creditCards);
    void setTitle(String invoiceNumber);
}
