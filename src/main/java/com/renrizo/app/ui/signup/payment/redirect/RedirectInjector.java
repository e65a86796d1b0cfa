/*
 * Assigns the given presenter directly to the fragment's package-private presenter field.
 */
package com.renrizo.app.ui.signup.payment.redirect;

public final class RedirectInjector
{
	public static void injectPresenter(SignUpPaymentRedirectFragment fragment, RedirectPresenter presenter)
	{
		fragment.presenter = presenter;
	}
}
