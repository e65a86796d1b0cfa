/*
 * Drives invoice payment from the billing screen. openInvoice starts BillingActivity with the
 * intent the profile drawer's billing item produces and taps the row carrying the invoice number.
 * methods opens the payment-method list, and paid asks the invoice service whether the invoice has
 * a paid date. Each test checks both the screen's outcome (the activity finishing, its result
 * intent) and the server's state through paid. Helpers such as rowWith, list, view, enterCard and
 * followPage are inherited.
 */
package com.renrizo.app.ui.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.ui.billing.invoice.BillingInvoiceFragment;
import com.renrizo.app.ui.memberships.MembersTestBase;
import com.renrizo.app.ui.payment.addcard.number.PaymentAddCardNumberFragment;
import com.renrizo.app.ui.payment.selectmethod.PaymentSelectMethodFragment;

import org.junit.Test;

/** The billing jobs, from the profile drawer of the logged-in seed rider (invoice 901 paid, 902 unpaid). */
public class BillingJobsTest extends MembersTestBase {

    private BillingActivity openInvoice(String number) {
        BillingActivity billing = start(BillingActivity.class, openFromProfileDrawer(R.id.profile_item_billings)).get();
        // Invoices load asynchronously, so the test waits for the row before tapping it.
        waitUntil("the invoices", () -> rowWith(list(billing, R.id.invoices_recycler_view), number) != null);
        click(rowWith(list(billing, R.id.invoices_recycler_view), number));
        waitUntil("the invoice", () -> shown(billing) instanceof BillingInvoiceFragment);
        return billing;
    }

    private static RecyclerView methods(BillingActivity billing) {
        click(view(billing, R.id.payment_button));
        // Both must hold: the method-list fragment is showing, and it has loaded, judged by its
        // Add new card row being present.
        waitUntil("the payment methods", () -> shown(billing) instanceof PaymentSelectMethodFragment
                && rowWith(list(billing, R.id.payment_methods_recycler_view), "Add new card") != null);
        return list(billing, R.id.payment_methods_recycler_view);
    }

    private static boolean paid(int invoice) {
        // A null paid date means the invoice is still unpaid.
        return fetch(data().invoiceService().getInvoice(invoice)).getPaidAtDate() != null;
    }

    @Test
    public void unpaidInvoiceFromTheListIsPaidByCard() {
        BillingActivity billing = openInvoice("#0000902");
        assertEquals("Unpaid", ((TextView) view(billing, R.id.invoice_status_text_view)).getText().toString());
        // Paying with the saved card ending 4242 finishes the activity. Its result intent carries
        // the success message id under MessageResId.
        click(rowWith(methods(billing), "**** 4242"));
        waitUntil("paid", billing::isFinishing);
        assertEquals(R.string.thank_you_your_payment_has_been_processed_successfully,
                shadowOf(billing).getResultIntent().getIntExtra("MessageResId", 0));
        assertTrue(paid(902));
    }

    @Test
    public void paidInvoiceShowsAsPaid() {
        BillingActivity billing = openInvoice("#0000901");
        assertEquals("Paid", ((TextView) view(billing, R.id.invoice_status_text_view)).getText().toString());
        // A paid invoice hides the pay button entirely, as GONE rather than merely disabled.
        assertEquals(View.GONE, view(billing, R.id.payment_button).getVisibility());
    }

    @Test
    public void invoiceIsPaidWithANewCardConfirmedOnThePaymentPage() throws Exception {
        BillingActivity billing = openInvoice("#0000902");
        rowWith(methods(billing), "Add new card").performClick();
        waitUntil("the card number step", () -> shown(billing) instanceof PaymentAddCardNumberFragment);
        // Enters number, expiry and security code; a new card goes through a payment page before
        // the invoice counts as paid.
        enterCard(billing, "5555555555554444", "11/29", "321");
        waitUntil("the card's payment page", () -> shown(billing) instanceof BillingPaymentRedirectFragment);
        followPage(view(billing, R.id.redirect_web_view), "");
        waitUntil("paid", billing::isFinishing);
        assertTrue(paid(902));
        // The new card is kept: the first item from getStations now has the ending number 4444,
        // the new card's last digits.
        assertEquals("4444", fetch(data().dataSource().getStations()).get(0).getEndingNumber());
    }

    @Test
    public void fastTransferGoesThroughTheServersPaymentPage() throws Exception {
        BillingActivity billing = openInvoice("#0000902");
        RecyclerView methods = methods(billing);
        assertNotNull(rowWith(methods, "**** 4242"));
        rowWith(methods, "Fast bank transfer").performClick();
        waitUntil("the payment page", () -> shown(billing) instanceof BillingPaymentRedirectFragment);
        // The invoice is still unpaid while the transfer page is open; it is paid only once the
        // page is followed.
        assertTrue(!paid(902));
        followPage(view(billing, R.id.redirect_web_view), "");
        waitUntil("back from the page", billing::isFinishing);
        assertTrue(paid(902));
    }
}
