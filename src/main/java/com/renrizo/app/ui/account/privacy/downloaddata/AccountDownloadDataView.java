/*
 * Declares what the download-data presenter needs from its screen beyond the profile view: opening
 * the data-collection page, toggling the request button, and filling the two info texts.
 */
package com.renrizo.app.ui.account.privacy.downloaddata;

import com.renrizo.app.ui.profile.ProfileView;

public interface AccountDownloadDataView extends ProfileView {
    void openDataCollection();

    void setDownloadEnabled(boolean enabled);

    /**
     * The second resource is a format pattern, and email fills its placeholder.
     */
    void showDataInfo(int staticStringResId, int notificationResId, String email);
}
