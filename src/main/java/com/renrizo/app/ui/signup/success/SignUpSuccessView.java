/*
 * Success-screen callbacks on top of SignUpView: finishing the screen, toggling the confirmation
 * notice and setting two texts.
 */
package com.renrizo.app.ui.signup.success;

import com.renrizo.app.ui.signup.base.SignUpView;

public interface SignUpSuccessView extends SignUpView {

    void finishWithSuccess();

    void setLoadingVisible(boolean visible);

    void setSubtitle(String subtitle);

    void setButtonText(String value);
}
