/*
 * Drives the language screen: loadLanguages shows a fixed list with the user's current locale
 * selected, and changeLanguage sends the chosen code through the API. Input is blocked and a
 * progress notification is shown while the request runs. On success it stores the returned user
 * and asks for a restart; on failure it re-enables input and reports the error. attachView must
 * have run first, since every step goes through view.
 */
package com.renrizo.app.ui.account.languages;

import com.cdphpcycle.R;
import com.renrizo.app.app.App;
import com.renrizo.app.model.Language;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.remote.UserRentalApi;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.exception.LoginApiException;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

import java.util.ArrayList;

public class AccountLanguagesPresenter extends BasePresenter<AccountLanguagesView> {
    private UserRentalApi api;
    private SessionManager settings;

    public AccountLanguagesPresenter(UserRentalApi api, SessionManager settings) {
        this.api = api;
        this.settings = settings;
    }

    // Falls back to English when the language is not found after the first entry
    private String languageCode(Language language) {
        Language[] languages = Language.values();
        if (languages.length == 0) return Language.ENGLISH.getCode();
        for (int i = 1; i < languages.length; i++) {
            if (language == languages[i]) return language.getCode();
        }
        return Language.ENGLISH.getCode();
    }

    /**
     * Saving the returned user matters because loadLanguages reads the selected language from the
     * stored user's locale.
     */
    private void onLanguageSaved(User user) {
        settings.saveUser(user);
        view.hideTopNotification();
        view.setButtonClickable(true);
        view.showRestartDialog();
    }

    /**
     * A LoginApiException gets a snackbar with its mapped message plus a type 13 notification; any
     * other throwable gets only a type 22 notification. Exceptions raised while updating the view
     * are printed and swallowed, so this callback never rethrows.
     */
    private void onLanguageError(Throwable throwable) {
        try {
            view.setButtonClickable(true);
            String message;
            if (throwable instanceof LoginApiException) {
                message = ApiErrors.getErrorMessage(App.getAppContext(), (LoginApiException) throwable);
                view.showSnackbar(message);
                view.showTopNotification(new TopNotification.Builder().setType(13).build());
            } else {
                view.showTopNotification(new TopNotification.Builder().setType(22).build());
            }
        }
        catch (Exception exc) {
            exc.printStackTrace();
        }
    }

    ///
    /// Public
    ///
    public void loadLanguages() {
        view.setToolbarTitle(R.string.change_language);
        Language language = Language.fromCode(settings.getLoggedUser().getLocale());
        // The order in which entries are added here is the row order on screen.
        ArrayList<Language> languages = new ArrayList<>();
        languages.add(Language.ENGLISH);
        languages.add(Language.FRENCH);
        languages.add(Language.SPANISH);
        view.showLanguages(languages, language);
    }

    public void changeLanguage(Language language) {
        view.showTopNotification(new TopNotification.Builder().setType(11).build());
        // Buttons are blocked before the request starts, and both result callbacks turn them back
        // on.
        view.setButtonClickable(false);
        String code = languageCode(language);
        AccountLanguagesPresenter presenter = this;
        api.fetchUser(code).subscribe(
                user -> presenter.onLanguageSaved(user),
                throwable -> presenter.onLanguageError(throwable)
        );
    }

    public void dismissDialog() {
        view.navigateBack();
    }
}
