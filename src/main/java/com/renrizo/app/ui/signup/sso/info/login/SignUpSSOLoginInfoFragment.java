/*
 * Sign-up step screen that shows SSO login info with a login button. onCreateView inflates the
 * layout, wires the button, then injects the presenter and attaches itself; a click calls the
 * presenter, which asks this view to finish sign-up. The presenter is detached again when the view
 * is destroyed.
 */
package com.renrizo.app.ui.signup.sso.info.login;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpSsoLoginInfoBinding;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import javax.inject.Inject;

public class SignUpSSOLoginInfoFragment extends SignUpFragment implements LoginInfoView {
    @Inject
    LoginInfoPresenter presenter;

    private SignUpSsoLoginInfoBinding binding;

    @Override
    public String getScreenName() {
        return "SSOLoginInfo";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = SignUpSsoLoginInfoBinding.inflate(LayoutInflater.from(getContext()), container, false);

        binding.loginButton.setOnClickListener(v -> onContinueClicked(v));

        // Injection runs after the listener is set but before the view is returned, so the
        // presenter exists before any click can arrive.
        injectDependencies();

        return binding.getRoot();
    }

    @Override
    public void onPageSelected(int pageIndex) {

    }

    @Override
    public void setupTitle() {
        setTitle(R.string.login_via);
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    private void onContinueClicked(View v) {
        presenter.continueToSignIn();
    }

    @Override
    public void onStepFinished() {

    }
}
