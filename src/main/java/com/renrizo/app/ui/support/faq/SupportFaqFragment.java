/*
 * Full-screen web page for FAQ help. onCreateView injects and attaches the presenter, which sets
 * up the web view, shows a top notification and starts loading. When a page finishes, the
 * WebViewClient tells the presenter to hide the notification and reveal the web view. The host
 * must forward back presses through onBackPressed, which steps back in web history or pops this
 * fragment.
 */
package com.renrizo.app.ui.support.faq;

import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import com.renrizo.app.app.App;
import com.renrizo.app.SupportPages;
import com.renrizo.app.binding.FullScreenWebBinding;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.ride.AppUtils;

public class SupportFaqFragment extends Fragment implements SupportFaqView {

    private FullScreenWebBinding binding;

    SupportFaqPresenter presenter;

    /**
     * Exceptions thrown while the presenter updates the view are printed and swallowed, so they
     * never propagate out of the WebView callback.
     */
    private WebViewClient webViewClient = new WebViewClient() {
        @Override
        public void onPageFinished(WebView view, String url) {
            try {
                presenter.onPageFinished();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    };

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
    public void setupWebView() {
        // Session cookies are cleared before every load: Lollipop and later use the asynchronous
        // call with no completion callback, older versions the synchronous one.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            CookieManager.getInstance().removeSessionCookies(null);
        } else {
            CookieManager.getInstance().removeSessionCookie();
        }

        binding.webView.getSettings().setJavaScriptEnabled(true);
        // Without this client, page completion would not reach the presenter and the web view
        // would never be made visible.
        binding.webView.setWebViewClient(webViewClient);
    }

    @Override
    public void close() {
        getParentFragmentManager().popBackStack();
    }

    /**
     * This is not an override; the host must call it for back presses to reach the web history.
     */
    public void onBackPressed() {
        boolean canGoBack = binding.webView.canGoBack();
        presenter.onBackPressed(canGoBack);
    }

    @Override
    public void loadHelpUrl(String language) {
        binding.webView.loadUrl("https://help.service.example");
    }

    @Override
    public void setWebViewVisible(boolean visible) {
        binding.webView.setVisibility(visible ? View.VISIBLE: View.GONE);
    }

    @Override
    public void showHelpNotification() {
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(10);
        binding.topNotification.show(builder.build());
    }

    @Override
    public void hideNotification() {
        binding.topNotification.hide();
    }

    @Override
    public void goBackInWebView() {
        binding.webView.goBack();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        binding = FullScreenWebBinding.inflate(LayoutInflater.from(getContext()), container, false);

        AppUtils.validateNames(SupportPages.supportFaqPage);

        // The binding must exist before loadFaq, which drives the web view and notification
        // straight away.
        injectDependencies();
        presenter.loadFaq();

        return binding.getRoot();
    }


}
