/*
 * Operations the sponsorship presenter uses to drive its screen; finish has the same signature as
 * Activity.finish, so an activity implementing this interface already provides it.
 */
package com.renrizo.app.uisponsorship;

import com.renrizo.app.uicore.base.BaseView;

public interface SponsorshipView extends BaseView {
    void showError();
    void showNotificationMessage(int topNotificationMessageId);

    void loadImage(String imageUrl);
    void hideNotification();

    void finish();
    void showLoadingNotification();
    void showTitle(String title);
    void loadPage(String url);
    void setWebViewVisible(boolean visible);
    void setupWebView();
    void setProgressVisible(boolean visible);
}
