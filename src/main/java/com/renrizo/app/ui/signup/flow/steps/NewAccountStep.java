/*
 * Strategy for creating a new account, and the only flow in which every step yields a fragment
 * instead of throwing. Its branches read the selected payment plan and session flags. Several fall
 * through to other factories: the phone step can end in createUserInfoStep and then in
 * createAccountStep, so one navigation call can skip several screens.
 */
package com.renrizo.app.ui.signup.flow.steps;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.creditcard.PaymentType;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.confirmation.SignUpConfirmationFragment;
import com.renrizo.app.ui.signup.flow.error.NavigationException;
import com.renrizo.app.ui.signup.payment.creditcard.number.SignUpCreditCardNumberFragment;
import com.renrizo.app.ui.signup.payment.options.SignUpPaymentOptionsFragment;
import com.renrizo.app.ui.signup.payment.prefillamount.SignUpPrefillAmountFragment;
import com.renrizo.app.ui.signup.pin.SignUpPinFragment;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanFragment;
import com.renrizo.app.ui.signup.sso.info.login.SignUpSSOLoginInfoFragment;
import com.renrizo.app.ui.signup.sso.info.signedup.SignUpSSOSignedUpInfoFragment;
import com.renrizo.app.ui.signup.sso.login.SignUpSSOLoginFragment;
import com.renrizo.app.ui.signup.userinfo.email.SignUpEmailFragment;
import com.renrizo.app.ui.signup.userinfo.name.SignUpNameFragment;
import com.renrizo.app.ui.signup.userinfo.password.SignUpPasswordFragment;
import com.renrizo.app.ui.signup.userinfo.phone.SignUpPhoneFragment;

import java.util.List;

public class NewAccountStep extends BaseSignUpStep {

    /**
     * Plans that are not SSO-only ask for a password; SSO-only plans skip straight to the PIN.
     */
    @Override
    public SignUpFragment createAccountStep() throws NavigationException {

        SignUpFragment fragment;

        PaymentPlan plan = session.getPaymentSource();
        if (!plan.isSsoOnly()) {
            fragment = new SignUpPasswordFragment();
        } else {
            fragment = createPinStep();
        }

        return fragment;
    }

    /**
     * A phone screen appears only when a station is set and that station collects phones.
     * Otherwise the chain continues: with no matching custom field and no RFID collection,
     * createUserInfoStep calls createAccountStep, which returns the password screen for a plan
     * that is not SSO-only.
     */
    @Override
    public SignUpFragment createPhoneStep() throws NavigationException {

        SignUpFragment fragment;

        final Network station = session.getStation();
        if (station != null && station.getDetails().isCollectPhone()) {
            fragment = new SignUpPhoneFragment();
        } else {
            fragment = createUserInfoStep();
        }

        return fragment;
    }

    @Override
    public SignUpFragment createEmailStep() throws NavigationException {
        return new SignUpEmailFragment();
    }

    @Override
    public SignUpFragment createPinStep() throws NavigationException {
        return new SignUpPinFragment();
    }

    /**
     * Fast transfer goes directly to confirmation; every other case asks for a card number.
     */
    @Override
    public SignUpFragment createPaymentStep() throws NavigationException {

        final SignUpFragment fragment;

        if (session.isFastTransfer()) {
            fragment = new SignUpConfirmationFragment();
        } else {
            fragment = new SignUpCreditCardNumberFragment();
        }

        return fragment;
    }

    @Override
    public SignUpFragment createTermsStep() throws NavigationException {
        return createTermsFragment();
    }

    /**
     * A paid session shows the signed-up SSO info; otherwise the user continues to the name
     * screen.
     */
    @Override
    public SignUpFragment createSsoInfoStep() throws NavigationException {

        SignUpFragment fragment;
        if (session.isPaid()) {
            fragment = new SignUpSSOSignedUpInfoFragment();
        } else {
            fragment = new SignUpNameFragment();
        }

        return fragment;
    }

    @Override
    public SignUpFragment createSsoLoginStep() throws NavigationException {
        return new SignUpSSOLoginFragment();
    }

    @Override
    public SignUpFragment createPaymentPlanStep() throws NavigationException {
        return new SignUpSelectPaymentPlanFragment();
    }

    /**
     * The name screen is used unless the plan is SSO-only and the session limit is null. An
     * SSO-only plan with a limit set still gets the name screen; with no limit it gets the SSO
     * login info.
     */
    @Override
    public SignUpFragment createIdentityStep() throws NavigationException {

        SignUpFragment fragment;

        PaymentPlan plan = session.getPaymentSource();
        String code = session.getLimit();

        if (!plan.isSsoOnly() || code != null) {
            fragment = new SignUpNameFragment();
        } else {
            fragment = new SignUpSSOLoginInfoFragment();
        }

        return fragment;
    }

    /**
     * The empty check comes first, so a plan with no methods never reaches the fast-transfer test.
     */
    @Override
    public SignUpFragment createPaymentMethodStep() throws NavigationException {

        SignUpFragment fragment;

        List<PaymentType> paymentMethods = session.getPaymentSource().getPaymentMethods();
        if (paymentMethods.size() == 0) {
            // No payment methods needed. Show confirmation screen
            fragment = new SignUpConfirmationFragment();
        } else if (paymentMethods.contains(PaymentType.FAST_TRANSFER)) {
            // Fast Transfer is available: let the user pick a payment option
            fragment = new SignUpPaymentOptionsFragment();
        } else {
            // Otherwise prompt for credit card details
            fragment = new SignUpCreditCardNumberFragment();
        }

        return fragment;
    }

    /**
     * Same rule as ActiveSubscriptionStep: pay-as-you-go plans prefill an amount, others go to the
     * summary.
     */
    @Override
    public SignUpFragment createAmountStep() throws NavigationException {

        SignUpFragment fragment;

        PaymentPlan plan = session.getPaymentSource();
        if (plan.getType() == PaymentPlan.PlanType.PAY_AS_YOU_GO) {
            fragment = new SignUpPrefillAmountFragment();
        } else {
            fragment = createSummaryStep();
        }

        return fragment;
    }

    public NewAccountStep(RideSession session) {
        super(session);
    }
}
