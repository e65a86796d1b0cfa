/*
 * View for the SSO new-subscription step that shows a description given by string resource id.
 */
package com.renrizo.app.ui.signup.sso.info.newsubscription;

import com.renrizo.app.ui.signup.base.SignUpView;

public interface NewSubscriptionInfoView  extends SignUpView {
    void showDescription(int stringResId);
}
