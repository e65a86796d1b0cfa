/*
 * Walks each membership job for the logged-in seed rider and checks the outcome both on screen and
 * in the test server's data, read through data() and fetch. Most tests follow the same sequence:
 * open the details, tap a row found by its text, wait until shown reports the expected fragment,
 * act, then wait for and check the server's state. membership() re-reads the subscription each
 * time it is called, so waits that poll it see the server's current copy.
 */
package com.renrizo.app.ui.memberships;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.ui.dialog.UnsubscribeDialog;
import com.renrizo.app.ui.memberships.addfunds.amount.MembershipsAddFundsAmountFragment;
import com.renrizo.app.ui.memberships.addfunds.payment.MembershipsAddFundsPaymentFragment;
import com.renrizo.app.ui.memberships.addfunds.redirect.MembershipsAddFundsRedirectFragment;
import com.renrizo.app.ui.memberships.details.info.MembershipsDetailsFragment;
import com.renrizo.app.ui.memberships.details.status.MembershipsStatusFragment;
import com.renrizo.app.ui.memberships.promocode.MembershipsAddPromoCodeFragment;
import com.renrizo.app.ui.memberships.rates.MembershipsRatesFragment;
import com.renrizo.app.ui.payment.addcard.number.PaymentAddCardNumberFragment;

import java.util.Map;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

/** The membership jobs, each from the profile drawer of the logged-in seed rider. */
public class MembershipsJobsTest extends MembersTestBase {

    /**
     * Loads the categories afresh on every call and takes the first entry as the rider's
     * membership, so it suits polling inside waitUntil.
     */
    private static NetworkSubscription membership() {
        return fetch(data().itemRepository().loadCategories()).get(0);
    }

    @Test
    public void listOpensTheRidersNetworkAndTheDrawersMembershipOpensItsDetails() {
        MembershipsActivity activity = openDetails();
        // The list opens on the rider's network 122, passed as the shown fragment's argument.
        assertEquals(122, shown(activity).getArguments().getInt("NetworkId"));
        RecyclerView drawer = main.findViewById(R.id.rv_memberships);
        waitUntil("the drawer's membership", () -> rowWith(drawer, "Riverside Bike Share") != null);
        rowWith(drawer, "Riverside Bike Share").performClick();
        // Tapping the drawer row starts MembershipsActivity for network 122. The test builds that
        // activity itself from the started intent.
        Intent chosen = shadowOf(main).getNextStartedActivity();
        assertEquals(122, chosen.getIntExtra("NetworkId", 0));
        MembershipsActivity details = start(MembershipsActivity.class, chosen).get();
        waitUntil("its details", () -> shown(details) instanceof MembershipsDetailsFragment
                && rowWith(list(details, R.id.details_recycler_view), "Monthly") != null);
    }

    @Test
    public void detailsShowTheServersRowsAndRemoveTheCard() {
        MembershipsActivity activity = openDetails();
        RecyclerView rows = list(activity, R.id.details_recycler_view);
        // The seed data's plan, state, balance, time and masked card must each appear as a row.
        for (String row : new String[] {"Monthly", "Active", "$0.00", "45 min", "**** 4242"}) {
            assertNotNull(row, rowWith(rows, row));
        }
        rowWith(rows, "Remove card").performClick();
        // Confirming the dialog sends the removal. The screen then finishes with a result whose
        // MessageResId names the removal message.
        ShadowAlertDialog.getLatestAlertDialog().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitUntil("the card removed", activity::isFinishing);
        assertEquals(R.string.payment_method_has_been_removed, shadowOf(activity).getResultIntent().getIntExtra("MessageResId", 0));
        // The list read through getStations is empty once the card is gone.
        assertTrue(fetch(data().dataSource().getStations()).isEmpty());
    }

    @Test
    public void addCardSavesTheNewCardOnTheServer() {
        MembershipsActivity activity = openDetails();
        rowWith(list(activity, R.id.details_recycler_view), "Add new card").performClick();
        waitUntil("the card number step", () -> shown(activity) instanceof PaymentAddCardNumberFragment);
        enterCard(activity, "4111111111111111", "12/30", "123");
        waitUntil("the card saved", activity::isFinishing);
        // The saved card's ending number is the last four digits entered: 4111111111111111 gives
        // 1111.
        assertEquals("1111", fetch(data().dataSource().getStations()).get(0).getEndingNumber());
    }

    @Test
    public void statusSwitchesAutoRenewalOnTheServerAndOpensTheRates() {
        MembershipsActivity activity = openDetails();
        click(rowWith(list(activity, R.id.details_recycler_view), "Monthly"));
        waitUntil("the status", () -> shown(activity) instanceof MembershipsStatusFragment
                && rowWith(list(activity, R.id.details_recycler_view), "Auto renewal") != null);
        // The switch is kept so the later check can tell a redrawn row from the one tapped.
        CompoundButton autoRenewal = rowWith(list(activity, R.id.details_recycler_view), "Auto renewal").findViewById(R.id.switcher);
        assertTrue(autoRenewal.isChecked());
        click(autoRenewal);
        waitUntil("auto-renewal off on the server", () -> !membership().isAutoRenewal());
        waitUntil("the screen redrawn from the server", () -> {
            View row = rowWith(list(activity, R.id.details_recycler_view), "Auto renewal");
            // A row different from the tapped switch's parent shows the list was rebuilt from the
            // server's answer. A locally toggled switch alone would not pass.
            return row != null && row != autoRenewal.getParent() && !((CompoundButton) row.findViewById(R.id.switcher)).isChecked();
        });
        click(rowWith(list(activity, R.id.details_recycler_view), "View rates and fees"));
        waitUntil("the plan's rates", () -> shown(activity) instanceof MembershipsRatesFragment
                && rowWith(list(activity, R.id.rates_recycler_view), "$3.00") != null);
    }

    @Test
    public void unsubscribeWithAReasonThenResubscribeThroughSignUp() {
        MembershipsActivity activity = openDetails();
        rowWith(list(activity, R.id.details_recycler_view), "Unsubscribe").performClick();
        // The dialog is found by the tag of its class name.
        waitUntil("the dialog", () -> activity.getSupportFragmentManager().findFragmentByTag(UnsubscribeDialog.class.getName()) != null);
        View dialog = activity.getSupportFragmentManager().findFragmentByTag(UnsubscribeDialog.class.getName()).getView();
        ((EditText) dialog.findViewById(R.id.reason_edit_text)).setText("Moving away");
        dialog.findViewById(R.id.unsubscribe_button).performClick();
        waitUntil("unsubscribed", activity::isFinishing);
        // Unsubscribing finishes with result code 501, and the server marks the subscription
        // DELETED.
        assertEquals(501, shadowOf(activity).getResultCode());
        assertEquals(NetworkSubscription.SubscriptionState.DELETED, membership().getState());

        // Reopened from the drawer, the deleted membership offers Resubscribe instead of
        // Unsubscribe.
        MembershipsActivity again = start(MembershipsActivity.class, openFromProfileDrawer(R.id.profile_item_memberships)).get();
        waitUntil("the resubscribe row", () -> rowWith(list(again, R.id.details_recycler_view), "Resubscribe") != null);
        rowWith(list(again, R.id.details_recycler_view), "Resubscribe").performClick();
        // Resubscribing goes through sign-up for the same network, 122.
        assertEquals(122, signUpAnswered(again, 3, 502).getIntExtra("NetworkId", 0));
    }

    @Test
    public void aRotationWithTheUnsubscribeDialogOpenClosesItAndKeepsTheDetails() {
        // The controller is kept so the screen can be recreated. screen.get() is read again each
        // time because recreate replaces the activity instance.
        ActivityController<MembershipsActivity> screen = start(MembershipsActivity.class, openFromProfileDrawer(R.id.profile_item_memberships));
        waitUntil("the unsubscribe row", () -> rowWith(list(screen.get(), R.id.details_recycler_view), "Unsubscribe") != null);
        rowWith(list(screen.get(), R.id.details_recycler_view), "Unsubscribe").performClick();
        waitUntil("the dialog", () -> screen.get().getSupportFragmentManager().findFragmentByTag(UnsubscribeDialog.class.getName()) != null);
        screen.recreate();
        waitUntil("the details again", () -> rowWith(list(screen.get(), R.id.details_recycler_view), "Unsubscribe") != null);
        // After the rotation the dialog is gone and nothing was sent: the subscription stays
        // ACTIVE.
        assertNull(screen.get().getSupportFragmentManager().findFragmentByTag(UnsubscribeDialog.class.getName()));
        assertEquals(NetworkSubscription.SubscriptionState.ACTIVE, membership().getState());
    }

    @Test
    public void addFundsByFastTransferGoesThroughThePaymentPage() throws Exception {
        MembershipsActivity activity = openDetails();
        click(rowWith(list(activity, R.id.details_recycler_view), "Balance"));
        waitUntil("the amount step", () -> shown(activity) instanceof MembershipsAddFundsAmountFragment);
        ((EditText) view(activity, R.id.add_funds_value_edit_text)).setText("20");
        click(view(activity, R.id.payment_button));
        waitUntil("the payment step", () -> shown(activity) instanceof MembershipsAddFundsPaymentFragment);
        click(view(activity, R.id.pay_u_linear_layout));
        waitUntil("the payment page", () -> shown(activity) instanceof MembershipsAddFundsRedirectFragment);
        // While the payment page is showing, the balance is still zero. Funds are added only after
        // the page is followed.
        assertEquals(0.0, membership().getBalance(), 0.001);
        followPage(view(activity, R.id.redirect_web_view), "");
        waitUntil("back on the details", () -> shown(activity) instanceof MembershipsDetailsFragment);
        // The 20 entered on the amount step is the amount credited.
        assertEquals(20.0, membership().getBalance(), 0.001);
    }

    @Test
    public void cardThenFastTransferTappedBeforeTheAnswerTopsUpOnce() throws Exception {
        MembershipsActivity activity = openDetails();
        click(rowWith(list(activity, R.id.details_recycler_view), "Balance"));
        waitUntil("the amount step", () -> shown(activity) instanceof MembershipsAddFundsAmountFragment);
        ((EditText) view(activity, R.id.add_funds_value_edit_text)).setText("20");
        click(view(activity, R.id.payment_button));
        waitUntil("the payment step", () -> shown(activity) instanceof MembershipsAddFundsPaymentFragment);
        View fastTransfer = view(activity, R.id.pay_u_linear_layout);
        // The card request's answer is handed back through the main looper, so it has not been
        // processed yet here.
        click(view(activity, R.id.credit_card_linear_layout));
        // The second tap comes before the main looper hands the card's answer back (click would run it first).
        assertTrue("the fast transfer can be tapped", fastTransfer.isShown() && fastTransfer.getWidth() > 0
                && fastTransfer.getHeight() > 0 && fastTransfer.isEnabled());
        // performClick runs no looper tasks, so this second tap lands before the card's answer is
        // handled.
        fastTransfer.performClick();
        waitUntil("the answer", () -> !(shown(activity) instanceof MembershipsAddFundsPaymentFragment));
        // A balance of 20, not 40, shows the two taps topped up only once.
        assertEquals(20.0, membership().getBalance(), 0.001);
        // The server's payments map, read by reflection, must hold no fast transfer left waiting.
        assertEquals("fast transfers waiting on the server", 0, ((Map<?, ?>) field(serverState(), "payments")).size());
    }

    @Test
    public void promoCodeAppliesOnTheServerOrShowsTheServersError() {
        MembershipsActivity activity = openDetails();
        rowWith(list(activity, R.id.details_recycler_view), "Add promo code").performClick();
        waitUntil("the promo code screen", () -> shown(activity) instanceof MembershipsAddPromoCodeFragment);
        EditText code = view(activity, R.id.promo_code_edit_text);
        View apply = view(activity, R.id.apply_button);
        // An unknown code shows the server's error text under the field and keeps the promo screen
        // open.
        code.setText("NOSUCH5");
        apply.performClick();
        TextView error = view(activity, R.id.promo_code_info_text_view);
        waitUntil("the server's error", () -> error.getVisibility() == View.VISIBLE);
        assertEquals("The promo code is invalid", error.getText().toString());
        // The same screen retries with a valid code, which returns to the details and credits 5.0.
        code.setText("WELCOME5");
        apply.performClick();
        waitUntil("back on the details", () -> shown(activity) instanceof MembershipsDetailsFragment);
        assertEquals(5.0, membership().getBalance(), 0.001);
        // The promo flow returns to the details fragment inside the same activity rather than
        // closing it.
        assertFalse(activity.isFinishing());
    }
}
