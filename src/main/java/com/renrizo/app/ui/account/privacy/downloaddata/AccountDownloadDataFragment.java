/*
 * Lets the user request a download of account data. onCreateView wires two click listeners,
 * injects and attaches the presenter, and calls updateView, which fills the texts and title
 * through this fragment's view methods. A tap on the info text opens the data-collection screen. A
 * tap on the request button starts the request, and the presenter toggles the button through
 * setDownloadEnabled. onDestroyView detaches the presenter.
 */
package com.renrizo.app.ui.account.privacy.downloaddata;

import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.renrizo.app.AccountPages;
import com.renrizo.app.app.App;
import com.renrizo.app.binding.AccountDownloadDataBinding;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ui.account.privacy.datacollection.AccountDataCollectionFragment;
import com.renrizo.app.ui.profile.ProfileBaseFragment;

public class AccountDownloadDataFragment extends ProfileBaseFragment implements AccountDownloadDataView {

    /**
     * ------------------------------------------------------------------
     * Fields
     **/
    AccountDownloadDataPresenter presenter;
    private AccountDownloadDataBinding binding;

    /**
     * ------------------------------------------------------------------
     * Injection
     **/
    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    /**
     * ------------------------------------------------------------------
     * Handlers
     **/
    private void onViewDataClick(View v) {
        presenter.onDataCollectionClicked();
    }

    private void onDownloadDataClick(View v) {
        presenter.requestDownload();
    }

    /**
     * ------------------------------------------------------------------
     * Lifecycle methods
     **/
    @Override
    public void onDestroyView() {
        presenter.detachView();
        super.onDestroyView();
    }

    /**
     * ------------------------------------------------------------------
     * View
     **/
    @Override
    public void openDataCollection() {
        // pushFragment comes from ProfileBaseFragment; a new data-collection fragment is created
        // on each tap.
        pushFragment(new AccountDataCollectionFragment());
    }

    @Override
    public void setDownloadEnabled(boolean enabled) {
        // Setting both enabled and clickable keeps a second request from starting while one is
        // pending. The presenter disables the button before requesting and re-enables it only on
        // error.
        binding.requestDataButton.setEnabled(enabled);
        binding.requestDataButton.setClickable(enabled);
    }

    @Override
    public void showDataInfo(int staticStringResId, int notificationResId, String email) {
        // The string resource is parsed as HTML, so markup inside it renders as styled text.
        binding.infoText.setText(Html.fromHtml(getString(staticStringResId)));
        // String.format fills the pattern's placeholder with the email first, and the result is
        // then parsed as HTML.
        binding.notificationInfoText.setText(Html.fromHtml(String.format(getString(notificationResId), email)));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = AccountDownloadDataBinding.inflate(LayoutInflater.from(requireContext()), container, false);

        // Listeners are set before injection; no tap can arrive before the root view is returned.
        binding.infoText.setOnClickListener(this::onViewDataClick);
        binding.requestDataButton.setOnClickListener(this::onDownloadDataClick);
        AppUtils.validateNames(AccountPages.accountDownloadDataPage);

        injectDependencies();
        // updateView must follow injectDependencies, because it calls back through the attached
        // view.
        presenter.updateView();

        return binding.getRoot();
    }

}
