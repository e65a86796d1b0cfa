/*
 * Picks the first sign-up screen for a validated sign-up type and supplies it to
 * SignUpBasePresenter.startSignUp.
 */
package com.renrizo.app.ui.signup;

import android.os.Bundle;

import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.ui.signup.base.SignUpFragment;

public class SignUpPresenterImpl extends SignUpBasePresenter {
    public SignUpPresenterImpl(SessionManager settingsRepository, RideSession signUpRouter) {
        super(settingsRepository, signUpRouter);
    }

    // Payment plan screens are always opened for the fixed network id 122
    @Override
    protected SignUpFragment createFragment(int type, Bundle args) throws Exception {
        // Type 1 with a plan id opens that plan. Type 1 without one, and types 2 to 4, fall
        // through to the network plan list. Type 5 opens the summary for the "Network" parcelable.
        // Any other type throws, and startSignUp turns that into closing the view.
        switch (type) {
            case 1:
                int paymentPlanId = args.getInt("PaymentPlanId", -1);
                if (paymentPlanId != -1) {
                    return createPaymentPlanFragment(122, paymentPlanId);
                }
                break;
            case 2:
            case 3:
            case 4:
                break;
            case 5:
                return this.createSummaryFragment((Network)args.getParcelable("Network"));
            default:
                throw new NullPointerException("Invalid init fragment");
        }
        return createNetworkPaymentPlanFragment(122);
    }
}
