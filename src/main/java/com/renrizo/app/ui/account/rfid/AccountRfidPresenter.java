/*
 * Loads the user's RFID cards and drives the hosting activity, while also serving as the
 * AccountRfidView that the card fragments call. loadCards sets the title, shows a type-10
 * notification, clears the fragment stack and subscribes to getCards. A non-empty result shows the
 * list and an empty one shows add-card, each as the root, while an error shows type 21. The
 * remaining methods relay title, notification, snackbar and toolbar requests from fragments to the
 * activity.
 */
package com.renrizo.app.ui.account.rfid;

import com.cdphpcycle.R;
import com.renrizo.app.rfid.service.RfidService;
import com.renrizo.app.rfid.RfidCard;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uitopnotification.TopNotificationParams;

import java.util.List;

public class AccountRfidPresenter extends BasePresenter<AccountRfidActivityView> implements AccountRfidView {
    /**
     * ------------------------------------------------------------------
     * Fields
     **/
    private RfidService repository;

    /**
     * ------------------------------------------------------------------
     * Lifecycle
     **/
    public AccountRfidPresenter(RfidService repository) {
        this.repository = repository;
    }

    /**
     * ------------------------------------------------------------------
     * Helpers
     **/
    private void onCardsLoaded(List<RfidCard> cards) {
        // Example: two cards show the list with the action visible, while zero cards show add-card
        // with the action hidden. Either branch then dismisses the loading notification.
        if (cards.size() > 0) {
            view.showCardList(cards, true);
            view.setActionVisible(true);
        } else {
            view.showAddCard(true);
            view.setActionVisible(false);
        }
        view.dismissNotification();
    }

    /**
     * On failure the loading notification is replaced by type 21 instead of being dismissed, and
     * any exception from the view is printed and swallowed.
     */
    private void onCardsError(Throwable error) {
        try {
            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(21);
            view.showNotification(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * ------------------------------------------------------------------
     * View
     **/
    @Override
    public void hideEmptyState() {
        // Passes false, so add-card is pushed over the current screen and a back press returns
        // there.
        view.showAddCard(false);
        view.setActionVisible(false);
    }

    @Override
    public void loadCards() {
        view.showTitle(R.string.access_cards);
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(10);
        view.showNotification(builder.build());

        // The stack is cleared before the asynchronous fetch, so whichever fragment the result
        // shows becomes the single root entry.
        view.clearBackStack();

        repository.getCards()
                .subscribe(this::onCardsLoaded, this::onCardsError);
    }

    @Override
    public void updateToolbar(int status) {
        // Status 1 shows the add icon and 2 the delete icon; any other value hides the action.
        switch (status) {
            case 1:
                view.setActionVisible(true);
                view.setActionIcon(R.drawable.ic_toolbar_add);
                break;
            case 2:
                view.setActionVisible(true);
                view.setActionIcon(R.drawable.ic_toolbar_delete);
                break;
            default:
                view.setActionVisible(false);
                break;
        }
        // The action is enabled in every case, even while hidden.
        view.setActionEnabled(true);
    }

    @Override
    public void showNotification(TopNotificationParams params) {
        view.showNotification(params);
    }

    @Override
    public void dismissNotification() {
        view.dismissNotification();
    }

    @Override
    public void setTitle(int titleResId) {
        view.showTitle(titleResId);
    }

    @Override
    public void showSnackbar(int messageResId, int length) {
        view.showSnackbar(messageResId, length);
    }

    @Override
    public void setActionEnabled(boolean enabled) {
        view.setActionEnabled(enabled);
    }
}
