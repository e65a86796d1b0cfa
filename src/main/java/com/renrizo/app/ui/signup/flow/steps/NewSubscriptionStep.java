/*
 * Shared rules for the subscription flows. Phone, email, PIN, terms, SSO and plan-choice screens
 * throw INVALID_FRAGMENT, while the identity, payment and payment-method steps branch on the plan
 * and the session. Subclasses supply createAccountStep and createAmountStep and may re-enable a
 * rejected step, as ActiveSubscriptionStep does for plan choice.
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
import com.renrizo.app.ui.signup.sso.info.newsubscription.SignUpSSONewSubscriptionInfoFragment;
import com.renrizo.app.ui.signup.userinfo.phone.SignUpPhoneFragment;

import java.util.List;

public abstract class NewSubscriptionStep extends BaseSignUpStep {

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

    /**
     * A card number is asked for only when the session has neither a destination nor fast
     * transfer; either flag alone sends the user to confirmation.
     */
    @Override
    public SignUpFragment createPaymentStep() throws NavigationException {
        SignUpFragment fragment;
        final boolean hasDestination = session.hasDestination();
        final boolean isFastTransfer = session.isFastTransfer();

        if (!hasDestination && !isFastTransfer) {
            fragment = new SignUpCreditCardNumberFragment();
        } else {
            fragment = new SignUpConfirmationFragment();
        }

        return fragment;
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

    @Override
    public SignUpFragment createPaymentPlanStep() throws NavigationException {
        throw new NavigationException(NavigationException.INVALID_FRAGMENT,
                "This step is unavailable on New Subscription");
    }

    /**
     * SSO-only plans show the new-subscription SSO info. Otherwise the phone screen is shown only
     * when the station collects phones and the phone is not yet verified. A verified phone skips
     * to createUserInfoStep, which may continue into the subclass's createAccountStep.
     */
    @Override
    public SignUpFragment createIdentityStep() throws NavigationException {
        SignUpFragment fragment;
        final PaymentPlan plan = session.getPaymentSource();

        if (plan.isSsoOnly()) {
            fragment = new SignUpSSONewSubscriptionInfoFragment();
        } else {
            // The station is read only on this non-SSO branch, and this branch expects the session
            // to hold one.
            Network station = session.getStation();
            final boolean verified = session.hasVerifiedPhone();

            if (station.getDetails().isCollectPhone() && !verified) {
                fragment = new SignUpPhoneFragment();
            } else {
                fragment = createUserInfoStep();
            }
        }
        return fragment;
    }

    /**
     * No methods means confirmation. The card screen is used only when FAST_TRANSFER is missing
     * and the session has no stations. For example, methods without FAST_TRANSFER but with
     * hasStations true still lead to payment options.
     */
    @Override
    public SignUpFragment createPaymentMethodStep() throws NavigationException {
        SignUpFragment fragment;
        List<PaymentType> paymentMethods = session.getPaymentSource().getPaymentMethods();
        boolean hasStations = session.hasStations();

        if (paymentMethods.size() == 0) {
            fragment = new SignUpConfirmationFragment();
        } else if (!paymentMethods.contains(PaymentType.FAST_TRANSFER) && !hasStations) {
            fragment = new SignUpCreditCardNumberFragment();
        } else {
            fragment = new SignUpPaymentOptionsFragment();
        }
        return fragment;
    }

    public NewSubscriptionStep(RideSession session) {
        super(session);
    }
}
