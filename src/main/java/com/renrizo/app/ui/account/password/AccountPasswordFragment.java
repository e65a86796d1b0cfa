/*
 * Change-password screen with current, new and confirm fields and a save button that carries a
 * description. Each field and the button report back to this fragment. On input changes it passes
 * each field's validity and both new-password values to the presenter, which decides whether the
 * button shows and what hint it displays. Pressing the button sends the current and new values to
 * the presenter, which disables the button during the request and closes the screen on success.
 */
package com.renrizo.app.ui.account.password;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.AccountPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.AccountPasswordBinding;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionCallback;
import com.renrizo.app.uicore.view.floatingedittext.FloatingEditTextView;
import com.renrizo.app.ride.AppUtils;

public class AccountPasswordFragment extends ProfileBaseFragment implements AccountPasswordView, FloatingEditTextView.Callback, ButtonDescriptionCallback {

    AccountPasswordPresenter presenter;

    private AccountPasswordBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AccountPasswordBinding.inflate(LayoutInflater.from(getContext()), container, false);
        AppUtils.validateNames(AccountPages.accountPasswordPage);
        // Injection must precede loadView, and loadView hides the button before setupValidation
        // starts feeding input events.
        injectDependencies();
        presenter.loadView();
        setupValidation();
        return binding.getRoot();
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void setupValidation() {
        binding.currentPasswordEditText.setCallback(this);
        binding.newPasswordEditText.setCallback(this);
        binding.confirmPasswordEditText.setCallback(this);
        binding.saveButtonDescription.setCallback(this);
    }

    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    //region AccountPasswordView
    @Override
    public void setSubmitVisible(boolean visible) {
        binding.saveButtonDescription.setButtonVisible(visible);
    }

    @Override
    public void setDescription(int resId) {
        binding.saveButtonDescription.setDescription(getString(resId));
    }

    @Override
    public void onInputChanged() {
        // Validity comes from each field's own check; the presenter decides whether the new and
        // confirm values are equal.
        boolean currentPasswordValid = binding.currentPasswordEditText.isValid();
        boolean newPasswordValid = binding.newPasswordEditText.isValid();
        boolean confirmPasswordValid = binding.confirmPasswordEditText.isValid();
        String newPassword = binding.newPasswordEditText.getValue();
        String confirmPassword = binding.confirmPasswordEditText.getValue();
        presenter.validateInputs(currentPasswordValid, newPasswordValid, confirmPasswordValid, newPassword, confirmPassword);
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        binding.saveButtonDescription.setButtonEnabled(enabled);
    }

    @Override
    public void onNextClicked() {
        // The confirm value is not sent, because the button is only shown after the presenter has
        // found it equal to the new value.
        String oldPassword = binding.currentPasswordEditText.getValue();
        String newPassword = binding.newPasswordEditText.getValue();
        presenter.changePassword(oldPassword, newPassword);
    }
    //endregion

}
