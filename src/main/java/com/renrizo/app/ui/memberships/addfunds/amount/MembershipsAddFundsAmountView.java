/*
 * Calls the presenter makes on the add-funds amount screen; setBalanceValue takes a color resource
 * id and openPaymentScreen the parsed float amount.
 */
package com.renrizo.app.ui.memberships.addfunds.amount;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.ui.profile.ProfileView;

public interface MembershipsAddFundsAmountView extends ProfileView {

    public void setAmountHint(String amount);

    public void openPaymentScreen(Network network, float amount);

    public void focusAmountInput();

    @Override
    public void hideKeyboard();

    public void setTitle(String s);

    public void setSubmitEnabled(boolean enabled);

    public void setBalanceValue(String formattedValue, int color);
}
