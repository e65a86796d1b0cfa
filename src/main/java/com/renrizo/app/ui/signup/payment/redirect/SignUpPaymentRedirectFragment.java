/*
 * Hosts the payment-redirect sign-up step in a WebView driven by RedirectPresenter. onCreateView
 * inflates the layout and configures the WebView with cleared cookies and cache and its page-load
 * client. It then attaches the presenter and starts the redirect, so the client is in place before
 * the first URL loads. Page start and finish events go to the presenter, which may stop loading
 * and finish sign-up; back presses take the same route.
 */
package com.renrizo.app.ui.signup.payment.redirect;

import android.graphics.Bitmap;
import android.os.Build;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.CookieManager;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.Nullable;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.SignUpPaymentRedirectBinding;
import com.renrizo.app.ui.signup.base.SignUpFragment;

import javax.inject.Inject;

public class SignUpPaymentRedirectFragment extends SignUpFragment implements RedirectView
{
	private SignUpPaymentRedirectBinding binding;

	@Inject
	RedirectPresenter presenter;

	/**
	 * Exceptions from the presenter are printed and swallowed so that none escapes a WebView
	 * callback.
	 */
	private WebViewClient webViewClient = new WebViewClient()
	{
		@Override
		public void onPageFinished(WebView view, String url)
		{
			try
			{
				presenter.onPageFinished(url);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}

		@Override
		public void onPageStarted(WebView view, String url, Bitmap favicon)
		{
			try
			{
				presenter.onPageStarted(url);
			}
			catch (Exception e)
			{
				e.printStackTrace();
			}
		}
	};

	@Override
	public String getScreenName()
	{
		return "PaymentRedirect";
	}

	private void configureWebView()
	{
		// API 21 and newer use the asynchronous removal calls with no completion callback; older
		// versions use the older synchronous forms.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
		{
			CookieManager.getInstance().removeAllCookies(null);
			CookieManager.getInstance().removeSessionCookies(null);
		}
		else
		{
			CookieManager.getInstance().removeAllCookie();
			CookieManager.getInstance().removeSessionCookie();
		}
		// Earlier cookies are cleared but new ones are still accepted, so the payment site can set
		// its own during this flow.
		CookieManager.getInstance().setAcceptCookie(true);

		// Passing true also drops cached files on disk; JavaScript is enabled and pages use a wide
		// viewport in overview mode.
		binding.redirectWebView.clearCache(true);
		binding.redirectWebView.getSettings().setJavaScriptEnabled(true);
		binding.redirectWebView.getSettings().setUseWideViewPort(true);
		binding.redirectWebView.getSettings().setLoadWithOverviewMode(true);

		binding.redirectWebView.setWebViewClient(webViewClient);
	}

	private void injectDependencies()
	{
		App.getAppComponent().inject(this);

		presenter.attachView(this);
	}

	@Override
	public void onDestroyView()
	{
		super.onDestroyView();

		presenter.detachView();
	}

	@Override
	public void stopLoading()
	{
		binding.redirectWebView.stopLoading();
	}

	@Override
	public void setupTitle()
	{
		setTitle(R.string.payment);
	}

	@Override
	public void onPageSelected(int page)
	{
	}

	@Override
	public void loadUrl(String url)
	{
		binding.redirectWebView.loadUrl(url);
	}

	@Override
	public void onStepFinished()
	{
	}

	@Override
	public void onBackPressed()
	{
		presenter.onBackPressed();
	}

	@Override
	public void hideWebView()
	{
		binding.redirectWebView.setVisibility(View.GONE);
	}

	@Override
	public void showWebView()
	{
		binding.redirectWebView.setVisibility(View.VISIBLE);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState)
	{
		super.onCreateView(inflater, container, savedInstanceState);

		binding = SignUpPaymentRedirectBinding.inflate(LayoutInflater.from(getContext()), container, false);

		// The client must be set before startRedirect loads a URL, and the presenter must be
		// attached before it calls the view, which fixes this order.
		configureWebView();
		injectDependencies();

		presenter.startRedirect();

		return binding.getRoot();
	}
}
