/*
 * Drives the sign-up confirmation screen. start reads the chosen plan from the shared RideSession,
 * settles the auto-renewal choice, shows the old and new plan names when a plan is changed, and
 * builds the summary text. toggleAutoRenewal flips the stored choice and rebuilds the summary.
 * retry sends one of five requests, picked by the session's ride id. Its result goes either to a
 * success handler, which stores the subscription state and user and finishes sign-up, or to
 * handleError, which turns API errors into notifications and, for some screen codes, into
 * navigation.
 */
package com.renrizo.app.ui.signup.confirmation;

import android.content.Context;
import android.util.SparseArray;

import com.cdphpcycle.R;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.exception.PaymentApiException;
import com.renrizo.app.data.DataSource;
import com.renrizo.app.model.PromoCode;
import com.renrizo.app.model.aggregate.UserTokenSubscription;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.model.data.subscription.SubscriptionReactivate;
import com.renrizo.app.model.data.subscription.SubscriptionSignUp;
import com.renrizo.app.model.data.subscription.SubscriptionUpdate;
import com.renrizo.app.o.j.token.Token;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.PaymentPlanFormatter;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

import io.reactivex.functions.Consumer;

import kotlin.Pair;

public class ConfirmationPresenter extends BasePresenter<ConfirmationView> {

    private DataSource apiClient;
    /**
     * Used to read string resources and passed to ApiErrors.buildErrorMessages.
     */
    private Context context;
    /**
     * Shared sign-up state: the selected plan and network, the promo code, the auto-renew flag and
     * the ride id that retry uses to pick a request.
     */
    private RideSession purchaseStore;
    private SessionManager accountService;
    private DateTimeHelper dateFormatter;
    private PaymentPlanFormatter priceCalculator;


    public ConfirmationPresenter(Context context, DataSource apiClient, RideSession purchaseStore, SessionManager accountService,
                                 DateTimeHelper dateTimeHelper, PaymentPlanFormatter priceCalculator) {
        this.context = context;
        this.purchaseStore = purchaseStore;
        this.accountService = accountService;
        this.apiClient = apiClient;
        this.dateFormatter = dateTimeHelper;
        this.priceCalculator = priceCalculator;

    }

    private void onReactivateSuccess(Pair result) throws Exception {
        handleSubscriptionSuccess(result, "Reactivate");
    }

    private void onReactivateError(Throwable throwable) throws Exception {
        handleError(throwable, "Reactivate");
    }

    private void trackEvent(String event) {
        AppUtils.noOpSecond();
    }

    private void trackError(String event, String error) {
        AppUtils.noOpSecond();
    }

    /**
     * Covers every throwable that is not a PaymentApiException.
     */
    private void showUnexpectedErrorNotification() {
        ConfirmationView view = this.view;
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(22);
        view.showNotification(builder.build());
    }

    /**
     * Shared by the add, change, resubscribe and reactivate paths. It stores the returned
     * subscription state and user, clears the top notification through hideProgress, then finishes
     * sign-up. The pair must hold the User first and the SubscriptionState second.
     */
    private void handleSubscriptionSuccess(Pair<User, NetworkSubscription.SubscriptionState> result, String event) {
        trackEvent(event);
        User account = result.getFirst();
        NetworkSubscription.SubscriptionState subscriptionState = result.getSecond();
        purchaseStore.setSortOrder(subscriptionState);
        accountService.saveUser(account);
        this.view.hideProgress();
        this.view.finishSignUp();
    }

    /**
     * Registration also returns a token, so the user is logged in with it rather than only saved;
     * the other steps match handleSubscriptionSuccess.
     */
    private void onRegisterSuccess(UserTokenSubscription result) {
        trackEvent("Register");
        User account = result.getUser();
        Token newJwt = result.getToken();
        NetworkSubscription.SubscriptionState subscriptionState = result.getSubscriptionState();
        purchaseStore.setSortOrder(subscriptionState);

        accountService.login(newJwt, account);
        this.view.hideProgress();
        this.view.finishSignUp();
    }

    private void handleErrorsAndOpenPlans(SparseArray<String> errors, String event) {
        showErrors(errors, event);
        view.openPlanSelection();
    }

    private void handleFieldErrors(SparseArray<String> errors, String event) {
        showErrors(errors, event);
    }

    private void showErrorMessage(String errorMessage, String event) {
        showErrorNotification(errorMessage, event);
    }

    /**
     * Re-enables the submit button first so the user can try again. A PaymentApiException that
     * carries a message shows that message. Otherwise its first-errors pair gives a screen code
     * and field errors: 1 shows them, 2 also opens plan selection, and 3 also ends the flow
     * through handleErrorsAndFinish. Any other code, or no errors at all, shows the unknown-error
     * notification.
     */
    private void handleError(Throwable throwable, String event) {
        try {
            this.view.setButtonEnabled(true);

            if (throwable instanceof PaymentApiException) {
                if ((((PaymentApiException) throwable).getErrorMessage() != null)) {
                    showErrorMessage(((PaymentApiException) throwable).getErrorMessage(), event);
                } else if (((PaymentApiException) throwable).getFirstErrors() != null) {
                    Integer errorScreen = ((PaymentApiException) throwable).getFirstErrors().first;
                    SparseArray<String> errors = ((PaymentApiException) throwable).getFirstErrors().second;

                    if (errorScreen == 1) {
                        handleFieldErrors(errors, event);
                    } else if (errorScreen == 2) {
                        handleErrorsAndOpenPlans(errors, event);
                    } else if (errorScreen == 3) {
                        handleErrorsAndFinish(errors, event);
                    } else {
                        showUnknownError(event);
                    }
                } else {
                        showUnknownError(event);
                }
            } else {
                showUnexpectedErrorNotification();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Screen code 3: after the errors are shown, the view returns to the summary, and the promo
     * code, name, contact and count are cleared from the session.
     */
    private void handleErrorsAndFinish(SparseArray<String> errors, String event) {
        showErrors(errors, event);
        view.showSuccess();
        purchaseStore.setMode(null);
        purchaseStore.clearName();
        purchaseStore.clearContact();
        purchaseStore.clearCount();
    }

    private void showUnknownError(String event) {
        trackError(event, "Unknown error");
        ConfirmationView view = this.view;
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(13);
        view.showNotification(builder.build());
    }

    private void onRegisterError(Throwable throwable) throws Exception {
        handleError(throwable, "Register");
    }

    /**
     * Clearing the saved flag makes the next start recompute the default in updateAutoRenewal; the
     * fragment calls this on back press.
     */
    public void resetAutoRenewal() {
        purchaseStore.setFlag(null);
    }

    /**
     * Only subscription plans get a flag. With no saved choice, the default is on unless the
     * transfer is fast or the plan does not auto-renew; a saved choice wins over the default. For
     * example, a null flag, no fast transfer and an auto-renewing plan give true, and true is
     * stored.
     */
    private void updateAutoRenewal(PaymentPlan paymentPlan) {
        if (paymentPlan.getType() == PaymentPlan.PlanType.SUBSCRIPTION) {
            boolean isFastTransfer = purchaseStore.isFastTransfer();
            Boolean flag = purchaseStore.getSavedFlag();

            boolean renewal;

            if (flag == null) {
                if (isFastTransfer || !paymentPlan.isAutoRenewSubscription())
                    renewal = false;
                else
                    renewal = true;
            } else {
                renewal = purchaseStore.getSavedFlag();
            }

            boolean showAutoRenewal;

            // The toggle is hidden for a fast transfer, for a plan that forbids changing the
            // setting, or for ride id 5 (reactivate).
            if (isFastTransfer || paymentPlan.isDisableAutoRenewSubscriptionChange() || purchaseStore.getRideId() == 5) {
                showAutoRenewal = false;
            } else {
                showAutoRenewal = true;
            }

            // Even when the toggle is hidden, the flag is stored, so the summary still prices by
            // it; this code only ever turns the layout's visibility on.
            if (showAutoRenewal) {
                this.view.setPriceVisible(true);
                this.view.setAutoRenewal(renewal);
            }
            purchaseStore.setFlag(renewal);
        }
    }

    /**
     * A null source gives an empty string, so the chained placeholder fills keep working on a
     * missing message.
     */
    private String replacePlaceholder(String source, String placeholder, String value) {
        return source == null ? "" : source.replace(placeholder, value);
    }

    /**
     * Only for ride id 4 (change plan): shows the previous plan from getPaymentMethod beside the
     * newly chosen one; with no previous plan, the section is left as it is.
     */
    private void updatePlanInfo(PaymentPlan paymentPlan) {
        if (purchaseStore.getRideId() == 4) {
            PaymentPlan oldPlan = purchaseStore.getPaymentMethod();
            if (oldPlan == null) return;
            view.setPlanInfoVisible(true);
            view.setPlanInfo(oldPlan.getName(), paymentPlan.getName());
        }
    }

    private String formatPrice(String source, double price, Network network) {
        return replacePlaceholder(source, "[plan_price]", AppUtils.formatCurrency(price, network));
    }

    /**
     * Does nothing until both a plan and a network are chosen.
     */
    private void updateSummary() {
        Network network = purchaseStore.getStation();
        PaymentPlan paymentPlan = purchaseStore.getPaymentSource();

        if (paymentPlan == null || network == null) return;

        double cost, tax;
        String summaryJson;

        switch (paymentPlan.getType()) {

            // Although written first, default takes every type other than PAY_AS_YOU_GO and
            // SEASONAL, because Java matches case labels regardless of their order. This pricing
            // depends on the auto-renew flag, which is why toggleAutoRenewal rebuilds the summary.
            default:
                PromoCode promoCode = purchaseStore.getMode();
                Boolean flag = purchaseStore.getSavedFlag();
                cost = calculateSubscriptionPrice(paymentPlan, promoCode, flag);
                tax = priceCalculator.calculateCost(paymentPlan, cost);
                summaryJson = getSubChargeMessage(paymentPlan, flag);
                summaryJson = formatPlanPeriod(summaryJson, paymentPlan);
                summaryJson = formatSubChargePeriod(summaryJson, paymentPlan);
                summaryJson = formatInstalmentsInfo(summaryJson);
                break;

            // The price is computed from the amount stored in the session.
            case PAY_AS_YOU_GO:
                Double amount = purchaseStore.getAmount();
                cost = priceCalculator.getTotalPrice(paymentPlan, amount);
                tax = priceCalculator.calculateCost(paymentPlan, cost);
                summaryJson = context.getResources().getString(R.string.summary_paug_message);
                break;

            // Seasonal pricing ignores the auto-renew flag, but the promo code still discounts the
            // fee.
            case SEASONAL:
                cost = calculateSeasonalPrice(paymentPlan, purchaseStore.getMode());
                tax = priceCalculator.calculateCost(paymentPlan, cost);
                summaryJson = context.getResources().getString(R.string.summary_subscription_seasonal_message);
                summaryJson = formatSeasonalExpire(summaryJson, paymentPlan, network);
                break;
        }


        // Example: a cost of 20.0 and a tax of 1.5 fill [plan_price] with 21.5 formatted in the
        // network's currency, and fill [tax] with 1.5; with a tax of 0, the tax phrase is removed
        // instead.
        double totalPrice = cost + tax;
        summaryJson = formatPrice(summaryJson, totalPrice, network);
        summaryJson = formatTax(summaryJson, tax, network);
        this.view.setSummary(summaryJson);
    }

    /**
     * The expiry date is formatted in the network's own timezone.
     */
    private String formatSeasonalExpire(String source, PaymentPlan paymentPlan, Network network) {
        String dateText = dateFormatter.format(DateTimeHelper.DateTimeFormat.DATE_SHORT, paymentPlan.getSeasonalEndAt(), network.getDetails().getTimezone());
        return replacePlaceholder(source, "[seasonal_expire]", dateText);
    }

    /**
     * Joins the error map into one localized text through ApiErrors, then reports it like any
     * other message.
     */
    private void showErrors(SparseArray<String> errors, String event) {
        String errorText = ApiErrors.buildErrorMessages(context, errors);
        showErrorNotification(errorText, event);
    }

    /**
     * The [instalments_info] placeholder always takes the same fixed resource string.
     */
    private String formatInstalmentsInfo(String source) {
        String messageText = context.getResources().getString(R.string.summary_subscription_sub_charge_info);
        return replacePlaceholder(source, "[instalments_info]", messageText);
    }

    /**
     * Shows the text through the view's showError, which reaches the activity presenter's
     * showMessage, and also raises a top notification of the same type that showUnknownError uses.
     */
    private void showErrorNotification(String errorText, String event) {
        trackError(event, errorText);
        this.view.showError(errorText);
        ConfirmationView view = this.view;
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(13);
        view.showNotification(builder.build());
    }

    private String formatSubChargePeriod(String source, PaymentPlan paymentPlan) {
        String periodText = priceCalculator.formatPeriod(paymentPlan.getInstalmentPeriod(), false);
        return replacePlaceholder(source, "[plan_sub_charge_period]", periodText);
    }

    /**
     * formatPeriod gets true for the plan period and false for the instalment period; each result
     * fills its own placeholder.
     */
    private String formatPlanPeriod(String source, PaymentPlan paymentPlan) {
        String periodText = priceCalculator.formatPeriod(paymentPlan.getSubscriptionFeePeriod(), true);
        return replacePlaceholder(source, "[plan_period]", periodText);
    }

    /**
     * A zero tax removes the localized tax-included phrase, together with its leading space,
     * instead of filling [tax]; any other amount fills [tax] with the formatted currency.
     */
    private String formatTax(String source, double tax, Network network) {
        if (source == null) return "";

        if (tax == 0) {
            String taxText = " " + context.getResources().getString(R.string.tax_include);
            return source.replace(taxText, "");
        }

        String taxText = AppUtils.formatCurrency(tax, network);
        return source.replace("[tax]", taxText);
    }

    /**
     * Starts from the plan's subscription fee, not getPlanPrice, and then applies any promo code.
     */
    private double calculateSeasonalPrice(PaymentPlan paymentPlan, PromoCode promoCode) {
        double cost = paymentPlan.getSubscriptionFeeAmount();
        return priceCalculator.applyDiscount(cost, promoCode);
    }

    /**
     * The discount applies only to a non-instalment plan whose auto-renewal is explicitly off. For
     * example, a non-instalment plan with the flag false is discounted, while a true or null flag,
     * or any instalment plan, keeps the full plan price.
     */
    private double calculateSubscriptionPrice(PaymentPlan paymentPlan, PromoCode promoCode, Boolean isAutoRenew) {
        double cost = priceCalculator.getPlanPrice(paymentPlan);

        if (!paymentPlan.isInstalment() && isAutoRenew != null && !isAutoRenew)
            return priceCalculator.applyDiscount(cost, promoCode);

        return cost;
    }

    /**
     * Picks the on or off wording from the instalment and auto-renew flags; a null flag gives an
     * empty string, and every later fill leaves it empty.
     */
    private String getSubChargeMessage(PaymentPlan paymentPlan, Boolean isAutoRenew) {
        String source = "";
        boolean isInstalment = paymentPlan.isInstalment();

        if (isInstalment) {
            if (isAutoRenew != null) {
                source = context.getResources().getString(isAutoRenew ? R.string.summary_subscription_sub_charge_message_on : R.string.summary_subscription_sub_charge_message_off);
            }
        } else {
            if (isAutoRenew != null) {
                source = context.getResources().getString(isAutoRenew ? R.string.summary_subscription_default_message_on : R.string.summary_subscription_default_message_off);
            }
        }

        return source;
    }

    private void onAddSubscriptionSuccess(Pair result) throws Exception {
        handleSubscriptionSuccess(result, "Add Subscription");
    }

    private void onAddSubscriptionError(Throwable throwable) throws Exception {
        handleError(throwable, "Add Subscription");
    }

    private void onChangePlanSuccess(Pair result) throws Exception {
        handleSubscriptionSuccess(result, "Change Plan");

    }

    private void onChangePlanError(Throwable throwable) throws Exception {
        handleError(throwable, "Change Plan");

    }

    private void onResubscribeSuccess(Pair result) throws Exception {
        handleSubscriptionSuccess(result, "Resubscribe");
    }

    private void onResubscribeError(Throwable throwable) throws Exception {
        handleError(throwable, "Resubscribe");
    }

    /**
     * Shows the submit button before checking for a plan. Order matters here: updateSummary reads
     * the flag that updateAutoRenewal has just stored.
     */
    public void start() {
        this.view.showButton();
        PaymentPlan paymentPlan = purchaseStore.getPaymentSource();

        if (paymentPlan == null) return;

        updateAutoRenewal(paymentPlan);
        updatePlanInfo(paymentPlan);
        updateSummary();
    }

    /**
     * Does nothing when no flag is stored, as for non-subscription plans or after resetAutoRenewal
     * until start runs again.
     */
    public void toggleAutoRenewal() {
        Boolean flag = purchaseStore.getSavedFlag();

        if (flag == null) return;

        flag = !flag;
        this.view.setAutoRenewal(flag);
        purchaseStore.setFlag(flag);
        updateSummary();
    }

    /**
     * Disables the submit button and shows a top notification before sending. On success,
     * hideProgress clears that notification; on failure, handleError re-enables the button.
     */
    public void retry() {
        this.view.setButtonEnabled(false);
        ConfirmationView view = this.view;
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(11);
        view.showNotification(builder.build());

        io.reactivex.Observable disposable;
        Consumer success = null;
        Consumer error = null;

        // 1 register, 2 add subscription, 3 resubscribe, 4 change plan, 5 reactivate
        switch (purchaseStore.getRideId()) {
            case 1:
                SubscriptionSignUp request = purchaseStore.getRideView();
                disposable = apiClient.getTripSummary(request);
                success = (Consumer<UserTokenSubscription>) result -> onRegisterSuccess(result);
                error = (Consumer<Throwable>) throwable -> onRegisterError(throwable);
                break;
            case 2:
                SubscriptionUpdate addSubRequest = purchaseStore.buildRequest();
                disposable = apiClient.loadRoutes(addSubRequest);
                success = (Consumer<Pair>) result -> onAddSubscriptionSuccess(result);
                error = (Consumer<Throwable>) throwable -> onAddSubscriptionError(throwable);
                break;
            case 4:
                SubscriptionUpdate changePlanRequest = purchaseStore.buildRequest();
                disposable = apiClient.loadTrips(changePlanRequest);
                success = (Consumer<Pair>) result -> onChangePlanSuccess(result);
                error = (Consumer<Throwable>) throwable -> onChangePlanError(throwable);
                break;
            case 3:
                SubscriptionUpdate reactivateRequest = purchaseStore.buildRequest();
                disposable = apiClient.loadAlternatives(reactivateRequest);
                success = (Consumer<Pair>) result -> onResubscribeSuccess(result);
                error = (Consumer<Throwable>) throwable -> onResubscribeError(throwable);
                break;
            case 5:
                SubscriptionReactivate reactivateNoPayment = purchaseStore.getStateView();
                disposable = apiClient.loadNearby(reactivateNoPayment);
                success = (Consumer<Pair>) result -> onReactivateSuccess(result);
                error = (Consumer<Throwable>) throwable -> onReactivateError(throwable);
                break;
            // An unrecognised ride id sends no request.
            default:
                return;
        }

        // Both consumers receive the outcome of the Observable that the chosen data source call
        // returned.
        disposable.subscribe(success, error);
    }
}
