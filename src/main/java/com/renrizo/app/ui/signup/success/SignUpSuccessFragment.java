/*
 * Shows the screen that follows sign-up. On each start the presenter fills in the formatted user
 * id, the PIN and the email-confirmation notice. Both the continue button and a back press close
 * the host activity with a success result.
 */
package com.renrizo.app.ui.signup.success;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.renrizo.app.binding.SignUpSuccessBinding;

public class SignUpSuccessFragment extends SignUpSuccessCoreFragment implements SignUpSuccessView {

    private SignUpSuccessBinding binding;


    private void onContinueClicked(View v) {
        presenter.onContinue();
    }

    @Override
    public void finishWithSuccess() {
        Intent i = new Intent();
        // The result intent carries no extras, so the caller sees only code 301.
        getActivity().setResult(301, i);
        getActivity().finish();
    }

    @Override
    public void onStart() {
        super.onStart();
        presenter.showSuccess();
    }

    @Override
    public String getScreenName() {
        return "Success";
    }

    @Override
    public void setupTitle() {
        setTitle(R.string.success_exclamation);
    }

    @Override
    public void onStepFinished() {

    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void setLoadingVisible(boolean loading) {
        // Toggles the email confirmation layout. The presenter passes the payment plan's
        // email-confirmation flag here.
        binding.emailConfirmationLayout.setVisibility(loading ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setSubtitle(String subtitle) {
        binding.pinValue.setText(subtitle);
    }

    @Override
    public void setButtonText(String buttonText) {
        // Receives the formatted user id, which is shown in the account number field.
        binding.accountNumberValue.setText(buttonText);
    }

    @Override
    public void onBackPressed() {
        // Back does the same as continue: the activity finishes with the success result.
        presenter.onBackPressed();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SignUpSuccessBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.continueButton.setOnClickListener(this::onContinueClicked);
        // The presenter is attached here, before onStart calls showSuccess.
        injectDependencies();
        navigateBack();
        return binding.getRoot();
    }
}
