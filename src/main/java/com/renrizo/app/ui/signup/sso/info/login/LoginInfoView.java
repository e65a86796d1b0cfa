/*
 * View type for the SSO login info step; adds no methods of its own.
 */
package com.renrizo.app.ui.signup.sso.info.login;

import com.renrizo.app.ui.signup.base.SignUpView;

public interface LoginInfoView extends SignUpView {
}
