/*
 * Holds the selected network and drives the add-funds amount screen. setNetwork stores it and
 * sends the minimum hint, currency symbol and colored balance to the view; validateAmount and
 * onSubmitAmount later read that stored network. Until a network with a subscription is set, every
 * amount is invalid and submit does nothing.
 */
package com.renrizo.app.ui.memberships.addfunds.amount;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.creditcard.PaymentType;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

import java.util.Currency;

public class MembershipsAddFundsAmountPresenter extends BasePresenter<MembershipsAddFundsAmountView> {

    private Network selectedNetwork;
    private NumberFormatter priceFormatter;

    public MembershipsAddFundsAmountPresenter(NumberFormatter formatter) {
        priceFormatter = formatter;
    }

    /**
     * A comma counts as a decimal point, so "1,5" is 1.5. A positive balance accepts any amount
     * from 1; a zero or negative balance also needs at least its absolute value, e.g. balance
     * -5.50 rejects 3 and accepts 6. Unparseable text, or no network yet, lands in the catch and
     * returns false.
     */
    private boolean isValidAmount(String amount) {
        boolean valid = false;
        try {
            double amountValue = Double.parseDouble(amount.replace(",", "."));
            double balance = selectedNetwork.getSubscription().getBalance();

            // at least 1, and enough to cover a negative balance
            if (amountValue >= 1) {
                if (balance > 0) valid = true;
                else if (amountValue >= Math.abs(balance)) valid = true;
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return valid;
    }

    private void updateBalanceValue(Network selectedNetwork) {
        double balance = selectedNetwork.getSubscription().getBalance();
        String formattedBalanceValue = priceFormatter.formatCurrency(balance, selectedNetwork.getDetails().getCurrency());
        // A zero balance takes the positive color.
        int color = balance >= 0 ? R.color.memberships_text_positive : R.color.memberships_text_negative;
        view.setBalanceValue(formattedBalanceValue, color);
    }

    private void showCurrencySymbol(Network selectedNetwork) {
        String currency = null;
        try {
            currency = Currency.getInstance(selectedNetwork.getDetails().getCurrency()).getSymbol();
        } catch (Exception e) {
            e.printStackTrace();
            // Currency.getInstance throws for a code it does not know, so the upper-cased code is
            // shown instead of a symbol.
            currency = selectedNetwork.getDetails().getCurrency().toUpperCase();
        }
        view.setTitle(currency);
    }

    private void showMinimumAmount(Network selectedNetwork) {
        double balance = selectedNetwork.getSubscription().getBalance();
        double amount = 0;
        // The hint is the minimum text, a space and the double, e.g. 1.0 for a zero or positive
        // balance and 5.5 for -5.5.
        if (balance < 0) amount = Math.abs(selectedNetwork.getSubscription().getBalance());
        else amount = 1;
        String minimumText = App.getAppContext().getResources().getString(R.string.minimum);
        view.setAmountHint(minimumText + " " + amount);
    }

    public void setNetwork(Network network) {
        // Such a network is ignored and any earlier selection stays.
        if (network == null || network.getSubscription() == null)
            return;
        selectedNetwork = network;
        showMinimumAmount(network);
        showCurrencySymbol(network);
        updateBalanceValue(network);
    }

    public void validateAmount(String amount) {
        boolean isValid = isValidAmount(amount);
        view.setSubmitEnabled(isValid);
    }

    public void onAmountChanged(String amount) {
        view.setToolbarTitle(R.string.add_funds);
        // Empty text focuses the field and opens the keyboard, each time onStart runs.
        if (amount.length() == 0) view.focusAmountInput();
        validateAmount(amount);
    }

    public void onSubmitAmount(String amount) {
        if (selectedNetwork == null || selectedNetwork.getSubscription() == null) return;

        boolean hasFastTransfer = false;
        // A payment plan offering FAST_TRANSFER or a credit card on the subscription is enough to
        // continue.
        if (selectedNetwork.getDetails().getPaymentPlan() != null) {
            hasFastTransfer = selectedNetwork.getDetails().getPaymentPlan().getPaymentMethods().contains(PaymentType.FAST_TRANSFER);
        }
        boolean hasActiveCard = selectedNetwork.getSubscription().getHasCreditCard();

        if (!hasFastTransfer && !hasActiveCard) {
            view.showSnackbar(R.string.you_dont_have_active_credit_card_for_this_subscription);
            return;
        }

        try {
            // The range is not rechecked here; an unparseable value only prints a stack trace and
            // nothing opens.
            float amountValue = Float.parseFloat(amount.replace(",", "."));
            view.hideKeyboard();
            view.openPaymentScreen(selectedNetwork, amountValue);
        } catch (Exception e) {
            e.printStackTrace();
        }

    }
}
