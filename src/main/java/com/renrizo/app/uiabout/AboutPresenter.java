package com.renrizo.app.uiabout;

import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;

/**
 * Handles presentation for the about UI
 **/

public final class AboutPresenter extends BasePresenter<AboutView> {

    public void openWebsite(String url) {
        view.openUrl(url);
    }

    public void openPlayStore(String appId) {
        // Builds the store details URL, e.g. appId com.renrizo.app gives
        // "...details?id=com.renrizo.app".
        String capsule = "https://play.google.com/store/apps/details?id=" + appId;
        view.openUrl(capsule);
    }

    public void sharePlayStoreLink(String appId) {
        String capsule = "https://play.google.com/store/apps/details?id=" + appId;
        view.shareUrl(capsule);
    }

    public void onViewReady() {
        // onReady runs before startAnimations, so readiness is handled before the icons animate.
        view.onReady();
        view.startAnimations();
    }

}
