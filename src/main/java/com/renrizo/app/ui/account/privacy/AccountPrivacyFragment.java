/*
 * Shows the privacy screen, whose three buttons each forward a click to AccountPrivacyPresenter.
 * The presenter decides which view method to call next. Deleting the account goes through a
 * password dialog whose callback calls presenter.deleteAccount. The presenter is injected and
 * attached in onCreateView and detached in onDestroyView.
 */
package com.renrizo.app.ui.account.privacy;

import android.os.Bundle;
import android.text.InputType;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.cdphpcycle.R;
import com.renrizo.app.AccountPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.AccountPrivacyFragmentBinding;
import com.renrizo.app.ui.account.AccountActivity;
import com.renrizo.app.ui.account.privacy.downloaddata.AccountDownloadDataFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.DialogHelper;

public class AccountPrivacyFragment extends ProfileBaseFragment implements AccountPrivacyView {
    /**
     * Package-private so that AccountPrivacyInjector can assign it. It is used by every click
     * handler, so injection must precede any click.
     */
    AccountPrivacyPresenter presenter;

    private AccountPrivacyFragmentBinding binding;

    /**
     * A single method reference kept in a field, so each dialog receives the same callback
     * instance.
     */
    private DialogHelper.OnTextEntered deleteCallback = this::onPasswordEntered;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AccountPrivacyFragmentBinding.inflate(LayoutInflater.from(getContext()), container, false);

        binding.locationButton.setOnClickListener(this::onPrivacyPolicyButtonClick);
        binding.downloadDataButton.setOnClickListener(this::onDownloadDataButtonClick);
        binding.deleteAccountTextView.setOnClickListener(this::onDeleteAccountButtonClick);

        AppUtils.validateNames(AccountPages.accountPrivacyPage);
        injectDependencies();
        // The toolbar title is set once, when the view is created, after the presenter has been
        // attached.
        presenter.init();
        return binding.getRoot();
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        // The presenter is detached before the view is destroyed, so later results do not reach a
        // dead view.
        presenter.detachView();
        super.onDestroyView();
    }

    private void onPasswordEntered(String password) {
        presenter.deleteAccount(password);
    }

    private void onPrivacyPolicyButtonClick(View view) {
        presenter.onPrivacyPolicyClick();
    }

    private void onDownloadDataButtonClick(View view) {
        presenter.onDownloadDataClick();
    }

    private void onDeleteAccountButtonClick(View view) {
        presenter.onDeleteAccountClick();
    }

    @Override
    public void openDownloadData() {
        pushFragment(new AccountDownloadDataFragment());
    }

    @Override
    public void showDeleteAccountDialog() {
        // The dialog's input is a password-type text field. On confirmation the entered text
        // reaches onPasswordEntered.
        DialogHelper.showEditTextDialog(
                getActivity(), R.string.are_you_sure,
                R.string.youre_about_to_delete_your_account,
                R.string.account_password,
                R.string.ok,
                InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD,
                deleteCallback
        );
    }

    @Override
    public void setPrivacyButtonsEnabled(boolean enabled) {
        binding.locationButton.setEnabled(enabled);
        binding.downloadDataButton.setEnabled(enabled);
        binding.deleteAccountTextView.setEnabled(enabled);
        // Clickable is toggled as well as enabled on the delete text view, matching how the
        // buttons are locked.
        binding.deleteAccountTextView.setClickable(enabled);
    }

    @Override
    public void logout() {
        ((AccountActivity) getActivity()).logout();
    }

    @Override
    public void openPrivacyPolicy() {
        // The privacy-policy action opens the app's settings through AppUtils.
        AppUtils.openAppSettings(getActivity());
    }
}
