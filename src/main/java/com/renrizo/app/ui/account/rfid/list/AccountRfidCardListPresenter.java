/*
 * Drives the RFID card list view. It sets the title and navigation mode when the view is ready or
 * shown again, and sorts cards before showing them. It routes a selected card by type, and makes
 * refreshCards simply ask the view to go back. Every method uses the view field from
 * BasePresenter, so a view must be attached first.
 */
package com.renrizo.app.ui.account.rfid.list;

import com.cdphpcycle.R;
import com.google.android.material.snackbar.Snackbar;
import com.renrizo.app.common.Comparators.CardComparator;
import com.renrizo.app.rfid.RfidCard;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

import java.util.Collections;
import java.util.List;

public class AccountRfidCardListPresenter extends BasePresenter<AccountRfidCardListView> implements Presenter<AccountRfidCardListView> {

    public void refreshCards() {
        // Does not reload any cards; the view handles back.
        view.handleBack();
    }

    public void onViewReady() {
        view.setTitle(R.string.access_cards);
        view.setNavigationMode(1);
    }

    public void onStartLoading() {
        view.setTitle(R.string.access_cards);
        view.setNavigationMode(1);
        view.hideProgress();
    }

    public void onStopLoading() {
        view.hideProgress();
    }

    public void onCardSelected(RfidCard card) {
        if (card == null) {
            return;
        }

        // Only CUSTOM cards open the details screen; PREDEFINED cards show a message instead.
        switch (card.getType()) {
            case CUSTOM:
                view.openCardDetails(card);
                break;

            case PREDEFINED:
                view.showMessage(R.string.you_cant_edit_this_membership_card, Snackbar.LENGTH_LONG);
                break;
        }
    }

    public void sortAndShowCards(List<RfidCard> cards) {
        // Sorts the given list in place with CardComparator, then shows that same list.
        Collections.sort(cards, new CardComparator());
        view.showCards(cards);
    }
}
