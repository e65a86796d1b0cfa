/*
 * Drives the sign-up screens. initialize picks one step strategy from a numeric source and stores
 * the listener. Each navigateToStep call then maps a screen key to a factory method on that
 * strategy and hands the resulting fragment to the listener. The strategy decides which fragment
 * follows, and may throw NavigationException when a key is not valid for its flow; that exception
 * passes straight out to the caller. initialize must run before either navigate method, since both
 * use the listener and navigateToStep also uses the current step.
 */
package com.renrizo.app.ui.signup.flow;

import com.renrizo.app.ride.RideSession;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.flow.error.NavigationException;
import com.renrizo.app.ui.signup.flow.steps.ActiveSubscriptionStep;
import com.renrizo.app.ui.signup.flow.steps.BaseSignUpStep;
import com.renrizo.app.ui.signup.flow.steps.NewAccountStep;
import com.renrizo.app.ui.signup.flow.steps.PayAsYouGoStep;
import com.renrizo.app.ui.signup.flow.steps.PaymentOptionsStep;

public class SignUpNavigator {

    /**
     * Callback that receives the outcome of navigation: either a fragment to display or an error
     * signal with no details.
     */
    public interface NavigationListener {
        void showFragment(SignUpFragment fragment);
        void showError();
    }

    private RideSession session;
    private NavigationListener listener;
    /**
     * Strategy chosen by initialize; it stays null until a call with a known source succeeds.
     */
    private BaseSignUpStep currentStep;

    public SignUpNavigator(RideSession session) {
        this.session = session;
    }

    /**
     * The listener is stored before the switch, so an unknown source still replaces it while
     * leaving currentStep as it was. Sources 2 and 3 share one strategy; for example initialize(3,
     * l) sets an ActiveSubscriptionStep.
     */
    public void initialize(int signUpSource, NavigationListener listener) {

        this.listener = listener;
        BaseSignUpStep step = null;

        switch (signUpSource) {
            case 1:
                step = new NewAccountStep(session);
                break;
            case 2:
            case 3:
                step = new ActiveSubscriptionStep(session);
                break;
            case 4:
                step = new PayAsYouGoStep(session);
                break;
            case 5:
                step = new PaymentOptionsStep(session);
                break;
            default:
                // Unknown sources keep the current step
                return;
        }

        currentStep = step;
    }

    /**
     * Each key leads to the factory for the screen after it, e.g. "Name" calls createEmailStep and
     * "Email" calls createPhoneStep. A key with no case, or an error key, leaves nextFragment
     * null, so nothing is shown. A factory exception propagates before the listener is called.
     */
    public void navigateToStep(String step) throws NavigationException {

        SignUpFragment nextFragment = null;
        switch (step) {
            case "SSOLogin":
                nextFragment = currentStep.createSsoInfoStep();
                break;

            case "SSOLoginInfo":
                nextFragment = currentStep.createSsoLoginStep();
                break;

            case "SelectPaymentPlan":
                nextFragment = currentStep.createIdentityStep();
                break;

            case "Password":
                nextFragment = currentStep.createPinStep();
                break;

            case "Name":
                nextFragment = currentStep.createEmailStep();
                break;

            case "Phone":
                nextFragment = currentStep.createUserInfoStep();
                break;

            case "Email":
                nextFragment = currentStep.createPhoneStep();
                break;

            case "Summary":
                nextFragment = currentStep.createPaymentMethodStep();
                break;

            case "CreditCardDetails":
                nextFragment = currentStep.createConfirmationStep();
                break;

            case "AdditionalInfo":
                nextFragment = currentStep.createAccountStep();
                break;

            case "PaymentRedirect":
                nextFragment = currentStep.createSuccessStep();
                break;

            case "CreditCardNumber":
                nextFragment = currentStep.createCreditCardDetailsStep();
                break;

            case "SignUpConfirmationFragment":
                nextFragment = currentStep.createPaymentResultStep();
                break;

            case "PaymentOptions":
                nextFragment = currentStep.createPaymentStep();
                break;

            case "PrefillAmount":
                nextFragment = currentStep.createSummaryStep();
                break;

            case "Terms":
                nextFragment = currentStep.createAmountStep();
                break;

            case "Pin":
                nextFragment = currentStep.createTermsStep();
                break;

            case "SelectNetwork":
                nextFragment = currentStep.createPaymentPlanStep();
                break;

            // These keys report an error to the listener instead of building a fragment.
            case "InvalidPhone":
            case "InvalidAdditionalInfo":
                listener.showError();
                break;
        }

        if (nextFragment != null) {
            listener.showFragment(nextFragment);
        }
    }

    /**
     * Shows a fragment the caller already built, bypassing the step strategy. A null fragment is
     * rejected with INVALID_FRAGMENT rather than passed to the listener.
     */
    public void navigateToFragment(SignUpFragment fragment) throws NavigationException {
        if (fragment == null) {
            throw new NavigationException(NavigationException.INVALID_FRAGMENT);
        }
        listener.showFragment(fragment);
    }
}
