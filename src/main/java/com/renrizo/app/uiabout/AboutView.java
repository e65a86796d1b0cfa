package com.renrizo.app.uiabout;

import com.renrizo.app.uicore.base.BaseView;

/**
 * View contract for the about UI
 **/

public interface AboutView extends BaseView {
    /**
     * Called by the presenter right after onReady, once the view is laid out.
     */
    void startAnimations();

    void shareUrl(String url);

    void openUrl(String url);

    void onReady();
}
