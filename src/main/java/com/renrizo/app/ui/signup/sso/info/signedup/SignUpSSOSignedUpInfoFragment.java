/*
 * Last step of an SSO login flow. A tap on the login button asks the presenter to fetch rentals,
 * and the presenter then drives this fragment through the SignUpSSOSignedUpView callbacks. The
 * presenter is injected and attached in onCreateView and detached in onDestroyView. On success the
 * host activity closes and returns the current rentals as its result.
 */
package com.renrizo.app.ui.signup.sso.info.signedup;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpSsoSignedUpInfoBinding;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.signup.base.SignUpFragment;

public class SignUpSSOSignedUpInfoFragment extends SignUpFragment implements SignUpSSOSignedUpView {

    private SignUpSsoSignedUpInfoBinding binding;

    SignUpSSOSignedUpPresenter presenter;

    private void injectDependencies(){
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void onSubmitClicked(View v) {
        presenter.submit();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public String getScreenName() {
        return "SSOSignedUp";
    }

    @Override
    public void setupTitle() {
        setTitle(R.string.login_via);
    }

    @Override
    public void onStepFinished() {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void openMainScreen() {
        // Any exception here is printed and swallowed, including the ClassCastException thrown
        // when the host activity is not a MainActivity. Because of that, the presenter goes on to
        // hide progress and return the rentals.
        try {
            ((MainActivity)getActivity()).registerPushToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setButtonEnabled(boolean enable) {
        binding.loginButton.setEnabled(enable);
        // Both flags take the same value. The presenter turns them off while a request runs and
        // back on after an error.
        binding.loginButton.setClickable(enable);
    }

    @Override
    public void finishWithRentals(CurrentRentals rentals) {
        Intent i = new Intent();
        // The caller reads the rentals from the CurrentRentals extra, together with result code
        // 302.
        i.putExtra("CurrentRentals", rentals);
        getActivity().setResult(302, i);
        getActivity().finish();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SignUpSsoSignedUpInfoBinding.inflate(LayoutInflater.from(getContext()), container, false);
        // The listener reads presenter only when tapped, so it can be set before injection fills
        // that field.
        binding.loginButton.setOnClickListener(this::onSubmitClicked);
        injectDependencies();
        return binding.getRoot();
    }
}
