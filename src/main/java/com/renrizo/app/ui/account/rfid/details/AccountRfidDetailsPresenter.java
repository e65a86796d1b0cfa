/*
 * Holds the card being viewed and sends rename and remove requests through RfidService. Each
 * request disables the matching controls and shows the type 11 notification. Success reloads the
 * card list through refresh, while failure turns the controls back on and shows a type 22
 * notification. Without a card, renames are ignored and no remove confirmation is offered.
 */
package com.renrizo.app.ui.account.rfid.details;

import com.cdphpcycle.R;
import com.renrizo.app.rfid.service.RfidService;
import com.renrizo.app.rfid.RfidCard;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

import okhttp3.ResponseBody;

public class AccountRfidDetailsPresenter extends BasePresenter<AccountRfidDetailsView> implements Presenter<AccountRfidDetailsView> {
    private RfidCard card;
    private RfidService cardService;

    public AccountRfidDetailsPresenter(RfidService cardService) {
        this.cardService = cardService;
    }

    private void onUpdateSuccess(RfidCard card) {
        view.refresh();
    }

    /**
     * Turns back on both controls that updateName disabled. Exceptions from the view are printed
     * and not passed on.
     */
    private void onUpdateError(Throwable throwable) {
        try {
            view.setRemoveEnabled(true);

            view.setNameEnabled(true);

            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(22);
            view.showTopNotification(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void onRemoveSuccess(ResponseBody result) {
        view.refresh();
    }

    private void onRemoveError(Throwable throwable) {
        try {
            // Undoes the setInteractionEnabled(false) from removeCard.
            view.setInteractionEnabled(true);

            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(22);
            view.showTopNotification(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setupView() {
        view.setTitle(R.string.card_details);

        view.setNavigationMode(2);
    }

    /**
     * A null card is ignored and the previous card, if any, is kept.
     */
    public void setCard(RfidCard card) {
        if (card != null) {
            this.card = card;

            view.setName(card.getName());
        }
    }

    /**
     * Reached only through the confirmation dialog, which onRemoveRequested opens only once a card
     * is set.
     */
    public void removeCard() {
        view.setInteractionEnabled(false);

        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(11);
        view.showTopNotification(builder.build());

        cardService.removeCard(card)
                .subscribe(response -> onRemoveSuccess(response),
                        error -> onRemoveError(error));
    }

    public void onStop() {
        view.hideProgress();
    }

    public void onRemoveRequested() {
        if (card != null)
            view.showRemoveConfirmation();
    }

    /**
     * An empty name disables the save button, and any other text enables it.
     */
    public void onNameChanged(String name) {
        if (name.length() == 0)
            view.setRemoveEnabled(false);
        else
            view.setRemoveEnabled(true);
    }

    public void updateName(String name) {
        if (card != null) {
            view.setRemoveEnabled(false);

            view.setNameEnabled(false);

            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(11);
            view.showTopNotification(builder.build());

            // Sends the card's existing id with the new name.
            cardService.addCard(card.getId(), name)
                    .subscribe(card -> onUpdateSuccess(card),
                            error -> onUpdateError(error));
        }
    }
}
