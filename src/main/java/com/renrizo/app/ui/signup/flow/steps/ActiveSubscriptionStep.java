/*
 * Sign-up strategy that inherits the new-subscription rules, sends the account step to the terms
 * screen, and guards the payment-plan step against stations whose subscription is already active
 * or pending. Steps that belong only to account creation throw INVALID_FRAGMENT.
 */
package com.renrizo.app.ui.signup.flow.steps;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.flow.error.NavigationException;
import com.renrizo.app.ui.signup.payment.prefillamount.SignUpPrefillAmountFragment;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanFragment;

public class ActiveSubscriptionStep extends NewSubscriptionStep {

    /**
     * PENDING counts the same as ACTIVE, so a subscription still pending also blocks choosing a
     * new plan.
     */
    private boolean isActiveOrPending(NetworkSubscription.SubscriptionState status) {
        return (status == NetworkSubscription.SubscriptionState.ACTIVE
                || status == NetworkSubscription.SubscriptionState.PENDING);
    }

    private boolean isKnownStatus(NetworkSubscription.SubscriptionState status) {
        return (status != NetworkSubscription.SubscriptionState.UNKNOWN);
    }

    /**
     * Skips account credentials and goes straight to the terms fragment built by the base class.
     */
    @Override
    public SignUpFragment createAccountStep() throws NavigationException {
        return createTermsFragment();
    }

    @Override
    public SignUpFragment createPhoneStep() throws NavigationException {
        throw new NavigationException(NavigationException.INVALID_FRAGMENT,
                "This step is unavailable on New Subscription");
    }

    @Override
    public SignUpFragment createEmailStep() throws NavigationException {
        throw new NavigationException(NavigationException.INVALID_FRAGMENT,
                "This step is unavailable on New Subscription");
    }

    @Override
    public SignUpFragment createPinStep() throws NavigationException {
        throw new NavigationException(NavigationException.INVALID_FRAGMENT,
                "This step is unavailable on New Subscription");
    }

    @Override
    public SignUpFragment createTermsStep() throws NavigationException {
        throw new NavigationException(NavigationException.INVALID_FRAGMENT,
                "This step is unavailable on New Subscription");
    }

    @Override
    public SignUpFragment createSsoInfoStep() throws NavigationException {
        throw new NavigationException(NavigationException.INVALID_FRAGMENT,
                "This step is unavailable on New Subscription");
    }

    @Override
    public SignUpFragment createSsoLoginStep() throws NavigationException {
        throw new NavigationException(NavigationException.INVALID_FRAGMENT,
                "This step is unavailable on New Subscription");
    }

    /**
     * The station's state gives three outcomes. ACTIVE or PENDING throws ACTIVE_SUBSCRIPTION with
     * no message. UNKNOWN returns the plan screen without touching the session. Any other state
     * restarts the ride before returning the plan screen.
     */
    @Override
    public SignUpFragment createPaymentPlanStep() throws NavigationException {
        final Network station = session.getStation();
        final NetworkSubscription.SubscriptionState status = station.getDetails().getSubscriptionState();

        if (isActiveOrPending(status)) {
            throw new NavigationException(NavigationException.ACTIVE_SUBSCRIPTION);
        } else if (isKnownStatus(status)) {
            // The station was read before startRide and is written back afterwards, so the session
            // still points at it whatever startRide does.
            session.startRide(3);
            session.setStation(station);
        }

        return new SignUpSelectPaymentPlanFragment();
    }

    /**
     * Pay-as-you-go plans get the prefill-amount screen; any other plan type skips to the summary.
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

    public ActiveSubscriptionStep(RideSession session) {
        super(session);
    }
}
