/*
 * Turns ApiService card calls into Observables of domain RfidCard. Each public method takes the
 * request Observable and converts every emitted RfidCardEntity with a mapToDomain mapper wrapped
 * in LambdaAdapter. It then moves delivery to the Android main thread. registerCard and fetchCard
 * first replace request errors with the Observable ApiErrors builds for a request code, while
 * getCards flattens each response's items and regroups them into one list.
 */
package com.renrizo.app.rfid.service;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import kotlin.jvm.functions.Function1;

import java.util.List;

import okhttp3.ResponseBody;

import com.renrizo.app.rfid.RfidCard;
import com.renrizo.app.api.ApiService;
import com.renrizo.app.api.ApiErrors;
import com.renrizo.app.api.exception.UserApiException;
import com.renrizo.app.api.response.UserIdResponse;
import com.renrizo.app.rfid2.RfidCardEntity;
import com.renrizo.app.rfid2.RfidResponseEntity;

public final class RfidServiceImpl implements RfidService {
    /**
     * This is the only dependency: every method issues its request through it, and the class keeps
     * no other state.
     */
    private final ApiService webService;

    public RfidServiceImpl(ApiService webService) {
        this.webService = webService;
    }

    /**
     * Emits the response's items one at a time in iteration order, so getCards can map each card
     * before collecting them again.
     */
    private final Observable<RfidCardEntity> getCardsFromResponses(RfidResponseEntity rfidResponseEntity) {
        return Observable.fromIterable(rfidResponseEntity.getItems());
    }

    private final Observable<RfidCardEntity> parseAddCardError(Throwable throwable) {
        // 2 is the add-card request code
        return ApiErrors.errorObservableWithCode(throwable, UserIdResponse.class, UserApiException.class, 2);
    }

    private final Observable<RfidCardEntity> parseMemberCardError(Throwable throwable) {
        // 1 is the member-card request code
        return ApiErrors.errorObservableWithCode(throwable, UserIdResponse.class, UserApiException.class, 1);
    }

    @Override
    public Observable<RfidCard> addCard(int id, String name) {
        ApiService apiService = this.webService;
        Observable mapped = apiService.updateRfid(id, name).map(new LambdaAdapter(CardMapper4.INSTANCE));
        // observeOn comes last, so only the subscriber's callbacks move to the main thread; the
        // request and the mapping do not.
        return mapped.observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<ResponseBody> removeCard(RfidCard rfidCard) {
        // The card is identified to the server only by its id, and the response body is passed
        // through without mapping.
        return this.webService.deleteRfid(rfidCard.getId()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RfidCard> registerCard(String uid, String cardName) {
        // onErrorResumeNext sits before map, so the Observable from parseAddCardError replaces a
        // failed request and anything it emits is mapped like a normal result.
        Observable result = this.webService.createRfid(uid, cardName).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends RfidCardEntity>>() {
            @Override
            public final ObservableSource<? extends RfidCardEntity> apply(Throwable throwable) {
                return parseAddCardError(throwable);
            }
        }).map(new LambdaAdapter(CardMapper1.INSTANCE)).observeOn(AndroidSchedulers.mainThread());
        return result;
    }

    @Override
    public Observable<List<RfidCard>> getCards() {
        // Bound reference to getCardsFromResponses on this service
        final class CardsFromResponsesReference implements Function1<RfidResponseEntity, Observable<RfidCardEntity>> {
            /**
             * Stored as Object and cast back in invoke; it holds the RfidServiceImpl that getCards
             * passes in.
             */
            private final Object receiver;
            CardsFromResponsesReference(RfidServiceImpl service) {
                this.receiver = service;
            }

            @Override
            public final Observable<RfidCardEntity> invoke(RfidResponseEntity response) {
                return ((RfidServiceImpl) receiver).getCardsFromResponses(response);
            }
        }
        // toList waits for the request to complete, then emits one list of all mapped cards, which
        // is empty if no items arrived; an error produces no list.
        return this.webService.getRfids().flatMap(new LambdaAdapter(new CardsFromResponsesReference(this))).map(new LambdaAdapter(CardMapper2.INSTANCE)).toList().toObservable().observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<RfidCard> fetchCard(String uid) {
        // Uses the same error handling as registerCard, but with the member-card code from
        // parseMemberCardError.
        Observable result = this.webService.syncMemberCard(uid).onErrorResumeNext(new Function<Throwable, ObservableSource<? extends RfidCardEntity>>() {
            @Override
            public final ObservableSource<? extends RfidCardEntity> apply(Throwable throwable) {
                return parseMemberCardError(throwable);
            }
        }).map(new LambdaAdapter(CardMapper3.INSTANCE)).observeOn(AndroidSchedulers.mainThread());
        return result;
    }
}
