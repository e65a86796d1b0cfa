/*
 * Subscription flow in which the account step carries the amount decision: prefill for
 * pay-as-you-go plans and summary otherwise. The separate amount step is rejected.
 */
package com.renrizo.app.ui.signup.flow.steps;

import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.flow.error.NavigationException;
import com.renrizo.app.ui.signup.payment.prefillamount.SignUpPrefillAmountFragment;

public class PayAsYouGoStep extends NewSubscriptionStep {

    /**
     * Reached through the "AdditionalInfo" key or the createUserInfoStep fallback, so both paths
     * lead to the amount or summary screen here.
     */
    @Override
    public SignUpFragment createAccountStep() throws NavigationException {

        SignUpFragment fragment;

        PaymentPlan plan = session.getPaymentSource();
        if (plan.getType() == PaymentPlan.PlanType.PAY_AS_YOU_GO) {
            fragment = new SignUpPrefillAmountFragment();
        } else {
            fragment = createSummaryStep();
        }

        return fragment;
    }

    @Override
    public SignUpFragment createAmountStep() throws NavigationException {
        throw new NavigationException(NavigationException.INVALID_FRAGMENT,
                "This step is unavailable on New Subscription");
    }

    public PayAsYouGoStep(RideSession session) {
        super(session);
    }
}
