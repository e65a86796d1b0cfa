/*
 * Drives the SSO login. It loads the SSO page, then reads the query parameters of each started URL
 * and turns them into an error, a token login or a move to the sign-up info screen. A token login
 * fetches rentals through UserRentalApi, stores the session and returns the rentals to the host;
 * on failure it logs out and goes back. An HTTP auth challenge is held in authHandler until
 * submitCredentials passes the typed username and password to it. Most steps catch and print
 * exceptions so that a failing view call does not crash the flow.
 */
package com.renrizo.app.ui.sso.login;

import android.net.Uri;
import android.os.Bundle;
import android.webkit.HttpAuthHandler;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.data.di.DataModule;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.remote.UserRentalApi;
import com.renrizo.app.model.SignUpSsoData;
import com.renrizo.app.model.aggregate.TokenUserRentals;
import com.renrizo.app.ui.sso.signupinfo.LoginSSOSignUpInfoFragment;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

public class LoginSSOLoginPresenter extends BasePresenter<LoginSSOLoginView> {

    private UserRentalApi authService;

    private SessionManager sessionManager;

    /**
     * Set by onHttpAuthRequest and replaced by each new challenge; submitCredentials does nothing
     * while it is null.
     */
    private HttpAuthHandler authHandler;

    public LoginSSOLoginPresenter(UserRentalApi authService, SessionManager sessionManager) {
        this.authService = authService;
        this.sessionManager = sessionManager;
    }

    private void onLoginSuccess(TokenUserRentals tokenUserRentals) {

        try {
            // The session is stored before the view calls, so if login throws, no rentals are
            // returned to the host.
            sessionManager.login(tokenUserRentals.getToken(), tokenUserRentals.getUser());
            view.openMainScreen();
            view.hideProgress();
            view.returnRentals(tokenUserRentals.getCurrentRentals());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Clears any session, shows a notification built with type 22 and leaves the screen.
     */
    private void onLoginError(Throwable error) {

        try {
            sessionManager.logout();
            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(22);
            view.showTopNotification(builder.build());
            view.goBack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++
    // Navigation flow
    // ++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++++

    public void onPageReset() {
        // The SSO page on the API host, which leads through the provider back to a URL with the extra[...] results.
        view.loadUrl(DataModule.apiUrl() + "sso");
        // The WebView stays hidden, with a type 10 notification showing, until onPageLoaded
        // reveals it.
        view.setWebViewVisible(false);
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(10);
        view.showTopNotification(builder.build());
    }

    public void submitCredentials(String username, String password){
        // Runs only when a challenge is pending and both inputs are non-null; otherwise the call
        // is ignored.
        if(authHandler != null && username != null && password != null){
            view.hideKeyboard();
            view.setSubmitEnabled(false);
            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(10);
            view.showTopNotification(builder.build());
            // Resends the challenged request with the credentials; submit stays disabled until the
            // next challenge re-enables it in onHttpAuthRequest.
            authHandler.proceed(username, password);
        }
    }

    public void onViewResumed() {
        view.hideProgress();
    }

    public void updateSubmitState(boolean isUserValid, boolean isPassValid) {
        // The submit button is visible only when both fields are valid; for example, a valid
        // username with an invalid password hides it.
        view.setSubmitVisible(isUserValid && isPassValid);
    }

    public void onConnectionError() {

        try {
            // On any WebView load error, reports the failure, clears progress and leaves the
            // screen.
            view.showError(App.getAppContext().getResources().getString(R.string.connection_error));
            view.hideProgress();
            view.goBack();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPageLoaded(String url) {

        try {
            // Once a page finishes, hides progress and the credential form and shows the WebView.
            view.hideProgress();
            view.setProgressVisible(false);
            view.setWebViewVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPageStarted(String url) {

        try {
            view.setWebViewVisible(false);
            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(10);
            view.showTopNotification(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }

        try {

            // The checks run in order: error, then extra[sso_error], then extra[oauthToken], then
            // extra[authentication_registration_token]. The first parameter present decides the
            // outcome, and a URL with none of them only shows the progress notification. For
            // example, ...?extra[oauthToken]=abc calls fetchRentalsFor with abc.
            Uri uri = Uri.parse(url);
            String errorParam = uri.getQueryParameter("error");

            if (errorParam != null) {
                view.goBack();
                view.showError(App.getAppContext().getResources().getString(R.string.an_error_has_occurred));
                view.hideProgress();

            } else {

                String errorMsg = uri.getQueryParameter("extra[sso_error]");
                String oauthToken = uri.getQueryParameter("extra[oauthToken]");
                String registrationToken = uri.getQueryParameter("extra[authentication_registration_token]");

                if (errorMsg != null) {
                    view.goBack();
                    view.showError(errorMsg);
                    view.hideProgress();

                } else if (oauthToken != null) {
                    // Success logs the user in and returns the rentals; any error goes to
                    // onLoginError.
                    this.authService.fetchRentalsFor(oauthToken).subscribe(
                            tokenUserRentals -> this.onLoginSuccess(tokenUserRentals),
                            throwable -> this.onLoginError(throwable));

                } else if (registrationToken != null) {
                    String first_name = uri.getQueryParameter("extra[first_name]");
                    String last_name = uri.getQueryParameter("extra[last_name]");
                    String email = uri.getQueryParameter("extra[email]");
                    String token = uri.getQueryParameter("extra[authentication_registration_token]");
                    String affiliation = uri.getQueryParameter("extra[affiliation]");
                    // The registration token is read again here; the data reaches the sign-up info
                    // fragment under the key SSOData.
                    SignUpSsoData data = new SignUpSsoData(first_name, last_name, email, token, affiliation, -1);
                    LoginSSOSignUpInfoFragment fragment = new LoginSSOSignUpInfoFragment();
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("SSOData", data);
                    fragment.setArguments(bundle);
                    view.navigateTo(fragment);
                    view.hideProgress();
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /*
        Shows the credential form and keeps the handler,
        so that the submitted credentials can be passed to it.
    */
    public void onHttpAuthRequest(HttpAuthHandler handler){

        try {
            view.hideProgress();
            // Shows the credential form instead of the WebView and re-enables submit for this
            // challenge.
            view.setProgressVisible(true);
            view.setWebViewVisible(false);
            view.setSubmitEnabled(true);
            this.authHandler = handler;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
