/*
 * Operations SupportFaqPresenter drives on the web help page: set up and load, go back or close,
 * and show the loading notification.
 */
package com.renrizo.app.ui.support.faq;

import com.renrizo.app.uicore.base.BaseView;

public interface SupportFaqView extends BaseView {
    void setupWebView();

    void loadHelpUrl(String language);

    void close();

    void setWebViewVisible(boolean visible);

    void showHelpNotification();

    void goBackInWebView();

    void hideNotification();
}
