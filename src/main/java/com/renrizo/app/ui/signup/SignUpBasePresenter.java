/*
 * Runs the shared sign-up logic. startSignUp reads the type and payment plan id from the launch
 * Bundle and checks them against login state. It then seeds the RideSession and the
 * SignUpNavigator and asks the subclass for the first screen. Any failure during start resets the
 * session and closes the view. The navigator receives this presenter as its NavigationListener,
 * and showFragment and showFragmentWithState push screens onto the view. cancelSignUp resets the
 * shared session when the flow ends.
 */
package com.renrizo.app.ui.signup;

import android.os.Bundle;

import com.cdphpcycle.R;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.model.SignUpSsoData;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.signup.flow.SignUpNavigator;
import com.renrizo.app.ui.signup.flow.error.NavigationException;
import com.renrizo.app.ui.signup.selectpaymentplan.SignUpSelectPaymentPlanFragment;
import com.renrizo.app.ui.signup.summary.SignUpSummaryFragment;
import com.renrizo.app.ui.signup.userinfo.additionalinfo.SignUpInvalidAdditionalInfoFragment;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uitopnotification.TopNotificationParams;

import java.util.HashMap;

public abstract class SignUpBasePresenter extends BasePresenter<SignUpView> implements SignUpPresenterContract, SignUpNavigator.NavigationListener {
    /**
     * Built in the constructor over the same RideSession that the presenter uses, then initialized
     * with the type and this listener in prepareSignUpData.
     */
    private SignUpNavigator backStack;
    private RideSession signUpRouter;
    private SessionManager settingsRepository;

    public SignUpBasePresenter(SessionManager settingsRepository, RideSession signUpRouter) {
        this.settingsRepository = settingsRepository;
        this.signUpRouter = signUpRouter;
        this.backStack = new SignUpNavigator(signUpRouter);
    }

    // Type 1 is only allowed when logged out, types 2-5 require a logged-in user
    private boolean isValidSubscriptionType(int type, int paymentPlanId, boolean loggedIn) {
        // For example, type 4 with paymentPlanId -1 is rejected even when logged in, and type 1 is
        // rejected when logged in. Unknown types, including the -1 default for a missing key,
        // return false.
        switch (type) {
            case 1:
                return loggedIn ^ true ? true : false;
            case 2:
            case 3:
                return loggedIn;
            case 4:
                return loggedIn && paymentPlanId != -1 ? true : false;
            case 5:
                return loggedIn;
            default:
                return false;
        }
    }

    /**
     * startRide and initialize run for every type. Type 1 also copies the "SSOData" parcelable
     * into the session, and type 4 passes the plan id and the "CustomFields" map to setCount.
     */
    private void prepareSignUpData(int type, int paymentPlanId, Bundle args) {
        this.signUpRouter.startRide(type);
        this.backStack.initialize(type, this);
        if (type == 1) {
            SignUpSsoData ssoData = (SignUpSsoData)args.getParcelable("SSOData");
            this.signUpRouter.copyFrom(ssoData);
        } else if (type == 4) {
            HashMap customFields = (HashMap)args.getSerializable("CustomFields");
            this.signUpRouter.setCount(paymentPlanId, customFields);
        }

    }

    @Override
    public void showFragmentWithState(SignUpFragment fragment, Bundle state) {
        // A non-null state bundle becomes the fragment's arguments, replacing any it had. The
        // fragment is then added on top rather than replacing the current one.
        if (state != null) {
            fragment.setArguments(state);
        }

        (this.view).addFragmentAnimated(fragment);
    }

    @Override
    public void showFragment(SignUpFragment fragment) {
        (this.view).replaceFragmentAnimated(fragment);
    }

    protected abstract SignUpFragment createFragment(int type, Bundle args) throws Exception;

    /**
     * Only "NetworkId" is set, unlike createPaymentPlanFragment, which also passes
     * "PaymentPlanId".
     */
    protected SignUpFragment createNetworkPaymentPlanFragment(int networkId) {
        SignUpSelectPaymentPlanFragment fragment = new SignUpSelectPaymentPlanFragment();
        Bundle args = new Bundle();
        args.putInt("NetworkId", networkId);
        fragment.setArguments(args);
        return fragment;
    }

    protected SignUpFragment createPaymentPlanFragment(int networkId, int paymentPlanId) {
        SignUpSelectPaymentPlanFragment fragment = new SignUpSelectPaymentPlanFragment();
        Bundle args = new Bundle();
        args.putInt("NetworkId", networkId);
        args.putInt("PaymentPlanId", paymentPlanId);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Stores the network and its payment plan in the session before the screen is shown. A null
     * network throws here, and startSignUp catches that and closes the view.
     */
    protected SignUpFragment createSummaryFragment(Network network) {
        SignUpSummaryFragment fragment = new SignUpSummaryFragment();
        this.signUpRouter.setStation(network);
        this.signUpRouter.setPaymentSource(network.getDetails().getPaymentPlan());
        return fragment;
    }

    /**
     * Missing keys fall back to -1, which fails validation. Any exception, including one from the
     * subclass's createFragment, resets the session and closes the view so a partly set-up flow is
     * not left open.
     */
    public void startSignUp(Bundle args) {
        try {
            int type = args.getInt("SignUpType", -1);
            int paymentPlanId = args.getInt("PaymentPlanId", -1);
            if (!this.isValidSubscriptionType(type, paymentPlanId, this.settingsRepository.isLoggedIn())) {
                throw new IllegalArgumentException("Subscription  Type isn't valid");
            }

            this.prepareSignUpData(type, paymentPlanId, args);
            this.view.replaceFragment(this.createFragment(type, args));
        } catch (Exception e) {
            this.signUpRouter.reset();
            this.view.close();
            e.printStackTrace();
        }

    }

    public void cancelSignUp() {
        this.signUpRouter.reset();
    }

    @Override
    public void showNotification(TopNotificationParams topNotificationParams) {
        this.view.showTopNotificationView(topNotificationParams);
    }

    public void showInvalidAdditionalInfo() throws NavigationException {
        this.backStack.navigateToFragment(new SignUpInvalidAdditionalInfoFragment());
    }

    public void goBackToSummary() throws NavigationException {
        this.backStack.navigateToStep("Summary");
    }

    /**
     * Navigation failures are absorbed here: code 1 is recorded to Crashlytics, code 2 shows the
     * active-membership snackbar, and other codes are ignored.
     */
    public void popToFragment(String screenName) {
        try {
            this.backStack.navigateToStep(screenName);
        } catch (NavigationException e) {
            switch (e.getCode()) {
                case 1:
                    FirebaseCrashlytics.getInstance().recordException(e);
                    break;
                case 2:
                    this.view.showSnackbarRes(R.string.you_already_have_an_active_membership_in_that_network, Snackbar.LENGTH_LONG);
            }
        }

    }

    @Override
    public void setToolbarTitle(int resId) {
        this.view.setToolbarTitle(resId);
    }

    @Override
    public void showError() {
        this.view.goBack();
    }

    @Override
    public void hideTopNotification() {
        this.view.hideTopNotification();
    }

    @Override
    public void showMessage(String message) {
        this.view.showSnackbar(message, Snackbar.LENGTH_LONG);
    }

    @Override
    public void setToolbarVisible(boolean visible) {
        this.view.setToolbarVisible(visible);
    }
}
