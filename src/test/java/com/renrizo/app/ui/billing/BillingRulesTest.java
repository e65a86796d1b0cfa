/*
 * Checks the rules the billing job tests rely on. The invoice list loads in pages as it scrolls.
 * The payment type in the arguments bundle picks both the card-details fragment and the presenter.
 * A refused card payment leaves the invoice unpaid and the method list showing. The paging test
 * reseeds the server data before opening the screen, and the others use the seed rider's invoice
 * 902 and saved card.
 */
package com.renrizo.app.ui.billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.renrizo.app.ui.billing.invoice.BillingInvoiceFragment;
import com.renrizo.app.ui.memberships.MembersTestBase;
import com.renrizo.app.ui.memberships.MembershipsAddCardDetailsFragment;
import com.renrizo.app.ui.memberships.MembershipsAddCardPresenter;
import com.renrizo.app.ui.payment.addcard.details.PaymentAddCardDetailsFragment;
import com.renrizo.app.ui.payment.selectmethod.PaymentSelectMethodFragment;
import com.renrizo.app.ui.presenter.PresenterFactory;

import org.junit.Test;

/** The rules the billing jobs rest on: paging, the choice of payment handler, a refused payment. */
public class BillingRulesTest extends MembersTestBase {

    @Test
    public void invoiceListPagesInAsItScrolls() throws Exception {
        // Copies the first seed invoice 40 times with ids 1000 to 1039. With the seed's own two
        // invoices the list then holds 42, as the second-page wait expects.
        reseed(seed -> {
            JsonArray invoices = seed.getAsJsonArray("invoices");
            for (int i = 0; i < 40; i++) {
                JsonObject invoice = invoices.get(0).getAsJsonObject().deepCopy();
                invoice.addProperty("id", 1000 + i);
                invoices.add(invoice);
            }
        });

        BillingActivity billing = start(BillingActivity.class, openFromProfileDrawer(R.id.profile_item_billings)).get();
        // The first page holds 30 of the 42 invoices.
        waitUntil("the first page", () -> list(billing, R.id.invoices_recycler_view) != null
                && list(billing, R.id.invoices_recycler_view).getAdapter().getItemCount() == 30);
        RecyclerView list = list(billing, R.id.invoices_recycler_view);
        // Laid out at 1080 by 800 so rows exist. Scrolling to the last loaded row, position 29,
        // and laying out again loads the next page, bringing the count to 42.
        layOut(list, 1080, 800);
        waitUntil("the first rows shown", () -> list.getChildCount() > 0);
        assertEquals(30, list.getAdapter().getItemCount());
        list.scrollToPosition(29);
        list.layout(0, 0, 1080, 800);
        waitUntil("the second page", () -> list.getAdapter().getItemCount() == 42);
    }

    @Test
    public void paymentTypeChoosesTheCardStepAndItsPaymentHandler() {
        Bundle invoice = new Bundle();
        // Type 1 takes the invoice path and type 2 the membership path, as the classes checked
        // below show.
        invoice.putInt("PaymentMethodPaymentType", 1);
        Bundle membership = new Bundle();
        membership.putInt("PaymentMethodPaymentType", 2);
        assertTrue(PaymentAddCardDetailsFragment.newInstance("4111111111111111", invoice) instanceof BillingAddCardDetailsFragment);
        assertTrue(PaymentAddCardDetailsFragment.newInstance("4111111111111111", membership) instanceof MembershipsAddCardDetailsFragment);
        // The remaining dependencies are passed as null; the type alone decides which presenter
        // class comes back.
        assertTrue(PresenterFactory.createPresenter(1, invoice, null, null, null, null) instanceof BillingPaymentPresenter);
        assertTrue(PresenterFactory.createPresenter(2, membership, null, null, null, null) instanceof MembershipsAddCardPresenter);
    }

    @Test
    public void refusedCardPaymentShowsTheServersMessageAndStays() {
        BillingActivity billing = start(BillingActivity.class, openFromProfileDrawer(R.id.profile_item_billings)).get();
        waitUntil("the invoices", () -> rowWith(list(billing, R.id.invoices_recycler_view), "#0000902") != null);
        rowWith(list(billing, R.id.invoices_recycler_view), "#0000902").performClick();
        waitUntil("the invoice", () -> shown(billing) instanceof BillingInvoiceFragment);
        view(billing, R.id.payment_button).performClick();
        waitUntil("the payment methods", () -> shown(billing) instanceof PaymentSelectMethodFragment
                && rowWith(list(billing, R.id.payment_methods_recycler_view), "**** 4242") != null);
        // Item 801 is removed from the data source after the list shows it, so the tap on the
        // still-listed 4242 row is refused. materialize wraps completion or error as a
        // notification item.
        fetch(data().dataSource().removeById(801).toObservable().materialize());
        rowWith(list(billing, R.id.payment_methods_recycler_view), "**** 4242").performClick();
        // The refusal text is the server's own and is matched literally. Afterwards the screen
        // must stay on the method list, and the invoice must have no paid date.
        waitUntil("the server's message", () -> shows(billing.getWindow().getDecorView(), "Add a credit card to pay by card"));
        assertTrue(shown(billing) instanceof PaymentSelectMethodFragment);
        assertNull(fetch(data().invoiceService().getInvoice(902)).getPaidAtDate());
    }
}
