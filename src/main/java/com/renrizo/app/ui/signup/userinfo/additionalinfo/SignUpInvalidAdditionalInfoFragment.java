/*
 * Reuses the additional-info screen unchanged and reports "InvalidAdditionalInfo" as its screen
 * name.
 */
package com.renrizo.app.ui.signup.userinfo.additionalinfo;

public class SignUpInvalidAdditionalInfoFragment extends SignUpAdditionalInfoFragment {

    @Override
    public String getScreenName() {
        return "InvalidAdditionalInfo";
    }

}
