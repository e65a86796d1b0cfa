/*
 * Implements TranslationRepository on top of ApiService. Each method takes one or two service
 * Observables, maps every emission to a String, a User or a Pair, and delivers the results on the
 * Android main thread. The injected service is the only state kept.
 */
package com.renrizo.app.data.translation;

import com.renrizo.app.o.j.user.User;
import com.renrizo.app.api.ApiService;
import com.renrizo.app.user.UserEntity;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import kotlin.Pair;

public abstract class BaseTranslationRepository implements TranslationRepository {
    private final ApiService webService;

    public BaseTranslationRepository(ApiService webService) {
        this.webService = webService;
    }

    @Override
    public Observable<String> loadTranslation(int networkId, String languageCode) {
        // The mapper passes each ResponseBody to ApiErrors.readErrorString. observeOn moves only
        // downstream delivery to the main thread; no subscribeOn is set here.
        Observable<String> result = webService.getNetworkTerms(networkId, languageCode)
                .map(FirstBodyMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread());
        return result;
    }

    @Override
    public Observable<User> getUser() {
        // acceptTerms emits a UserEntity, and UserMapper, adapted to an Rx Function, turns it into
        // a User through mapToDomain.
        Observable<User> result = webService.acceptTerms()
                .map(new Function1Adapter<UserEntity, User>(UserMapper.INSTANCE))
                .observeOn(AndroidSchedulers.mainThread());
        return result;
    }

    @Override
    public Observable<Pair<String, String>> getLanguageCodes() {
        Observable<String> termsOfService = webService.getTermsOfService().map(FourthBodyMapper.INSTANCE);
        Observable<String> privacyPolicy = webService.getPrivacyPolicy().map(FifthBodyMapper.INSTANCE);
        // zip pairs the n-th terms-of-service string with the n-th privacy-policy string, so one
        // emission from each source gives one Pair with first as terms and second as policy. An
        // error from either source ends the result with that error.
        Observable<Pair<String, String>> result = Observable.zip(termsOfService, privacyPolicy,
                        new Function2Adapter<String, String, Pair<String, String>>(PairFactory.INSTANCE))
                .observeOn(AndroidSchedulers.mainThread());
        return result;
    }

    @Override
    public Observable<String> loadLocalizedName(String languageCode) {
        Observable<String> result = webService.getTermsOfService()
                .map(ThirdBodyMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread());
        return result;
    }

    @Override
    public Observable<String> loadDescription(String languageCode) {
        Observable<String> result = webService.getPrivacyPolicy()
                .map(SecondBodyMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread());
        return result;
    }
}
