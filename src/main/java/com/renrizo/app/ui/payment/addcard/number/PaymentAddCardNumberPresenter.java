/*
 * Maps card-number events to view updates: init focuses the number field and sets the title, type
 * changes swap the icon through CardIcons, and completeness toggles the next button.
 */
package com.renrizo.app.ui.payment.addcard.number;

import com.cdphpcycle.R;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.ui.card.icon.CardIcons;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

public class PaymentAddCardNumberPresenter
        extends BasePresenter<PaymentAddCardNumberView>
        {

    public void init(){
        view.showCardError();
        view.setToolbarTitle(R.string.add_new_card);
    }

    public void onCardTypeChanged(CreditCard.CardType cardType) {
        int iconRes = CardIcons.getCardIconRes(cardType);
        view.setCardIcon(iconRes);
    }

    public void onCardIncomplete() {
        view.setButtonVisible(false);
    }

    public void onCardComplete() {
        view.setButtonVisible(true);
    }

    /**
     * A null card number is ignored; any other opens the details step.
     */
    public void submit(String cardNumber) {
        if(cardNumber == null) {
            return;
        }

        view.openDetails(cardNumber);
    }
}
