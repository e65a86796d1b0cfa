/*
 * Static setters that assign injected values into SignUpSelectPaymentPlanFragment's
 * package-private fields: the presenter and the two helpers later handed to the plan adapter. They
 * only store the references and do no checks.
 */
package com.renrizo.app.ui.signup.selectpaymentplan;

import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.PaymentPlanFormatter;

public final class SignUpSelectPaymentPlanFragmentInjector {
  public static void injectPaymentPlanService(SignUpSelectPaymentPlanFragment target, DateTimeHelper paymentPlanService) {
    target.paymentPlanService = paymentPlanService;
  }

  public static void injectNetworkService(SignUpSelectPaymentPlanFragment target, PaymentPlanFormatter networkService) {
    target.networkService = networkService;
  }

  public static void injectPresenter(SignUpSelectPaymentPlanFragment target, SignUpSelectPaymentPlanPresenter presenter) {
    target.presenter = presenter;
  }
}
