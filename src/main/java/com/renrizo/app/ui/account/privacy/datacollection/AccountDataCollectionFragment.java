/*
 * Shows a web page full-screen inside a profile screen. onCreateView inflates the binding, injects
 * and attaches the presenter, prepares the WebView, and asks the presenter to show the page for
 * the device language. The presenter answers through loadUrl. When the WebView reports a finished
 * page, the client calls presenter.onPageLoaded. onDestroyView detaches the presenter. The binding
 * must exist before showDownloadPage runs, because the presenter's loadUrl call reads
 * binding.webView.
 */
package com.renrizo.app.ui.account.privacy.datacollection;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.renrizo.app.AccountPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.FullScreenWebBinding;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

public class AccountDataCollectionFragment extends ProfileBaseFragment implements AccountDataCollectionView {

    /**
     * ------------------------------------------------------------------
     * Fields
     **/
    AccountDataCollectionPresenter presenter;
    /**
     * Assigned in onCreateView. setupWebView and loadUrl both dereference it, so neither may run
     * before inflation.
     */
    private FullScreenWebBinding binding;

    /**
     * ------------------------------------------------------------------
     * Helpers
     **/
    private void setupWebView() {
        // API 21 and later take a callback argument, and null means no completion notice; older
        // levels only have the deprecated no-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeSessionCookies(null);
        } else {
            CookieManager.getInstance().removeSessionCookie();
        }
        binding.webView.setVisibility(View.VISIBLE);
        // webViewClient is a field initialised when the fragment is constructed, so it is already
        // non-null when this runs.
        binding.webView.setWebViewClient(webViewClient);
    }

    /**
     * ------------------------------------------------------------------
     * Injection
     **/
    private void injectDependencies() {
        App.getAppComponent().inject(this);
        // presenter must be set by the inject call above, because this line dereferences it;
        // attaching lets the presenter call back into this fragment.
        presenter.attachView(this);
    }

    /**
     * ------------------------------------------------------------------
     * Lifecycle
     **/
    @Override
    public void onDestroyView() {
        // Detaching happens before super tears the view down, so later presenter calls no longer
        // reach this fragment.
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * ------------------------------------------------------------------
     * View
     **/
    @Override
    public void loadUrl(String url) {
        binding.webView.loadUrl(url);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding is inflated with attachToParent false, because the fragment manager adds the
        // returned root to the container itself.
        binding = FullScreenWebBinding.inflate(LayoutInflater.from(requireContext()), container, false);
        AppUtils.validateNames(AccountPages.accountDataCollectionPage);

        injectDependencies();
        // setupWebView runs after injection and before the presenter is asked for a page, so
        // cookies are cleared and the client is installed before the first loadUrl.
        setupWebView();

        // getLanguage gives a language code such as "fr", which the presenter appends to its URL
        // as locale=fr.
        final String language = getResources().getConfiguration().locale.getLanguage();
        presenter.showDownloadPage(language);

        return binding.getRoot();
    }

    /**
     * ------------------------------------------------------------------
     * Callbacks
     **/
    private WebViewClient webViewClient = new WebViewClient() {
        // onPageFinished can fire more than once for one navigation; onPageLoaded only hides a
        // notification, so repeats do no harm. Any exception from it is printed and swallowed, so
        // the callback never throws into the WebView.
        public void onPageFinished(WebView view, String url) {
            try {
                presenter.onPageLoaded();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };
}
