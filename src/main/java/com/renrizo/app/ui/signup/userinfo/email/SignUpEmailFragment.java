/*
 * Runs the email step of sign-up. It inflates the layout and registers itself as the email field's
 * text watcher and as the description view's callback. It passes each edit and each Next click to
 * SignUpEmailPresenter, which calls back through the SignUpEmailView methods. The presenter has to
 * be injected and attached in onCreateView before any listener fires.
 */
package com.renrizo.app.ui.signup.userinfo.email;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpEmailFragmentBinding;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionCallback;

import javax.inject.Inject;

public class SignUpEmailFragment extends SignUpFragment implements SignUpEmailView, ButtonDescriptionCallback, TextWatcher {

    /**
     * Package-private so SignUpEmailFragmentInjector can assign it directly; initPresenter fills
     * it from the app component.
     */
    @Inject SignUpEmailPresenter presenter;

    private SignUpEmailFragmentBinding binding;

    /**
     * Injection has to come first, because attachView is called on the injected presenter.
     */
    private void initPresenter() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        // Detached after super.onDestroyView(), so the presenter stops calling into this fragment.
        presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs on every start, so the field is refilled from the stored email and focused each
        // time the fragment becomes visible.
        presenter.onViewReady();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SignUpEmailFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);

        // Must come before the listeners below, because afterTextChanged and onNextClicked call
        // the presenter.
        initPresenter();

        binding.emailEditText.addTextChangedListener(this);
        binding.descriptionView.setCallback(this);

        return binding.getRoot();
    }

    @Override
    public void focusField() {
        focusEditText(binding.emailEditText);
    }

    @Override
    public String getScreenName() {
        return "Email";
    }

    @Override
    public void setupTitle() {
        setTitle(R.string.whats_your_email);
    }

    @Override
    public void onNextClicked() {
        Editable email = binding.emailEditText.getText();
        // The presenter ignores null, saves the text and disables Next until its request
        // completes.
        presenter.submitEmail(email.toString());
    }

    @Override
    public void onStepFinished() {

    }

    @Override
    public void setEmailText(String email) {
        binding.emailEditText.setText(email);
    }

    @Override
    public void showFieldError(String errorMessage) {
        binding.descriptionView.getPresenter().setError(errorMessage);
    }

    @Override
    public void setNextEnabled(boolean enabled) {
        binding.descriptionView.getPresenter().setButtonEnabled(enabled);
    }

    @Override
    public void setNextButtonVisible(boolean visible) {
        binding.descriptionView.getPresenter().setButtonVisible(visible);

        binding.descriptionView.getPresenter().refresh();
    }

    @Override
    public void onPageSelected(int position) {
        // nothing
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        // nothing
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        // nothing
    }

    @Override
    public void afterTextChanged(Editable editable) {
        // Called after every edit, including the setText from setEmailText, so Next visibility
        // follows the field's own isValid check.
        presenter.onEmailValidityChanged(binding.emailEditText.isValid());
    }
}
