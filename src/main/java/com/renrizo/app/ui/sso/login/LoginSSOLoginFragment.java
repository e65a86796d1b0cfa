/*
 * Hosts the SSO login WebView and a credential form for HTTP authentication challenges, and
 * forwards every WebView and input event to LoginSSOLoginPresenter. onCreateView binds the views,
 * injects and attaches the presenter, clears cookies and cache, installs the WebView client and
 * listeners, and then has the presenter load the SSO page. The presenter sets the visibility of
 * the WebView, the form and the submit button through this fragment's view methods. Each started
 * page passes its URL to the presenter, which inspects it for login results. The presenter is
 * detached when the view is destroyed.
 */
package com.renrizo.app.ui.sso.login;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.HttpAuthHandler;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.renrizo.app.LoginSsoPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.LoginSsoLoginFragmentBinding;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.main.MainActivity;
import com.renrizo.app.ui.sso.base.LoginSSOFragment;
import com.renrizo.app.ui.view.buttondescription.ButtonDescriptionCallback;
import com.renrizo.app.uicore.UiUtils;

public class LoginSSOLoginFragment extends LoginSSOFragment implements LoginSSOLoginView, ButtonDescriptionCallback {

    protected LoginSsoLoginFragmentBinding binding;

    LoginSSOLoginPresenter presenter;

    /**
     * Relays page starts and finishes, load errors and HTTP auth challenges to the presenter.
     */
    private WebViewClient webViewClient = new WebViewClient() {

        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);

            try {
                // Resets the scroll so each newly loaded page is shown from its top; any exception
                // here is printed and swallowed.
                binding.loginWebView.scrollTo(0, 0);
                presenter.onPageLoaded(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);

            // Every started URL goes to the presenter, which reads its query parameters for errors
            // or tokens.
            presenter.onPageStarted(url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            presenter.onConnectionError();
        }

        @Override
        public void onReceivedHttpAuthRequest(WebView view, HttpAuthHandler handler, String host, String realm) {
            // Super is not called, so the default handling does not cancel the request; the
            // presenter keeps the handler until the user submits credentials.
            presenter.onHttpAuthRequest(handler);
        }
    };

    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {}

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {}

        @Override
        public void afterTextChanged(Editable s) {
            // Both fields share this watcher, so an edit in either one re-checks both; the submit
            // button shows only when both report valid.
            presenter.updateSubmitState(binding.usernameEditText.isValid(), binding.passwordEditText.isValid());
        }
    };

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    private void setUpWebView() {

        // Remove cookies:
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) CookieManager.getInstance().removeAllCookies(null);
        else  CookieManager.getInstance().removeAllCookie();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) CookieManager.getInstance().removeSessionCookies(null);
        else CookieManager.getInstance().removeSessionCookie();
        // Cookies stay accepted so the SSO pages can set session cookies during this login.
        CookieManager.getInstance().setAcceptCookie(true);

        // Remove webView cache:
        binding.loginWebView.clearCache(true);

        // Configure webview webViewClient:
        binding.loginWebView.getSettings().setJavaScriptEnabled(true);
        binding.loginWebView.setWebViewClient(webViewClient);
    }

    private void setUpListeners() {
        binding.usernameEditText.addTextChangedListener(this.textWatcher);
        binding.passwordEditText.addTextChangedListener(this.textWatcher);
        // The continue button reports taps through ButtonDescriptionCallback, and they arrive in
        // onNextClicked.
        binding.continueButton.setCallback(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Called before detachView because it reaches the view through the presenter to hide the
        // progress notification.
        presenter.onViewResumed();
        presenter.detachView();
    }

    /**
     * The first onViewShown call only sets this flag; any later call leaves the screen through
     * goBack.
     */
    private boolean hasShown = false;

    @Override
    public void onViewShown() {
        if (hasShown) {
            goBack();
        }
        hasShown = true;
    }

    @Override
    public void setSubmitVisible(boolean isVisible) {
        binding.continueButton.setButtonVisible(isVisible);
    }

    @Override
    public void hideKeyboard() {
        if (getActivity() != null) UiUtils.hideKeyboard(getActivity());
    }

    @Override
    public void setSubmitEnabled(boolean enabled) {
        binding.continueButton.setButtonEnabled(enabled);
    }

    @Override
    public void openMainScreen() {
        // Any exception from the cast or the call is printed and swallowed.
        try {
            ((MainActivity) getActivity()).registerPushToken();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void setWebViewVisible(boolean visible) {
        binding.loginWebView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onNextClicked() {
        String user = binding.usernameEditText.getText().toString();
        String pass = binding.passwordEditText.getText().toString();
        presenter.submitCredentials(user, pass);
    }

    @Override
    public void loadUrl(String url) {
        binding.loginWebView.loadUrl(url);
    }

    @Override
    public void setProgressVisible(boolean visible) {
        // Toggles the credential-form layout, which the presenter shows when an HTTP auth
        // challenge arrives.
        binding.loginLinearLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // Lifecycle methods:
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);

        // Bind views:
        binding = LoginSsoLoginFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);

        AppUtils.validateNames(LoginSsoPages.loginSsoLoginPage);
        injectDependencies();
        setUpWebView();
        setUpListeners();

        // Runs last, once the presenter is attached and the WebView client is installed, so the
        // first page load is reported to the presenter.
        presenter.onPageReset();

        return binding.getRoot();
    }
}
