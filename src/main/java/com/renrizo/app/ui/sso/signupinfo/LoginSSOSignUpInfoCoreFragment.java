/*
 * Sign-up info page for the SSO flow: onCreateView inflates the layout, wires the next button,
 * then injects and attaches the presenter. A click goes through the presenter's onContinue and
 * back to showNextStep, which subclasses implement. The presenter is detached in onDestroyView and
 * attached again on the next view creation.
 */
package com.renrizo.app.ui.sso.signupinfo;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.app.App;
import com.renrizo.app.LoginSsoPages;
import com.renrizo.app.binding.LoginSsoSignUpInfoFragmentBinding;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.sso.base.LoginSSOFragment;

public abstract class LoginSSOSignUpInfoCoreFragment extends LoginSSOFragment implements LoginSSOSignUpInfoView {

    private LoginSsoSignUpInfoFragmentBinding binding;

    LoginSSOSignUpInfoPresenter presenter;

    private void injectDependencies() {
        // The cast limits injection to LoginSSOSignUpInfoFragment; any other subclass fails here
        // with ClassCastException.
        App.getAppComponent().inject((LoginSSOSignUpInfoFragment) this);
        presenter.attachView(this);
    }

    private void onContinueClicked(View v) {
        presenter.onContinue();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = LoginSsoSignUpInfoFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);

        binding.nextButton.setOnClickListener(this::onContinueClicked);

        AppUtils.validateNames(LoginSsoPages.loginSsoSignUpRequiredInfoPage);

        injectDependencies();

        return binding.getRoot();
    }

}
