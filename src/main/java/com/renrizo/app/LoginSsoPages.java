/*
 * Defines the three SSO login page descriptors as key, title and group arrays; every entry shares
 * the group "Login SSO".
 */
package com.renrizo.app;

public class LoginSsoPages {
    public static final String[] loginSsoListPage = new String[] {"login_sso_list","Login SSO - List","Login SSO"};
    public static final String[] loginSsoLoginPage = new String[] {"login_sso_login","Login SSO - Login","Login SSO"};
    public static final String[] loginSsoSignUpRequiredInfoPage = new String[] {"login_sso_sign_up_required_info","Login SSO - SignUp required info","Login SSO"};
}
