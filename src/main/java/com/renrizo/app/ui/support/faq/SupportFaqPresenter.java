/*
 * Drives the FAQ web page: loadFaq prepares the view and starts loading with the device language,
 * onPageFinished swaps the notification for the page, and onBackPressed chooses between web
 * history and closing.
 */
package com.renrizo.app.ui.support.faq;

import android.content.Context;

import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

public class SupportFaqPresenter extends BasePresenter<SupportFaqView> {

    private Context context;

    public SupportFaqPresenter(Context context) {
        this.context = context;
    }

    public void loadFaq() {
        view.setupWebView();
        view.showHelpNotification();

        String language = context.getResources().getConfiguration().locale.getLanguage();
        view.loadHelpUrl(language);
    }

    public void onBackPressed(boolean canGoBack) {
        if (canGoBack) {
            view.goBackInWebView();
        } else {
            view.close();
        }
    }

    /**
     * Runs for every finished page, so later navigations repeat the hide and show.
     */
    public void onPageFinished() {
        view.hideNotification();
        view.setWebViewVisible(true);
    }
}
