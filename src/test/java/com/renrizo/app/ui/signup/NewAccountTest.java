/*
 * Walks a new rider through sign-up, starting from the map's register button. Each step's fragment
 * is awaited with step, filled in and advanced with next, in the order the flow shows them. After
 * the success screen hands its result back to the map, the test reads the new user and
 * subscription from the server. It checks every value entered, the chosen plan, the card, the
 * promo credit, and that the new credentials fetch the same user.
 */
package com.renrizo.app.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Spinner;

import androidx.fragment.app.Fragment;

import com.cdphpcycle.R;
import com.google.gson.JsonObject;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.signup.confirmation.SignUpConfirmationFragment;
import com.renrizo.app.ui.signup.payment.creditcard.details.SignUpCreditCardDetailsFragment;
import com.renrizo.app.ui.signup.payment.creditcard.number.SignUpCreditCardNumberFragment;
import com.renrizo.app.ui.signup.payment.options.SignUpPaymentOptionsFragment;
import com.renrizo.app.ui.signup.payment.redirect.SignUpPaymentRedirectFragment;
import com.renrizo.app.ui.signup.pin.SignUpPinFragment;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanFragment;
import com.renrizo.app.ui.signup.success.SignUpSuccessFragment;
import com.renrizo.app.ui.signup.summary.SignUpSummaryFragment;
import com.renrizo.app.ui.signup.terms.SignUpTermsFragment;
import com.renrizo.app.ui.signup.userinfo.additionalinfo.SignUpAdditionalInfoFragment;
import com.renrizo.app.ui.signup.userinfo.email.SignUpEmailFragment;
import com.renrizo.app.ui.signup.userinfo.name.SignUpNameFragment;
import com.renrizo.app.ui.signup.userinfo.password.SignUpPasswordFragment;
import com.renrizo.app.ui.signup.userinfo.phone.SignUpPhoneFragment;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** A new rider signs up from the map's register button, step by step, and is logged in. */
public class NewAccountTest extends SignUpTestBase {

    @Test
    public void newRiderSignsUpFromTheMapAndTheServerGetsEachValue() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        main.findViewById(R.id.register_button).performClick();
        // Sign-up starts for result, and the same intent later carries the result back to the map.
        ShadowActivity.IntentForResult started = shadowOf(main).getNextStartedActivityForResult();
        SignUpActivity activity = startSignUp(started.intent);

        Fragment plans = step(activity, SignUpSelectPaymentPlanFragment.class);
        // Picks the Monthly plan row and taps its choose button; the server reports this plan as
        // id 502 at the end.
        tapInList(plans.requireView().findViewById(R.id.payment_plans_recycler_view), "Monthly", R.id.choose_plan_button);
        Fragment name = step(activity, SignUpNameFragment.class);
        type(name, R.id.first_name_edit_text, "Ada");
        type(name, R.id.last_name_edit_text, "Lovelace");
        next(name);
        Fragment email = step(activity, SignUpEmailFragment.class);
        type(email, R.id.email_edit_text, "ada@example.com");
        next(email);
        Fragment phone = step(activity, SignUpPhoneFragment.class);
        phone.requireView().findViewById(R.id.phone_country_view).performClick();
        // The country list opens inside the activity, not the fragment, so it is looked up there.
        waitUntil("country picker", () -> activity.findViewById(R.id.countries_recycler_view) != null);
        tapInList(activity.findViewById(R.id.countries_recycler_view), "United Kingdom", 0);
        // The server later stores this number with the +44 prefix and without the space.
        type(phone, R.id.phone_number_edit_text, "7400 123456");
        next(phone);

        Fragment info = step(activity, SignUpAdditionalInfoFragment.class);
        ViewGroup fields = info.requireView().findViewById(R.id.fields_linear_layout);
        // The first extra field is the birth date, and tapping it opens a date picker.
        fields.getChildAt(0).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // DatePicker months count from zero, so 3 is April and the server's birth_date gets month
        // 04.
        picker.updateDate(1990, 3, 12);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        ((android.widget.TextView) fields.getChildAt(1)).setText("Analytical Engines");
        ((android.widget.TextView) fields.getChildAt(2)).setText("1843");
        ((Spinner) fields.getChildAt(3)).setSelection(2);
        // Fields 1 to 3 are filled by position (employer, employee number and the referral spinner
        // at index 2); the sorted map at the end checks them by key.
        next(info);
        Fragment password = step(activity, SignUpPasswordFragment.class);
        // This password is used again at the end to fetch the user's rentals.
        type(password, R.id.password_edit_text, "analytical-engine");
        next(password);
        Fragment pin = step(activity, SignUpPinFragment.class);
        // The PIN shows again on the success screen and is stored as pin_code.
        type(pin, R.id.pin_edit_text, "1815");
        next(pin);

        SignUpTermsFragment terms = step(activity, SignUpTermsFragment.class);
        // The network's own terms load first, as HTML in the web view.
        assertTrue(loaded(terms).contains("<h1>Riverside Bike Share terms</h1>"));
        terms.requireView().findViewById(R.id.terms_text_view).performClick();
        // Each link shows another fragment, so the wait needs both a different fragment and loaded
        // HTML.
        waitUntil("terms of service", () -> shown(activity) != terms && loaded(shown(activity)) != null);
        assertTrue(loaded(shown(activity)).contains("<h1>Terms of service</h1>"));
        // Back returns to the terms step before the next link is tapped.
        activity.onBackPressed();
        terms.requireView().findViewById(R.id.privacy_policy_text_view).performClick();
        waitUntil("privacy policy", () -> shown(activity) != terms && loaded(shown(activity)) != null);
        assertTrue(loaded(shown(activity)).contains("<h1>Privacy policy</h1>"));
        activity.onBackPressed();
        // Accept is only tapped once the terms fragment is shown again.
        waitUntil("network terms again", () -> shown(activity) == terms);
        terms.requireView().findViewById(R.id.accept_button).performClick();

        Fragment summary = step(activity, SignUpSummaryFragment.class);
        type(summary, R.id.promo_code_edit_text, "WELCOME5");
        summary.requireView().findViewById(R.id.apply_text_view).performClick();
        // The promo adds a -$5.00 row beside a $10.00 amount, and the wait covers the server round
        // trip.
        waitUntil("promo row", () -> holds(summary.requireView(), "-$5.00") && holds(summary.requireView(), "$10.00"));
        next(summary);
        Fragment options = step(activity, SignUpPaymentOptionsFragment.class);
        // Tapping the Add credit card row leads to the card number step.
        tapInList(options.requireView().findViewById(R.id.payment_profiles_recycler_view), "Add credit card", 0);
        Fragment number = step(activity, SignUpCreditCardNumberFragment.class);
        type(number, R.id.number_edit_text, "4242424242424242");
        next(number);
        Fragment details = step(activity, SignUpCreditCardDetailsFragment.class);
        type(details, R.id.valid_date_edit_text, "12/30");
        type(details, R.id.csc_edit_text, "123");
        next(details);
        next(step(activity, SignUpConfirmationFragment.class));

        Fragment redirect = step(activity, SignUpPaymentRedirectFragment.class);
        followPage(redirect.requireView().findViewById(R.id.redirect_web_view), "");
        Fragment success = step(activity, SignUpSuccessFragment.class);
        JsonObject me = api("api/users/me", appToken());
        // The account number is the server's user id zero-padded to six digits after a #, so id 42
        // shows as #000042.
        assertEquals(String.format("#%06d", me.get("id").getAsInt()), text(success, R.id.account_number_value_text_view));
        assertEquals("1815", text(success, R.id.pin_value_text_view));
        success.requireView().findViewById(R.id.continue_button).performClick();
        // The finishing result code is handed to the map unchanged, along with the result intent,
        // as Android does when an activity returns.
        assertEquals(301, shadowOf(activity).getResultCode());
        shadowOf(main).receiveResult(started.intent, 301, shadowOf(activity).getResultIntent());

        // The map is logged in once it has received the result.
        assertTrue(data().settingsStore().isLoggedIn());
        // The phone is stored in international form with the space dropped.
        assertEquals("Ada Lovelace ada@example.com +447400123456 1815", me.get("first_name").getAsString() + " "
                + me.get("last_name").getAsString() + " " + me.get("email").getAsString() + " "
                + me.get("phone_number").getAsString() + " " + me.get("pin_code").getAsString());
        JsonObject membership = api("api/networks/122/subscription", appToken());
        assertEquals(502, membership.getAsJsonObject("payment_plan").get("id").getAsInt());
        // TreeMap orders the fields by key, so toString gives a fixed order whatever order the
        // server returns them in.
        java.util.Map<String, String> fieldsSent = new java.util.TreeMap<>();
        membership.getAsJsonArray("custom_fields").forEach(field -> fieldsSent.put(
                field.getAsJsonObject().get("key").getAsString(), field.getAsJsonObject().get("value").getAsString()));
        assertEquals("{birth_date=1990-04-12, employee_number=1843, employer=Analytical Engines, referral=Web}",
                fieldsSent.toString());
        // Only the last four card digits are kept.
        assertEquals("4242", membership.getAsJsonObject("credit_card").get("credit_card_ending_number").getAsString());
        assertEquals(5.0, membership.get("balance").getAsDouble(), 0.001);
        assertTrue(membership.get("auto_renew").getAsBoolean());
        assertEquals("en", me.get("locale").getAsString());
        // The new email and password fetch the same user id.
        assertEquals(me.get("id").getAsInt(), fetch(data().userService().fetchRentals("ada@example.com", "analytical-engine"))
                .getUser().getId());
    }

    /**
     * Returns the HTML the fragment's terms web view last loaded. It returns null when the
     * fragment has no view, no web view or nothing loaded yet, and the wait loops treat null as
     * not ready.
     */
    private static String loaded(Fragment terms) {
        WebView web = terms.getView() == null ? null : terms.requireView().findViewById(R.id.terms_web_view);
        return web == null || shadowOf(web).getLastLoadDataWithBaseURL() == null ? null
                : shadowOf(web).getLastLoadDataWithBaseURL().data;
    }
}
