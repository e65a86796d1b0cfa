/*
 * Drives the expiry-date and security-code step. It reads the card number that the number step
 * stored in the shared RideSession and sizes the security-code field for that card's brand. It
 * shows the next button only when both fields are valid, and it stores month, year and code back
 * into the session before finishing the step. Each start and each back press first clears any
 * stored contact data.
 */
package com.renrizo.app.ui.signup.payment.creditcard.details;

import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.core.card.CardUtils;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

public class CreditCardDetailsPresenter
        extends BasePresenter<CreditCardDetailsView>
        {

    private RideSession cardData;

    public CreditCardDetailsPresenter(RideSession cardData) {
        this.cardData = cardData;
    }

    public void onResume() {
        cardData.clearContact();

        String cardNumber = cardData.getName();

        // With no stored number there is no brand to check, so the field keeps its current length
        // and focus is not moved.
        if (cardNumber == null) {
            return;
        }

        CreditCard.CardType type = CardUtils.brandOf(cardNumber);

        // American Express cards take a four-digit security code
        if (type == CreditCard.CardType.AMERICAN_EXPRESS) {
            view.setMaxLength(4);
        } else {
            view.setMaxLength(3);
        }

        view.onExpiryError();
    }

    public void onBack() {
        cardData.clearContact();
    }

    public void onCardNumberError() {
        view.onCardNumberError();
    }

    /**
     * Both flags must be true: a valid date with an invalid code gives false and hides the button.
     */
    public void updateButtonState(boolean isContactCorrect, boolean isCscCorrect) {
        view.setButtonVisible(isContactCorrect && isCscCorrect);
    }

    public void saveCard(String month, String year, String csc) {
        cardData.setContact(month, year, csc);
        view.finishSignUp();
    }
}
