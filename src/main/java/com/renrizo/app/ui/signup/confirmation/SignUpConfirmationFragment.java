/*
 * Confirmation step of sign-up. It shows the plan summary, the auto-renew toggle and an optional
 * plan change section, and passes user actions to ConfirmationPresenter. The presenter calls back
 * through the ConfirmationView methods, which update the binding or navigate through
 * SignUpActivity.
 */
package com.renrizo.app.ui.signup.confirmation;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpConfirmationBinding;
import com.renrizo.app.ui.signup.SignUpActivity;
import com.renrizo.app.ui.signup.base.SignUpFragment;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionCallback;

public class SignUpConfirmationFragment extends SignUpFragment implements ConfirmationView, ButtonDescriptionCallback {

    /**
     * Set during injection; package visibility lets ConfirmationInjector assign it.
     */
    ConfirmationPresenter presenter;

    private SignUpConfirmationBinding binding;

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void onAutoRenewClick(View view) {
        presenter.toggleAutoRenewal();
    }

    @Override
    public String getScreenName() {
        return "SignUpConfirmationFragment";
    }

    @Override
    public void setupTitle() {
        setTitle(R.string.confirmation);
    }

    @Override
    public void onPageSelected(int position) {

    }

    @Override
    public void onStepFinished() {

    }

    @Override
    public void onBackPressed() {
        // Clears the stored auto-renew choice, so returning to this step recomputes the default.
        presenter.resetAutoRenewal();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the attachView in injectDependencies, once for each created view.
        presenter.detachView();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Super runs first to set the title and show the toolbar. The binding must exist before
        // injectDependencies and start, because start at once calls setAutoRenewal, setSummary and
        // other methods that write through it.
        super.onCreateView(inflater, container, savedInstanceState);

        binding = SignUpConfirmationBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.summary.autoRenewalButton.setOnClickListener(this::onAutoRenewClick);

        injectDependencies();
        presenter.start();
        return binding.getRoot();
    }

    @Override
    public void setSummary(String summaryHtml) {
        // The summary is HTML; the two-argument fromHtml is used on newer releases and the
        // single-argument form below them.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N_MR1) {
            binding.summary.messageTextView.setText(Html.fromHtml(summaryHtml, Html.FROM_HTML_MODE_LEGACY));
        } else {
            binding.summary.messageTextView.setText(Html.fromHtml(summaryHtml));
        }
    }

    @Override
    public void setButtonEnabled(boolean enabled) {
        binding.continueButton.setButtonEnabled(enabled);
    }

    @Override
    public void setAutoRenewal(boolean autoRenewal) {
        binding.summary.autoRenewalButton.setAutoRenewal(autoRenewal);
    }

    /**
     * Called for API error screen code 3, which also clears the session's promo code and contact
     * data.
     */
    @Override
    public void showSuccess() {
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).popBackStackToSummary();
        }
    }

    @Override
    public void setPriceVisible(boolean show) {
        binding.summary.autoRenewalLayout.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openPlanSelection() {
        // API error screen code 2 sends the user to the additional-info step.
        if (getActivity() != null) {
            ((SignUpActivity) getActivity()).navigateToAdditionalInfo();
        }
    }

    @Override
    public void setPlanInfoVisible(boolean show) {
        binding.changePlan.getRoot().setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNextClicked() {
        // Submits the confirmation; ConfirmationPresenter.retry picks the request from the
        // session's ride id.
        presenter.retry();
    }

    @Override
    public void setPlanInfo(String planName, String planInfo) {
        binding.changePlan.currentPlanName.setText(planName);
        binding.changePlan.newPlanName.setText(planInfo);
    }

    @Override
    public void showButton() {
        binding.continueButton.setButtonVisible(true);
        // This fragment becomes the button callback, so onNextClicked is what submits the request
        // through presenter.retry.
        binding.continueButton.setCallback(this);
    }
}
