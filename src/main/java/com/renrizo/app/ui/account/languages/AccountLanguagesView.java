/*
 * Callbacks the language presenter uses to draw the list, block input during a change and prompt
 * for a restart; showLanguageChanging carries row taps.
 */
package com.renrizo.app.ui.account.languages;

import com.renrizo.app.model.Language;
import com.renrizo.app.ui.profile.ProfileView;

import java.util.List;

public interface AccountLanguagesView extends ProfileView {
    void showLanguages(List<Language> languages, Language selectedLanguage);

    void setButtonClickable(boolean clickable);

    void showRestartDialog();

    void showLanguageChanging(Language language);
}
