/*
 * Operations a profile presenter can ask of its screen: toolbar text, snackbars, top
 * notifications, hiding the keyboard, going back, and finishing with a result message.
 */
package com.renrizo.app.ui.profile;

import com.renrizo.app.uicore.base.BaseView;
import com.renrizo.app.uitopnotification.TopNotificationParams;

public interface ProfileView extends BaseView {
    void setToolbarTitle(int stringResId);
    void showSnackbar(int stringResId);
    void showSnackbar(String message);
    void showTopNotification(TopNotificationParams params);
    void hideTopNotification();
    void hideKeyboard();
    void setToolbarText(String text);
    void navigateBack();
    void finishWithMessage(int stringResId);
}
