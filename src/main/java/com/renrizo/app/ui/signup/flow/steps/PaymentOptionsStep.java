/*
 * Strategy for a flow that only picks how to pay. Identity, account, plan and SSO screens all
 * throw INVALID_FRAGMENT, leaving the payment and payment-method steps plus the inherited
 * confirmation, card-details, summary, success and result steps. Because createAccountStep throws,
 * the inherited createUserInfoStep succeeds only when it returns the additional-info screen.
 */
package com.renrizo.app.ui.signup.flow.steps;

import com.renrizo.app.creditcard.PaymentType;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.confirmation.SignUpConfirmationFragment;
import com.renrizo.app.ui.signup.flow.error.NavigationException;
import com.renrizo.app.ui.signup.payment.options.SignUpPaymentOptionsFragment;

import java.util.List;

public class PaymentOptionsStep extends BaseSignUpStep {

    @Override
    public SignUpFragment createAccountStep() throws NavigationException {
        throw new NavigationException(NavigationException.INVALID_FRAGMENT,
                "This step is unavailable on New Subscription");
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

    /**
     * Always goes directly to confirmation, with no card-number branch as in the other flows.
     */
    @Override
    public SignUpFragment createPaymentStep() throws NavigationException {
        return new SignUpConfirmationFragment();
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

    @Override
    public SignUpFragment createIdentityStep() throws NavigationException {
        throw new NavigationException(NavigationException.INVALID_FRAGMENT,
                "This step is unavailable on New Subscription");
    }

    /**
     * Unlike the other flows, this handles a null method list: null or empty goes to confirmation,
     * and any method, fast transfer or not, leads to payment options.
     */
    @Override
    public SignUpFragment createPaymentMethodStep() throws NavigationException {

        SignUpFragment fragment;

        final List<PaymentType> paymentMethods = session.getPaymentSource().getPaymentMethods();
        final boolean hasPaymentMethod = (paymentMethods != null && paymentMethods.size() != 0);

        if (hasPaymentMethod) {
            fragment = new SignUpPaymentOptionsFragment();
        } else {
            fragment = new SignUpConfirmationFragment();
        }

        return fragment;
    }

    @Override
    public SignUpFragment createAmountStep() throws NavigationException {
        throw new NavigationException(NavigationException.INVALID_FRAGMENT,
                "This step is unavailable on New Subscription");
    }

    public PaymentOptionsStep(RideSession session) {
        super(session);
    }
}
