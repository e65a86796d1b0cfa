/*
 * Runs the add-card flow as states on the view: waiting for a tap, processing a read card, and
 * entering a name. A tag read stores the upper-cased id in cardId and asks RfidService.fetchCard
 * for it. Success reloads the card list, and the error status code picks the next state. A name
 * submitted later is sent with RfidService.registerCard together with the stored id. Error
 * messages, invalid cards and snackbar dismissals clear cardId and go back to the tap state, so
 * submitCardName does nothing until a new card is read.
 */
package com.renrizo.app.ui.account.rfid.add;

import com.cdphpcycle.R;
import com.google.android.material.snackbar.Snackbar;
import com.renrizo.app.api.exception.ApiException;
import com.renrizo.app.rfid.service.RfidService;
import com.renrizo.app.rfid.RfidCard;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

public class AccountRfidAddPresenter extends BasePresenter<AccountRfidAddView>
        implements Presenter<AccountRfidAddView> {
    private RfidService cardService;

    /**
     * Upper-cased id of the last card read; null means no card is pending.
     */
    private String cardId;

    public AccountRfidAddPresenter(RfidService cardService) {
        this.cardService = cardService;
    }

    /**
     * Success of either request reloads the parent's card list through the base fragment's
     * refresh.
     */
    private void onCardAdded(RfidCard card) {
        view.refresh();
    }

    /**
     * An ApiException shows the server's own message, and any other failure shows the connection
     * error. Exceptions raised while updating the view are printed and do not escape into the
     * subscription.
     */
    private void handleAddError(Throwable throwable) {
        try {
            if (throwable instanceof ApiException)
                showErrorText(((ApiException) throwable).getErrorMessage());
            else
                showErrorResource(R.string.connection_error);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void handleRegisterError(Throwable throwable) {
        try {
            if (throwable instanceof ApiException) {
                ApiException e = (ApiException) throwable;
                int code = e.getStatusCode();

                // 401 shows the membership snackbar with a custom-card action, 403 the card-taken
                // error, 404 name entry, and any other code or exception a connection error.
                if (code == 401)
                    showMembershipExists();
                else if (code == 403)
                    showCardTaken();
                else if (code == 404)
                    showCardNotFound();
                else
                    showConnectionError();
            } else {
                showConnectionError();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void showNameInput() {
        view.setMessage(R.string.enter_card_name);
        view.setSubtitle(R.string.access_card);
        view.setIcon(R.drawable.ic_add_account_card_enter_name);
        view.clearNameInput();
        view.setProgressVisible(true);
        view.setInputEnabled(true);
    }

    private void showTapCardState() {
        view.setMessage(R.string.tap_your_rfid_card_on_mobile_phone);
        view.setSubtitle(R.string.looking_for_card);
        view.setIcon(R.drawable.ic_add_account_card_tap);
        view.setProgressVisible(false);
    }

    private void showProcessingState() {
        view.setMessage(R.string.your_card_is_processing);
        view.setSubtitle(R.string.please_wait);
        view.setIcon(R.drawable.ic_add_account_card_enter_name);
        view.setProgressVisible(false);
    }

    /**
     * Keeps cardId for now: tapping the action (id 1) opens name entry for this card, and any
     * other dismissal clears it.
     */
    private void showMembershipExists() {
        view.hideProgress();
        view.showActionSnackbar(R.string.you_already_have_membership_card,
                R.string.custom_card, Snackbar.LENGTH_LONG,
                1);
        showTapCardState();
    }

    private void showCardTaken() {
        showErrorResource(R.string.card_is_already_taken);
    }

    /**
     * cardId stays set, so the name typed next is registered for the card just read.
     */
    private void showCardNotFound() {
        view.hideProgress();
        showNameInput();
    }

    private void showConnectionError() {
        showErrorResource(R.string.connection_error);
    }

    /**
     * Shows the processing state and the type 11 notification, which hideProgress dismisses later,
     * then looks the card up.
     */
    private void registerCard(String cardId) {
        showProcessingState();

        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(11);
        view.showTopNotification(builder.build());

        cardService.fetchCard(cardId)
                .subscribe(card -> onCardAdded(card),
                        error -> handleRegisterError(error));
    }

    /**
     * Sets the first state: the add-card title, navigation mode -1 and waiting for a tap.
     */
    public void setupView() {
        view.setTitle(R.string.adding_new_card);
        view.setNavigationMode(-1);

        showTapCardState();
    }

    public void submitCardName(String name) {
        // Without a card read first there is nothing to name, so the call is ignored.
        if (cardId == null)
            return;

        if (name.length() > 0) {
            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(11);
            view.showTopNotification(builder.build());
            // Blocks further edits while the request runs. Only showNameInput turns the input back
            // on.
            view.setInputEnabled(false);

            cardService.registerCard(cardId, name)
                    .subscribe(card -> onCardAdded(card),
                            error -> handleAddError(error));
        } else {
            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(13);
            builder.setMessageResId(R.string.card_name_is_required);
            view.showTopNotification(builder.build());
        }
    }

    /**
     * Restores the title and navigation and dismisses the notification. cardId is left as it is.
     */
    public void cancelAdd() {
        view.setTitle(R.string.adding_new_card);
        view.setNavigationMode(-1);
        view.hideProgress();
    }

    private void showErrorText(String message) {
        // Clearing the id makes the user tap a card again before any name can be submitted.
        cardId = null;

        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(13);
        view.showTopNotification(builder.build());

        view.showSnackbar(message, Snackbar.LENGTH_LONG);
        showTapCardState();
    }

    private void showErrorResource(int message) {
        cardId = null;

        showTapCardState();

        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(13);
        view.showTopNotification(builder.build());

        view.showMessage(message, Snackbar.LENGTH_LONG);
    }

    public void onInvalidCard() {
        cardId = null;

        showTapCardState();

        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(13);
        builder.setMessageResId(R.string.invalid_card_type);
        view.showTopNotification(builder.build());
    }

    public void onCardRead(String cardId) {
        // The parameter hides the field, so the upper-cased copy is stored explicitly: "04a1b2" is
        // kept and sent as "04A1B2".
        cardId = cardId.toUpperCase();
        this.cardId = cardId;

        registerCard(cardId);
    }

    public void onStop() {
        view.hideProgress();
    }

    /**
     * The id is not checked, because the only action snackbar uses 1. Exceptions from the view are
     * printed.
     */
    public void onRetryClicked(int id) {
        try {
            showNameInput();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clearing the id makes a later submitCardName return at once.
     */
    public void onSnackbarDismissed(int id) {
        cardId = null;
    }
}
