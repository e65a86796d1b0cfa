/*
 * Holds the redirect flow's view logic. startRedirect hides the WebView and loads the URL. Each
 * started page either ends the flow or shows a notification, and each finished page removes that
 * notification and reveals the WebView.
 */
package com.renrizo.app.ui.payment.redirect;

import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

public class PaymentRedirectPresenter extends BasePresenter<PaymentRedirectView> {

    public void startRedirect(String url){
        if(url == null) return;
        view.hideWebView();
        view.loadUrl(url);
    }
     
    public void onPageFinished(String url) {
        // This is what makes visible the WebView that startRedirect hid.
        if(url == null) return;
        view.hideTopNotification();
        view.showWebView();
    }
  
    public void onPageStarted(String url) {
        if(url == null) return;
        // Being sent back to the app host ends the redirect flow
        if(url.startsWith("https://app-us.bikeshare.example/")){
            view.stopLoading();
            view.onPaymentSucceeded();
        } else {
            // Any other started URL counts as a page still loading and shows a type-11
            // notification, which the next onPageFinished hides.
            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(11);
            view.showTopNotification(builder.build());
        }
    }

    public void onBackPressed() {
        view.stopLoading();
    }

}
