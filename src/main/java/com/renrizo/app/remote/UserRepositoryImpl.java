/*
 * Implements the user and rental remote operations on top of ApiService with RxJava. Each method
 * builds an Observable or Completable that calls the API and delivers its result on the Android
 * main thread. Most methods also route request failures through ApiErrors and map the response
 * entities to domain objects. The two rental flows chain three requests: a token, then the user
 * fetched with it, then the current rentals. Pair and Triple combiners carry the earlier results
 * forward until a mapper builds a TokenUserRentals. The nested classes are stateless singletons
 * used as those combiners and mappers.
 */
package com.renrizo.app.remote;

import com.renrizo.app.model.aggregate.TokenUserRentals;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.o.j.user.UserUpdate;
import com.renrizo.app.data2.KeyProvider;
import com.renrizo.app.data2.PreferencesStore;
import com.renrizo.app.rentals.CurrentRentals;
import com.renrizo.app.auth.TokenEntity;
import com.renrizo.app.user.UserEntity;
import com.renrizo.app.user.UserUpdateEntity;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.ApiService;
import com.renrizo.app.api.exception.LoginApiException;
import com.renrizo.app.api.response.AccountResponse;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import java.util.Objects;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function1;

public final class UserRepositoryImpl implements UserRentalApi {

    /**
     * API client that every request in this class goes through.
     */
    private final ApiService webService;
    /**
     * Source of the stored user and push tokens, read only by logout.
     */
    private final PreferencesStore dataPreferences;
    /**
     * Supplies the two keys sent alongside email and password in the token request.
     */
    private final KeyProvider dataClient;

    public UserRepositoryImpl(ApiService webService, PreferencesStore dataPreferences, KeyProvider dataClient) {
        this.webService = webService;
        this.dataPreferences = dataPreferences;
        this.dataClient = dataClient;
    }

    /**
     * Delegates to ApiErrors with the AccountResponse body type, LoginApiException and code 1.
     * Both rental flows use it, so their failures carry the same code.
     */
    private Observable<Triple<TokenEntity, UserEntity, CurrentRentals>> parseLoginError(Throwable throwable) {
        return ApiErrors.errorObservableWithCode(throwable, AccountResponse.class, LoginApiException.class,1);
    }

    /**
     * Same delegation with code 2, used only by registerUser.
     */
    private Observable<UserEntity> parseUserDataError(Throwable throwable) {
        return ApiErrors.errorObservableWithCode(throwable, AccountResponse.class, LoginApiException.class,2);
    }

    /**
     * Code 3, used only by fetchUserByToken, which sends the PIN update.
     */
    private Observable<UserEntity> parsePinError(Throwable throwable) {
        return ApiErrors.errorObservableWithCode(throwable, AccountResponse.class, LoginApiException.class,3);
    }

    /**
     * Code 4, used only by fetchUser, which sends the locale update.
     */
    private Observable<UserEntity> parseLanguageError(Throwable throwable) {
        return ApiErrors.errorObservableWithCode(throwable, AccountResponse.class, LoginApiException.class,4);
    }

    /**
     * Code 5, used only by login, which sends the password change.
     */
    private Observable<UserEntity> parsePasswordError(Throwable throwable) {
        return ApiErrors.errorObservableWithCode(throwable, AccountResponse.class, LoginApiException.class,5);
    }

    @Override
    public Observable<User> registerUser(String firstName, String lastName, String email,
            String phoneNumber, String unitsOfMeasurement) {
        // Starts from a builder with every argument null except the eighth, which is 127, then
        // sets only the profile fields; fetchUserByToken and fetchUser start from the same
        // arguments.
        UserUpdate.Builder userUpdateBuilder = new UserUpdate.Builder(null, null, null,
                null, null, null, null, 127, null);
        userUpdateBuilder.setFirstName(firstName);
        userUpdateBuilder.setLastName(lastName);
        userUpdateBuilder.setEmail(email);
        userUpdateBuilder.setUnitsOfMeasurement(unitsOfMeasurement);
        // A phone number of length 0 or 1 is left as the builder had it: "" or "+" is skipped,
        // while "12" is set. phoneNumber must not be null, since length() is called on it.
        if (phoneNumber.length() > 1) {
            userUpdateBuilder.setPhoneNumber(phoneNumber);
        }

        UserUpdate userUpdate = userUpdateBuilder.build();

        // onErrorResumeNext sits before map, so only request failures go to parseUserDataError; an
        // exception thrown by the mapper reaches the subscriber unchanged. observeOn comes last,
        // so both the User and any error arrive on the main thread.
        Observable<User> result = webService.updateUserInfo(new UserUpdateEntity(userUpdate))
                .onErrorResumeNext((Throwable x) -> parseUserDataError(x))
                .map(new ResultFunctionAdapter(UserDomainMapperProfile.INSTANCE))
                .observeOn(AndroidSchedulers.mainThread());

        return result;
    }

    @Override
    public Observable<User> fetchCurrentUser() {
        // No error translation is applied here: request failures reach the subscriber as they are,
        // on the main thread.
        Observable<User> observable = webService.getUser()
                                         .map(new ResultFunctionAdapter(UserDomainMapper.INSTANCE))
                                         .observeOn(AndroidSchedulers.mainThread());

        return observable;
    }

    @Override
    public Completable logout() {
        // Both tokens are read when logout() is called, not when the returned Completable is
        // subscribed, so a token stored in between is not used.
        String userToken = this.dataPreferences.getUserToken();
        String gcmToken = this.dataPreferences.getGcmToken();
        return this.deleteNotificationToken(userToken, gcmToken);
    }

    @Override
    public Observable<TokenUserRentals> fetchRentals(String email, String password) {
        // The token request carries the credentials plus the primary and secondary keys from
        // KeyProvider.
        TokenEntity.RequestData requestData = new TokenEntity.RequestData(email, password, dataClient.getPrimaryKey(), dataClient.getSecondaryKey());

        // This flatMap takes a combiner: for each emitted token, the user is requested with its
        // access token, and TokenUserZipper pairs each emitted user with that same token so the
        // token reaches later steps.
        Observable<Pair<TokenEntity, UserEntity>> shareUserToken = webService.requestToken(requestData).flatMap(token -> {
            String accessToken = token.getAccessToken();
            // A null access token throws NullPointerException inside flatMap. That becomes an
            // error of the chain and is then passed to parseLoginError below.
            Objects.requireNonNull(accessToken);
            return webService.getUserWithAuth(accessToken);
        }, TokenUserZipper.INSTANCE);

        // Second hop: rentals are requested with getAccessTokenValue() of the paired token, and
        // TokenUserWithRentals adds them to the pair to form a Triple.
        Observable<Triple<TokenEntity, UserEntity, CurrentRentals>> tokenUsageZipper = shareUserToken.flatMap(tokenUserPair -> {
            TokenEntity accessToken = tokenUserPair.component1();
            return webService.getCurrentRentalsWithAuth(Objects.requireNonNull(accessToken.getAccessTokenValue()));
        }, TokenUserWithRentals.INSTANCE);

        // Any failure of the token, user or rentals request, including the null checks above, is
        // converted by parseLoginError before mapping; an error thrown in RentalSummaryMapper is
        // not converted.
        Observable<TokenUserRentals> observable = tokenUsageZipper.onErrorResumeNext(throwable -> {
            return parseLoginError(throwable);
        }).map(RentalSummaryMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());

        return observable;
    }

    @Override
    public Observable<User> fetchUserByToken(String pin) {
        // Only the PIN is set on an otherwise untouched builder, and the returned user goes
        // through UserDomainMapperPin.
        UserUpdate.Builder userPinUpdate = new UserUpdate.Builder(null, null, null,
                null, null, null, null, 127, null);

        userPinUpdate.setPinCode(pin);
        UserUpdate userUpdateEntity = userPinUpdate.build();
        Observable<User> observable = webService.updateUserInfo(new UserUpdateEntity(userUpdateEntity))
                                                          .onErrorResumeNext(throwable -> {
                                                              return parsePinError(throwable);
                                                          })
                                                          .map(new ResultFunctionAdapter(UserDomainMapperPin.INSTANCE))
                                                          .observeOn(AndroidSchedulers.mainThread());

        return observable;
    }

    @Override
    public Observable<User> fetchUser(String language) {
        UserUpdate.Builder userPinUpdate = new UserUpdate.Builder(null, null, null,
                null, null, null, null, 127, null);

        // Only the locale is set; failures go through parseLanguageError.
        userPinUpdate.setLocale(language);
        UserUpdate userLanguageUpdate = userPinUpdate.build();
        Observable<User> observable = webService.updateUserInfo(new UserUpdateEntity(userLanguageUpdate))
                                                          .onErrorResumeNext(throwable -> {
                                                              return parseLanguageError(throwable);
                                                          })
                                                          .map(new ResultFunctionAdapter(UserDomainMapperLanguage.INSTANCE))
                                                          .observeOn(AndroidSchedulers.mainThread());

        return observable;
    }

    @Override
    public Observable<User> login(String currentPassword, String newPassword) {
        // Sends the current and new password directly rather than through a UserUpdate, and
        // returns the updated user mapped to the domain.
        Observable<User> observable = webService.updatePassword(currentPassword, newPassword)
                                                          .onErrorResumeNext(throwable -> {
                                                              return parsePasswordError(throwable);
                                                          })
                                                          .map(new ResultFunctionAdapter(UserDomainMapperSignIn.INSTANCE))
                                                          .observeOn(AndroidSchedulers.mainThread());

        return observable;
    }

    @Override
    public Completable deleteNotificationToken(String oAuthToken, String fcmToken) {
        // The platform argument is always the literal "android". No error translation or mapping
        // is applied, and completion or error is delivered on the main thread.
        Completable completable = webService.removeNotificationToken(oAuthToken, fcmToken, "android")
                                  .observeOn(AndroidSchedulers.mainThread());

        return completable;
    }

    @Override
    public Observable<TokenUserRentals> fetchRentalsFor(String oAuthToken) {
        // Same pipeline as fetchRentals, except the first step wraps the given token in
        // Observable.just instead of requesting one, so exactly one token enters the chain.
        Observable<Pair<TokenEntity, UserEntity>> shareUserToken = Observable.just(new TokenEntity(oAuthToken)).flatMap(token -> {
            String accessToken = token.getAccessToken();
            Objects.requireNonNull(accessToken);
            return webService.getUserWithAuth(accessToken);
        }, TokenUserZipperAlt.INSTANCE);

        // Rentals are requested with getAccessTokenValue() of that same wrapped token.
        Observable<Triple<TokenEntity, UserEntity, CurrentRentals>> tokenUsageZipper = shareUserToken.flatMap(tokenUserPair -> {
            TokenEntity accessToken = tokenUserPair.component1();
            return webService.getCurrentRentalsWithAuth(Objects.requireNonNull(accessToken.getAccessTokenValue()));
        }, TokenUserWithRentalsAlt.INSTANCE);

        // Failures here are reported with the same code 1 as in fetchRentals.
        Observable<TokenUserRentals> observable = tokenUsageZipper.onErrorResumeNext(throwable -> {
            return parseLoginError(throwable);
        }).map(RentalSummaryMapperAlt.INSTANCE).observeOn(AndroidSchedulers.mainThread());

        return observable;
    }

    /* Mapper */

    static final class TokenUserZipper implements BiFunction<TokenEntity, UserEntity, Pair<TokenEntity,UserEntity>> {

        /**
         * Holds no state, so this one shared instance serves every fetchRentals pipeline.
         */
        public static final TokenUserZipper INSTANCE = new TokenUserZipper();

        @Override
        public final Pair<TokenEntity,UserEntity> apply(TokenEntity tokenEntity, UserEntity userEntity) {
            return new Pair<>(tokenEntity, userEntity);
        }
    }

    /**
     * Second-hop combiner that flattens the token-user pair and the rentals into one Triple in
     * that order. RentalSummaryMapper relies on this order through component1 to component3.
     */
    static final class TokenUserWithRentals<T1, T2, R>
            implements BiFunction<Pair<TokenEntity,UserEntity>, CurrentRentals, Triple<TokenEntity, UserEntity, CurrentRentals>> {

        public static final TokenUserWithRentals INSTANCE = new TokenUserWithRentals();

        @Override
        public final Triple<TokenEntity, UserEntity, CurrentRentals> apply(Pair<TokenEntity,UserEntity> tokenUserPair, CurrentRentals currentRentals) {
            return new Triple<>(tokenUserPair.getFirst(), tokenUserPair.getSecond(), currentRentals);
        }
    }

    static final class RentalSummaryMapper<T, R> implements Function<Triple<TokenEntity, UserEntity, CurrentRentals>, TokenUserRentals> {

        public static final RentalSummaryMapper INSTANCE = new RentalSummaryMapper();

        @Override
        public final TokenUserRentals apply(Triple<TokenEntity, UserEntity, CurrentRentals> tokenUserRentals) {
            TokenEntity token = tokenUserRentals.component1();
            UserEntity user = tokenUserRentals.component2();
            CurrentRentals rentals = tokenUserRentals.component3();
            // Token, user and rentals are each converted by their own method; a null element in
            // the Triple throws NullPointerException here.
            return new TokenUserRentals(token.toOAuthToken(), user.mapToDomain(), rentals.toDomain());
        }
    }

    /**
     * A Kotlin Function1 rather than an RxJava Function, so it is wrapped in ResultFunctionAdapter
     * before being passed to map. Used by login.
     */
    static final class UserDomainMapperSignIn implements Function1<UserEntity, User> {
        public static final UserDomainMapperSignIn INSTANCE = new UserDomainMapperSignIn();

        UserDomainMapperSignIn() {
        }

        @Override
        public final User invoke(UserEntity p1) {
            return p1.mapToDomain();
        }
    }

    /**
     * Same pairing as TokenUserZipper, used only by fetchRentalsFor.
     */
    static final class TokenUserZipperAlt implements BiFunction<TokenEntity, UserEntity, Pair<TokenEntity,UserEntity>> {

        public static final TokenUserZipperAlt INSTANCE = new TokenUserZipperAlt();

        @Override
        public final Pair<TokenEntity,UserEntity> apply(TokenEntity token, UserEntity user) {
            return new Pair<>(token, user);
        }
    }

    /**
     * Same flattening as TokenUserWithRentals, used only by fetchRentalsFor.
     */
    static final class TokenUserWithRentalsAlt<T1, T2, R>
            implements BiFunction<Pair<TokenEntity,UserEntity>, CurrentRentals, Triple<TokenEntity, UserEntity, CurrentRentals>> {

        public static final TokenUserWithRentalsAlt INSTANCE = new TokenUserWithRentalsAlt();

        @Override
        public final Triple<TokenEntity, UserEntity, CurrentRentals> apply(Pair<TokenEntity,UserEntity> tokenUserPair, CurrentRentals currentRentals) {
            return new Triple<>(tokenUserPair.getFirst(), tokenUserPair.getSecond(), currentRentals);
        }
    }

    /**
     * Same conversion as RentalSummaryMapper, used only by fetchRentalsFor.
     */
    static final class RentalSummaryMapperAlt<T, R>
            implements Function<Triple<TokenEntity, UserEntity, CurrentRentals>, TokenUserRentals> {

        public static final RentalSummaryMapperAlt INSTANCE = new RentalSummaryMapperAlt();

        @Override
        public final TokenUserRentals apply(Triple<TokenEntity, UserEntity, CurrentRentals> tokenUserRentals) {
            TokenEntity token = tokenUserRentals.component1();
            UserEntity user = tokenUserRentals.component2();
            CurrentRentals rentals = tokenUserRentals.component3();
            return new TokenUserRentals(token.toOAuthToken(), user.mapToDomain(), rentals.toDomain());
        }
    }

    /**
     * Used by fetchUser; like the other user mappers below, it only calls mapToDomain on the
     * entity.
     */
    static final class UserDomainMapperLanguage implements Function1<UserEntity, User> {
        public static final UserDomainMapperLanguage INSTANCE = new UserDomainMapperLanguage();

        UserDomainMapperLanguage() {
        }

        @Override
        public final User invoke(UserEntity p1) {
            return p1.mapToDomain();
        }
    }

    /**
     * Used by fetchUserByToken.
     */
    static final class UserDomainMapperPin implements Function1<UserEntity, User> {
        public static final UserDomainMapperPin INSTANCE = new UserDomainMapperPin();

        UserDomainMapperPin() {
        }

        @Override
        public final User invoke(UserEntity p1) {
            return p1.mapToDomain();
        }
    }

    /**
     * Used by registerUser.
     */
    static final class UserDomainMapperProfile implements Function1<UserEntity, User> {
        public static final UserDomainMapperProfile INSTANCE = new UserDomainMapperProfile();

        UserDomainMapperProfile() {
        }

        @Override
        public final User invoke(UserEntity p1) {
            return p1.mapToDomain();
        }
    }

    /**
     * Used by fetchCurrentUser, whose chain has no error translation.
     */
    static final class UserDomainMapper implements Function1<UserEntity, User> {
        public static final UserDomainMapper INSTANCE = new UserDomainMapper();

        UserDomainMapper() {
        }

        @Override
        public final User invoke(UserEntity p1) {
            return p1.mapToDomain();
        }
    }
}
