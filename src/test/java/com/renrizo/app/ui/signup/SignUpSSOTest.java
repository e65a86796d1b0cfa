/*
 * Runs the SSO part of a new-account sign-up twice through logInAtTheProvider. The first run uses
 * credentials for someone without an account, who goes on through the rest of the steps. The
 * second run is for a rider who already has an account, whose sign-up ends at the signed-up info
 * step. The first half checks the fields filled in from the provider, and then the user and
 * subscription the server stored. The second half checks the activity result and the login state
 * kept in the settings store.
 */
package com.renrizo.app.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import androidx.fragment.app.Fragment;

import com.cdphpcycle.R;
import com.google.gson.JsonObject;
import com.renrizo.app.ui.signup.confirmation.SignUpConfirmationFragment;
import com.renrizo.app.ui.signup.pin.SignUpPinFragment;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanFragment;
import com.renrizo.app.ui.signup.sso.info.login.SignUpSSOLoginInfoFragment;
import com.renrizo.app.ui.signup.sso.info.signedup.SignUpSSOSignedUpInfoFragment;
import com.renrizo.app.ui.signup.sso.login.SignUpSSOLoginFragment;
import com.renrizo.app.ui.signup.success.SignUpSuccessFragment;
import com.renrizo.app.ui.signup.summary.SignUpSummaryFragment;
import com.renrizo.app.ui.signup.terms.SignUpTermsFragment;
import com.renrizo.app.ui.signup.userinfo.email.SignUpEmailFragment;
import com.renrizo.app.ui.signup.userinfo.name.SignUpNameFragment;
import com.renrizo.app.ui.signup.userinfo.phone.SignUpPhoneFragment;

import org.junit.Test;

/**
 * SSO inside sign-up, for a plan only open through SSO. Logging in at the provider fills the
 * sign-up of a new rider, who signs up with the registration token; a rider who already has an
 * account is logged in instead and the sign-up ends (302 with the current rentals).
 */
public class SignUpSSOTest extends SignUpTestBase {

    @Test
    public void providerLoginFillsTheSignUpOrEndsItForARiderWithAnAccount() throws Exception {
        SignUpActivity activity = logInAtTheProvider("username=sstudent&password=campus-2024");
        Fragment name = step(activity, SignUpNameFragment.class);
        // The name and email arrive filled in from the provider; only the phone and the PIN are
        // typed.
        assertEquals("Sam Student", text(name, R.id.first_name_edit_text) + " " + text(name, R.id.last_name_edit_text));
        next(name);
        Fragment email = step(activity, SignUpEmailFragment.class);
        assertEquals("sam.student@river.example", text(email, R.id.email_edit_text));
        next(email);
        Fragment phone = step(activity, SignUpPhoneFragment.class);
        type(phone, R.id.phone_number_edit_text, "5035550177");
        next(phone);
        Fragment pin = step(activity, SignUpPinFragment.class);
        type(pin, R.id.pin_edit_text, "2468");
        next(pin);
        step(activity, SignUpTermsFragment.class).requireView().findViewById(R.id.accept_button).performClick();
        // After the summary the flow goes straight to confirmation with no payment step, as the
        // rules test expects for Campus.
        next(step(activity, SignUpSummaryFragment.class));
        next(step(activity, SignUpConfirmationFragment.class));
        // The success step is reached but not continued, so the checks below read only the server
        // state.
        step(activity, SignUpSuccessFragment.class);
        JsonObject me = api("api/users/me", appToken());
        // The phone is stored with +1 in front of the ten digits typed.
        assertEquals("Sam Student +15035550177 2468", me.get("first_name").getAsString() + " "
                + me.get("last_name").getAsString() + " " + me.get("phone_number").getAsString() + " "
                + me.get("pin_code").getAsString());
        // 504 is the plan id the server records for the Campus plan chosen in logInAtTheProvider.
        assertEquals(504, api("api/networks/122/subscription", appToken()).getAsJsonObject("payment_plan").get("id").getAsInt());

        // Logging out first makes the second run start as a new account again.
        data().settingsStore().logout();
        SignUpActivity rider = logInAtTheProvider("username=rrider&password=campus-2024");
        step(rider, SignUpSSOSignedUpInfoFragment.class).requireView().findViewById(R.id.login_button).performClick();
        // The activity finishes on its own after the login button is pressed, so the test waits
        // for that before reading the result.
        waitUntil("the sign-up ends", rider::isFinishing);
        assertEquals(302, shadowOf(rider).getResultCode());
        // The result also carries the rider's current rentals, and afterwards the app is logged in
        // as the existing account.
        assertNotNull(shadowOf(rider).getResultIntent().getParcelableExtra("CurrentRentals"));
        assertTrue(data().settingsStore().isLoggedIn());
        assertEquals("rider@example.com", data().settingsStore().getLoggedUser().getEmail());
    }

    /** A new account's sign-up: the SSO-only plan, its login info, then the provider's page. */
    private static SignUpActivity logInAtTheProvider(String credentials) throws Exception {
        // Type 1 is the new-account sign-up, and the Campus plan is the one that sends it to the
        // SSO login info.
        SignUpActivity activity = startSignUp(signUpIntent(1));
        Fragment plans = step(activity, SignUpSelectPaymentPlanFragment.class);
        tapInList(plans.requireView().findViewById(R.id.payment_plans_recycler_view), "Campus", R.id.choose_plan_button);
        step(activity, SignUpSSOLoginInfoFragment.class).requireView().findViewById(R.id.login_button).performClick();
        Fragment login = step(activity, SignUpSSOLoginFragment.class);
        // The credentials are passed as form fields to the provider's page in the web view.
        followPage(login.requireView().findViewById(R.id.login_web_view), credentials);
        return activity;
    }
}
