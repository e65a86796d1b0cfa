/*
 * Checks the branch rules behind the membership jobs: which sign-up type, result and extras each
 * entry point uses, that unsubscribing needs no reason, and which promo codes enable Apply. Most
 * tests start from openDetails and the seeded server. The expired case instead posts a
 * NetworkListResponse on the EventBus, so the open details screen redraws from a subscription
 * built in the test.
 */
package com.renrizo.app.ui.memberships;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;
import android.widget.EditText;

import com.cdphpcycle.R;
import com.renrizo.app.check.network.NetworkListResponse;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.model.network.NetworkSubscription.SubscriptionState;
import com.renrizo.app.ui.dialog.UnsubscribeDialog;
import com.renrizo.app.ui.memberships.details.info.MembershipsDetailsFragment;
import com.renrizo.app.ui.memberships.details.status.MembershipsStatusFragment;
import com.renrizo.app.ui.memberships.promocode.MembershipsAddPromoCodeFragment;

import java.util.Collections;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;

/** The rules the membership jobs rest on: sign-up's types and results, unsubscribing without a reason, the promo pattern. */
public class MembershipsRulesTest extends MembersTestBase {

    @Test
    public void expiredMembershipIsReactivatedThroughSignUp() throws Exception {
        // Sets the first seeded subscription's payment_plan_id to 503 before the rider logs in and
        // anything is loaded.
        reseed(seed -> seed.getAsJsonArray("subscriptions").get(0).getAsJsonObject().addProperty("payment_plan_id", 503));
        MembershipsActivity activity = openDetails();
        // The id and card are taken from the server's subscription, so the posted copy shares
        // them.
        NetworkSubscription now = fetch(data().itemRepository().loadCategories()).get(0);
        Network served = fetch(data().itemRepository().loadItems(true)).get(0);
        // An EXPIRED subscription on network 122 with a balance of -4.5, built in the test rather
        // than loaded from the server.
        NetworkSubscription expired = new NetworkSubscription(now.getSubscriptionId(), 122, -4.5, SubscriptionState.EXPIRED,
                false, true, 0, now.getCreditCard(), new HashMap<>(), null, null);
        // Posting the response on the default EventBus reaches the open details screen without any
        // server call.
        EventBus.getDefault().post(new NetworkListResponse(Collections.singletonList(
                new Network(served.getDetails(), served.getAreas(), served.getAreaZones(), expired))));
        waitUntil("the reactivate row", () -> rowWith(list(activity, R.id.details_recycler_view), "Reactivate") != null);
        rowWith(list(activity, R.id.details_recycler_view), "Reactivate").performClick();
        // Reactivation uses sign-up type 5 and closes with 502, and the intent carries the whole
        // Network rather than only its id.
        Intent signUp = signUpAnswered(activity, 5, 502);
        assertEquals(122, ((Network) signUp.getParcelableExtra("Network")).getId());
        // The plan name must match the one the server's subscription endpoint returns for network
        // 122, fetched with the app token.
        assertEquals(api("api/networks/122/subscription", appToken()).getAsJsonObject("payment_plan").get("name").getAsString(),
                ((Network) signUp.getParcelableExtra("Network")).getDetails().getPaymentPlan().getName());
    }

    @Test
    public void changePlanStartsSignUpWithThePlanAndItsFields() {
        MembershipsActivity activity = openDetails();
        rowWith(list(activity, R.id.details_recycler_view), "Monthly").performClick();
        waitUntil("the status", () -> shown(activity) instanceof MembershipsStatusFragment
                && rowWith(list(activity, R.id.details_recycler_view), "Change plan") != null);
        rowWith(list(activity, R.id.details_recycler_view), "Change plan").performClick();
        // Change plan uses type 4 and the same 502 result.
        Intent signUp = signUpAnswered(activity, 4, 502);
        assertEquals(122, signUp.getIntExtra("NetworkId", 0));
        // The current plan id, 502, and the rider's custom fields, including a birth_date of
        // 1990-04-12, travel with the intent.
        assertEquals(502, signUp.getIntExtra("PaymentPlanId", 0));
        assertEquals("1990-04-12", ((HashMap<?, ?>) signUp.getSerializableExtra("CustomFields")).get("birth_date"));
    }

    @Test
    public void unsubscribeWithoutAReason() {
        MembershipsActivity activity = openDetails();
        rowWith(list(activity, R.id.details_recycler_view), "Unsubscribe").performClick();
        waitUntil("the dialog", () -> activity.getSupportFragmentManager().findFragmentByTag(UnsubscribeDialog.class.getName()) != null);
        // No text is entered first, so the button must work with an empty reason.
        activity.getSupportFragmentManager().findFragmentByTag(UnsubscribeDialog.class.getName()).getView()
                .findViewById(R.id.unsubscribe_button).performClick();
        waitUntil("unsubscribed", activity::isFinishing);
        assertEquals(501, shadowOf(activity).getResultCode());
        assertEquals(SubscriptionState.DELETED, fetch(data().itemRepository().loadCategories()).get(0).getState());
    }

    @Test
    public void promoCodePatternRefusesMalformedCodes() {
        MembershipsActivity activity = openDetails();
        rowWith(list(activity, R.id.details_recycler_view), "Add promo code").performClick();
        waitUntil("the promo code screen", () -> shown(activity) instanceof MembershipsAddPromoCodeFragment);
        EditText code = view(activity, R.id.promo_code_edit_text);
        View apply = view(activity, R.id.apply_button);
        // Empty text, a two-character code, a space and a percent sign must each leave Apply
        // disabled right after setText. So the button's state has to follow every text change.
        for (String malformed : new String[] {"", "AB", "WELCOME 5", "SPRING20%"}) {
            code.setText(malformed);
            assertTrue(malformed, !apply.isEnabled());
        }
        // Upper-case letters with a digit, and lower-case letters with a hyphen and digits, are
        // both accepted.
        for (String wellFormed : new String[] {"WELCOME5", "spring-20"}) {
            code.setText(wellFormed);
            assertTrue(wellFormed, apply.isEnabled());
        }
    }
}
