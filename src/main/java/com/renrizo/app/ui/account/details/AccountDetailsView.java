/*
 * Contract between AccountDetailsPresenter and AccountDetailsFragment, adding the account screen's
 * fill, navigation, dialog and save-state calls to ProfileView. setSaveEnabled applies a state
 * directly. refreshSaveState asks the view to re-check its fields and report the result back
 * through the presenter.
 */
package com.renrizo.app.ui.account.details;

import com.renrizo.app.model.Units;
import com.renrizo.app.ui.profile.ProfileView;

public interface AccountDetailsView
        extends ProfileView {

    void setNames(String firstName, String lastName);

    void setHeader(String rideNumber, String pinCode);

    void setContactFields(String email, String phone);

    void setUnitsLabel(int res);

    void openRfidActivity();

    void openPinPage();

    void openPasswordPage();

    void openLanguagesPage();

    void openPrivacyPage();

    void openNfcSettings();

    void showLogoutConfirmation();

    void logout();

    void setSaveEnabled(boolean enabled);

    void refreshSaveState();

    void setUnitsSelection(Units units);

    void showNfcDisabledDialog();

    @Override
    void hideKeyboard();
}
