/*
 * Builds the payment options list from the payment methods of the session's payment source and
 * records the user's choice in the shared RideSession. onResume clears the session count, then
 * asks the view for rows in a fixed order. Each click handler stores the payment mode, plus the
 * card id for a saved card, before finishing the step.
 */
package com.renrizo.app.ui.signup.payment.options;

import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.creditcard.PaymentType;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

import java.util.List;

public class PaymentOptionsPresenter
        extends BasePresenter<PaymentOptionsView>
        {

    private RideSession cardData;

    public PaymentOptionsPresenter(RideSession cardData) {
        this.cardData = cardData;
    }

    /**
     * Rows come in this order: saved cards, fast transfer, add card. For example, both methods and
     * two saved cards give card, card, fast transfer, add card.
     */
    private void showOptions(boolean isCard, boolean isTransfer) {
        if (isCard) {
            List<CreditCard> savedCards = cardData.getOptionsList();
            view.showSavedCards(savedCards);
        }
        if (isTransfer) {
            view.addFastTransferItem();
        }
        if (isCard) {
            view.addAddCardItem();
        }
    }

    /**
     * Shows no saved cards; with both methods available, the rows are fast transfer followed by a
     * plain credit card row.
     */
    private void showFallbackOptions(boolean isCard, boolean isTransfer) {
        if (isTransfer) {
            view.addFastTransferItem();
        }
        if (isCard) {
            view.addCreditCardItem();
        }
    }

    public void onResume() {
        cardData.clearCount();

        List<PaymentType> paymentTypes = cardData.getPaymentSource().getPaymentMethods();

        boolean isCard = paymentTypes.contains(PaymentType.CREDIT_CARD);
        boolean isTransfer = paymentTypes.contains(PaymentType.FAST_TRANSFER);

        // A ride id of exactly 5 selects the fallback list; any other id gets the full list.
        boolean isInbuildCard = cardData.getRideId() == 5;

        if (isInbuildCard == false) {
            showOptions(isCard, isTransfer);
        } else {
            showFallbackOptions(isCard, isTransfer);
        }
    }

    public void onBack() {
        cardData.clearCount();
    }

    public void onSavedCardClicked(CreditCard card) {
        cardData.setCount(card.getCardId());
        cardData.setMode(PaymentType.CREDIT_CARD);
        view.finishSignUp();
    }

    public void onFastTransferClicked() {
        cardData.setMode(PaymentType.FAST_TRANSFER);
        view.finishSignUp();
    }

    /**
     * Makes the same session changes as onCreditCardClicked; the two differ only in which row
     * triggers them.
     */
    public void onAddCardClicked() {
        cardData.clearCount();
        cardData.setMode(PaymentType.CREDIT_CARD);
        view.finishSignUp();
    }

    public void onCreditCardClicked() {
        cardData.clearCount();
        cardData.setMode(PaymentType.CREDIT_CARD);
        view.finishSignUp();
    }
}
