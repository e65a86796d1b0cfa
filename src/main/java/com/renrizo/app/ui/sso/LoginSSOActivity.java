/*
 * The concrete SSO screen; its setupContent adds nothing to the base activity.
 */
package com.renrizo.app.ui.sso;

public class LoginSSOActivity extends LoginSSOBaseActivity {
    @Override
    protected void setupContent() {
    }
}
