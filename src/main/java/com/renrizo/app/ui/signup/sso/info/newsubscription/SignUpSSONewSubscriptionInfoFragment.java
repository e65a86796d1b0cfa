/*
 * Sign-up step screen that explains the chosen plan needs a valid SSO account. onCreateView
 * inflates the layout, injects and attaches the presenter, then asks it for the message, which
 * comes back through showDescription. The presenter is detached in onDestroyView.
 */
package com.renrizo.app.ui.signup.sso.info.newsubscription;

import android.os.Bundle;
import android.text.Html;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpSsoSubscriptionInfoBinding;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import javax.inject.Inject;

public class SignUpSSONewSubscriptionInfoFragment extends SignUpFragment implements NewSubscriptionInfoView {
    @Inject
    NewSubscriptionPresenter presenter;

    private SignUpSsoSubscriptionInfoBinding binding;

    @Override
    public String getScreenName() {
        return "SSONewSubscriptionInfo";
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        binding = SignUpSsoSubscriptionInfoBinding.inflate(LayoutInflater.from(getContext()), container, false);

        // Order matters: the binding must exist and the presenter must be injected and attached
        // before requireValidSsoAccount, since that call comes back into showDescription, which
        // writes to the binding.
        injectDependencies();

        presenter.requireValidSsoAccount();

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

    @Override
    public void showDescription(int stringId) {
        // The string resource is parsed as HTML, and the link movement method lets links in it be
        // tapped, drawn in the default_href colour.
        binding.messageTextView.setMovementMethod(LinkMovementMethod.getInstance());
        binding.messageTextView.setLinkTextColor(getResources().getColor(R.color.default_href));
        binding.messageTextView.setText(Html.fromHtml(getResources().getString(stringId)));
    }

    @Override
    public void onStepFinished() {

    }
}
