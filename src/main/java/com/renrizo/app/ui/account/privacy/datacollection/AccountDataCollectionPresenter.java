/*
 * Drives the data-collection screen. showDownloadPage sets the title, shows a type-11 top
 * notification, and asks the view to load the page for the given locale. onPageLoaded hides that
 * notification once the web view reports a finished page.
 */
package com.renrizo.app.ui.account.privacy.datacollection;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

public class AccountDataCollectionPresenter extends BasePresenter<AccountDataCollectionView> {

    /**
     * ------------------------------------------------------------------
     * Public methods
     **/
    public void showDownloadPage(String locale) {
        view.setToolbarTitle(R.string.data_collection);
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(11);
        view.showTopNotification(builder.build());
        // The locale is appended as-is with no encoding, so "de" yields a query of locale=de.
        view.loadUrl("https://app.bikeshare.example/download?locale=" + locale);
    }

    public void onPageLoaded() {
        view.hideTopNotification();
    }
}
