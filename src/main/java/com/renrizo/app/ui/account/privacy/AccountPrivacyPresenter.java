/*
 * Presenter for the privacy screen. Most calls just route clicks to view navigation. deleteAccount
 * locks the buttons, shows a type-11 notification and sends the password through
 * AuthService.login. The success path calls view.logout, and the failure path re-enables the
 * buttons and shows an error.
 */
package com.renrizo.app.ui.account.privacy;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.p.l.auth.AuthService;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.exception.ApiException;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uitopnotification.TopNotificationParams;

public class AccountPrivacyPresenter extends BasePresenter<AccountPrivacyView> {
    private AuthService repository;

    public AccountPrivacyPresenter(AuthService repository) {
        this.repository = repository;
    }

    public void init() {
        view.setToolbarTitle(R.string.privacy);
    }

    public void deleteAccount(String password) {
        view.setPrivacyButtonsEnabled(false);
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(11);
        view.showTopNotification(builder.build());
        repository.login(password)
            .subscribe(this::onAccountDeleteSuccess, this::onAccountDeleteFailure);
    }

    /**
     * The token emitted on success is not used; reaching this callback is enough to log the user
     * out.
     */
    private void onAccountDeleteSuccess(String token) {
        view.logout();
    }

    private void onAccountDeleteFailure(Throwable throwable) {
        try {
            view.setPrivacyButtonsEnabled(true);
            TopNotificationParams params;
            // An ApiException adds a snackbar message and a type-13 notification. Any other error
            // gets only a type-22 notification, shown once after the branch.
            if (throwable instanceof ApiException) {
                String errorMessage = ApiErrors.getErrorMessage(App.getAppContext(), (ApiException) throwable);
                view.showSnackbar(errorMessage);
                TopNotification.Builder builder = new TopNotification.Builder();
                builder.setType(13);
                params = builder.build();
            } else {
                TopNotification.Builder builder = new TopNotification.Builder();
                builder.setType(22);
                params = builder.build();
            }
            view.showTopNotification(params);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
    }

    public void onDeleteAccountClick() {
        view.showDeleteAccountDialog();
    }

    public void onDownloadDataClick() {
        view.openDownloadData();
    }

    public void onPrivacyPolicyClick() {
        view.openPrivacyPolicy();
    }
}
