/*
 * Assigns the given presenter directly to the fragment's package-private presenter field.
 */
package com.renrizo.app.ui.signup.payment.prefillamount;

public final class PrefillAmountInjector
{
	public static void injectPresenter(SignUpPrefillAmountFragment fragment, PrefillAmountPresenter presenter)
	{
		fragment.presenter = presenter;
	}
}
