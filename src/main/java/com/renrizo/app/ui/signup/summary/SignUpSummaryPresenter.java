/*
 * Builds the checkout summary from the shared RideSession and handles promo codes and checkout.
 * loadSummary reads the selected plan and network, chooses one of three layouts by plan type and
 * appends rows in order (items, tax, total). It then reapplies a promo already held in the session
 * or submits a code from DeepLinkManager. A submitted code goes through DataSource.findByQuery. On
 * success the promo is stored in the session, and either a discount row is appended or a discount
 * row is inserted while the tax and total rows are updated by tag. While a request runs, the
 * apply, checkout and input controls are disabled, and the callbacks enable them again.
 */
package com.renrizo.app.ui.signup.summary;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.exception.PaymentApiException;
import com.renrizo.app.data.DataSource;
import com.renrizo.app.deeplink.DeepLinkManager;
import com.renrizo.app.model.PromoCode;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.PaymentPlanFormatter;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

import java.text.DecimalFormat;
import java.text.NumberFormat;
import java.util.List;

public class SignUpSummaryPresenter extends BasePresenter<SignUpSummaryView> {

  /**
   * At least one integer digit and always two decimals, e.g. 5.0 formats as "5.00" and 7.25 as
   * "7.25"; shared by every instance.
   */
  protected static final NumberFormat priceFormat = new DecimalFormat("#0.00");

  private DataSource purchaseService;
  private RideSession checkoutState;
  private PaymentPlanFormatter priceCalculator;
  private DeepLinkManager promoCodeStore;

  public SignUpSummaryPresenter(
      DataSource purchaseService,
      RideSession checkoutState,
      PaymentPlanFormatter priceCalculator,
      DeepLinkManager promoCodeStore
  ) {
    this.purchaseService = purchaseService;
    this.checkoutState = checkoutState;
    this.priceCalculator = priceCalculator;
    this.promoCodeStore = promoCodeStore;
  }

  public void setApplyEnabled(boolean b) {
    view.setApplyEnabled(b);
  }

  public void loadSummary() {
    // Apply starts disabled until the fragment's text watcher reports a valid code.
    view.setApplyEnabled(false);

    PaymentPlan plan = checkoutState.getPaymentSource();
    Network network = checkoutState.getStation();

    // Without both a plan and a network no rows are drawn and no promo is handled.
    if (plan == null || network == null) {
      return;
    }

    // The default branch covers every type other than PAY_AS_YOU_GO and SEASONAL, including
    // SUBSCRIPTION.
    switch (plan.getType()) {
      case PAY_AS_YOU_GO:
        showPayAsYouGoSummary(plan, network);
        break;
      case SEASONAL:
        showSeasonalSummary(plan, network);
        break;
      default:
        showSubscriptionSummary(plan, network);
        break;
    }

    // A promo already in the session wins over the deep-link code, so a stored promo is redrawn
    // without another network call.
    String code = promoCodeStore.getPromoCode();
    PromoCode promo = checkoutState.getMode();
    handlePromoResult(code, promo);
  }

  private void handlePromoResult(String code, PromoCode promo) {
    if (promo != null) {
      // The promo input is hidden because a promo is already applied.
      view.hideProgress2();
      applyPromoCode(promo);
    } else if (code != null) {
      submitPromoCode(code);
    }
  }

  private void showPayAsYouGoSummary(PaymentPlan plan, Network network) {
    // The prepaid credit may be null, in which case no credit row is shown, but it is still passed
    // to getTotalPrice.
    Double prepaidCredit = checkoutState.getAmount();
    double planPrice = priceCalculator.getTotalPrice(plan, prepaidCredit);
    double tax = priceCalculator.calculateCost(plan, planPrice);

    showPrepaidCredit(prepaidCredit, network);
    showSetupFee(plan, network);
    showTaxRow(plan, network, tax);
    // Total is planPrice plus tax; if getTotalPrice gives 25.00 and calculateCost gives 2.00, the
    // total row shows 27.00.
    showTotal(planPrice + tax, network);
  }

  private void showSeasonalSummary(PaymentPlan plan, Network network) {
    String planName = getPlanName(plan);
    String planPrice = formatPlanPrice(plan, network);
    // Seasonal plans price from the subscription fee; a fee of 30.00 with a tax of 2.10 gives a
    // total of 32.10.
    double price = getPlanPrice(plan);
    double tax = priceCalculator.calculateCost(plan, price);

    showPlanRow(planName, planPrice);
    showTaxRow(plan, network, tax);
    showTotal(price + tax, network);
  }

  private void showSubscriptionSummary(PaymentPlan plan, Network network) {
    String planName = getPlanTitleWithContract(plan);
    String planPrice = getPlanSubtitle(plan, network);
    double price = priceCalculator.getPlanPrice(plan);
    double tax = priceCalculator.calculateCost(plan, price);

    showPlanRow(planName, planPrice);
    showTaxRow(plan, network, tax);
    showTotal(price + tax, network);
  }

  private String getPlanName(PaymentPlan plan) {
    return plan.getName();
  }

  private String getPlanTitleWithContract(PaymentPlan plan) {
    String planName;
    // Instalment plans show the name on the first line and, on a second line in parentheses, the
    // formatted period followed by the localized contract text.
    if (plan.isInstalment()) {
      String planTitle = plan.getName();
      String periodStr = priceCalculator.formatPeriod(plan.getSubscriptionFeePeriod(), true) + " " + App.getAppContext().getResources().getString(R.string.contract);
      planName = planTitle + "\n(" + periodStr + ")";
    } else {
      planName = plan.getName();
    }
    return planName;
  }

  private double getPlanPrice(PaymentPlan plan) {
    return plan.getSubscriptionFeeAmount();
  }

  private String formatPlanPrice(PaymentPlan plan, Network network) {
    return AppUtils.formatCurrency(plan.getSubscriptionFeeAmount(), network);
  }

  private String getPlanSubtitle(PaymentPlan plan, Network network) {
    if (plan.isInstalment()) {
      String price = AppUtils.formatCurrency(plan.getInstalmentPrice(), network);
      String periodRaw = priceCalculator.formatPeriod(plan.getInstalmentPeriod(), false);
      // Capitalizes only the first character, e.g. "month" becomes "Month", giving "<price> /
      // Month"; the length check avoids substring failing on an empty period.
      if (periodRaw.length() > 0) {
        periodRaw = periodRaw.substring(0, 1).toUpperCase() + periodRaw.substring(1, periodRaw.length());
      }
      return price + " / " + periodRaw;
    } else {
      return AppUtils.formatCurrency(plan.getSubscriptionFeeAmount(), network);
    }
  }

  public void onCheckoutClicked() {
    // Ids 2, 3 and 4 fetch data before finishing, ids 1 and 5 finish at once, and any other id
    // does nothing.
    switch (checkoutState.getRideId()) {
      case 2:
      case 3:
      case 4:
        // Checkout stays disabled until onPlansLoaded or onPlansLoadError enables it again.
        view.setButtonEnabled2(false);
        view.showNotification(new TopNotification.Builder().setType(11).build());
        purchaseService.getStations()
            .subscribe(this::onPlansLoaded, this::onPlansLoadError);
        return;
      case 1:
        view.finishSignUp();
        return;
      case 5:
        view.finishSignUp();
        return;
    }
  }

  public void resetSelection() {
    // resetPromoCode also clears the limit, so the promo stored by applyPromoCode is gone after
    // this call.
    checkoutState.setOptions(null);
    checkoutState.setLimit(null);

    resetPromoCode();
  }

  private void resetPromoCode() {
    view.clearPromoCode();
    checkoutState.setLimit(null);
  }

  private String formatTaxLabel(PaymentPlan plan) {
    // The rate is a fraction: 0.08 becomes 8.0, formats as "8.00" and replaces "[tax]" in the
    // localized template.
    double taxRaw = plan.getTaxRate() * 100;
    String taxFormatted = priceFormat.format(taxRaw);
    String taxTemplate = App.getAppContext().getResources().getString(R.string.tax_value_brackets);
    taxTemplate = taxTemplate.replace("[tax]", taxFormatted);
    return taxTemplate;
  }

  private void showPrepaidCredit(Double prepaidCredit, Network network) {
    if (prepaidCredit != null) {
      String amountLabel = AppUtils.formatCurrency(prepaidCredit, network);
      view.addResourceRow(R.string.prepaid_credit, amountLabel, null);
    }
  }

  private void showSetupFee(PaymentPlan plan, Network network) {
    // A zero setup fee produces no row.
    if (plan.getPaugSetupFee() != 0) {
      double setupFeeAmount = plan.getPaugSetupFee();
      String setupFeeLabel = AppUtils.formatCurrency(setupFeeAmount, network);
      view.addResourceRow(R.string.one_time_setup_fee, setupFeeLabel, null);
    }
  }

  private void showPlanRow(String planName, String planPrice) {
    view.addPlanRow(planName, planPrice, "Plan");
  }

  private void showTaxRow(PaymentPlan plan, Network network, double tax) {
    // The tax row exists only when tax is positive, so later updateRowValue("Tax", ...) calls find
    // no row when tax was zero.
    if (tax > 0) {
      String taxLabelStr = formatTaxLabel(plan);
      String taxAmountFormatted = AppUtils.formatCurrency(tax, network);
      view.addPlanRow(taxLabelStr, taxAmountFormatted, "Tax");
    }
  }

  private void showTotal(double totalAmount, Network network) {
    String totalAmountFormatted = AppUtils.formatCurrency(totalAmount, network);
    view.addTotalRow(totalAmountFormatted);
  }

  private void onPlansLoaded(List<CreditCard> plans) {
    view.hideProgress();
    view.setButtonEnabled2(true);
    // The loaded list is stored in the session before finishSignUp, so it is already set when the
    // step ends.
    checkoutState.setOptions(plans);
    view.finishSignUp();
  }

  private void onPlansLoadError(Throwable throwable) {
    // Exceptions thrown by the view calls are printed rather than propagated out of the error
    // callback.
    try {
      view.showNotification(new TopNotification.Builder().setType(22).build());
      view.setApplyEnabled(true);
      view.setButtonEnabled2(true);
      view.setPromoInputEnabled(true);
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  /**
   * Called from the fragment after its validity check and from loadSummary with a deep-link code;
   * without a plan no request is made. Apply, checkout and input stay disabled until one of the
   * callbacks runs.
   */
  public void submitPromoCode(String code) {
    PaymentPlan plan = checkoutState.getPaymentSource();
    if (plan == null) {
      return;
    }
    view.showNotification(new TopNotification.Builder().setType(11).build());
    view.setApplyEnabled(false);
    view.setButtonEnabled2(false);
    view.setPromoInputEnabled(false);
    view.hideKeyboard();

    purchaseService.findByQuery(plan, code)
        .subscribe(this::onPromoApplied, this::onPromoError);
  }

  private void onPromoError(Throwable throwable) {
    try {
      // API payment errors clear the promo, re-enable the controls and show the mapped message;
      // any other error only shows the generic notification and re-enables the controls, keeping
      // the typed code.
      if (throwable instanceof PaymentApiException) {
        view.showNotification(new TopNotification.Builder().setType(13).build());
        String message = ApiErrors.getErrorMessage(App.getAppContext(), (PaymentApiException) throwable);
        resetPromoCode();
        view.setApplyEnabled(true);
        view.setButtonEnabled2(true);
        view.setPromoInputEnabled(true);
        view.showError(message);
      } else {
        showGenericError();
      }
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  private void showGenericError() {
    view.showNotification(new TopNotification.Builder().setType(22).build());
    view.setApplyEnabled(true);
    view.setButtonEnabled2(true);
    view.setPromoInputEnabled(true);
  }

  private void onPromoApplied(PromoCode promo) {
    view.hideProgress();
    // The promo area is hidden and only checkout is enabled again; apply and input stay disabled.
    view.hideProgress2();
    view.setButtonEnabled2(true);
    applyPromoCode(promo);
  }

  /*
   * Promo Code
   */

  private void applyPromoCode(PromoCode promo) {
    PaymentPlan plan = checkoutState.getPaymentSource();
    if (plan == null || promo == null) {
      return;
    }
    // Records the applied promo in the session; resetSelection and resetPromoCode clear it.
    checkoutState.setLimit(promo);

    // Seasonal and subscription plans share the discount recalculation; pay-as-you-go adds a
    // credit row, and other types only store the promo.
    switch (plan.getType()) {
      case SEASONAL:
      case SUBSCRIPTION:
        showSubscriptionPromo(promo);
        break;
      case PAY_AS_YOU_GO:
        showPayAsYouGoPromo(promo);
        break;
    }
  }

  private void showPayAsYouGoPromo(PromoCode promo) {
    Network network = checkoutState.getStation();
    Double discount = promo.getDiscountAmount();
    if (discount != null) {
      // The "+" row goes through addResourceRow, so it appears after the total row and leaves the
      // total unchanged.
      String formattedDiscount = "+" + AppUtils.formatCurrency(discount, network);
      view.addResourceRow(R.string.promo_code, formattedDiscount, null);
    }
  }

  private void showSubscriptionPromo(PromoCode promo) {
    PaymentPlan plan = checkoutState.getPaymentSource();
    Network network = checkoutState.getStation();

    // Tax is recomputed on the discounted price; with a plan price of 20.00 and a promo of 5.00,
    // if subtractNonNegative gives 15.00 and calculateCost gives 1.20, the total becomes 16.20.
    double planPriceRaw      = priceCalculator.getPlanPrice(plan);
    double promoAmountRaw    = priceCalculator.discountAmount(planPriceRaw, promo);
    double discountPriceRaw  = priceCalculator.subtractNonNegative(planPriceRaw, promoAmountRaw);
    double taxAmountRaw      = priceCalculator.calculateCost(plan, discountPriceRaw);

    String promoAmountVal = "-" + AppUtils.formatCurrency(promoAmountRaw, network);
    // The discount row is placed right after the "Plan" row, and the existing tax and total rows
    // are updated in place rather than added again.
    view.insertDiscountRow(R.string.promo_code, promoAmountVal, "PromoCode", "Plan");
    view.updateRowValue("Tax",   AppUtils.formatCurrency(taxAmountRaw, network));
    view.updateRowValue("Total", AppUtils.formatCurrency(discountPriceRaw + taxAmountRaw, network));
  }
}
