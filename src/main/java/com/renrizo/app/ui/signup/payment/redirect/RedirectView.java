/*
 * Web-page controls RedirectPresenter needs: load or stop a URL, and hide or show the page.
 */
package com.renrizo.app.ui.signup.payment.redirect;

import com.renrizo.app.ui.signup.base.SignUpView;

public interface RedirectView extends SignUpView
{
	void stopLoading();

	void loadUrl(String url);

	void hideWebView();

	void showWebView();
}
