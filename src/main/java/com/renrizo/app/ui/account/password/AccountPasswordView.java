/*
 * Lets the password presenter show or hide submit, enable it around requests, and set its hint.
 */
package com.renrizo.app.ui.account.password;

import com.renrizo.app.ui.profile.ProfileView;

public interface AccountPasswordView extends ProfileView {

    void setSubmitVisible(boolean visible);

    void setDescription(int resId);

    void setSubmitEnabled(boolean enabled);
}
