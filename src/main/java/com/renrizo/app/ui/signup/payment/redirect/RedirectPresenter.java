/*
 * Runs the payment-redirect sign-up step. It loads the logged-in user's payment URL into the
 * view's web page, watches page loads, and ends sign-up when a page on the app host starts loading
 * or the user goes back. Without a user or a payment URL, sign-up finishes at once. The web page
 * is hidden when the redirect starts and shown again once a page finishes loading.
 */
package com.renrizo.app.ui.signup.payment.redirect;

import com.renrizo.app.o.j.user.User;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

public class RedirectPresenter extends BasePresenter<RedirectView>
{
	private SessionManager config;

	public RedirectPresenter(SessionManager config)
	{
		this.config = config;
	}

	public void startRedirect()
	{
		User user = config.getLoggedUser();

		if (user == null || user.getPaymentUrl() == null)
		{
			view.finishSignUp();
		}
		else
		{
			view.hideWebView();

			String url = user.getPaymentUrl();

			view.loadUrl(url);
		}
	}

	public void onPageFinished(String url)
	{
		if (url == null)
		{
			return;
		}

		view.hideProgress();
		view.showWebView();
	}

	public void onPageStarted(String url)
	{
		if (url == null)
		{
			return;
		}

		// a page on the app host ends the payment flow
		if (url.contains("https://app-us.bikeshare.example/"))
		{
			view.stopLoading();
			view.finishSignUp();
		}
		else
		{
			showLoadingNotification();
		}
	}

	private void showLoadingNotification()
	{
		TopNotification.Builder builder = new TopNotification.Builder();
		// Type 11 is passed to TopNotification as given.
		builder.setType(11);

		view.showNotification(builder.build());
	}

	public void onBackPressed()
	{
		view.stopLoading();
		view.finishSignUp();
	}
}
