/*
 * Drives the card-number step. Each start clears the number, contact and count stored in the
 * shared RideSession, sets the payment mode to credit card and focuses the number field. Card-type
 * changes become icon resources, and completeness toggles the next button. A non-null number is
 * stored with setName, and the details step later reads it with getName.
 */
package com.renrizo.app.ui.signup.payment.creditcard.number;

import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.creditcard.PaymentType;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.ui.card.icon.CardIcons;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

public class CreditCardNumberPresenter
        extends BasePresenter<CreditCardNumberView>
        {

    private RideSession cardData;

    public CreditCardNumberPresenter(RideSession cardData) {
        this.cardData = cardData;
    }

    private void updateCardIcon(CreditCard.CardType type) {
        int resId = CardIcons.getCardIconRes(type);
        view.setCardIcon(resId);
    }

    public void showCardIcon(CreditCard.CardType type) {
        updateCardIcon(type);
    }

    public void onResume() {
        cardData.clearContact();
        cardData.clearName();
        // This also drops any saved-card id that the options screen set through setCount.
        cardData.clearCount();
        cardData.setMode(PaymentType.CREDIT_CARD);
        view.onCardNumberError();
    }

    public void onBack() {
        cardData.clearContact();
        cardData.clearName();
    }

    public void hideButton() {
        view.setButtonVisible(false);
    }

    public void showButton() {
        view.setButtonVisible(true);
    }

    public void saveCard(String number) {
        if (number == null) {
            // A null number returns without finishing, so the user stays on this step.
            return;
        }

        cardData.setName(number);
        view.finishSignUp();
    }
}
