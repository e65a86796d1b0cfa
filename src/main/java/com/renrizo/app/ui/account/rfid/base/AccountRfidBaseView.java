/*
 * Shared contract for the card screens: toolbar title and navigation mode, top notifications,
 * snackbar messages and list refresh, plus the onRemoveClicked and onNavigateBack callbacks.
 */
package com.renrizo.app.ui.account.rfid.base;

import com.renrizo.app.uicore.base.BaseView;
import com.renrizo.app.uitopnotification.TopNotificationParams;

public interface AccountRfidBaseView extends BaseView {
    void refresh();

    void handleBack();

    void setNavigationMode(int mode);

    void showTopNotification(TopNotificationParams params);

    void hideProgress();

    void setTitle(int resId);

    void showMessage(int resId, int length);

    void setInteractionEnabled(boolean enabled);

    void onRemoveClicked();

    void onNavigateBack();
}
