/*
 * Backs the download-data screen with the session's logged-in user and a request made through the
 * auth service. updateView fills the info texts only when a user with an email exists, and always
 * sets the title. requestDownload disables the button, shows a type-11 notification and subscribes
 * to fetchToken. Success shows a snackbar, navigates back and hides the notification. Failure
 * re-enables the button and shows type 13 with an API error message, or type 22 for any other
 * error.
 */
package com.renrizo.app.ui.account.privacy.downloaddata;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.exception.ApiException;
import com.renrizo.app.p.l.auth.AuthService;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

public class AccountDownloadDataPresenter extends BasePresenter<AccountDownloadDataView> {

    /**
     * ------------------------------------------------------------------
     * Fields
     **/
    private AuthService dataService;
    /**
     * Despite its name, this holds the session, which is read only for the logged-in user's email.
     */
    private SessionManager accountService;

    /**
     * ------------------------------------------------------------------
     * Lifecycle
     **/
    public AccountDownloadDataPresenter(AuthService dataService, SessionManager accountService) {
        this.dataService = dataService;
        this.accountService = accountService;
    }

    /**
     * ------------------------------------------------------------------
     * Public methods
     **/
    public void updateView() {
        // If there is no user or no email, the info texts keep whatever the layout defines, but
        // the title below is still set.
        if (accountService.getLoggedUser() != null && accountService.getLoggedUser().getEmail() != null)
            view.showDataInfo(R.string.depending_on_how_you_use_sobi, R.string.you_ll_get_a_notification_and_an_email_sent_to, accountService.getLoggedUser().getEmail());
        view.setToolbarTitle(R.string.download_data);
    }

    public void requestDownload() {
        // Disabling first stops repeated taps from starting parallel requests before the first one
        // answers.
        view.setDownloadEnabled(false);
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(11);
        view.showTopNotification(builder.build());

        // The emitted token is not used; onDownloadReady treats any emission as success and
        // onDownloadError takes any error.
        dataService.fetchToken()
                .subscribe(this::onDownloadReady, this::onDownloadError);
    }

    public void onDataCollectionClicked() {
        view.openDataCollection();
    }

    /**
     * ------------------------------------------------------------------
     * Helpers
     **/
    private void onDownloadReady(String token) {
        // The snackbar is shown before navigateBack so its message outlives this screen; the
        // notification is hidden last.
        view.showSnackbar(R.string.you_ll_receive_an_email_when_its_ready);
        view.navigateBack();
        view.hideTopNotification();
    }

    private void onDownloadError(Throwable error) {
        try {
            // The button is re-enabled before anything that might throw, so the user can retry
            // even if later steps fail.
            view.setDownloadEnabled(true);
            if (error instanceof ApiException) {
                // The error text is built with the application context, not the fragment, and then
                // shown together with a type-13 notification.
                String message = ApiErrors.getErrorMessage(App.getAppContext(), (ApiException) error);
                view.showSnackbar(message);
                TopNotification.Builder builder = new TopNotification.Builder();
                builder.setType(13);
                view.showTopNotification(builder.build());
            } else {
                TopNotification.Builder builder = new TopNotification.Builder();
                builder.setType(22);
                view.showTopNotification(builder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
