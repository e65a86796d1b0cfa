/*
 * Account details screen acting as the passive view for AccountDetailsPresenter. Clicks and input
 * callbacks go to the presenter, which calls back through AccountDetailsView to fill fields,
 * navigate or show dialogs. onCreateView binds listeners, injects and attaches the presenter, then
 * registers validation callbacks; onStart reloads the account and onDestroyView detaches. Field
 * validity is computed here and pushed to the presenter, which turns it into the save button
 * state. NFC state is checked against the device adapter, with a round trip through system
 * settings tracked by request code 602.
 */
package com.renrizo.app.ui.account.details;

import android.content.DialogInterface;
import android.content.Intent;
import android.nfc.NfcAdapter;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;

import com.cdphpcycle.R;
import com.renrizo.app.AccountPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.AccountDetailsBinding;
import com.renrizo.app.model.Units;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.DialogHelper;
import com.renrizo.app.ui.account.AccountActivity;
import com.renrizo.app.ui.account.languages.AccountLanguagesFragment;
import com.renrizo.app.ui.account.password.AccountPasswordFragment;
import com.renrizo.app.ui.account.pin.AccountPinFragment;
import com.renrizo.app.ui.account.privacy.AccountPrivacyFragment;
import com.renrizo.app.ui.account.rfid.AccountRfidActivity;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.uicore.view.ButtonSwitcher;
import com.renrizo.app.uicore.view.floatingedittext.FloatingEditTextView;

public class AccountDetailsFragment extends ProfileBaseFragment implements AccountDetailsView, FloatingEditTextView.Callback, ButtonSwitcher.OnStateChangedListener {

    /**
     * Package-private so AccountDetailsInjector can assign it; null until injectDependencies runs.
     */
    AccountDetailsPresenter presenter;
    /**
     * Assigned in onCreateView; any view method called before that throws NullPointerException.
     */
    private AccountDetailsBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AccountDetailsBinding.inflate(LayoutInflater.from(getContext()), container, false);

        // Method references route each row's click to a presenter call or, for RFID cards, to a
        // local NFC check first.
        binding.headerSection.headerPinLinearLayout.setOnClickListener(this::onPinClick);
        binding.settingsSection.changePasswordLayout.setOnClickListener(this::onPasswordClick);
        binding.settingsSection.languagesLayout.setOnClickListener(this::onLanguagesClick);
        binding.settingsSection.rfidCardsLayout.setOnClickListener(this::onNfcClick);
        binding.settingsSection.privacyLayout.setOnClickListener(this::onPrivacyClick);
        binding.logoutTextView.setOnClickListener(this::onLogoutClick);
        binding.saveButton.setOnClickListener(this::onSaveClick);

        AppUtils.validateNames(AccountPages.accountMainPage);
        // Injection must come before setupValidation, because the callbacks it registers lead to
        // onInputChanged, which calls the presenter.
        injectDependencies();
        setupValidation();

        return binding.getRoot();
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        // Attaching lets the presenter's view calls reach this fragment; detachView in
        // onDestroyView undoes it.
        presenter.attachView(this);
    }

    private void setupValidation() {
        binding.firstNameEditText.setCallback(this);
        binding.lastNameEditText.setCallback(this);
        binding.emailEditText.setCallback(this);
        binding.phoneNumberEditText.setCallback(this);
        // The units switch reports through onStateChanged rather than onInputChanged.
        binding.unitsSection.switchUnitsButton.setCallback(this);
    }

    private void onPinClick(View view) {
        presenter.onPinClick();
    }

    private void onPasswordClick(View view) {
        presenter.onPasswordClick();
    }

    private void onLanguagesClick(View view) {
        presenter.onLanguagesClick();
    }

    private void onNfcClick(View view) {
        checkNfcState();
    }

    private void onPrivacyClick(View view) {
        presenter.onPrivacyClick();
    }

    /**
     * The logout row goes through onDeleteClick, which only shows a confirmation; the actual
     * logout happens in confirmLogout.
     */
    private void onLogoutClick(View view) {
        presenter.onDeleteClick();
    }

    private void onSaveClick(View view) {
        submitAccount();
    }

    private void confirmLogout(DialogInterface dialog, int which) {
        presenter.onLogoutConfirmed();
        dialog.dismiss();
    }

    private void onNfcSettingsConfirmed(DialogInterface dialog, int which) {
        presenter.onNfcSettings();
        dialog.dismiss();
    }

    private void checkNfcState() {

        // The adapter lookup needs the host activity, so nothing happens while detached.
        if (getActivity() == null) return;

        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(getActivity());
        // Three outcomes: no adapter shows an unsupported message, a disabled adapter prompts to
        // open settings, and an enabled one opens the RFID screen.
        if (nfcAdapter == null) {
            presenter.showNfcUnsupported();

        } else if (!nfcAdapter.isEnabled()) {
            presenter.onNfcClick();

        } else {
            presenter.onNfcEnabled();
        }
    }

    private void submitAccount() {
        String firstName = binding.firstNameEditText.getValue();
        String lastName = binding.lastNameEditText.getValue();
        String email = binding.emailEditText.getValue();
        String phone = binding.phoneNumberEditText.getValue();
        // Switch state 1 maps to METRIC and any other state to IMPERIAL; the enum's string value
        // is what gets sent.
        String units = (binding.unitsSection.switchUnitsButton.getState() == 1 ? Units.METRIC : Units.IMPERIAL).getValue();

        presenter.saveAccount(firstName, lastName, email, phone, units);
    }

    /**
     * Runs after returning from NFC settings. It moves on to RFID only if NFC is now on and stays
     * silent otherwise.
     */
    private void checkNfcAfterSettings() {
        if (getActivity() == null) return;

        NfcAdapter nfcAdapter = NfcAdapter.getDefaultAdapter(getActivity());
        if (nfcAdapter != null && nfcAdapter.isEnabled()) {
            presenter.onNfcEnabled();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Reloads on every start, so returning from a pushed page or another activity refills the
        // fields from the stored user and overwrites unsaved edits.
        presenter.loadAccount();
    }

    @Override
    public void onDestroyView() {
        // Pairs with attachView in injectDependencies and runs before the view hierarchy is torn
        // down.
        presenter.detachView();
        super.onDestroyView();
    }

    @Override
    public void setNames(String firstName, String lastName) {
        binding.firstNameEditText.setValue(firstName);
        binding.lastNameEditText.setValue(lastName);
    }

    @Override
    public void setHeader(String rideNumber, String pinCode) {
        binding.headerSection.accountNumberValueTextView.setText(rideNumber);
        binding.headerSection.pinCodeValueTextView.setText(pinCode);
    }

    @Override
    public void setContactFields(String email, String phone) {
        binding.emailEditText.setValue(email);
        binding.phoneNumberEditText.setValue(phone);
    }

    @Override
    public void setUnitsLabel(int res) {
        binding.unitsSection.unitsValueTextView.setText(res);
    }

    @Override
    public void openPinPage() {
        pushFragment(new AccountPinFragment());
    }

    @Override
    public void openPasswordPage() {
        pushFragment(new AccountPasswordFragment());
    }

    @Override
    public void openLanguagesPage() {
        pushFragment(new AccountLanguagesFragment());
    }

    @Override
    public void openPrivacyPage() {
        pushFragment(new AccountPrivacyFragment());
    }

    @Override
    public void showNfcDisabledDialog() {
        if (getActivity() == null) return;
        DialogHelper.showConfirmDialog(getActivity(),
                R.string.turn_nfc_on,
                R.string.settings,
                R.string.cancel,
                this::onNfcSettingsConfirmed);
    }

    @Override
    public void openNfcSettings() {
        Intent intent;

        // ACTION_NFC_SETTINGS exists only from JELLY_BEAN on, so older devices get the wireless
        // settings screen.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            intent = new Intent(Settings.ACTION_NFC_SETTINGS);
        } else {
            intent = new Intent(Settings.ACTION_WIRELESS_SETTINGS);
        }

        // 602: request code checked in onActivityResult
        startActivityForResult(intent, 602);
    }

    @Override
    public void openRfidActivity() {
        FragmentActivity activity = getActivity();
        if (activity == null) return;

        AppUtils.startActivityWithAnimation(activity,
                new Intent(activity, AccountRfidActivity.class),
                R.anim.activity_slide_in_from_right,
                0);
    }

    /**
     * Delegates to the host AccountActivity, which finishes with its logout result code; the host
     * must be an AccountActivity for the cast.
     */
    @Override
    public void logout() {
        ((AccountActivity) getActivity()).logout();
    }

    @Override
    public void setUnitsSelection(Units units) {
        // Switch states match onStateChanged, with 1 for metric and 2 for imperial; the label is
        // set here directly as well.
        switch (units) {

            case METRIC:
                binding.unitsSection.switchUnitsButton.setStateQuietly(1);
                binding.unitsSection.unitsValueTextView.setText(R.string.metric);
                break;

            case IMPERIAL:
                binding.unitsSection.switchUnitsButton.setStateQuietly(2);
                binding.unitsSection.unitsValueTextView.setText(R.string.imperial);
                break;
        }
    }

    @Override
    public void setSaveEnabled(boolean enabled) {
        binding.saveButton.setEnabled(enabled);
        binding.saveButton.setClickable(enabled);

        // Enabled restores the default button drawable; disabled replaces it with a flat color.
        if (enabled) {
            binding.saveButton.setBackground(getResources().getDrawable(R.drawable.btn_default));
        } else {
            binding.saveButton.setBackgroundColor(getResources().getColor(R.color.default_button_disabled_background));
        }
    }

    @Override
    public void showLogoutConfirmation() {
        DialogHelper.showConfirmDialog(getActivity(),
                R.string.are_you_sure,
                R.string.yes,
                R.string.no,
                this::confirmLogout);
    }

    @Override
    public void hideKeyboard() {
        AppUtils.hideKeyboard(getActivity());
    }

    @Override
    public void refreshSaveState() {
        // Recomputes validity from the current field contents; the presenter calls this after
        // loading and after each save attempt.
        onInputChanged();
    }

    @Override
    public void onInputChanged() {
        // All four text fields must be valid, and units play no part. The presenter relays the
        // result back to setSaveEnabled.
        boolean result = binding.firstNameEditText.isValid() &&
                binding.lastNameEditText.isValid() &&
                binding.emailEditText.isValid() &&
                binding.phoneNumberEditText.isValid();

        presenter.setSaveEnabled(result);
    }

    @Override
    public void onStateChanged(View view, int state) {
        // 1 is the metric button, 2 the imperial one
        switch (state) {
            case 1:
                // Only the label changes here; the choice reaches the server through submitAccount
                // on save.
                presenter.setUnits(Units.METRIC);
                break;

            case 2:
                presenter.setUnits(Units.IMPERIAL);
                break;
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The resultCode is ignored because checkNfcAfterSettings reads the adapter state
        // directly.
        if (requestCode == 602) {
            checkNfcAfterSettings();
        }
    }
}
