/*
 * Lists the calls the RFID card fragments make on their shared presenter, which
 * AccountRfidPresenter implements mostly by forwarding to the activity view.
 */
package com.renrizo.app.ui.account.rfid;

import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotificationParams;

public interface AccountRfidView extends Presenter<AccountRfidActivityView> {
    void loadCards();

    void updateToolbar(int status);

    void hideEmptyState();

    void showNotification(TopNotificationParams params);

    void dismissNotification();

    void setTitle(int emptyRfid);

    /**
     * The second argument is passed through unchanged as the Snackbar length.
     */
    void showSnackbar(int messageResId, int Snackbar);

    void setActionEnabled(boolean enabled);
}
