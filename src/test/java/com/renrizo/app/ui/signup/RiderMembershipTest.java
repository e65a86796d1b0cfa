/*
 * Drives SignUpActivity through the four sign-up types a logged-in rider can start, against the
 * stub server, and then reads the membership back over the API to check what the server recorded.
 * Each test starts the activity with an intent for its type and walks the fragments in the order
 * the flow shows them, using the base class helpers. Every test ends at the success step through
 * finishWithSuccess. endMembership and membership both work on the network 122 subscription that
 * the intents name. That is why the tests that need an ended membership call endMembership before
 * they start the activity.
 */
package com.renrizo.app.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cdphpcycle.R;
import com.google.gson.JsonObject;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ui.signup.confirmation.SignUpConfirmationFragment;
import com.renrizo.app.ui.signup.payment.options.SignUpPaymentOptionsFragment;
import com.renrizo.app.ui.signup.payment.prefillamount.SignUpPrefillAmountFragment;
import com.renrizo.app.ui.signup.payment.redirect.SignUpPaymentRedirectFragment;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanFragment;
import com.renrizo.app.ui.signup.success.SignUpSuccessFragment;
import com.renrizo.app.ui.signup.summary.SignUpSummaryFragment;
import com.renrizo.app.ui.signup.terms.SignUpTermsFragment;
import com.renrizo.app.ui.signup.userinfo.additionalinfo.SignUpAdditionalInfoFragment;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.HashMap;

import org.junit.Before;
import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import stubserver.StubServer;

/**
 * The sign-up flow for a logged-in rider, as the map and the memberships screens start it:
 * a new membership (2), resubscribing (3), changing plan (4) and reactivating (5). Each sends its
 * request and comes back to its caller with result 301.
 */
public class RiderMembershipTest extends SignUpTestBase {

    @Before
    public void logIn() {
        // Runs before every test, so each one signs up as a rider who already has an account and
        // whose token the API checks below use.
        loginRider();
    }

    @Test
    public void newMembershipPaidByFastTransferOnTheBanksPage() throws Exception {
        // Ends the seed membership so that the active state read back at the end can only come
        // from this sign-up.
        endMembership();
        SignUpActivity activity = startSignUp(signUpIntent(2).putExtra("NetworkId", 122));
        choosePlan(activity, "Monthly");
        Fragment info = step(activity, SignUpAdditionalInfoFragment.class);
        ((ViewGroup) info.requireView().findViewById(R.id.fields_linear_layout)).getChildAt(0).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months start at zero, so 3 is April and the date chosen is 12 April 1990, the
        // same date the plan-change test passes as 1990-04-12.
        picker.updateDate(1990, 3, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(info);
        step(activity, SignUpTermsFragment.class).requireView().findViewById(R.id.accept_button).performClick();
        next(step(activity, SignUpSummaryFragment.class));
        Fragment options = step(activity, SignUpPaymentOptionsFragment.class);
        // After choosing fast bank transfer, the confirmation is followed by a redirect page,
        // unlike the card payments in the other tests.
        tapInList(options.requireView().findViewById(R.id.payment_profiles_recycler_view), "Fast bank transfer", 0);
        next(step(activity, SignUpConfirmationFragment.class));
        Fragment redirect = step(activity, SignUpPaymentRedirectFragment.class);
        // The bank page is followed with an empty credentials string; the SSO test passes provider
        // credentials in this same argument.
        followPage(redirect.requireView().findViewById(R.id.redirect_web_view), "");

        finishWithSuccess(activity);
        JsonObject membership = membership();
        // State and plan id are joined so that one assertion shows both; 502 is the id the server
        // gives the Monthly plan, which the plan-change test also relies on.
        assertEquals("active 502", membership.get("state").getAsString() + " "
                + membership.getAsJsonObject("payment_plan").get("id").getAsInt());
    }

    @Test
    public void resubscribingToPayAsYouGoWithAPrefillAndTheSavedCard() throws Exception {
        // There is no endMembership here: the resubscription runs against the seed membership as
        // it stands.
        SignUpActivity activity = startSignUp(signUpIntent(3).putExtra("NetworkId", 122));
        choosePlan(activity, "Pay as you go");
        // The additional info step is passed on without filling anything, and the terms step found
        // next shows its checks were already met for this rider.
        next(step(activity, SignUpAdditionalInfoFragment.class));
        step(activity, SignUpTermsFragment.class).requireView().findViewById(R.id.accept_button).performClick();
        Fragment prefill = step(activity, SignUpPrefillAmountFragment.class);
        tapInList(prefill.requireView().findViewById(R.id.amounts_recycler_view), "$25.00", 0);
        next(prefill);
        next(payWithSavedCard(activity));

        finishWithSuccess(activity);
        JsonObject membership = membership();
        assertEquals(501, membership.getAsJsonObject("payment_plan").get("id").getAsInt());
        // The balance is a double, so it is compared with a tolerance of 0.001.
        assertEquals(27.5, membership.get("balance").getAsDouble(), 0.001);
    }

    @Test
    public void changingPlanKeepsTheCustomFieldsAndShowsOldAndNewPlan() throws Exception {
        HashMap<String, String> fields = new HashMap<>();
        fields.put("birth_date", "1990-04-12");
        // Type 4 also carries the current plan id and the rider's saved custom fields, with the
        // birth date in the API's year-month-day form.
        SignUpActivity activity = startSignUp(signUpIntent(4).putExtra("NetworkId", 122)
                .putExtra("PaymentPlanId", 502).putExtra("CustomFields", fields));
        Fragment plans = step(activity, SignUpSelectPaymentPlanFragment.class);
        // Wait for the Annual row before asserting anything about the list; the rider's current
        // Monthly plan must then be absent from it.
        waitUntil("plans", () -> holds(plans.requireView(), "Annual"));
        assertTrue(!holds(plans.requireView(), "Monthly"));
        choosePlan(activity, "Annual");
        Fragment info = step(activity, SignUpAdditionalInfoFragment.class);
        ViewGroup inputs = info.requireView().findViewById(R.id.fields_linear_layout);
        // The saved 1990-04-12 is shown in month/day/year form.
        assertEquals("04/12/1990", ((TextView) inputs.getChildAt(0)).getText().toString());
        ((TextView) inputs.getChildAt(inputs.getChildCount() - 1).findViewById(R.id.value_edit_text)).setText("RF-778899");
        next(info);
        Fragment confirmation = payWithSavedCard(activity);
        // The confirmation names both plans, the current one first and the new one second.
        assertEquals("Monthly Annual", text(confirmation, R.id.current_plan_name_text_view) + " "
                + text(confirmation, R.id.new_plan_name_text_view));
        next(confirmation);

        finishWithSuccess(activity);
        assertEquals(503, membership().getAsJsonObject("payment_plan").get("id").getAsInt());
        // The custom field's value reaches the user record, not only the subscription.
        assertEquals("RF-778899", api("api/users/me", appToken()).get("rfid_card_number").getAsString());
    }

    @Test
    public void reactivatingAnEndedMembershipByCard() throws Exception {
        endMembership();
        // Type 5 gets the whole Network object instead of a NetworkId; it comes from the same
        // fetch the rules test uses for network 122.
        Network network = fetch(data().dataSource().getRecordCount(122, -1)).getNetwork();
        SignUpActivity activity = startSignUp(signUpIntent(5).putExtra("Network", network));
        next(step(activity, SignUpSummaryFragment.class));
        Fragment options = step(activity, SignUpPaymentOptionsFragment.class);
        tapInList(options.requireView().findViewById(R.id.payment_profiles_recycler_view), "Credit card", 0);
        next(step(activity, SignUpConfirmationFragment.class));

        finishWithSuccess(activity);
        assertEquals("active", membership().get("state").getAsString());
    }

    private static void choosePlan(SignUpActivity activity, String plan) {
        Fragment plans = step(activity, SignUpSelectPaymentPlanFragment.class);
        // The plan row is found by its text, and the choose button inside that row is pressed.
        tapInList(plans.requireView().findViewById(R.id.payment_plans_recycler_view), plan, R.id.choose_plan_button);
    }

    /** Summary, then the rider's saved card among the payment options: the confirmation step. */
    private static Fragment payWithSavedCard(SignUpActivity activity) {
        next(step(activity, SignUpSummaryFragment.class));
        Fragment options = step(activity, SignUpPaymentOptionsFragment.class);
        // The saved card is matched by the masked last four digits that the options list shows.
        tapInList(options.requireView().findViewById(R.id.payment_profiles_recycler_view), "****4242", 0);
        return step(activity, SignUpConfirmationFragment.class);
    }

    private static void finishWithSuccess(SignUpActivity activity) {
        // Pressing continue on the success step ends the activity; 301 is the result code every
        // type in this file returns to its caller.
        step(activity, SignUpSuccessFragment.class).requireView().findViewById(R.id.continue_button).performClick();
        assertEquals(301, shadowOf(activity).getResultCode());
    }

    private static JsonObject membership() throws Exception {
        // Reads network 122's subscription as the logged-in rider; the tests read state,
        // payment_plan.id and balance from it.
        return api("api/networks/122/subscription", appToken());
    }

    /** The rider ends the seed membership, as the memberships screen's unsubscribe does. */
    private static void endMembership() throws Exception {
        // Calls the unsubscribe endpoint directly rather than through the app's screens, sending
        // the rider's token as a bearer header.
        HttpURLConnection connection = (HttpURLConnection) new URL(StubServer.baseUrl()
                + "api/networks/122/unsubscribe").openConnection();
        connection.setRequestMethod("DELETE");
        connection.setRequestProperty("Authorization", "Bearer " + appToken());
        // Any response other than 204 No Content fails the test here, before the sign-up starts.
        assertEquals(204, connection.getResponseCode());
    }
}
