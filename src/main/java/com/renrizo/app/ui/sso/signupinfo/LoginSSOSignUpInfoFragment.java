package com.renrizo.app.ui.sso.signupinfo;

import android.content.Intent;

import com.renrizo.app.model.SignUpSsoData;
import com.renrizo.app.ui.sso.LoginSSOActivity;

/**
 * Concrete page. Moving on hands the SSO data from the "SSOData" argument back to the caller
 * with result 402, which opens the sign-up with it.
 */
public class LoginSSOSignUpInfoFragment extends LoginSSOSignUpInfoCoreFragment {

    @Override
    public void showNextStep() {
        if (getActivity() != null && getArguments() != null) {
            SignUpSsoData ssoData = getArguments().getParcelable("SSOData");
            Intent data = new Intent();
            data.putExtra("SSOData", ssoData);
            ((LoginSSOActivity) getActivity()).getPresenter().finishWithResult(402, data);
        }
    }
}
