/*
 * Hosts a WebView that opens a redirect URL taken from the fragment arguments and passes each page
 * start and finish on to the presenter. The presenter then decides whether to show the page, show
 * a top notification, or stop loading and call onPaymentSucceeded, which concrete subclasses must
 * supply. onCreateView sets things up in a fixed order: inflate the binding, reset cookies and
 * cache, apply the WebView settings, inject and attach the presenter, and only then start the
 * redirect. The presenter is detached again in onDestroyView.
 */
package com.renrizo.app.ui.payment.redirect;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpPaymentRedirectBinding;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

public abstract class PaymentRedirectFragment extends ProfileBaseFragment implements PaymentRedirectView {

    private SignUpPaymentRedirectBinding binding;

    PaymentRedirectPresenter presenter;

    /**
     * Routes WebView page events to the presenter. Any exception the presenter throws is printed
     * and dropped, so it never propagates out of the WebView callback.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                presenter.onPageFinished(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            try {
                presenter.onPageStarted(url);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

    /**
     * Wipes cookies and the cache, disk files included, each time the view is created, so a
     * redirect never starts with a session left over from an earlier one. On Lollipop and later
     * the removals run asynchronously, and passing null means no completion callback.
     */
    private void configureWebView() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeAllCookies(null);
            CookieManager.getInstance().removeSessionCookies(null);
        } else {
            CookieManager.getInstance().removeAllCookie();
            CookieManager.getInstance().removeSessionCookie();
        }
        // Cookies are accepted again after the wipe so that the redirected pages can set their own
        // cookies during the flow.
        CookieManager.getInstance().setAcceptCookie(true);

        binding.redirectWebView.clearCache(true);
        binding.redirectWebView.getSettings().setJavaScriptEnabled(true);
        binding.redirectWebView.getSettings().setUseWideViewPort(true);
        binding.redirectWebView.getSettings().setLoadWithOverviewMode(true);
        binding.redirectWebView.setWebViewClient(webViewClient);
    }

    private void loadRedirectUrl() {
        // If the "RedirectUrl" key is missing this gives null, and startRedirect then returns
        // without loading anything.
        String url = getArguments().getString("RedirectUrl");
        presenter.startRedirect(url);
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
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        super.onCreateView(inflater, container, savedInstanceState);
        binding = SignUpPaymentRedirectBinding.inflate(LayoutInflater.from(getContext()), container, false);

        configureWebView();
        // This must come before loadRedirectUrl, because startRedirect uses both the injected
        // presenter and its attached view.
        injectDependencies();
        loadRedirectUrl();
        return binding.getRoot();
    }

    @Override
    public void stopLoading() {
        binding.redirectWebView.stopLoading();
    }

    @Override
    public void loadUrl(String url) {
        binding.redirectWebView.loadUrl(url);
    }

    @Override
    public void onBackPressed() {
        // Back only stops the current page load through the presenter; nothing here leaves the
        // screen.
        presenter.onBackPressed();
    }

    @Override
    public void hideWebView() {
        binding.redirectWebView.setVisibility(View.GONE);
    }

    @Override
    public void showWebView() {
        binding.redirectWebView.setVisibility(View.VISIBLE);
    }
}
