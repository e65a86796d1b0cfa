/*
 * Runs the payment and subscription operations of DataSource as RxJava chains built on ApiService.
 * These cover adding funds, promo-code lookup, listing, adding and deleting credit cards, payment
 * plans, single-field sign-up submissions (password, email, phone number), full sign-up, and
 * adding, changing, resubscribing or reactivating a subscription, plus toggling auto-renewal. Each
 * public method starts from an ApiService call or an Observable.just of its argument, maps request
 * entities, and chains follow-up calls with flatMap or zip. Most methods convert request failures
 * through a private on...Error handler into ApiErrors observables, map to domain types, and
 * deliver on the Android main thread. The sign-up and subscription flows end in a network lookup
 * that pairs the user with a String, and the two injected collaborators are the only state.
 */
package com.renrizo.app.data;

import com.renrizo.app.data2.KeyProvider;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.ApiService;
import com.renrizo.app.api.exception.ApiException;
import com.renrizo.app.api.exception.CardApiException;
import com.renrizo.app.api.exception.PaymentApiException;
import com.renrizo.app.api.response.BaseResponse;
import com.renrizo.app.api.response.CardResponse;
import com.renrizo.app.api.response.PaymentResponse;
import com.renrizo.app.data.entity.PromoCodeEntity;
import com.renrizo.app.payment3.CreditCardEntity;
import com.renrizo.app.payment3.CreditCardNewEntity;
import static com.renrizo.app.payment3.PaymentType.PaymentMethodMapper;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;
import com.renrizo.app.model.subscription.NetworkSubscriptionEntity;
import com.renrizo.app.payment4.SubscriptionReactivateEntity;
import com.renrizo.app.payment4.SubscriptionSignUpEntity;
import com.renrizo.app.payment4.SubscriptionUpdateEntity;
import com.renrizo.app.auth.TokenEntity;
import com.renrizo.app.user.UserEntity;
import com.renrizo.app.model.PromoCode;
import com.renrizo.app.model.aggregate.NetworkPaymentPlans;
import com.renrizo.app.model.aggregate.UserTokenSubscription;
import com.renrizo.app.creditcard.CreditCard;
import com.renrizo.app.creditcard.CreditCardNew;
import com.renrizo.app.creditcard.PaymentType;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.model.network.NetworkSubscription.SubscriptionState;
import com.renrizo.app.payment2.PaymentPlan;
import com.renrizo.app.model.data.subscription.SubscriptionReactivate;
import com.renrizo.app.model.data.subscription.SubscriptionSignUp;
import com.renrizo.app.model.data.subscription.SubscriptionUpdate;
import com.renrizo.app.o.j.user.User;

import io.reactivex.Completable;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.functions.Function3;

import kotlin.Pair;
import kotlin.Triple;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

/**
 * Declared abstract, yet it implements every DataSource method here itself. Its only state is the
 * two final collaborators set in the constructor, so one instance can build any number of
 * independent chains.
 */
public abstract class SubscriptionRepository implements DataSource {
    /**
     * Every remote call goes through this service, including the network lookups that close the
     * subscription flows and the token request in getToken.
     */
    private final ApiService webService;
    /**
     * Read only in getToken, where its primary and secondary keys travel with the OAuth token and
     * the email in the token request.
     */
    private final KeyProvider dataClient;

    /**
     * Both checks run before any field is assigned, so a constructed repository never holds a null
     * collaborator.
     */
    public SubscriptionRepository(ApiService webService, KeyProvider dataClient) {
        Intrinsics.checkNotNullParameter(webService, "webService");
        Intrinsics.checkNotNullParameter(dataClient, "dataClient");
        this.webService = webService;
        this.dataClient = dataClient;
    }

    /**
     * These static forwarders take the repository as an explicit first argument and call the
     * matching private method. The local reference classes in the public methods hold the
     * repository only as an Object receiver, cast it back and call through these forwarders.
     * Changing a private helper's signature therefore means updating its forwarder as well. The
     * three getNetworkData overloads are reached as getReactivateNetworkData, getSignUpNetworkData
     * and getUpdateNetworkData.
     */
    public static final /* synthetic */ Observable getReactivateNetworkData(SubscriptionRepository $this, SubscriptionReactivateEntity subscriptionReactivateEntity, UserEntity userEntity) { return $this.getNetworkData(subscriptionReactivateEntity, userEntity); }
    public static final /* synthetic */ Observable getSignUpNetworkData(SubscriptionRepository $this, Triple triple) { return $this.getNetworkData(triple); }
    public static final /* synthetic */ Observable getToken2(SubscriptionRepository $this, SubscriptionSignUpEntity subscriptionSignUpEntity, UserEntity userEntity) { return $this.getToken(subscriptionSignUpEntity, userEntity); }
    public static final /* synthetic */ Triple getTokenSSO2(SubscriptionRepository $this, SubscriptionSignUpEntity subscriptionSignUpEntity, UserEntity userEntity) { return $this.getTokenSSO(subscriptionSignUpEntity, userEntity); }
    public static final /* synthetic */ Observable getUpdateNetworkData(SubscriptionRepository $this, SubscriptionUpdateEntity subscriptionUpdateEntity, UserEntity userEntity) { return $this.getNetworkData(subscriptionUpdateEntity, userEntity); }
    /**
     * Each error forwarder delegates to one handler. onChangeAutoRenewalError2 serves both
     * branches of setFavorite, and onSignUpError2 serves both branches of getTripSummary.
     */
    public static final /* synthetic */ Observable onAddCreditCardError2(SubscriptionRepository $this, Throwable it) { return $this.onAddCreditCardError(it); }
    public static final /* synthetic */ Observable onAddFundsError2(SubscriptionRepository $this, Throwable it) { return $this.onAddFundsError(it); }
    public static final /* synthetic */ Observable onAddSubscriptionError2(SubscriptionRepository $this, Throwable it) { return $this.onAddSubscriptionError(it); }
    public static final /* synthetic */ Observable onChangeAutoRenewalError2(SubscriptionRepository $this, Throwable it) { return $this.onChangeAutoRenewalError(it); }
    public static final /* synthetic */ Observable onChangePlanError2(SubscriptionRepository $this, Throwable it) { return $this.onChangePlanError(it); }
    public static final /* synthetic */ Observable onCheckEmailError2(SubscriptionRepository $this, Throwable it) { return $this.onCheckEmailError(it); }
    public static final /* synthetic */ Observable onCheckPasswordError2(SubscriptionRepository $this, Throwable it) { return $this.onCheckPasswordError(it); }
    public static final /* synthetic */ Observable onCheckPhoneNumberError2(SubscriptionRepository $this, Throwable it) { return $this.onCheckPhoneNumberError(it); }
    public static final /* synthetic */ Observable onCheckPromoCodeError2(SubscriptionRepository $this, Throwable it) { return $this.onCheckPromoCodeError(it); }
    public static final /* synthetic */ Observable onReactivateError2(SubscriptionRepository $this, Throwable it) { return $this.onReactivateError(it); }
    public static final /* synthetic */ Observable onResubscribeError2(SubscriptionRepository $this, Throwable it) { return $this.onResubscribeError(it); }
    public static final /* synthetic */ Observable onSignUpError2(SubscriptionRepository $this, Throwable it) { return $this.onSignUpError(it); }

    /**
     * Pairs the given user with a String obtained from getNetwork(networkId). Observable.just
     * emits the user once, so the zip emits at most one Pair and then completes. If the lookup
     * side completes without emitting, the result is empty. This is shared by the reactivate and
     * update overloads of getNetworkData, which differ only in where the network id comes from.
     */
    private final Observable<Pair<UserEntity, String>> fetchNetworkPair(int networkId, UserEntity userEntity) {
        Observable just = Observable.just(userEntity);
        // Lookup errors are routed to EmptyStringErrorFallback instead of going straight into the
        // zip. A lookup failure therefore reaches the callers' own error handlers only if that
        // fallback passes one on.
        Observable onErrorResumeNext = this.webService.getNetwork(networkId).map(NullToEmptyIdMapper.INSTANCE).onErrorResumeNext(EmptyStringErrorFallback.INSTANCE);
        PairFactory pairFactory = PairFactory.INSTANCE;
        Object obj = pairFactory;
        // Wraps the Kotlin function singleton so zip can take it as an RxJava BiFunction. The same
        // null-guarded wrapping comes before most operators in this class that take such a
        // singleton.
        if (pairFactory != null) {
            obj = new BiFunctionWrapper(pairFactory);
        }
        Observable<Pair<UserEntity, String>> zip = Observable.zip(just, onErrorResumeNext, (BiFunction) obj);
        // Asserts that the zip result is non-null; the message is only used if the check fails.
        // Each public method closes with the same kind of assertion.
        Intrinsics.checkNotNullExpressionValue(zip, "Observable.zip(\n        \u2026      BiFunction(::Pair))");
        return zip;
    }

    /**
     * Reactivation variant: the network id comes from the reactivate entity, and the user is the
     * item produced by the reactivate request in loadNearby.
     */
    private final Observable<Pair<UserEntity, String>> getNetworkData(SubscriptionReactivateEntity subscriptionReactivateEntity, UserEntity userEntity) {
        return fetchNetworkPair(subscriptionReactivateEntity.getNetworkId(), userEntity);
    }

    /**
     * Update variant, shared by loadAlternatives, loadRoutes and loadTrips. The user comes from
     * whichever subscription request that method made.
     */
    private final Observable<Pair<UserEntity, String>> getNetworkData(SubscriptionUpdateEntity subscriptionUpdateEntity, UserEntity userEntity) {
        return fetchNetworkPair(subscriptionUpdateEntity.getNetworkId(), userEntity);
    }

    /**
     * Sign-up variant. Unlike the other two, it calls getNetworkWithAuth with the access token
     * from the Triple's TokenEntity and keeps that token in its output, emitting (user, token,
     * network String). The sign-up entity is dropped here after supplying the network id.
     */
    private final Observable<Triple<UserEntity, TokenEntity, String>> getNetworkData(Triple<SubscriptionSignUpEntity, UserEntity, TokenEntity> triple) {
        // Both just sources emit exactly once, so the three-way zip emits at most one Triple.
        Observable just = Observable.just(triple.getSecond());
        Observable just2 = Observable.just(triple.getThird());
        ApiService apiService = this.webService;
        String accessTokenValue = triple.getThird().getAccessTokenValue();
        // Throws if the TokenEntity carries no access token value. This runs inside the flatMap
        // mapper of getTripSummary, so the throw becomes an error that the onSignUpError handler
        // receives.
        Intrinsics.checkNotNull(accessTokenValue);
        // The authenticated lookup's errors go to EmptyOnErrorFallback rather than failing the zip
        // directly, mirroring fetchNetworkPair.
        Observable onErrorResumeNext = apiService.getNetworkWithAuth(accessTokenValue, triple.getFirst().getNetworkId()).map(NullToEmptyNameMapper.INSTANCE).onErrorResumeNext(EmptyOnErrorFallback.INSTANCE);
        TripleWithStringFactory tripleWithStringFactory = TripleWithStringFactory.INSTANCE;
        Object obj = tripleWithStringFactory;
        if (tripleWithStringFactory != null) {
            obj = new Function3Wrapper(tripleWithStringFactory);
        }
        Observable<Triple<UserEntity, TokenEntity, String>> zip = Observable.zip(just, just2, onErrorResumeNext, (Function3) obj);
        Intrinsics.checkNotNullExpressionValue(zip, "Observable.zip(\n        \u2026     Function3(::Triple))");
        return zip;
    }

    /**
     * Non-SSO path: requests a TokenEntity from the API and zips it with the sign-up entity and
     * the user into the Triple that getNetworkData consumes.
     */
    private final Observable<Triple<SubscriptionSignUpEntity, UserEntity, TokenEntity>> getToken(SubscriptionSignUpEntity subscriptionSignUpEntity, UserEntity userEntity) {
        Observable just = Observable.just(subscriptionSignUpEntity);
        Observable just2 = Observable.just(userEntity);
        ApiService apiService = this.webService;
        String oAuthAccessToken = userEntity.getOAuthAccessToken();
        // Both checks throw when the registered user has no OAuth token or the sign-up entity has
        // no email. getToken runs as the result selector of a flatMap in getTripSummary, so the
        // throw becomes an error handled by onSignUpError.
        Intrinsics.checkNotNull(oAuthAccessToken);
        String email = subscriptionSignUpEntity.getEmail();
        Intrinsics.checkNotNull(email);
        // The two keys are read on every call rather than cached, so whatever the KeyProvider
        // returns at that moment is sent.
        String primaryKey = this.dataClient.getPrimaryKey();
        String secondaryKey = this.dataClient.getSecondaryKey();
        Observable<TokenEntity> requestToken = apiService.requestToken(new TokenEntity.RequestData(oAuthAccessToken, email, primaryKey, secondaryKey));
        SubscriptionTripleFactory subscriptionTripleFactory = SubscriptionTripleFactory.INSTANCE;
        Object obj = subscriptionTripleFactory;
        if (subscriptionTripleFactory != null) {
            obj = new Function3Wrapper(subscriptionTripleFactory);
        }
        // Emits at most one Triple, and none if requestToken completes without a value.
        Observable<Triple<SubscriptionSignUpEntity, UserEntity, TokenEntity>> zip = Observable.zip(just, just2, requestToken, (Function3) obj);
        Intrinsics.checkNotNullExpressionValue(zip, "Observable.zip(\n        \u2026     Function3(::Triple))");
        return zip;
    }

    /**
     * SSO path: builds the TokenEntity locally from the user's OAuth token and returns a plain
     * Triple, not an Observable. That is why the SSO branch of getTripSummary needs no extra
     * flattening step after its flatMap.
     */
    private final Triple<SubscriptionSignUpEntity, UserEntity, TokenEntity> getTokenSSO(SubscriptionSignUpEntity subscriptionSignUpEntity, UserEntity userEntity) {
        String ssoToken = userEntity.getOAuthAccessToken();
        // A missing OAuth token throws here, inside the flatMap result selector, and surfaces as
        // an error handled by onSignUpError.
        Intrinsics.checkNotNull(ssoToken);
        return new Triple<>(subscriptionSignUpEntity, userEntity, new TokenEntity(ssoToken));
    }

    /**
     * Converts a failed add-card request through ApiErrors using the card response and exception
     * types with request code -1. The other coded handlers use the payment types and pass positive
     * codes.
     */
    private final Observable<CreditCardEntity> onAddCreditCardError(Throwable th) {
        Observable<CreditCardEntity> errorObservableWithCode = ApiErrors.errorObservableWithCode(th, CardResponse.class, CardApiException.class, -1);
        Intrinsics.checkNotNullExpressionValue(errorObservableWithCode, "WebServiceHelper.parseEr\u2026ion.DEFAULT_REQUEST_CODE)");
        return errorObservableWithCode;
    }

    /**
     * Failure path of calculateCost, with code 21. Its type matches the addFunds stream, so
     * onErrorResumeNext can swap it in before the domain mapping.
     */
    private final Observable<NetworkSubscriptionEntity> onAddFundsError(Throwable th) {
        Observable<NetworkSubscriptionEntity> errorObservableWithCode = ApiErrors.errorObservableWithCode(th, PaymentResponse.class, PaymentApiException.class, 21);
        Intrinsics.checkNotNullExpressionValue(errorObservableWithCode, "WebServiceHelper.parseEr\u2026n.ADD_FUNDS_REQUEST_CODE)");
        return errorObservableWithCode;
    }

    /**
     * Failure path of loadRoutes, with code 12. It is typed as the Pair stream so it can replace
     * the chain before PairDestructuringMapper runs.
     */
    private final Observable<Pair<UserEntity, String>> onAddSubscriptionError(Throwable th) {
        Observable<Pair<UserEntity, String>> errorObservableWithCode = ApiErrors.errorObservableWithCode(th, PaymentResponse.class, PaymentApiException.class, 12);
        Intrinsics.checkNotNullExpressionValue(errorObservableWithCode, "WebServiceHelper.parseEr\u2026UBSCRIPTION_REQUEST_CODE)");
        return errorObservableWithCode;
    }

    /**
     * The only handler without a request code. It parses failures with the base response and
     * exception types and serves both the enable and disable calls in setFavorite.
     */
    private final Observable<NetworkSubscriptionEntity> onChangeAutoRenewalError(Throwable th) {
        Observable<NetworkSubscriptionEntity> errorObservable = ApiErrors.errorObservable(th, BaseResponse.class, ApiException.class);
        Intrinsics.checkNotNullExpressionValue(errorObservable, "WebServiceHelper.parseEr\u2026iceException::class.java)");
        return errorObservable;
    }

    /**
     * Failure path of loadTrips, with code 14.
     */
    private final Observable<Pair<UserEntity, String>> onChangePlanError(Throwable th) {
        Observable<Pair<UserEntity, String>> errorObservableWithCode = ApiErrors.errorObservableWithCode(th, PaymentResponse.class, PaymentApiException.class, 14);
        Intrinsics.checkNotNullExpressionValue(errorObservableWithCode, "WebServiceHelper.parseEr\u2026CHANGE_PLAN_REQUEST_CODE)");
        return errorObservableWithCode;
    }

    /**
     * Calls ApiErrors.errorOrEmpty instead of errorObservableWithCode, as the password and
     * phone-number handlers also do. These three back the Object-typed single-field submissions:
     * this one deleteSetting, with code 1.
     */
    private final Observable<Object> onCheckEmailError(Throwable th) {
        Observable<Object> errorOrEmpty = ApiErrors.errorOrEmpty(th, PaymentResponse.class, PaymentApiException.class, 1);
        Intrinsics.checkNotNullExpressionValue(errorOrEmpty, "WebServiceHelper.parseSi\u2026CHECK_EMAIL_REQUEST_CODE)");
        return errorOrEmpty;
    }

    /**
     * Failure path of getSetting, with code 3.
     */
    private final Observable<Object> onCheckPasswordError(Throwable th) {
        Observable<Object> errorOrEmpty = ApiErrors.errorOrEmpty(th, PaymentResponse.class, PaymentApiException.class, 3);
        Intrinsics.checkNotNullExpressionValue(errorOrEmpty, "WebServiceHelper.parseSi\u2026CK_PASSWORD_REQUEST_CODE)");
        return errorOrEmpty;
    }

    /**
     * Failure path of saveSetting, with code 2.
     */
    private final Observable<Object> onCheckPhoneNumberError(Throwable th) {
        Observable<Object> errorOrEmpty = ApiErrors.errorOrEmpty(th, PaymentResponse.class, PaymentApiException.class, 2);
        Intrinsics.checkNotNullExpressionValue(errorOrEmpty, "WebServiceHelper.parseSi\u2026HONE_NUMBER_REQUEST_CODE)");
        return errorOrEmpty;
    }

    /**
     * Failure path of findByQuery, with code 4. It is typed to the PromoCodeEntity stream that
     * PromoCodeDomainMapper consumes.
     */
    private final Observable<PromoCodeEntity> onCheckPromoCodeError(Throwable th) {
        Observable<PromoCodeEntity> errorObservableWithCode = ApiErrors.errorObservableWithCode(th, PaymentResponse.class, PaymentApiException.class, 4);
        Intrinsics.checkNotNullExpressionValue(errorObservableWithCode, "WebServiceHelper.parseEr\u2026_PROMO_CODE_REQUEST_CODE)");
        return errorObservableWithCode;
    }

    /**
     * Failure path of loadNearby, with code 15.
     */
    private final Observable<Pair<UserEntity, String>> onReactivateError(Throwable th) {
        Observable<Pair<UserEntity, String>> errorObservableWithCode = ApiErrors.errorObservableWithCode(th, PaymentResponse.class, PaymentApiException.class, 15);
        Intrinsics.checkNotNullExpressionValue(errorObservableWithCode, "WebServiceHelper.parseEr\u2026.REACTIVATE_REQUEST_CODE)");
        return errorObservableWithCode;
    }

    /**
     * Failure path of loadAlternatives, with code 13.
     */
    private final Observable<Pair<UserEntity, String>> onResubscribeError(Throwable th) {
        Observable<Pair<UserEntity, String>> errorObservableWithCode = ApiErrors.errorObservableWithCode(th, PaymentResponse.class, PaymentApiException.class, 13);
        Intrinsics.checkNotNullExpressionValue(errorObservableWithCode, "WebServiceHelper.parseEr\u2026RESUBSCRIBE_REQUEST_CODE)");
        return errorObservableWithCode;
    }

    /**
     * Failure path of both getTripSummary branches, with code 11. It is typed as the (user, token,
     * network String) Triple that both branches emit before their result mappers.
     */
    private final Observable<Triple<UserEntity, TokenEntity, String>> onSignUpError(Throwable th) {
        Observable<Triple<UserEntity, TokenEntity, String>> errorObservableWithCode = ApiErrors.errorObservableWithCode(th, PaymentResponse.class, PaymentApiException.class, 11);
        Intrinsics.checkNotNullExpressionValue(errorObservableWithCode, "WebServiceHelper.parseEr\u2026ion.SIGN_UP_REQUEST_CODE)");
        return errorObservableWithCode;
    }

    /**
     * Sends an add-funds request for the network and amount, maps the returned entity to
     * NetworkSubscription and delivers it on the main thread. The amount is passed as given; no
     * range check happens here.
     */
    @Override
    public Observable<NetworkSubscription> calculateCost(int networkId, float amount, PaymentType paymentType) {
        Intrinsics.checkNotNullParameter(paymentType, "paymentMethod");
        // PaymentMethodMapper converts the domain payment type, and getApiName gives the string
        // sent with the request.
        Observable addFunds = this.webService.addFunds(networkId, amount, PaymentMethodMapper.fromDomain(paymentType).getApiName());
        // Local function object that stores the repository as a plain Object and casts it back on
        // each call. Every handler and network-data reference below repeats this shape. invoke
        // rejects a null throwable before forwarding.
        final class OnAddFundsErrorReference implements Function1<Throwable, Observable<NetworkSubscriptionEntity>> {
            private final Object receiver;
            OnAddFundsErrorReference(SubscriptionRepository repository) {
                this.receiver = repository;
            }

            @Override
            public final Observable<NetworkSubscriptionEntity> invoke(Throwable p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                return SubscriptionRepository.onAddFundsError2((SubscriptionRepository) receiver, p1);
            }
        }
        // The error handler sits before map, so an exception thrown by the domain mapper is not
        // converted and reaches the subscriber unchanged.
        Observable onErrorResumeNext = addFunds.onErrorResumeNext(new Function1Wrapper(new OnAddFundsErrorReference(this)));
        NetworkSubscriptionDomainMapper networkSubscriptionDomainMapper = NetworkSubscriptionDomainMapper.INSTANCE;
        Object obj = networkSubscriptionDomainMapper;
        if (networkSubscriptionDomainMapper != null) {
            obj = new Function1Wrapper(networkSubscriptionDomainMapper);
        }
        Observable<NetworkSubscription> observeOn = onErrorResumeNext.map((Function) obj).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "webService\n             \u2026dSchedulers.mainThread())");
        return observeOn;
    }

    /**
     * Looks up the promo code against the plan's id and maps the result to a PromoCode. Both
     * arguments are null-checked before the request is built, and there is no other validation.
     */
    @Override
    public Observable<PromoCode> findByQuery(PaymentPlan paymentPlan, String promoCode) {
        Intrinsics.checkNotNullParameter(paymentPlan, "paymentPlan");
        Intrinsics.checkNotNullParameter(promoCode, "promoCode");
        // Only the plan id is taken from the PaymentPlan; nothing else from it is sent.
        Observable promoCodeObservable = this.webService.getPromoCode(promoCode, paymentPlan.getPlanId());
        final class OnCheckPromoCodeErrorReference implements Function1<Throwable, Observable<PromoCodeEntity>> {
            private final Object receiver;
            OnCheckPromoCodeErrorReference(SubscriptionRepository repository) {
                this.receiver = repository;
            }

            @Override
            public final Observable<PromoCodeEntity> invoke(Throwable p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                return SubscriptionRepository.onCheckPromoCodeError2((SubscriptionRepository) receiver, p1);
            }
        }
        Observable onErrorResumeNext = promoCodeObservable.onErrorResumeNext(new Function1Wrapper(new OnCheckPromoCodeErrorReference(this)));
        PromoCodeDomainMapper promoCodeDomainMapper = PromoCodeDomainMapper.INSTANCE;
        Object obj = promoCodeDomainMapper;
        if (promoCodeDomainMapper != null) {
            obj = new Function1Wrapper(promoCodeDomainMapper);
        }
        Observable<PromoCode> observeOn = onErrorResumeNext.map((Function) obj).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "webService\n             \u2026dSchedulers.mainThread())");
        return observeOn;
    }

    /**
     * Deletes a stored credit card by id. No error conversion is attached, so request failures
     * reach the subscriber unchanged; completion is observed on the main thread.
     */
    @Override
    public Completable removeById(int creditCardId) {
        Completable observeOn = this.webService.deleteCreditCard(creditCardId).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "webService\n             \u2026dSchedulers.mainThread())");
        return observeOn;
    }

    /**
     * Loads the stored credit cards. Each item the flattener emits is mapped to a CreditCard, and
     * toList gathers them into one list emitted after the source completes. If no items come
     * through, that list is empty. No error handler is attached.
     */
    @Override
    public Observable<List<CreditCard>> getStations() {
        Observable flatMap = this.webService.getCreditCards().flatMap(CreditCardListFlattener.INSTANCE);
        CreditCardDomainMapper creditCardDomainMapper = CreditCardDomainMapper.INSTANCE;
        Object obj = creditCardDomainMapper;
        if (creditCardDomainMapper != null) {
            obj = new Function1Wrapper(creditCardDomainMapper);
        }
        Observable<List<CreditCard>> observeOn = flatMap.map((Function) obj).toList().toObservable().observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "webService\n             \u2026dSchedulers.mainThread())");
        return observeOn;
    }

    /**
     * Adds a new credit card and returns it as a CreditCard. Failures are converted by
     * onAddCreditCardError before the mapping step.
     */
    @Override
    public Observable<CreditCard> getStation(CreditCardNew newCreditCard) {
        Intrinsics.checkNotNullParameter(newCreditCard, "creditCardNew");
        // The domain card is converted to its request entity before the call.
        Observable addCreditCard = this.webService.addCreditCard(CreditCardNewEntity.Companion.fromDomain(newCreditCard));
        final class OnAddCreditCardErrorReference implements Function1<Throwable, Observable<CreditCardEntity>> {
            private final Object receiver;
            OnAddCreditCardErrorReference(SubscriptionRepository repository) {
                this.receiver = repository;
            }

            @Override
            public final Observable<CreditCardEntity> invoke(Throwable p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                return SubscriptionRepository.onAddCreditCardError2((SubscriptionRepository) receiver, p1);
            }
        }
        Observable onErrorResumeNext = addCreditCard.onErrorResumeNext(new Function1Wrapper(new OnAddCreditCardErrorReference(this)));
        CreditCardMapper creditCardMapper = CreditCardMapper.INSTANCE;
        Object obj = creditCardMapper;
        if (creditCardMapper != null) {
            obj = new Function1Wrapper(creditCardMapper);
        }
        Observable<CreditCard> observeOn = onErrorResumeNext.map((Function) obj).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "webService\n             \u2026dSchedulers.mainThread())");
        return observeOn;
    }

    /**
     * Builds the network's payment-plan view by zipping three sources: the mapped network details,
     * the full plan list and the selected plan id. zip needs one item from each, so a failure in
     * either request fails the whole result. No error handler converts such failures here.
     */
    @Override
    public Observable<NetworkPaymentPlans> getRecordCount(int networkId, int selectedPlanId) {
        // This use of getNetwork has no fallback, unlike fetchNetworkPair, so a failed lookup
        // fails the zip.
        Observable<NetworkDetailsEntity> network = this.webService.getNetwork(networkId);
        NetworkDetailsMapper networkDetailsMapper = NetworkDetailsMapper.INSTANCE;
        Object obj = networkDetailsMapper;
        if (networkDetailsMapper != null) {
            obj = new Function1Wrapper(networkDetailsMapper);
        }
        Observable networkDetails = network.map((Function) obj);
        NetworkFactory networkFactory = NetworkFactory.INSTANCE;
        Object obj2 = networkFactory;
        if (networkFactory != null) {
            obj2 = new Function1Wrapper(networkFactory);
        }
        // The details pass through NetworkDetailsMapper and then NetworkFactory to form the first
        // zip argument.
        Observable networkObservable = networkDetails.map((Function) obj2);
        Observable paymentPlans = this.webService.getPaymentPlans(networkId).flatMap(PaymentPlanListFlattener.INSTANCE);
        PaymentPlanMapper paymentPlanMapper = PaymentPlanMapper.INSTANCE;
        Object obj3 = paymentPlanMapper;
        if (paymentPlanMapper != null) {
            obj3 = new Function1Wrapper(paymentPlanMapper);
        }
        // toList makes the zip receive one complete list. If no plans come through, toList still
        // emits an empty list, so the zip is not left waiting on this source.
        Observable paymentPlanList = paymentPlans.map((Function) obj3).toList().toObservable();
        // The selected id is not checked against the loaded plans here; it goes to
        // NetworkConstructor alongside them.
        Observable just = Observable.just(Integer.valueOf(selectedPlanId));
        NetworkConstructor networkConstructor = NetworkConstructor.INSTANCE;
        Object obj4 = networkConstructor;
        if (networkConstructor != null) {
            obj4 = new Function3Wrapper(networkConstructor);
        }
        // NetworkConstructor receives the network, the plan list and the selected id in zip's
        // argument order.
        Observable<NetworkPaymentPlans> zip = Observable.zip(networkObservable, paymentPlanList, just, (Function3) obj4).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(zip, "Observable.zip(\n        \u2026dSchedulers.mainThread())");
        return zip;
    }

    /**
     * Submits a sign-up entity built only from the network id and the password through
     * registerAndSubscribe. The response is passed through EmptyResultMapperB, and failures are
     * converted with onCheckPasswordError. The password is only null-checked.
     */
    @Override
    public Observable<Object> getSetting(int networkId, String password) {
        Intrinsics.checkNotNullParameter(password, "password");
        Observable map = this.webService.registerAndSubscribe(SubscriptionSignUpEntity.Companion.signUpWithPassword(networkId, password)).map(EmptyResultMapperB.INSTANCE);
        final class OnCheckPasswordErrorReference implements Function1<Throwable, Observable<Object>> {
            private final Object receiver;
            OnCheckPasswordErrorReference(SubscriptionRepository repository) {
                this.receiver = repository;
            }

            @Override
            public final Observable<Object> invoke(Throwable p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                return SubscriptionRepository.onCheckPasswordError2((SubscriptionRepository) receiver, p1);
            }
        }
        Observable<Object> observeOn = map.onErrorResumeNext(new Function1Wrapper(new OnCheckPasswordErrorReference(this))).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "webService\n             \u2026dSchedulers.mainThread())");
        return observeOn;
    }

    /**
     * Resubscription flow: maps the domain update to a SubscriptionUpdateEntity, runs
     * ResubscribeFunction on it to get the user, and pairs that user with the network String via
     * getNetworkData. PromoPairMapper then builds the (User, SubscriptionState) Pair.
     */
    @Override
    public Observable<Pair<User, SubscriptionState>> loadAlternatives(SubscriptionUpdate subscriptionUpdate) {
        Intrinsics.checkNotNullParameter(subscriptionUpdate, "subscriptionUpdate");
        // just emits the update once, so each call produces at most one Pair.
        Observable just = Observable.just(subscriptionUpdate);
        SubscriptionUpdateFactory subscriptionUpdateFactory = SubscriptionUpdateFactory.INSTANCE;
        Object obj = subscriptionUpdateFactory;
        if (subscriptionUpdateFactory != null) {
            obj = new Function1Wrapper(subscriptionUpdateFactory);
        }
        Observable map = just.map((Function) obj);
        // Built per call around the shared webService. Its output is the UserEntity that the
        // result selector below receives as p2, next to the original update entity.
        Function1Wrapper resubscribeFunction = new Function1Wrapper(new ResubscribeFunction(this.webService));
        final class GetNetworkDataReference implements Function2<SubscriptionUpdateEntity, UserEntity, Observable<Pair<UserEntity, String>>> {
            private final Object receiver;
            GetNetworkDataReference(SubscriptionRepository repository) {
                this.receiver = repository;
            }

            @Override
            public final Observable<Pair<UserEntity, String>> invoke(SubscriptionUpdateEntity p1, UserEntity p2) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                Intrinsics.checkNotNullParameter(p2, "p2");
                return SubscriptionRepository.getUpdateNetworkData((SubscriptionRepository) receiver, p1, p2);
            }
        }
        // The result selector returns an Observable, so this flatMap emits Observables;
        // ObservableIdentityB flattens them into the Pair stream.
        Observable flatMap = map.flatMap(resubscribeFunction, new BiFunctionWrapper(new GetNetworkDataReference(this))).flatMap(ObservableIdentityB.INSTANCE);
        final class OnResubscribeErrorReference implements Function1<Throwable, Observable<Pair<UserEntity, String>>> {
            private final Object receiver;
            OnResubscribeErrorReference(SubscriptionRepository repository) {
                this.receiver = repository;
            }

            @Override
            public final Observable<Pair<UserEntity, String>> invoke(Throwable p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                return SubscriptionRepository.onResubscribeError2((SubscriptionRepository) receiver, p1);
            }
        }
        // onErrorResumeNext covers the resubscribe request and the network lookup, so a failure in
        // either is parsed as a resubscribe error. Exceptions thrown by PromoPairMapper after it
        // are not converted.
        Observable<Pair<User, SubscriptionState>> observeOn = flatMap.onErrorResumeNext(new Function1Wrapper(new OnResubscribeErrorReference(this))).map(PromoPairMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "Observable\n             \u2026dSchedulers.mainThread())");
        return observeOn;
    }

    /**
     * Reactivation flow with the same shape as loadAlternatives. The reactivate entity goes to
     * ReactivateFunction, the returned user is paired with the network String, failures go to
     * onReactivateError, and ProductPairMapper builds the final Pair.
     */
    @Override
    public Observable<Pair<User, SubscriptionState>> loadNearby(SubscriptionReactivate subscriptionReactivate) {
        Intrinsics.checkNotNullParameter(subscriptionReactivate, "subscriptionReactivate");
        Observable just = Observable.just(subscriptionReactivate);
        SubscriptionReactivateMapper subscriptionReactivateMapper = SubscriptionReactivateMapper.INSTANCE;
        Object obj = subscriptionReactivateMapper;
        if (subscriptionReactivateMapper != null) {
            obj = new Function1Wrapper(subscriptionReactivateMapper);
        }
        Observable map = just.map((Function) obj);
        // Its output is the UserEntity passed to the result selector together with the original
        // reactivate entity.
        Function1Wrapper reactivateFunction = new Function1Wrapper(new ReactivateFunction(this.webService));
        final class GetNetworkDataReference implements Function2<SubscriptionReactivateEntity, UserEntity, Observable<Pair<UserEntity, String>>> {
            private final Object receiver;
            GetNetworkDataReference(SubscriptionRepository repository) {
                this.receiver = repository;
            }

            @Override
            public final Observable<Pair<UserEntity, String>> invoke(SubscriptionReactivateEntity p1, UserEntity p2) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                Intrinsics.checkNotNullParameter(p2, "p2");
                return SubscriptionRepository.getReactivateNetworkData((SubscriptionRepository) receiver, p1, p2);
            }
        }
        // ObservableIdentityA flattens the inner Observables produced by the result selector.
        Observable flatMap = map.flatMap(reactivateFunction, new BiFunctionWrapper(new GetNetworkDataReference(this))).flatMap(ObservableIdentityA.INSTANCE);
        final class OnReactivateErrorReference implements Function1<Throwable, Observable<Pair<UserEntity, String>>> {
            private final Object receiver;
            OnReactivateErrorReference(SubscriptionRepository repository) {
                this.receiver = repository;
            }

            @Override
            public final Observable<Pair<UserEntity, String>> invoke(Throwable p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                return SubscriptionRepository.onReactivateError2((SubscriptionRepository) receiver, p1);
            }
        }
        // Uses ProductPairMapper instead of the PromoPairMapper of loadAlternatives. The error
        // handler covers the request and lookup but not this mapping.
        Observable<Pair<User, SubscriptionState>> observeOn = flatMap.onErrorResumeNext(new Function1Wrapper(new OnReactivateErrorReference(this))).map(ProductPairMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "Observable\n             \u2026dSchedulers.mainThread())");
        return observeOn;
    }

    /**
     * Submits a sign-up entity carrying only the network id and the email, passes the response
     * through EmptyResultMapperA, and converts failures with onCheckEmailError. It has the same
     * shape as getSetting and saveSetting and differs only in the field, the result mapper and the
     * error handler.
     */
    @Override
    public Observable<Object> deleteSetting(int networkId, String email) {
        Intrinsics.checkNotNullParameter(email, "email");
        Observable map = this.webService.registerAndSubscribe(SubscriptionSignUpEntity.Companion.signUpWithEmail(networkId, email)).map(EmptyResultMapperA.INSTANCE);
        final class OnCheckEmailErrorReference implements Function1<Throwable, Observable<Object>> {
            private final Object receiver;
            OnCheckEmailErrorReference(SubscriptionRepository repository) {
                this.receiver = repository;
            }

            @Override
            public final Observable<Object> invoke(Throwable p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                return SubscriptionRepository.onCheckEmailError2((SubscriptionRepository) receiver, p1);
            }
        }
        Observable<Object> observeOn = map.onErrorResumeNext(new Function1Wrapper(new OnCheckEmailErrorReference(this))).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "webService\n             \u2026dSchedulers.mainThread())");
        return observeOn;
    }

    /**
     * Phone-number counterpart of deleteSetting. The null check reports the argument as
     * phoneNumber, so that name appears in any failure message.
     */
    @Override
    public Observable<Object> saveSetting(int networkId, String phone) {
        Intrinsics.checkNotNullParameter(phone, "phoneNumber");
        Observable map = this.webService.registerAndSubscribe(SubscriptionSignUpEntity.Companion.signUpWithPhoneNumber(networkId, phone)).map(EmptyResultMapperC.INSTANCE);
        final class OnCheckPhoneNumberErrorReference implements Function1<Throwable, Observable<Object>> {
            private final Object receiver;
            OnCheckPhoneNumberErrorReference(SubscriptionRepository repository) {
                this.receiver = repository;
            }

            @Override
            public final Observable<Object> invoke(Throwable p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                return SubscriptionRepository.onCheckPhoneNumberError2((SubscriptionRepository) receiver, p1);
            }
        }
        Observable<Object> observeOn = map.onErrorResumeNext(new Function1Wrapper(new OnCheckPhoneNumberErrorReference(this))).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "webService\n             \u2026dSchedulers.mainThread())");
        return observeOn;
    }

    /**
     * Full sign-up, where the isSsoRegistered flag picks one of two branches. Both end in a (user,
     * token, network String) Triple with errors handled by onSignUpError. They differ in how the
     * user is registered, how the token is obtained, and which result mapper builds the
     * UserTokenSubscription.
     */
    @Override
    public Observable<UserTokenSubscription> getTripSummary(SubscriptionSignUp subscriptionSignUp) {
        Intrinsics.checkNotNullParameter(subscriptionSignUp, "signUpSubscription");
        // The flag is read once while the chain is built, so the branch is fixed for this
        // Observable.
        boolean ssoRegistered = subscriptionSignUp.isSsoRegistered();
        Observable just = Observable.just(subscriptionSignUp);
        Observable onErrorResumeNext;
        Function resultMapper;
        if (ssoRegistered) {
            // SSO users already hold a token, so it is built locally instead of requested
            SubscriptionSignUpEntityMapper subscriptionSignUpEntityMapper = SubscriptionSignUpEntityMapper.INSTANCE;
            Object obj = subscriptionSignUpEntityMapper;
            if (subscriptionSignUpEntityMapper != null) {
                obj = new Function1Wrapper(subscriptionSignUpEntityMapper);
            }
            Observable map = just.map((Function) obj);
            // RegisterUserCall performs the registration for the mapped entity. Its UserEntity
            // output is combined with that entity by getTokenSSO.
            Function1Wrapper tokenSsoFunction = new Function1Wrapper(new RegisterUserCall(this.webService));
            final class GetTokenSsoReference implements Function2<SubscriptionSignUpEntity, UserEntity, Triple<SubscriptionSignUpEntity, UserEntity, TokenEntity>> {
                private final Object receiver;
                GetTokenSsoReference(SubscriptionRepository repository) {
                    this.receiver = repository;
                }

                @Override
                public final Triple<SubscriptionSignUpEntity, UserEntity, TokenEntity> invoke(SubscriptionSignUpEntity p1, UserEntity p2) {
                    Intrinsics.checkNotNullParameter(p1, "p1");
                    Intrinsics.checkNotNullParameter(p2, "p2");
                    return SubscriptionRepository.getTokenSSO2((SubscriptionRepository) receiver, p1, p2);
                }
            }
            // getTokenSSO returns a Triple directly, so this flatMap already emits Triples; no
            // flattening step is needed, unlike the other branch.
            Observable tokenTriple = map.flatMap(tokenSsoFunction, new BiFunctionWrapper(new GetTokenSsoReference(this)));
            final class GetSsoNetworkDataReference implements Function1<Triple<SubscriptionSignUpEntity, UserEntity, TokenEntity>, Observable<Triple<UserEntity, TokenEntity, String>>> {
                private final Object receiver;
                GetSsoNetworkDataReference(SubscriptionRepository repository) {
                    this.receiver = repository;
                }

                @Override
                public final Observable<Triple<UserEntity, TokenEntity, String>> invoke(Triple<SubscriptionSignUpEntity, UserEntity, TokenEntity> p1) {
                    Intrinsics.checkNotNullParameter(p1, "p1");
                    return SubscriptionRepository.getSignUpNetworkData((SubscriptionRepository) receiver, p1);
                }
            }
            // Looks up the network with the locally built token. This is the last step the error
            // handler below covers.
            Observable flatMap = tokenTriple.flatMap(new Function1Wrapper(new GetSsoNetworkDataReference(this)));
            final class OnSsoSignUpErrorReference implements Function1<Throwable, Observable<Triple<UserEntity, TokenEntity, String>>> {
                private final Object receiver;
                OnSsoSignUpErrorReference(SubscriptionRepository repository) {
                    this.receiver = repository;
                }

                @Override
                public final Observable<Triple<UserEntity, TokenEntity, String>> invoke(Throwable p1) {
                    Intrinsics.checkNotNullParameter(p1, "p1");
                    return SubscriptionRepository.onSignUpError2((SubscriptionRepository) receiver, p1);
                }
            }
            onErrorResumeNext = flatMap.onErrorResumeNext(new Function1Wrapper(new OnSsoSignUpErrorReference(this)));
            // Maps the SSO Triple; the other branch uses SubscriptionResultMapper, so the two may
            // build the UserTokenSubscription differently.
            resultMapper = SubscriptionResultFromTripleMapper.INSTANCE;
        } else {
            // Non-SSO branch: SubscriptionSignUpEntityFactory builds the request entity, where the
            // SSO branch used SubscriptionSignUpEntityMapper.
            SubscriptionSignUpEntityFactory subscriptionSignUpEntityFactory = SubscriptionSignUpEntityFactory.INSTANCE;
            Object obj = subscriptionSignUpEntityFactory;
            if (subscriptionSignUpEntityFactory != null) {
                obj = new Function1Wrapper(subscriptionSignUpEntityFactory);
            }
            Observable map = just.map((Function) obj);
            // RegisterUserFunction registers the user. getToken then needs that user's OAuth
            // token, and its checks throw if the registration did not supply one.
            Function1Wrapper registerUserFunction = new Function1Wrapper(new RegisterUserFunction(this.webService));
            final class GetTokenReference implements Function2<SubscriptionSignUpEntity, UserEntity, Observable<Triple<SubscriptionSignUpEntity, UserEntity, TokenEntity>>> {
                private final Object receiver;
                GetTokenReference(SubscriptionRepository repository) {
                    this.receiver = repository;
                }

                @Override
                public final Observable<Triple<SubscriptionSignUpEntity, UserEntity, TokenEntity>> invoke(SubscriptionSignUpEntity p1, UserEntity p2) {
                    Intrinsics.checkNotNullParameter(p1, "p1");
                    Intrinsics.checkNotNullParameter(p2, "p2");
                    return SubscriptionRepository.getToken2((SubscriptionRepository) receiver, p1, p2);
                }
            }
            // getToken returns an Observable, so the selector yields Observables of Triples.
            // IdentitySingleMapper flattens them before the network lookup.
            Observable tokenTriple = map.flatMap(registerUserFunction, new BiFunctionWrapper(new GetTokenReference(this))).flatMap(IdentitySingleMapper.INSTANCE);
            final class GetNetworkDataReference implements Function1<Triple<SubscriptionSignUpEntity, UserEntity, TokenEntity>, Observable<Triple<UserEntity, TokenEntity, String>>> {
                private final Object receiver;
                GetNetworkDataReference(SubscriptionRepository repository) {
                    this.receiver = repository;
                }

                @Override
                public final Observable<Triple<UserEntity, TokenEntity, String>> invoke(Triple<SubscriptionSignUpEntity, UserEntity, TokenEntity> p1) {
                    Intrinsics.checkNotNullParameter(p1, "p1");
                    return SubscriptionRepository.getSignUpNetworkData((SubscriptionRepository) receiver, p1);
                }
            }
            // The token returned by requestToken is used here for the authenticated network
            // lookup.
            Observable flatMap = tokenTriple.flatMap(new Function1Wrapper(new GetNetworkDataReference(this)));
            final class OnSignUpErrorReference implements Function1<Throwable, Observable<Triple<UserEntity, TokenEntity, String>>> {
                private final Object receiver;
                OnSignUpErrorReference(SubscriptionRepository repository) {
                    this.receiver = repository;
                }

                @Override
                public final Observable<Triple<UserEntity, TokenEntity, String>> invoke(Throwable p1) {
                    Intrinsics.checkNotNullParameter(p1, "p1");
                    return SubscriptionRepository.onSignUpError2((SubscriptionRepository) receiver, p1);
                }
            }
            onErrorResumeNext = flatMap.onErrorResumeNext(new Function1Wrapper(new OnSignUpErrorReference(this)));
            resultMapper = SubscriptionResultMapper.INSTANCE;
        }
        // resultMapper was chosen in the branch above. It runs after the error handler, so its own
        // exceptions are not converted.
        Observable<UserTokenSubscription> observeOn = onErrorResumeNext.map(resultMapper).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "Observable\n             \u2026dSchedulers.mainThread())");
        return observeOn;
    }

    /**
     * Add-subscription flow with the same shape as loadAlternatives. It uses
     * AddSubscriptionFunction for the request, onAddSubscriptionError for failures and
     * PairDestructuringMapper for the final Pair, the same mapper loadTrips uses.
     */
    @Override
    public Observable<Pair<User, SubscriptionState>> loadRoutes(SubscriptionUpdate subscriptionUpdate) {
        Intrinsics.checkNotNullParameter(subscriptionUpdate, "subscriptionUpdate");
        Observable just = Observable.just(subscriptionUpdate);
        SubscriptionUpdateEntityMapper subscriptionUpdateEntityMapper = SubscriptionUpdateEntityMapper.INSTANCE;
        Object obj = subscriptionUpdateEntityMapper;
        if (subscriptionUpdateEntityMapper != null) {
            obj = new Function1Wrapper(subscriptionUpdateEntityMapper);
        }
        Observable map = just.map((Function) obj);
        // Its UserEntity output reaches the result selector as p2, together with the update
        // entity.
        Function1Wrapper addSubscriptionFunction = new Function1Wrapper(new AddSubscriptionFunction(this.webService));
        final class GetNetworkDataReference implements Function2<SubscriptionUpdateEntity, UserEntity, Observable<Pair<UserEntity, String>>> {
            private final Object receiver;
            GetNetworkDataReference(SubscriptionRepository repository) {
                this.receiver = repository;
            }

            @Override
            public final Observable<Pair<UserEntity, String>> invoke(SubscriptionUpdateEntity p1, UserEntity p2) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                Intrinsics.checkNotNullParameter(p2, "p2");
                return SubscriptionRepository.getUpdateNetworkData((SubscriptionRepository) receiver, p1, p2);
            }
        }
        // The selector's Observables are flattened by PairSingleIdentity into the Pair stream
        // before errors are handled.
        Observable flatMap = map.flatMap(addSubscriptionFunction, new BiFunctionWrapper(new GetNetworkDataReference(this))).flatMap(PairSingleIdentity.INSTANCE);
        final class OnAddSubscriptionErrorReference implements Function1<Throwable, Observable<Pair<UserEntity, String>>> {
            private final Object receiver;
            OnAddSubscriptionErrorReference(SubscriptionRepository repository) {
                this.receiver = repository;
            }

            @Override
            public final Observable<Pair<UserEntity, String>> invoke(Throwable p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                return SubscriptionRepository.onAddSubscriptionError2((SubscriptionRepository) receiver, p1);
            }
        }
        Observable<Pair<User, SubscriptionState>> observeOn = flatMap.onErrorResumeNext(new Function1Wrapper(new OnAddSubscriptionErrorReference(this))).map(PairDestructuringMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "Observable\n             \u2026dSchedulers.mainThread())");
        return observeOn;
    }

    /**
     * Turns auto-renewal on or off for the network. true calls enableAutoRenewal and maps with
     * NetworkSubscriptionMapper; false calls disableAutoRenewal and maps with
     * DisabledRenewalMapper. Both branches share onChangeAutoRenewalError and the final map, so
     * each request must keep producing NetworkSubscriptionEntity.
     */
    @Override
    public Observable<NetworkSubscription> setFavorite(int networkId, boolean autoRenewal) {
        Observable onErrorResumeNext;
        Object obj;
        if (autoRenewal) {
            Observable enableAutoRenewal = this.webService.enableAutoRenewal(networkId);
            final class EnableAutoRenewalErrorReference implements Function1<Throwable, Observable<NetworkSubscriptionEntity>> {
                private final Object receiver;
                EnableAutoRenewalErrorReference(SubscriptionRepository repository) {
                    this.receiver = repository;
                }

                @Override
                public final Observable<NetworkSubscriptionEntity> invoke(Throwable p1) {
                    Intrinsics.checkNotNullParameter(p1, "p1");
                    return SubscriptionRepository.onChangeAutoRenewalError2((SubscriptionRepository) receiver, p1);
                }
            }
            onErrorResumeNext = enableAutoRenewal.onErrorResumeNext(new Function1Wrapper(new EnableAutoRenewalErrorReference(this)));
            NetworkSubscriptionMapper networkSubscriptionMapper = NetworkSubscriptionMapper.INSTANCE;
            obj = networkSubscriptionMapper;
            if (obj != null) {
                obj = new Function1Wrapper(networkSubscriptionMapper);
            }
        } else {
            Observable disableAutoRenewal = this.webService.disableAutoRenewal(networkId);
            final class DisableAutoRenewalErrorReference implements Function1<Throwable, Observable<NetworkSubscriptionEntity>> {
                private final Object receiver;
                DisableAutoRenewalErrorReference(SubscriptionRepository repository) {
                    this.receiver = repository;
                }

                @Override
                public final Observable<NetworkSubscriptionEntity> invoke(Throwable p1) {
                    Intrinsics.checkNotNullParameter(p1, "p1");
                    return SubscriptionRepository.onChangeAutoRenewalError2((SubscriptionRepository) receiver, p1);
                }
            }
            onErrorResumeNext = disableAutoRenewal.onErrorResumeNext(new Function1Wrapper(new DisableAutoRenewalErrorReference(this)));
            DisabledRenewalMapper disabledRenewalMapper = DisabledRenewalMapper.INSTANCE;
            obj = disabledRenewalMapper;
            if (obj != null) {
                obj = new Function1Wrapper(disabledRenewalMapper);
            }
        }
        // obj holds whichever wrapped mapper the branch chose. It runs after the error handler, so
        // a mapper exception is not converted.
        Observable<NetworkSubscription> observeOn = onErrorResumeNext.map((Function) obj).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "webService\n             \u2026dSchedulers.mainThread())");
        return observeOn;
    }

    /**
     * Plan-change flow with the same shape as loadRoutes. It uses ChangePlanCall for the request,
     * onChangePlanError for failures and PairDestructuringMapper for the final (User,
     * SubscriptionState) Pair.
     */
    @Override
    public Observable<Pair<User, SubscriptionState>> loadTrips(SubscriptionUpdate subscriptionUpdate) {
        Intrinsics.checkNotNullParameter(subscriptionUpdate, "subscriptionUpdate");
        Observable just = Observable.just(subscriptionUpdate);
        SubscriptionUpdateEntityFactory subscriptionUpdateEntityFactory = SubscriptionUpdateEntityFactory.INSTANCE;
        Object obj = subscriptionUpdateEntityFactory;
        if (subscriptionUpdateEntityFactory != null) {
            obj = new Function1Wrapper(subscriptionUpdateEntityFactory);
        }
        Observable map = just.map((Function) obj);
        // Its UserEntity output reaches the result selector as p2, alongside the update entity.
        Function1Wrapper changePlanCall = new Function1Wrapper(new ChangePlanCall(this.webService));
        final class GetNetworkDataReference implements Function2<SubscriptionUpdateEntity, UserEntity, Observable<Pair<UserEntity, String>>> {
            private final Object receiver;
            GetNetworkDataReference(SubscriptionRepository repository) {
                this.receiver = repository;
            }

            @Override
            public final Observable<Pair<UserEntity, String>> invoke(SubscriptionUpdateEntity p1, UserEntity p2) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                Intrinsics.checkNotNullParameter(p2, "p2");
                return SubscriptionRepository.getUpdateNetworkData((SubscriptionRepository) receiver, p1, p2);
            }
        }
        // PairSingleIdentityAlt flattens the Observables produced by the result selector.
        Observable flatMap = map.flatMap(changePlanCall, new BiFunctionWrapper(new GetNetworkDataReference(this))).flatMap(PairSingleIdentityAlt.INSTANCE);
        final class OnChangePlanErrorReference implements Function1<Throwable, Observable<Pair<UserEntity, String>>> {
            private final Object receiver;
            OnChangePlanErrorReference(SubscriptionRepository repository) {
                this.receiver = repository;
            }

            @Override
            public final Observable<Pair<UserEntity, String>> invoke(Throwable p1) {
                Intrinsics.checkNotNullParameter(p1, "p1");
                return SubscriptionRepository.onChangePlanError2((SubscriptionRepository) receiver, p1);
            }
        }
        // onChangePlanError covers the plan change and the network lookup but not the final
        // mapper; results are delivered on the main thread.
        Observable<Pair<User, SubscriptionState>> observeOn = flatMap.onErrorResumeNext(new Function1Wrapper(new OnChangePlanErrorReference(this))).map(PairDestructuringMapper.INSTANCE).observeOn(AndroidSchedulers.mainThread());
        Intrinsics.checkNotNullExpressionValue(observeOn, "Observable\n             \u2026dSchedulers.mainThread())");
        return observeOn;
    }
}
