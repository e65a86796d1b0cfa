/*
 * Screen operations the add-card presenter uses to switch between the tap, processing and
 * name-entry states, plus plain and action snackbars whose id comes back to the presenter.
 */
package com.renrizo.app.ui.account.rfid.add;

import com.renrizo.app.ui.account.rfid.base.AccountRfidBaseView;

public interface AccountRfidAddView extends AccountRfidBaseView {
    void setSubtitle(int id);

    void setProgressVisible(boolean visible);

    void clearNameInput();

    void setInputEnabled(boolean enabled);

    void setIcon(int id);

    void showSnackbar(String message, int duration);

    void setMessage(int id);

    void showActionSnackbar(final int messageResource, int actionMessage,
                            int duration, final int id);
}
