/*
 * Drives the SSO web login. It loads the entry page, hides the web view while each page loads, and
 * checks each started URL for an error, an OAuth token or a registration token. A token found in
 * the URL is written into the ride session through saveSession and ends the sign-up step. An error
 * parameter or a failed load shows a message and finishes instead. View calls are wrapped so that
 * exceptions are printed rather than thrown back into the WebView callbacks.
 */
package com.renrizo.app.ui.signup.sso.login;

import android.net.Uri;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.data.di.DataModule;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

public class SignUpSSOLoginPresenter extends BasePresenter<SignUpSSOLoginView> {

    private RideSession session;

    public SignUpSSOLoginPresenter(RideSession session) {
        this.session = session;
    }

    /**
     * The email is stored via setNote, the token via setPhone, and ready via setActive.
     */
    private void saveSession(String firstName, String lastName, String email, String token, boolean ready) {
        session.setPeriod(firstName, lastName);
        session.setNote(email);
        session.setPhone(token);
        session.setActive(ready);
    }

    /**
     * Loads the SSO page and hides the web view. Stored session data is reset only when a limit
     * exists.
     */
    public void onResetRequested() {
        // The web view stays hidden and a type 10 notification is shown until onPageFinished
        // reveals the page.
        view.loadUrl(DataModule.apiUrl() + "sso");
        view.setWebViewVisible(false);
        TopNotification.Builder b = new TopNotification.Builder();
        b.setType(10);
        view.showNotification(b.build());

        String limit = session.getLimit();

        if(limit!=null){
            saveSession(null, null, null, null, false);
            view.onFinished();
        }
    }

    public void onPageError() {
        try {
            view.showError(App.getAppContext().getResources().getString(R.string.connection_error));
            view.hideProgress();
            view.onFinished();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPageFinished(String url) {
        try {
            view.hideProgress();
            // A page becomes visible only once it has finished loading, and onPageStarted hides it
            // again on the next navigation.
            view.setWebViewVisible(true);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onPageStarted(String url) {
        try {
            view.setWebViewVisible(false);
            TopNotification.Builder b = new TopNotification.Builder();
            b.setType(10);
            view.showNotification(b.build());
        } catch (Exception e){
            e.printStackTrace();
        }
        // Parsing sits in its own try, so a failure while updating the view above does not skip
        // the URL checks.
        try {
            Uri u = Uri.parse(url);

            // The checks run in a fixed order. An error parameter wins over any token in the same
            // URL, and an OAuth token wins over a registration token.
            String error = u.getQueryParameter("extra[sso_error]");
            if (error != null) {
                view.onFinished();
                view.showError(error);
                view.hideProgress();
                return;
            }

            String oauth = u.getQueryParameter("extra[oauthToken]");

            if (oauth != null) {
                // An OAuth token is saved with ready set to true, and the name and email are
                // cleared to null.
                saveSession(null,
                        null,
                        null,
                        oauth,
                        true
                );
                view.finishSignUp();
                view.hideProgress();
                return;
            }

            String quick = u.getQueryParameter("extra[authentication_registration_token]");
            if (quick != null) {
                // For example, a URL with a registration token, first name and email but no last
                // name stores null as the last name and false as ready.
                saveSession(u.getQueryParameter("extra[first_name]"),
                        u.getQueryParameter("extra[last_name]"),
                        u.getQueryParameter("extra[email]"),
                        u.getQueryParameter("extra[authentication_registration_token]"),
                        false);
                view.finishSignUp();
                view.hideProgress();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
