package com.renrizo.app.data.translation;

import com.renrizo.app.o.j.user.User;

import io.reactivex.Observable;

import kotlin.Pair;

public interface TranslationRepository {

    /**
     * In BaseTranslationRepository the pair holds the terms-of-service text first and the
     * privacy-policy text second.
     */
    Observable<Pair<String, String>> getLanguageCodes();

    /**
     * Loads translation for network with given id in provided language code
     *
     * @param      networkId    network to get translation for
     * @param      languageCode language for download
     */
    Observable<String> loadTranslation(int networkId, String languageCode);

    Observable<String> loadLocalizedName(String languageCode);

    Observable<String> loadDescription(String languageCode);

    Observable<User> getUser();
}
