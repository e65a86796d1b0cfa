/*
 * Checks the rules of the sign-up without walking the whole flow wherever it can. The step-order
 * test builds a fresh RideSession and SignUpNavigator for each case through after, and records
 * what the navigator shows next. The pricing test drives real activities only as far as the
 * summary through toSummary and reads the summary's rows. The last two tests inflate single views,
 * or build field views straight from network 122's custom fields. Network data comes from the stub
 * server through fetch. The member cases need loginRider first, so the order of the assertions in
 * the first test matters.
 */
package com.renrizo.app.ui.signup;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.DatePickerDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.cdphpcycle.R;
import com.renrizo.app.binding.SignUpCreditCardNumberBinding;
import com.renrizo.app.binding.SignUpEmailFragmentBinding;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.creditcard.PaymentType;
import com.renrizo.app.model.aggregate.NetworkPaymentPlans;
import com.renrizo.app.model.network.CustomField;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.flow.SignUpNavigator;
import com.renrizo.app.ui.signup.flow.error.NavigationException;
import com.renrizo.app.ui.signup.payment.prefillamount.SignUpPrefillAmountFragment;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanFragment;
import com.renrizo.app.ui.signup.summary.SignUpSummaryFragment;
import com.renrizo.app.ui.signup.terms.SignUpTermsFragment;
import com.renrizo.app.ui.signup.userinfo.additionalinfo.SignUpAdditionalInfoFragment;
import com.renrizo.app.ui.signup.view.field.SignUpDateField;
import com.renrizo.app.ui.signup.view.field.SignUpSpinnerField;
import com.renrizo.app.ui.signup.view.field.SignUpTextField;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Consumer;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/** The rules the sign-up jobs rest on: the step order, the summary's prices, the field checks. */
public class SignUpRulesTest extends SignUpTestBase {

    @Test
    public void stepsFollowTheSignUpTypeThePlanAndThePaymentChoice() {
        // Fetched while no one is logged in; the member cases below fetch again after loginRider.
        NetworkPaymentPlans network = fetch(data().dataSource().getRecordCount(122, -1));
        // Type 1 is a new account: after the plan comes the name step, except for Campus, which
        // goes to the SSO login info.
        assertEquals("SignUpNameFragment", after(network, 1, "Monthly", "SelectPaymentPlan", s -> { }));
        assertEquals("SignUpSSOLoginInfoFragment", after(network, 1, "Campus", "SelectPaymentPlan", s -> { }));
        // Once setPhone holds a value, a Campus sign-up skips the SSO login info and goes to the
        // name step.
        assertEquals("SignUpNameFragment", after(network, 1, "Campus", "SelectPaymentPlan", s -> s.setPhone("sso-token")));
        assertEquals("SignUpPhoneFragment", after(network, 1, "Monthly", "Email", s -> { }));
        assertEquals("SignUpAdditionalInfoFragment", after(network, 1, "Annual", "Phone", s -> { }));
        assertEquals("SignUpPinFragment", after(network, 1, "Campus", "Phone", s -> { }));
        assertEquals("SignUpPasswordFragment", after(network, 1, "Monthly", "AdditionalInfo", s -> { }));
        // After the terms, Pay as you go asks for a prefill amount, while Monthly goes straight to
        // the summary.
        assertEquals("SignUpPrefillAmountFragment", after(network, 1, "Pay as you go", "Terms", s -> { }));
        assertEquals("SignUpSummaryFragment", after(network, 1, "Monthly", "Terms", s -> { }));
        assertEquals("SignUpPaymentOptionsFragment", after(network, 1, "Monthly", "Summary", s -> { }));
        // From the summary, Pay as you go with no saved options goes to card number entry, and
        // Campus goes to confirmation with no payment step.
        assertEquals("SignUpCreditCardNumberFragment", after(network, 1, "Pay as you go", "Summary", s -> { }));
        assertEquals("SignUpConfirmationFragment", after(network, 1, "Campus", "Summary", s -> { }));
        // setMode records the payment choice that the options step would have made.
        assertEquals("SignUpConfirmationFragment", after(network, 1, "Monthly", "PaymentOptions",
                s -> s.setMode(PaymentType.FAST_TRANSFER)));
        // This step is named by its full class name, while the others above use short names; both
        // forms are passed as they stand.
        assertEquals("SignUpSuccessFragment", after(network, 1, "Monthly", "SignUpConfirmationFragment", s -> { }));

        // Everything below runs for a logged-in rider, and the network is fetched again after the
        // login.
        loginRider();
        NetworkPaymentPlans member = fetch(data().dataSource().getRecordCount(122, -1));
        // For a member of type 2, additional info leads to the terms; a new account goes to the
        // password step instead.
        assertEquals("SignUpTermsFragment", after(member, 2, "Campus", "AdditionalInfo", s -> { }));
        assertEquals("SignUpSSONewSubscriptionInfoFragment", after(member, 2, "Campus", "SelectPaymentPlan", s -> { }));
        assertEquals("SignUpAdditionalInfoFragment", after(member, 2, "Monthly", "SelectPaymentPlan", s -> { }));
        List<CreditCard> savedCards = fetch(data().dataSource().getStations());
        // Without saved options the summary goes to card number entry; once the rider's cards are
        // passed to setOptions, it goes to payment options instead.
        assertEquals("SignUpCreditCardNumberFragment", after(member, 3, "Pay as you go", "Summary", s -> { }));
        assertEquals("SignUpPaymentOptionsFragment", after(member, 3, "Pay as you go", "Summary", s -> s.setOptions(savedCards)));
        // Asking for SelectNetwork in type 2 throws NavigationException, and after reports it as
        // error followed by the exception's code.
        assertEquals("error 2", after(member, 2, "Monthly", "SelectNetwork", s -> { }));
        // For a plan change, Annual goes from additional info straight to the summary, while Pay
        // as you go first shows the prefill step.
        assertEquals("SignUpSummaryFragment", after(member, 4, "Annual", "AdditionalInfo", s -> { }));
        assertEquals("SignUpPrefillAmountFragment", after(member, 4, "Pay as you go", "AdditionalInfo", s -> { }));
        // Reactivation with Monthly goes from the summary to payment options and then to
        // confirmation.
        assertEquals("SignUpPaymentOptionsFragment", after(member, 5, "Monthly", "Summary", s -> { }));
        assertEquals("SignUpConfirmationFragment", after(member, 5, "Monthly", "PaymentOptions", s -> { }));
    }

    /** The step the navigator shows after the named one, for a fresh session of the type and plan. */
    private static String after(NetworkPaymentPlans network, int type, String plan, String step, Consumer<RideSession> setup) {
        // A new session for each call keeps the cases from sharing session state, although all of
        // them use the same settings store.
        RideSession session = new RideSession(data().settingsStore());
        List<String> shown = new ArrayList<>();
        SignUpNavigator navigator = new SignUpNavigator(session);
        // The listener collects simple class names in order, plus error for showError, so the
        // result is every screen shown during the one navigation, joined by spaces; an empty
        // string means nothing was shown.
        navigator.initialize(type, new SignUpNavigator.NavigationListener() {
            @Override
            public void showFragment(SignUpFragment fragment) {
                shown.add(fragment.getClass().getSimpleName());
            }

            @Override
            public void showError() {
                shown.add("error");
            }
        });
        // The session is started only after the navigator is initialized, and setup runs last so
        // it can add to or override what the plan loop set.
        session.startRide(type);
        session.setStation(network.getNetwork());
        // Plans are matched by exact name: with no match the payment source stays unset, and with
        // two matches the last one wins.
        for (PaymentPlan candidate : network.getPaymentPlans()) {
            if (candidate.getName().equals(plan)) {
                session.setPaymentSource(candidate);
            }
        }
        setup.accept(session);
        try {
            navigator.navigateToStep(step);
        } catch (NavigationException e) {
            // The code is kept so that a case can tell which refusal it got, as in error 2.
            shown.add("error " + e.getCode());
        }
        return String.join(" ", shown);
    }

    @Test
    public void summaryPricesPrefillSetupFeeInstalmentsAndPromoCodes() {
        loginRider();
        // Each plan gets its own type 3 activity, started from the plan list.
        SignUpActivity payAsYouGo = startSignUp(signUpIntent(3).putExtra("NetworkId", 122));
        Fragment summary = toSummary(payAsYouGo, "Pay as you go", "$25.00");
        // The total is the prefill plus the setup fee: 25.00 + 5.00 = 30.00.
        assertEquals("Prepaid credit $25.00 | One-time setup fee $5.00 | Total $30.00", rows(summary));
        applyPromoCode(summary, "WELCOME5");
        // WELCOME5 adds credit; it shows as a row after the total and leaves the total at $30.00.
        assertEquals("Prepaid credit $25.00 | One-time setup fee $5.00 | Total $30.00 | Promo code +$5.00", rows(summary));

        SignUpActivity monthly = startSignUp(signUpIntent(3).putExtra("NetworkId", 122));
        summary = toSummary(monthly, "Monthly", null);
        applyPromoCode(summary, "SPRING20");
        // SPRING20 takes $3.00 off the $15.00 plan, and the total row comes after the promo row:
        // 15.00 − 3.00 = 12.00.
        assertEquals("Monthly $15.00 | Promo code -$3.00 | Total $12.00", rows(summary));

        SignUpActivity annual = startSignUp(signUpIntent(3).putExtra("NetworkId", 122));
        summary = toSummary(annual, "Annual", null);
        // The Annual name carries its contract term on a second line and is priced per month, so
        // the total is one month's $10.00.
        assertEquals("Annual\n(1 year contract) $10.00 / Month | Total $10.00", rows(summary));
    }

    /** A resubscription up to its summary: the plan, its additional info filled, the terms, a prefill amount. */
    private static Fragment toSummary(SignUpActivity activity, String plan, String prefill) {
        Fragment plans = step(activity, SignUpSelectPaymentPlanFragment.class);
        tapInList(plans.requireView().findViewById(R.id.payment_plans_recycler_view), plan, R.id.choose_plan_button);
        Fragment info = step(activity, SignUpAdditionalInfoFragment.class);
        ViewGroup fields = info.requireView().findViewById(R.id.fields_linear_layout);
        // Only a date field in first place is filled, by confirming the picker's default date;
        // other kinds of first field are left alone.
        if (fields.getChildAt(0) instanceof SignUpDateField) {
            fields.getChildAt(0).performClick();
            ((DatePickerDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        }
        // findViewById returns the first value_edit_text in the layout, or null when no field has
        // one; that field is given RF-1.
        View rfid = fields.findViewById(R.id.value_edit_text);
        if (rfid != null) {
            ((TextView) rfid).setText("RF-1");
        }
        next(info);
        step(activity, SignUpTermsFragment.class).requireView().findViewById(R.id.accept_button).performClick();
        // A null prefill means the plan has no prefill step, so the terms lead straight to the
        // summary.
        if (prefill != null) {
            Fragment amounts = step(activity, SignUpPrefillAmountFragment.class);
            tapInList(amounts.requireView().findViewById(R.id.amounts_recycler_view), prefill, 0);
            next(amounts);
        }
        return step(activity, SignUpSummaryFragment.class);
    }

    private static void applyPromoCode(Fragment summary, String code) {
        type(summary, R.id.promo_code_edit_text, code);
        summary.requireView().findViewById(R.id.apply_text_view).performClick();
        // Waits until the promo entry row is hidden, which is how an applied code shows; a refused
        // code leaves the row shown, so this helper suits only codes the server accepts.
        waitUntil("the promo code applied", () -> !summary.requireView().findViewById(R.id.promo_code_linear_layout).isShown());
    }

    private static String rows(Fragment summary) {
        ViewGroup rows = summary.requireView().findViewById(R.id.info_values_linear_layout);
        List<String> texts = new ArrayList<>();
        for (int i = 0; i < rows.getChildCount(); i++) {
            // Each row's name and value are joined with a space, and the rows with " | ", giving
            // strings such as "Monthly $15.00 | Promo code -$3.00 | Total $12.00".
            texts.add(((TextView) rows.getChildAt(i).findViewById(R.id.name_text_view)).getText() + " "
                    + ((TextView) rows.getChildAt(i).findViewById(R.id.value_text_view)).getText());
        }
        return String.join(" | ", texts);
    }

    @Test
    public void emailPinAndCardChecks() {
        Context context = RuntimeEnvironment.getApplication();
        // The binding is inflated with no parent, which is enough to test the email view's own
        // isValid.
        SignUpEmailFragmentBinding email = SignUpEmailFragmentBinding.inflate(LayoutInflater.from(context), null, false);
        for (String address : new String[]{"ada@example.com", "a.b+c@mail.example.org"}) {
            email.emailEditText.setText(address);
            assertTrue(address, email.emailEditText.isValid());
        }
        // The refused addresses are: empty, no at sign, nothing after the at sign, no dot in the
        // domain, nothing before the at sign, and one with a space.
        for (String address : new String[]{"", "ada", "ada@", "ada@example", "@example.com", "ada @example.com"}) {
            email.emailEditText.setText(address);
            assertFalse(address, email.emailEditText.isValid());
        }

        // 1111 repeats one digit, while 1234, 6789 and 0123 each climb by one.
        for (String pin : new String[]{"1111", "1234", "6789", "0123"}) {
            char[] digits = pin.toCharArray();
            assertTrue(pin, AppUtils.isRepeatedDigits(digits) || AppUtils.isAscendingDigits(digits));
        }
        // These are accepted: 9876 falls, 8901 wraps from 9 to 0 and so is not ascending, and 1123
        // has only one repeated pair.
        for (String pin : new String[]{"1815", "9876", "8901", "1123"}) {
            char[] digits = pin.toCharArray();
            assertFalse(pin, AppUtils.isRepeatedDigits(digits) || AppUtils.isAscendingDigits(digits));
        }

        SignUpCreditCardNumberBinding card = SignUpCreditCardNumberBinding.inflate(LayoutInflater.from(context), null, false);
        // Each row is the typed number, the grouped text the field should show, and what
        // getValidCardNumber should return, which is null when the number must be refused.
        String[][] numbers = {
                {"4242424242424242", "4242 4242 4242 4242", "4242424242424242"},
                {"378282246310005", "3782 822463 10005", "378282246310005"},
                {"5555555555554444", "5555 5555 5555 4444", "5555555555554444"},
                {"6011111111111117", "6011 1111 1111 1117", "6011111111111117"},
                {"4242424242424241", "4242 4242 4242 4241", null},
                {"424242424242", "4242 4242 4242", null},
        };
        // The 16-digit numbers group 4-4-4-4 and the 15-digit one groups 4-6-5; the twelve-digit
        // number is grouped but still refused, and the one ending in 1 fails the check.
        for (String[] number : numbers) {
            card.cardNumberEditText.setText(number[0]);
            assertEquals(number[1], card.cardNumberEditText.getText().toString());
            // The typed number is the assertion message, so a failing row can be spotted.
            assertEquals(number[0], number[2], card.cardNumberEditText.getValidCardNumber());
        }
    }

    @Test
    public void customFieldsAreRequiredWhereTheNetworkSaysAndDatesKeepTheApiFormat() {
        Context context = RuntimeEnvironment.getApplication();
        // The fields come in network order: date of birth at 0, Employer at 1, and the referral
        // choice at 3.
        List<CustomField> fields = fetch(data().dataSource().getRecordCount(122, -1)).getNetwork().getDetails().getCustomFields();
        SignUpDateField birthDate = new SignUpDateField(context, fields.get(0));
        // The field is required and still empty, so it is invalid.
        assertFalse(birthDate.isValid());
        birthDate.setValue("1990-04-12");
        // The date is shown as month/day/year but kept in the API's year-month-day form.
        assertEquals("04/12/1990", birthDate.getText().toString());
        assertEquals("1990-04-12", birthDate.getValue());
        // The month passed is zero-based, so 0 means January and the value becomes 2001-01-31.
        birthDate.onDateSet(null, 2001, 0, 31);
        assertEquals("2001-01-31", birthDate.getValue());

        SignUpTextField employer = new SignUpTextField(context, fields.get(1));
        // Employer is not required, so it is valid while empty; the asterisk in the birth date
        // hint marks the required field.
        assertTrue(employer.isValid());
        assertEquals("Employer", employer.getHint().toString());
        assertEquals("Date of birth*", birthDate.getHint().toString());

        SignUpSpinnerField referral = new SignUpSpinnerField(context, fields.get(3));
        assertTrue(referral.isValid());
        // An unset spinner gives the empty string and is still valid.
        assertEquals("", referral.getValue());
        referral.setValue("Friend");
        assertEquals("Friend", referral.getValue());
        // Setting Radio leaves the value at Friend: setValue does not take it.
        referral.setValue("Radio");
        assertEquals("Friend", referral.getValue());
    }
}
