/*
 * Base for the sign-up flow strategies. Each subclass answers which fragment follows a given
 * screen, and this class holds the shared session plus the answers that are the same for most
 * flows. Some shared methods call back into abstract ones: createUserInfoStep can end in the
 * subclass's createAccountStep and then throws whatever that override throws.
 */
package com.renrizo.app.ui.signup.flow.steps;

import android.os.Bundle;

import com.renrizo.app.model.network.CustomField;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.confirmation.SignUpConfirmationFragment;
import com.renrizo.app.ui.signup.flow.error.NavigationException;
import com.renrizo.app.ui.signup.payment.creditcard.details.SignUpCreditCardDetailsFragment;
import com.renrizo.app.ui.signup.payment.redirect.SignUpPaymentRedirectFragment;
import com.renrizo.app.ui.signup.success.SignUpSuccessFragment;
import com.renrizo.app.ui.signup.summary.SignUpSummaryFragment;
import com.renrizo.app.ui.signup.terms.SignUpTermsFragment;
import com.renrizo.app.ui.signup.userinfo.additionalinfo.SignUpAdditionalInfoFragment;

import java.util.List;

public abstract class BaseSignUpStep {

    /**
     * Source of every decision: the station, the chosen payment plan, tokens and flags are all
     * read from it at call time.
     */
    protected RideSession session;

    /**
     * Scans the station's custom fields and returns true at the first one that lists this plan's
     * id; an empty field list gives false. For plan id 7 and fields listing [3] and [5, 7], the
     * second field matches.
     */
    protected boolean hasMatchingPlanType(Network station, PaymentPlan plan) {
        List<CustomField> fields = station.getDetails().getCustomFields();
        int planId = plan.getPlanId();

        for (CustomField field : fields) {
            if (field.getPaymentPlanIds().contains(planId)) {
                return true;
            }
        }
        return false;
    }

    public abstract SignUpFragment createAccountStep() throws NavigationException;

    /**
     * With an access token the flow continues to the payment redirect; without one it ends on the
     * success screen.
     */
    public SignUpFragment createPaymentResultStep() throws NavigationException {

        SignUpFragment fragment;
        if (session.hasAccessToken()) {
            fragment = new SignUpPaymentRedirectFragment();
        } else {
            fragment = new SignUpSuccessFragment();
        }

        return fragment;
    }

    public SignUpFragment createConfirmationStep() throws NavigationException {
        return new SignUpConfirmationFragment();
    }

    public SignUpFragment createCreditCardDetailsStep() throws NavigationException {
        return new SignUpCreditCardDetailsFragment();
    }

    public abstract SignUpFragment createPhoneStep() throws NavigationException;

    public abstract SignUpFragment createEmailStep() throws NavigationException;

    public abstract SignUpFragment createPinStep() throws NavigationException;

    public abstract SignUpFragment createPaymentStep() throws NavigationException;

    public SignUpFragment createSuccessStep() throws NavigationException {
        return new SignUpSuccessFragment();
    }

    /**
     * Extra user info is collected when a custom field applies to the plan or the plan collects
     * RFID. Otherwise this falls through to createAccountStep, so the result depends on the
     * subclass.
     */
    public SignUpFragment createUserInfoStep() throws NavigationException {

        SignUpFragment fragment;

        final Network station = session.getStation();
        final PaymentPlan plan = session.getPaymentSource();

        if (hasMatchingPlanType(station, plan) || plan.isCollectRfidFromUsers()) {
            fragment = new SignUpAdditionalInfoFragment();
        } else {
            fragment = createAccountStep();
        }

        return fragment;
    }

    public abstract SignUpFragment createTermsStep() throws NavigationException;

    public SignUpFragment createSummaryStep() throws NavigationException {
        return new SignUpSummaryFragment();
    }

    public abstract SignUpFragment createSsoInfoStep() throws NavigationException;

    public abstract SignUpFragment createSsoLoginStep() throws NavigationException;

    public abstract SignUpFragment createPaymentPlanStep() throws NavigationException;

    public abstract SignUpFragment createIdentityStep() throws NavigationException;

    public abstract SignUpFragment createPaymentMethodStep() throws NavigationException;

    public abstract SignUpFragment createAmountStep() throws NavigationException;

    /**
     * Terms screen configured through its argument bundle under the LegalType key; the flows that
     * show terms share it.
     */
    protected SignUpTermsFragment createTermsFragment() {
        Bundle args = new Bundle();
        args.putInt("LegalType", 3);
        SignUpTermsFragment fragment = new SignUpTermsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    public BaseSignUpStep(RideSession session) {
        this.session = session;
    }
}
