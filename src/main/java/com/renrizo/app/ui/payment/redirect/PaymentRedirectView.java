/*
 * Actions the redirect presenter drives on its screen. onPaymentSucceeded is not implemented by
 * PaymentRedirectFragment itself, so its subclasses supply it.
 */
package com.renrizo.app.ui.payment.redirect;

import com.renrizo.app.ui.profile.ProfileView;

interface PaymentRedirectView extends ProfileView {

    void stopLoading();

    void hideWebView();

    void loadUrl(String url);

    void showWebView();

    void onPaymentSucceeded();

}
