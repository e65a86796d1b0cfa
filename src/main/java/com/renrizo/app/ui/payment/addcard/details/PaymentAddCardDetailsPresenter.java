/*
 * Makes the decisions for the card-details step and drives the screen through
 * PaymentAddCardDetailsView. It sizes the CSC field by card brand, toggles the next button, builds
 * the submit call and maps handler success or errors to notifications. Every method uses the view
 * field from BasePresenter, so each relies on the fragment having attached itself first.
 */
package com.renrizo.app.ui.payment.addcard.details;

import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.core.card.CardUtils;

public class PaymentAddCardDetailsPresenter
        extends BasePresenter<PaymentAddCardDetailsView>
        {
    public PaymentAddCardDetailsPresenter() {
    }

    /**
     * Returns silently on a null user. Otherwise it passes the data to the view's handler, shows a
     * type-10 notification, hides the keyboard and disables the button. The button is re-enabled
     * only by handleError when a message is present.
     */
    public void submit(User user, String cardNumber, String expirationMonth, String expirationYear, String cvc) {
        if (user == null) {
            return;
        }

        view.updatePaymentDetails(
                user.getFirstName(),
                user.getLastName(),
                cardNumber,
                expirationMonth,
                expirationYear,
                cvc
        );

        view.showTopNotification(new TopNotification.Builder()
                .setType(10)
                .build());
        view.hideKeyboard();
        view.setButtonEnabled(false);
    }

    /**
     * A number that brandOf classifies as AMERICAN_EXPRESS gets a 4-character CSC and any other
     * gets 3; after that, the date field is focused.
     */
    public void setCardNumber(final String cardNumber) {
        if(cardNumber == null) {
            return;
        }

        CreditCard.CardType cardType = CardUtils.brandOf(cardNumber);
        if(cardType == CreditCard.CardType.AMERICAN_EXPRESS){
            view.setNumberMaxLength(4);
        } else {
            view.setNumberMaxLength(3);
        }

        view.showDateError();
    }

    public void handleSuccess(CreditCard card) {
        view.hideTopNotification();
        view.showCard(card);
    }

    /**
     * A null message shows a type-22 notification and leaves the button disabled. A non-null
     * message shows a type-13 notification and a snackbar, and re-enables the button for another
     * attempt. Exceptions thrown by the view are printed, not rethrown.
     */
    public void handleError(Throwable error, String message) {
        try {
            if(message == null) {
                view.showTopNotification(new TopNotification.Builder()
                        .setType(22)
                        .build());
                return;
            }

            view.showTopNotification(new TopNotification.Builder()
                    .setType(13)
                    .build());
            view.showSnackbar(message);
            view.setButtonEnabled(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onDateComplete() {
        view.showNumberError();
    }

    public void updateButtonState(boolean dateComplete, boolean cvcComplete) {
        view.setButtonVisible(dateComplete && cvcComplete);
    }
}
