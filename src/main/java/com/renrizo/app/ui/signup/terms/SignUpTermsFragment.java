/*
 * A sign-up step that shows one legal document, chosen by the int "LegalType" argument, as
 * presenter-supplied HTML in termsWebView. In onCreateView the binding is inflated, the footer
 * links and accept button are wired to SignUpTermsPresenter, and the presenter is injected,
 * attached and asked for content. Type 1 loads the terms of service and type 2 the privacy policy;
 * type 3 goes through submitSignUp, which also reveals the accept button. Loading is retried when
 * page index 1 is selected and when the step finishes, but is skipped once the web view reports it
 * is loaded. The presenter is detached in onDestroyView.
 */
package com.renrizo.app.ui.signup.terms;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpTermsBinding;
import com.renrizo.app.ui.signup.base.SignUpFragment;

public class SignUpTermsFragment extends SignUpFragment implements SignUpTermsView {

    /**
     * Package-private so code in this package, such as SignUpTermsFragmentInjector, can assign it;
     * it must be set before attachView runs.
     */
    SignUpTermsPresenter presenter;

    private SignUpTermsBinding binding;

    /**
     * Injection has to come before attachView, otherwise presenter is still null here.
     */
    private void attachPresenter() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void loadLegalDocument() {
        // Nothing to load when the document is already shown
        if (!binding.termsWebView.isLoaded()) {
            Bundle args = getArguments();
            // Without arguments there is no document type, so nothing is requested.
            if (args == null) return;

            // A missing key yields -1, which matches no case, so an unknown or absent type loads
            // nothing.
            int type = args.getInt("LegalType", -1);

            // 1: terms of service, 2: privacy policy, 3: network terms
            switch (type) {
                case 1:
                    presenter.loadTermsOfService();
                    break;
                case 2:
                    presenter.loadPrivacyPolicy();
                    break;

                // Type 3 uses the submit path, which loads the selected network's text and then
                // shows the accept button.
                case 3:
                    presenter.submitSignUp();
                    break;
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void setLoadingVisible(boolean visible) {
        // The footer holds the terms and privacy links. The presenter passes false for the
        // standalone documents and rideId == 1 on the submit path.
        binding.footer.getRoot().setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void openLegalDocument(int type) {
        Bundle args = new Bundle();
        args.putInt("LegalType", type);
        openTerms(args);
    }

    @Override
    public String getScreenName() {
        return "Terms";
    }

    @Override
    public void setupTitle() {
        int title;

        Bundle args = getArguments();
        if (args == null) return;

        int type = args.getInt("LegalType", -1);

        // Uses the same type numbers as loadLegalDocument; an unknown type returns before
        // setTitle, so the title is left unchanged.
        switch (type) {
            case 1:
                title = R.string.terms_of_service;
                break;

            case 2:
                title = R.string.privacy_policy;
                break;

            case 3:
                title = R.string.terms;
                break;

            default:
                return;
        }

        setTitle(title);
    }

    @Override
    public void onPageSelected(int index) {
        // Only page index 1 triggers a load; other pages are ignored.
        if (index == 1) loadLegalDocument();
    }

    @Override
    public void setNextButtonVisible(boolean visible) {
        binding.acceptButton.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onStepFinished() {
        loadLegalDocument();
    }

    @Override
    public void setContent(String text) {
        binding.termsWebView.setText(text);
    }

    private void onTermsClicked(View v) {
        presenter.openTerms();
    }

    private void onPrivacyClicked(View v) {
        presenter.openPrivacy();
    }

    private void onContinueClicked(View v) {
        presenter.onContinueClicked();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = SignUpTermsBinding.inflate(LayoutInflater.from(getContext()), container, false);
        binding.footer.termsTextView.setOnClickListener(this::onTermsClicked);
        binding.footer.privacyPolicyTextView.setOnClickListener(v -> onPrivacyClicked(v));
        binding.acceptButton.setOnClickListener(this::onContinueClicked);

        // The binding must exist before the presenter is attached, because presenter callbacks
        // write into it; loadLegalDocument then needs the attached presenter.
        attachPresenter();
        loadLegalDocument();

        return binding.getRoot();
    }
}
