/*
 * Adds loading a page by URL to the profile view contract, for the presenter to call.
 */
package com.renrizo.app.ui.account.privacy.datacollection;

import com.renrizo.app.ui.profile.ProfileView;

public interface AccountDataCollectionView extends ProfileView {
    void loadUrl(String url);
}
