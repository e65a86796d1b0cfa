/*
 * Add-card screen used in billing. When a card is saved, it stores the card and shows notification
 * type 10, then passes the card to paymentMethodHandler. A notification action repeats that with
 * the stored card. onComplete finishes the screen. A failure shows a notification whose type
 * depends on whether a card had already been stored.
 */
package com.renrizo.app.ui.billing;

import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.ui.payment.addcard.details.PaymentAddCardDetailsFragment;
import com.renrizo.app.uitopnotification.TopNotification;

public class BillingAddCardDetailsFragment extends PaymentAddCardDetailsFragment {

    /**
     * Stays null until showCard runs; onFailure checks it to choose the notification type.
     */
    private CreditCard creditCard = null;


    private void showCardAdded(CreditCard creditCard) {
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(10);
        showTopNotification(builder.build());
        paymentMethodHandler.showResult(creditCard);
    }


    // PaymentAddCardDetailsFragment implementation

    @Override
    public void showCard(CreditCard card) {
        creditCard = card;
        showCardAdded(card);
    }

    @Override
    public void onNotificationAction(int type) {
        showCardAdded(creditCard);
    }

    @Override
    public void onComplete() {
        finish();
    }

    @Override
    public void onFailure(Throwable throwable, String message) {
        try {
            // Gives 21 after a card has been stored and 22 before that.
            int notificationType = creditCard != null ? 21 : 22;
            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(notificationType);
            showTopNotification(builder.build());

        } catch (Exception e) {
            // Any exception from building or showing the notification is printed and not rethrown.
            e.printStackTrace();
        }
    }
}
