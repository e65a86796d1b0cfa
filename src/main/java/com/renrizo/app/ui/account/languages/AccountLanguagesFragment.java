/*
 * Screen that lists the selectable languages and lets the signed-in user switch to another one.
 * The fragment inflates its binding, gets its presenter injected, attaches itself as the
 * presenter's view and asks for the list. The presenter answers through showLanguages, and a tap
 * on an unselected row in LanguagesAdapter comes back through showLanguageChanging. While the
 * change request runs, the presenter blocks input via setButtonClickable. On success it shows a
 * restart dialog, and that dialog's button closes the screen.
 */
package com.renrizo.app.ui.account.languages;

import android.content.DialogInterface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;

import com.cdphpcycle.R;
import com.renrizo.app.AccountPages;
import com.renrizo.app.app.App;
import com.renrizo.app.model.Language;
import com.renrizo.app.binding.AccountLanguagesBinding;
import com.renrizo.app.ui.profile.ProfileBaseFragment;
import com.renrizo.app.ride.AppUtils;
import com.renrizo.app.ride.DialogHelper;

import java.util.List;

public class AccountLanguagesFragment extends ProfileBaseFragment implements AccountLanguagesView, DialogInterface.OnClickListener {

    AccountLanguagesPresenter presenter;

    private AccountLanguagesBinding binding;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The binding must exist before loadLanguages below, because the presenter calls back into
        // showLanguages, which uses the recycler view.
        binding = AccountLanguagesBinding.inflate(LayoutInflater.from(getContext()), container, false);
        AppUtils.validateNames(AccountPages.accountLanguagesPage);
        // Injection has to come before the presenter is used, since until then the presenter field
        // is null.
        injectDependencies();
        presenter.loadLanguages();
        return binding.getRoot();
    }

    private void injectDependencies() {
        App.getAppComponent().inject(this);
        presenter.attachView(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        presenter.detachView();
    }

    //region AccountLanguagesView
    @Override
    public void setButtonClickable(boolean isClickable) {
        // The overlay swallows touches while the buttons are disabled
        binding.overlayFrameLayout.setClickable(!isClickable);
    }

    @Override
    public void showLanguageChanging(Language language) {
        presenter.changeLanguage(language);
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Whichever dialog button is pressed, the presenter navigates back out of this screen.
        presenter.dismissDialog();
    }

    @Override
    public void showRestartDialog() {
        DialogHelper.showMessageDialog(getActivity(), R.string.language_change_requires_restarting_the_app, R.string.ok, this);
    }

    @Override
    public void showLanguages(List<Language> languages, Language selectedLanguage) {
        // A new adapter is built on every call, wired to this fragment so that row taps reach
        // showLanguageChanging.
        LanguagesAdapter adapter = new LanguagesAdapter(this);
        adapter.setLanguages(languages, selectedLanguage);
        binding.languagesRecyclerView.setAdapter(adapter);
        binding.languagesRecyclerView.setLayoutManager(new LinearLayoutManager(getActivity()));
    }
    //endregion

}
