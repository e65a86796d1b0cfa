/*
 * Runs the password step of sign-up. It inflates the layout, watches the password field and
 * handles the description view's Next button. It forwards these events to SignUpPasswordPresenter,
 * which calls back through SignUpPasswordView. Each edit reports the field's validity so Next can
 * be shown or hidden, and a Next click submits the typed password. Unlike the other steps, the
 * presenter clears both the field and the stored password whenever the fragment starts.
 */
package com.renrizo.app.ui.signup.userinfo.password;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpPasswordFragmentBinding;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionCallback;

import javax.inject.Inject;

public class SignUpPasswordFragment extends SignUpFragment implements SignUpPasswordView, ButtonDescriptionCallback, TextWatcher {

    /**
     * Package-private so SignUpPasswordFragmentInjector can set it directly.
     */
    @Inject SignUpPasswordPresenter presenter;

    private SignUpPasswordFragmentBinding binding;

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

        // Runs on every start and clears the field and the stored password, so a user who comes
        // back to this step must type the password again.
        presenter.onViewReady();
    }

    @Override
    public String getScreenName() {
        return "Password";
    }

    @Override
    public void setupTitle() {
        setTitle(R.string.create_a_password);
    }

    @Override
    public void onPageSelected(int position) {
        // nothing
    }

    @Override
    public void onNextClicked() {
        Editable password = binding.passwordEditText.getText();

        // The presenter ignores null, stores the string and disables Next until its request
        // completes.
        presenter.submitPassword(password.toString());
    }

    @Override
    public void onStepFinished() {

    }

    @Override
    public void clearPasswordField() {
        // Uses an empty string; this setText also fires afterTextChanged, so Next visibility
        // updates for the now-empty field.
        binding.passwordEditText.setText("");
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SignUpPasswordFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);

        // Must come before the watcher is added, because afterTextChanged calls the presenter.
        initPresenter();

        binding.passwordEditText.addTextChangedListener(this);

        binding.descriptionView.setCallback(this);

        return binding.getRoot();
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
        // Called after every edit, including the clearing done by clearPasswordField.
        presenter.onPasswordValidityChanged(binding.passwordEditText.isValid());
    }

    @Override
    public void focusField() {
        focusEditText(binding.passwordEditText);
    }
}
