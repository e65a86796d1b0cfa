/*
 * Fetches the user and current rentals from ApiService, maps each to its domain type with the
 * mapper singletons, and zips them into one Pair observed on the Android main thread.
 */
package com.renrizo.app.summary;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;

import kotlin.Pair;

import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.api.ApiService;

public final class SummaryRepository implements SummaryProvider {

    private final ApiService webService;

    public SummaryRepository(ApiService webService) {
        this.webService = webService;
    }

    // Pairs the current user with their current rentals, delivered on the main thread.
    @Override
    public Observable<Pair<User, CurrentRentals>> observeSummary() {
        // zip emits the nth Pair only once both sources have emitted n items, and an error from
        // either ends the stream; each INSTANCE is set at class load, so the adapter branch is the
        // one taken.
        Observable<Pair<User, CurrentRentals>> summary = Observable.zip(
                this.webService.getUser().map((Function) (UserMapper.INSTANCE != null ? new FunctionAdapter(UserMapper.INSTANCE) : UserMapper.INSTANCE)),
                ApiService.ApiDefaults.getCurrentRentalsWithDefaults(this.webService, null, 1, null).map((Function) (RentalsMapper.INSTANCE != null ? new FunctionAdapter(RentalsMapper.INSTANCE) : RentalsMapper.INSTANCE)),
                (BiFunction) (SummaryPairFactory.INSTANCE != null ? new BiFunctionAdapter(SummaryPairFactory.INSTANCE) : SummaryPairFactory.INSTANCE)).observeOn(AndroidSchedulers.mainThread());
        return summary;
    }
}
