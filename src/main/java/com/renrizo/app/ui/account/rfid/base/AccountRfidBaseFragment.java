/*
 * Gives the add and details screens a single implementation of the shared card-screen view.
 * refresh reloads the parent's card list and hideProgress dismisses the parent's notification.
 * Remove clicks do nothing unless a subclass overrides them.
 */
package com.renrizo.app.ui.account.rfid.base;

import androidx.fragment.app.Fragment;

import com.renrizo.app.ui.account.rfid.AccountRfidView;
import com.renrizo.app.uitopnotification.TopNotificationParams;

/**
 * Base for the card screens. It forwards toolbar, notification and snackbar calls to parentView,
 * so setPresenter must run before any of them, or they throw NullPointerException.
 */
public abstract class AccountRfidBaseFragment extends Fragment
        implements AccountRfidBaseView {
    /**
     * Set only through setPresenter, despite that method's name; it stays null until then.
     */
    protected AccountRfidView parentView;

    @Override
    public void onRemoveClicked() {
    }

    @Override
    public void refresh() {
        // Both presenters call this after a successful request, so the parent's list shows the
        // change.
        parentView.loadCards();
    }

    @Override
    public void handleBack() {
        parentView.hideEmptyState();
    }

    public void setPresenter(AccountRfidView parentView) {
        this.parentView = parentView;
    }

    @Override
    public void setNavigationMode(int mode) {
        parentView.updateToolbar(mode);
    }

    @Override
    public void setTitle(int resId) {
        parentView.setTitle(resId);
    }

    @Override
    public void showTopNotification(TopNotificationParams params) {
        parentView.showNotification(params);
    }

    @Override
    public void hideProgress() {
        // Dismisses the top notification that the presenters show while a request is running.
        parentView.dismissNotification();
    }

    @Override
    public void showMessage(int resId, int length) {
        parentView.showSnackbar(resId, length);
    }

    @Override
    public void setInteractionEnabled(boolean enabled) {
        parentView.setActionEnabled(enabled);
    }
}
