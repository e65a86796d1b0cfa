/*
 * Declares the view calls shared by the SSO login screens: notifications, progress, back
 * navigation, error display, returning rentals to the caller and opening another SSO fragment.
 */
package com.renrizo.app.ui.sso.base;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.uicore.base.BaseView;
import com.renrizo.app.uitopnotification.TopNotificationParams;

public interface LoginSSOBaseView extends BaseView {

    void showTopNotification(TopNotificationParams params);

    void hideProgress();

    void goBack();

    void returnRentals(CurrentRentals currentRentals);

    void showError(String message);

    void navigateTo(LoginSSOFragment fragment);
}
