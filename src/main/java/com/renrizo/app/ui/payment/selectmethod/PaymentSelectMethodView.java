/*
 * Screen actions the select-method presenter calls. setItemsEnabled assumes showPaymentMethods has
 * already set the list adapter.
 */
package com.renrizo.app.ui.payment.selectmethod;

import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.ui.profile.ProfileView;

import java.util.List;

public interface PaymentSelectMethodView extends ProfileView {

    void openAddCard();

    void showPaymentMethods(boolean hasFastTransfer, List<CreditCard> creditCards);

    void setItemsEnabled(boolean enabled);

    void openRedirect(String redirectUrl);
}
