/*
 * Display calls the plan-selection presenter makes on its screen, plus the plan-click callback
 * that forwards a chosen plan back to it.
 */
package com.renrizo.app.ui.signup.selectpaymentplan;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.ui.signup.base.SignUpView;

import java.util.List;

public interface SignUpSelectPaymentPlanView extends SignUpView {
    void showPlans(Network network, List<PaymentPlan> plans);
    void showEmptyState();
    void showContent();

    void onPlanClicked(PaymentPlan paymentPlan);
}
