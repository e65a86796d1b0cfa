/*
 * Contract between the card list fragment and its presenter; the adapter reports clicks through
 * onCardClicked, and the presenter calls the other two methods.
 */
package com.renrizo.app.ui.account.rfid.list;

import com.renrizo.app.rfid.RfidCard;
import com.renrizo.app.ui.account.rfid.base.AccountRfidBaseView;

import java.util.List;

public interface AccountRfidCardListView extends AccountRfidBaseView {
    void onCardClicked(RfidCard card);
    void openCardDetails(RfidCard card);
    void showCards(List<RfidCard> cards);
}
