/*
 * Hosts a WebView that runs the SSO login pages. Each page start, page finish and load error is
 * forwarded to the presenter, which reads the outcome from the URLs. Every onStart asks the
 * presenter to reset, and the reset loads the SSO entry page, so the web view client must already
 * be installed by onCreateView. Session cookies are cleared and cookie storage is turned off
 * before any page loads.
 */
package com.renrizo.app.ui.signup.sso.login;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpSsoLoginBinding;
import com.renrizo.app.ui.signup.base.SignUpFragment;

public class SignUpSSOLoginFragment extends SignUpFragment implements SignUpSSOLoginView {

    private SignUpSsoLoginBinding binding;

    SignUpSSOLoginPresenter presenter;

    /**
     * Each callback calls the base method first, then passes only the URL (or nothing, for errors)
     * to the presenter. The presenter must therefore be injected before the first page loads.
     */
    private WebViewClient webViewClient = new WebViewClient(){
        @Override
        public void onPageFinished(WebView view, String url) {
            super.onPageFinished(view, url);
            SignUpSSOLoginFragment.this.presenter.onPageFinished(url);
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            super.onPageStarted(view, url, favicon);
            SignUpSSOLoginFragment.this.presenter.onPageStarted(url);
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            super.onReceivedError(view, errorCode, description, failingUrl);
            SignUpSSOLoginFragment.this.presenter.onPageError();
        }
    };

    private void configureWebView() {
        // removeSessionCookies exists only from Lollipop, so older devices use the deprecated
        // single-call form.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP){
            CookieManager.getInstance().removeSessionCookies(null);
        } else {
            CookieManager.getInstance().removeSessionCookie();
        }
        // Cookies set by the login pages are not stored.
        CookieManager.getInstance().setAcceptCookie(false);
        binding.loginWebView.getSettings().setJavaScriptEnabled(true);
        binding.loginWebView.setWebViewClient(webViewClient);
    }

    private void injectDependencies(){
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, including a return to this screen, and reloads the SSO entry page.
        presenter.onResetRequested();
    }

    @Override
    public String getScreenName() {
        return "SSOLogin";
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
    public void setWebViewVisible(boolean visible) {
        binding.loginWebView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void loadUrl(String url) {
        binding.loginWebView.loadUrl(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SignUpSsoLoginBinding.inflate(LayoutInflater.from(getContext()), container, false);
        // Injection and web view setup both finish here, before onStart triggers the first load.
        injectDependencies();
        configureWebView();
        return binding.getRoot();
    }
}
