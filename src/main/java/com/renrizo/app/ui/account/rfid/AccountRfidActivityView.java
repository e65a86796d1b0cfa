/*
 * Declares what the RFID presenter may ask of the hosting activity: toolbar action state, title,
 * top notifications, snackbars, and which card fragment to show. In showAddCard and showCardList
 * the activity treats the boolean as clearBackStack, where true replaces the container and false
 * pushes onto the stack.
 */
package com.renrizo.app.ui.account.rfid;

import com.renrizo.app.rfid.RfidCard;
import com.renrizo.app.uicore.base.BaseView;
import com.renrizo.app.uitopnotification.TopNotificationParams;

import java.util.List;

public interface AccountRfidActivityView extends BaseView {

    void setActionEnabled(boolean enabled);

    void setActionVisible(boolean enabled);

    void clearBackStack();

    void setActionIcon(int resId);

    void showNotification(TopNotificationParams params);

    void dismissNotification();

    void showAddCard(boolean b);

    void showTitle(int emptyRfid);

    void showSnackbar(int messageResId, int length);

    void showCardList(List<RfidCard> rfids, boolean b);
}
