/*
 * Lists the navigation and locking calls that AccountPrivacyPresenter makes back into the privacy
 * screen.
 */
package com.renrizo.app.ui.account.privacy;

import com.renrizo.app.ui.profile.ProfileView;

public interface AccountPrivacyView extends ProfileView {
    void openDownloadData();
    void showDeleteAccountDialog();
    void setPrivacyButtonsEnabled(boolean enabled);
    void logout();
    void openPrivacyPolicy();
}
