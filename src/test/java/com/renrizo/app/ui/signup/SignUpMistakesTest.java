/*
 * Walks one new-account sign-up (type 1) from plan choice to the card number step. At each step it
 * first feeds wrong input and checks that Next stays hidden, or that the server's message shows
 * and the step stays put. It then gives valid input to move on. Client checks are read through
 * nextShown and server refusals through the step's description text or the window. The PIN check
 * is also read through the vibrator shadow. The ActivityController is kept so the activity can be
 * sent to the background and back while the payment options are shown.
 */
package com.renrizo.app.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Vibrator;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.ui.signup.payment.creditcard.number.SignUpCreditCardNumberFragment;
import com.renrizo.app.ui.signup.payment.options.SignUpPaymentOptionsFragment;
import com.renrizo.app.ui.signup.pin.SignUpPinFragment;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanFragment;
import com.renrizo.app.ui.signup.summary.SignUpSummaryFragment;
import com.renrizo.app.ui.signup.terms.SignUpTermsFragment;
import com.renrizo.app.ui.signup.userinfo.additionalinfo.SignUpAdditionalInfoFragment;
import com.renrizo.app.ui.signup.userinfo.email.SignUpEmailFragment;
import com.renrizo.app.ui.signup.userinfo.name.SignUpNameFragment;
import com.renrizo.app.ui.signup.userinfo.password.SignUpPasswordFragment;
import com.renrizo.app.ui.signup.userinfo.phone.SignUpPhoneFragment;

import org.junit.Test;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

/**
 * The mistakes the steps check. An empty or malformed email, a number that does not parse,
 * a required custom field left empty and a card number failing its check keep Next away; an email,
 * phone or promo code the server refuses shows its message; a PIN of repeated or ascending digits is wiped
 * with a buzz. None goes on. The payment options, after the app went to the background and back,
 * are not listed twice.
 */
public class SignUpMistakesTest extends SignUpTestBase {

    @Test
    public void eachStepShowsItsMistakeAndDoesNotGoOn() throws Exception {
        // The controller is kept so that the pause, stop, start and resume cycle at the payment
        // options step can be driven.
        ActivityController<SignUpActivity> controller = start(SignUpActivity.class, signUpIntent(1));
        SignUpActivity activity = controller.get();
        Fragment plans = step(activity, SignUpSelectPaymentPlanFragment.class);
        tapInList(plans.requireView().findViewById(R.id.payment_plans_recycler_view), "Monthly", R.id.choose_plan_button);
        Fragment name = step(activity, SignUpNameFragment.class);
        type(name, R.id.first_name_edit_text, "Ada");
        type(name, R.id.last_name_edit_text, "Lovelace");
        next(name);

        Fragment email = step(activity, SignUpEmailFragment.class);
        // The three wrong addresses are empty, missing a dot after the at sign, and missing the at
        // sign; each must leave Next hidden, and the address is used as the assertion message.
        for (String wrong : new String[]{"", "ada@example", "ada.example.com"}) {
            type(email, R.id.email_edit_text, wrong);
            assertFalse(wrong, nextShown(email));
        }
        // RIDER_EMAIL belongs to the seed rider, so the client check passes and only the server
        // refuses it.
        type(email, R.id.email_edit_text, RIDER_EMAIL);
        next(email);
        waitUntil("the server's message", () -> !text(email, R.id.description_text_view).isEmpty());
        assertEquals("Email: has already been taken", text(email, R.id.description_text_view));
        // This is an identity comparison: the same email fragment instance must still be the one
        // shown.
        assertTrue(shown(activity) == email);
        type(email, R.id.email_edit_text, "ada@example.com");
        next(email);

        Fragment phone = step(activity, SignUpPhoneFragment.class);
        // Two digits do not parse as a phone number, so Next stays hidden.
        type(phone, R.id.phone_number_edit_text, "12");
        assertFalse(nextShown(phone));
        type(phone, R.id.phone_number_edit_text, "5035550123");
        next(phone);
        waitUntil("the server's message", () -> !text(phone, R.id.description_text_view).isEmpty());
        assertEquals("Phone number: has already been taken", text(phone, R.id.description_text_view));
        type(phone, R.id.phone_number_edit_text, "5035550199");
        next(phone);

        Fragment info = step(activity, SignUpAdditionalInfoFragment.class);
        // The required date field is still empty, so Next is hidden until a date is picked.
        assertFalse(nextShown(info));
        ((ViewGroup) info.requireView().findViewById(R.id.fields_linear_layout)).getChildAt(0).performClick();
        DatePickerDialog picker = (DatePickerDialog) ShadowDialog.getLatestDialog();
        // Confirming the picker with its default date is enough to fill the required field.
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        next(info);
        Fragment password = step(activity, SignUpPasswordFragment.class);
        type(password, R.id.password_edit_text, "analytical-engine");
        next(password);

        Fragment pin = step(activity, SignUpPinFragment.class);
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        for (String wrong : new String[]{"1111", "1234"}) {
            // Stops any earlier buzz so that isVibrating below reflects only this attempt.
            vibrator.cancel();
            type(pin, R.id.pin_edit_text, wrong);
            // 1111 repeats one digit and 1234 ascends; each is wiped at once, which leaves the
            // field empty.
            assertEquals("", text(pin, R.id.pin_edit_text));
            assertFalse(wrong, nextShown(pin));
            assertTrue(wrong, shadowOf(vibrator).isVibrating());
        }
        type(pin, R.id.pin_edit_text, "1815");
        next(pin);
        step(activity, SignUpTermsFragment.class).requireView().findViewById(R.id.accept_button).performClick();
        Fragment summary = step(activity, SignUpSummaryFragment.class);
        type(summary, R.id.promo_code_edit_text, "NOPE5");
        summary.requireView().findViewById(R.id.apply_text_view).performClick();
        // The refusal is searched for anywhere in the window, not only in the summary's own views,
        // and the code field is cleared afterwards.
        waitUntil("the server's message", () -> holds(activity.getWindow().getDecorView(), "The promo code is invalid"));
        assertEquals("", text(summary, R.id.promo_code_edit_text));
        next(summary);
        Fragment options = step(activity, SignUpPaymentOptionsFragment.class);
        RecyclerView rows = options.requireView().findViewById(R.id.payment_profiles_recycler_view);
        // Row count before the background trip; the same adapter must report the same count after
        // it.
        int shownRows = rows.getAdapter().getItemCount();
        // Sends the activity to the background and back while the payment options step is shown.
        controller.pause().stop().start().resume();
        assertEquals("rows after the app came back", shownRows, rows.getAdapter().getItemCount());
        tapInList(rows, "Add credit card", 0);

        Fragment number = step(activity, SignUpCreditCardNumberFragment.class);
        // Differs from the valid number only in its last digit, which is enough to fail the card
        // check and keep Next hidden.
        type(number, R.id.number_edit_text, "4242424242424241");
        assertFalse(nextShown(number));
        type(number, R.id.number_edit_text, "4242424242424242");
        assertTrue(nextShown(number));
    }
}
