/*
 * Drives the account details screen through the AccountDetailsView interface. It fills the view
 * from the stored logged-in user, maps clicks to navigation, and submits edits through
 * UserRentalApi. A save disables the button and shows a top notification. The success callback
 * stores the returned user and the error callback reports the failure; both then ask the view to
 * re-validate so the button state follows the fields again.
 */
package com.renrizo.app.ui.account.details;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.exception.LoginApiException;
import com.renrizo.app.remote.UserRentalApi;
import com.renrizo.app.model.Units;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

public class AccountDetailsPresenter
        extends BasePresenter<AccountDetailsView>
        {

    private UserRentalApi userService;
    private SessionManager preferencesUser;
    private NumberFormatter resourceProvider;

    public AccountDetailsPresenter(UserRentalApi userService, SessionManager preferencesUser, NumberFormatter resourceProvider) {
        this.userService = userService;
        this.preferencesUser = preferencesUser;
        this.resourceProvider = resourceProvider;
    }

    public void loadAccount() {
        // Assumes a logged-in user; a null from getLoggedUser throws on the first getter.
        User user = preferencesUser.getLoggedUser();
        view.setHeader(resourceProvider.formatWithPattern(user.getId(), "#000000"), user.getPinCode());
        view.setNames(user.getFirstName(), user.getLastName());
        view.setContactFields(user.getEmail(), user.getPhoneNumber());
        view.setUnitsSelection(Units.fromAccount(user));
        view.setToolbarTitle(R.string.my_account);
        // Runs last so the save button reflects the freshly filled fields.
        view.refreshSaveState();
    }

    public void onPinClick() {
        view.openPinPage();
    }

    public void onPasswordClick() {
        view.openPasswordPage();
    }

    public void onLanguagesClick() {
        view.openLanguagesPage();
    }

    public void onNfcClick() {
        view.showNfcDisabledDialog();
    }

    public void onNfcEnabled() {
        view.openRfidActivity();
    }

    public void onPrivacyClick() {
        view.openPrivacyPage();
    }

    /**
     * Only shows a confirmation; the view's logout runs after onLogoutConfirmed.
     */
    public void onDeleteClick() {
        view.showLogoutConfirmation();
    }

    public void onLogoutConfirmed() {
        view.logout();
    }

    public void setSaveEnabled(boolean enabled) {
        view.setSaveEnabled(enabled);
    }

    /**
     * Updates only the label; the selection reaches the server through saveAccount.
     */
    public void setUnits(Units units) {

        switch (units) {

            case METRIC:
                view.setUnitsLabel(R.string.metric);
                break;

            case IMPERIAL:
                view.setUnitsLabel(R.string.imperial);
                break;
        }
    }

    public void saveAccount(String firstName, String lastName, String email, String phone, String units) {

        userService
                .registerUser(firstName, lastName, email, phone, units)
                .subscribe(this::onSaveSuccess, this::onSaveError);

        // The button stays disabled until a callback calls refreshSaveState.
        view.setSaveEnabled(false);
        view.hideKeyboard();
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(11);
        view.showTopNotification(builder.build());
    }

    /**
     * Persists the server's copy so the next loadAccount shows the saved values.
     */
    private void onSaveSuccess(User user) {
        preferencesUser.saveUser(user);
        view.showSnackbar(R.string.your_account_information_has_been_changed_successfully);
        view.hideTopNotification();
        view.refreshSaveState();
    }

    private void onSaveError(Throwable throwable) {
        // Login API errors get a readable snackbar message plus a notification; any other failure
        // shows only a notification.
        if (throwable instanceof LoginApiException) {
            String error = ApiErrors.getErrorMessage(App.getAppContext(), (LoginApiException) throwable);
            view.showSnackbar(error);
            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(13);
            view.showTopNotification(builder.build());
        } else {
            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(22);
            view.showTopNotification(builder.build());
        }
        // Re-enables save when the fields are still valid, allowing a retry.
        view.refreshSaveState();
    }

    public void onNfcSettings() {
        view.openNfcSettings();
    }

    public void showNfcUnsupported() {
        view.showSnackbar(R.string.your_device_doesnt_support_nfc);
    }
}
