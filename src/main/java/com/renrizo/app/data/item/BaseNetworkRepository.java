/*
 * Builds the item list of networks by chaining remote calls through RxJava. Network lists are
 * fetched, split into single entities, reduced to one per id and filtered, and active networks are
 * refetched with full details. The collected list is then enriched in two batch steps:
 * subscriptions are matched by network id, then areas are grouped by network id, before each
 * entity is mapped to a domain Network. The small adapter and mapper singletons of this package
 * bridge Kotlin function objects into the RxJava operators used here, and every public stream
 * switches to the Android main thread at its end.
 */
package com.renrizo.app.data.item;

import android.util.SparseArray;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.api.ApiService;
import com.renrizo.app.model.subscription.NetworkAreaEntity;
import com.renrizo.app.model.subscription.NetworkDataEntity;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;
import com.renrizo.app.model.subscription.NetworkSubscriptionEntity;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseNetworkRepository implements ItemRepository {

  /**
   * HTTP status codes checked by the error fallbacks of this package; they are package-private so
   * those classes can read them.
   */
  static final int HTTP_UNAUTHORIZED_CODE = 401;
  static final int HTTP_FORBIDDEN_CODE = 403;
  static final int HTTP_NOT_FOUND_CODE = 404;
  /**
   * Passed as the limit argument to getAllAreas, so the area step in loadItems makes a single
   * request whose size is bounded by this value.
   */
  private static final int MAX_NETWORK_AREAS_FETCH_LIMIT = 999;

  /**
   * Shared filter instance handed to NetworkFilterPredicate in the filter step of loadItems.
   */
  public static final NetworkFilter Companion = new NetworkFilter();

  /**
   * Only data source; every remote call in this class goes through it.
   */
  private final ApiService webService;

  public BaseNetworkRepository(ApiService webService) {
    this.webService = webService;
  }

  @Override
  public io.reactivex.Observable<List<Network>> loadItems(final boolean includeSubscriptions) {
    // Steps run in order: fetch, split, wrap, drop repeated ids, filter, refetch active networks,
    // collect, attach subscriptions, attach areas, map to domain, collect. Any error not absorbed
    // by SubscriptionErrorFallback ends the whole stream with that error, and each toList emits
    // only after its upstream completes.
    return io.reactivex.Observable.just(includeSubscriptions)
        .flatMap(new io.reactivex.functions.Function<Boolean, io.reactivex.ObservableSource<? extends List<NetworkDetailsEntity>>>() {
          @Override
          public io.reactivex.ObservableSource<? extends List<NetworkDetailsEntity>> apply(Boolean it) {
            // With subscriptions requested, the subscribed list and the full list are merged, so a
            // network present in both arrives twice; the distinct step below keeps whichever copy
            // is emitted first.
            return it
                ? getWebService().getSubscribedNetworks(true).mergeWith(getWebService().getNetworks())
                : getWebService().getNetworks();
          }
        })
        .flatMap(NetworkDetailsFlattener.INSTANCE)
        .map(new FunctionAdapter(NetworkEntityMapper.INSTANCE))
        // one entry per network id
        .distinct(new FunctionAdapter(NetworkIdProperty.INSTANCE))
        .filter(new PredicateAdapter(new NetworkFilterPredicate(Companion)))
        .flatMap(new FunctionAdapter(
            (kotlin.jvm.functions.Function1<NetworkDataEntity, io.reactivex.Observable<NetworkDataEntity>>) this::addDetailsToActiveNetwork))
        .toList().toObservable()
        .flatMap(new io.reactivex.functions.Function<List<NetworkDataEntity>, io.reactivex.ObservableSource<? extends List<NetworkSubscriptionEntity>>>() {
          @Override
          public io.reactivex.ObservableSource<? extends List<NetworkSubscriptionEntity>> apply(List<NetworkDataEntity> it) {
            // Runs once on the collected list; setNetworkSubscriptions in the result selector
            // below pairs the subscription list it yields with that collected list.
            return getSubscriptions(includeSubscriptions);
          }
        }, new BiFunctionAdapter(
            (Function2<List<NetworkDataEntity>, List<NetworkSubscriptionEntity>, List<NetworkDataEntity>>) this::setNetworkSubscriptions))
        .flatMap(new FunctionAdapter(
            (kotlin.jvm.functions.Function1<List<NetworkDataEntity>, io.reactivex.Observable<List<NetworkAreaEntity>>>) this::getNetworkAreas),
            new BiFunctionAdapter(
                (Function2<List<NetworkDataEntity>, List<NetworkAreaEntity>, List<NetworkDataEntity>>) this::setNetworkAreas))
        .flatMap(NetworkListFlattener.INSTANCE)
        .map(new FunctionAdapter(NetworkToDomainMapper.INSTANCE))
        .toList().toObservable()
        .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  @Override
  public io.reactivex.Completable updateItem(int networkId, String reason) {
    // Asks the service to unsubscribe the network and passes the reason along; completion or error
    // is delivered on the main thread.
    return webService.unsubscribeNetwork(networkId, reason).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  @Override
  public io.reactivex.Completable deleteItem(int areaId) {
    // Cancels the subscription for the given area id through the service and delivers completion
    // on the main thread.
    return webService.cancelNetworkSubscription(areaId).observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  @Override
  public io.reactivex.Observable<List<NetworkSubscription>> loadCategories() {
    // No error fallback is applied here, unlike getSubscriptions, so a 401 or 403 reaches the
    // subscriber as an error; an empty list yields an empty result list.
    return webService.getSubscriptions().flatMap(SubscriptionFlattener.INSTANCE)
        .map(new FunctionAdapter(SubscriptionToDomainMapper.INSTANCE))
        .toList().toObservable().observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread());
  }

  protected final ApiService getWebService() {
    return webService;
  }

  /**
   * Holder of the network filter; the private constructor limits it to the single Companion
   * instance.
   */
  public static final class NetworkFilter {

    private NetworkFilter() {
    }

    public final boolean filterNetwork(NetworkDataEntity networkDataEntity) {
      // Decides on the wrapped network details by delegating to the static filter held by
      // NetworkRepository.
      return NetworkRepository.networkFilter.filterNetwork(networkDataEntity.getNetworkDetails());
    }
  }

  private io.reactivex.Observable<List<NetworkSubscriptionEntity>> getSubscriptions(boolean includeSubscriptions) {
    // Without subscriptions no request is made, but the empty list still lets the combining step
    // run, which leaves every network with null settings.
    if (!includeSubscriptions) {
      return io.reactivex.Observable.just(CollectionsKt.emptyList());
    }
    // A 401 or 403 turns into an empty list so the network list still loads; other errors
    // propagate.
    return webService.getSubscriptions().onErrorResumeNext(SubscriptionErrorFallback.INSTANCE);
  }

  /**
   * Attaches the single subscription of one network, fetched by its id; on 401, 403 or 404 the
   * network is emitted as it was instead of failing.
   */
  protected io.reactivex.Observable<NetworkDataEntity> addNetworkSubscription(final NetworkDataEntity networkDataEntity) {
    return io.reactivex.Observable.just(networkDataEntity)
        .flatMap(new FunctionAdapter(
                (kotlin.jvm.functions.Function1<NetworkDataEntity, io.reactivex.Observable<NetworkSubscriptionEntity>>) this::getSubscriptionObservable),
            new BiFunctionAdapter(
                (Function2<NetworkDataEntity, NetworkSubscriptionEntity, NetworkDataEntity>) this::setSubscription))
        .onErrorResumeNext(new NetworkErrorFallback<>(networkDataEntity));
  }

  protected io.reactivex.Observable<NetworkDataEntity> addDetailsToActiveNetwork(NetworkDataEntity networkDataEntity) {
    // Intrinsics.areEqual compares null-safely, so a missing state counts as not active and the
    // entity passes through as is.
    if (Intrinsics.areEqual(NetworkSubscriptionEntity.NetworkSubscriptionState.ACTIVE.getLabel(),
        networkDataEntity.getNetworkDetails().getSubscriptionState())) {
      // Active networks are replaced by a freshly fetched and wrapped copy rather than updated in
      // place.
      return webService.getNetwork(networkDataEntity.getId())
          .map(new FunctionAdapter(NetworkDetailsMapper.INSTANCE));
    }
    return io.reactivex.Observable.just(networkDataEntity);
  }

  private io.reactivex.Observable<NetworkSubscriptionEntity> getSubscriptionObservable(NetworkDataEntity networkDataEntity) {
    return webService.getSubscription(networkDataEntity.getId());
  }

  protected io.reactivex.Observable<List<NetworkAreaEntity>> getNetworkArea(NetworkDataEntity networkDataEntity) {
    // Per-network area request, available to subclasses.
    return webService.getAreas(networkDataEntity.getId());
  }

  private io.reactivex.Observable<List<NetworkAreaEntity>> getNetworkAreas(List<NetworkDataEntity> networkDataEntityList) {
    // Fetches the areas of all networks at once, bounded by the fetch limit; setNetworkAreas then
    // sorts them to their networks.
    return webService.getAllAreas(MAX_NETWORK_AREAS_FETCH_LIMIT);
  }

  private NetworkDataEntity setSubscription(NetworkDataEntity networkDataEntity,
                                            NetworkSubscriptionEntity networkSubscriptionEntity) {
    // Result selector for addNetworkSubscription: it mutates the given entity and returns the same
    // instance.
    networkDataEntity.setNetworkSettings(networkSubscriptionEntity);
    return networkDataEntity;
  }

  private List<NetworkDataEntity> setNetworkSubscriptions(List<NetworkDataEntity> networkDataEntityList,
                                                          List<NetworkSubscriptionEntity> networkSubscriptionEntityList) {
    // Indexes subscriptions by network id, and when two share an id the later one overwrites the
    // earlier. Example: with subscriptions for networks 5 and 7, networks 5 and 7 receive their
    // entries, while network 9 gets null from the lookup.
    SparseArray<NetworkSubscriptionEntity> subscriptionSparseArray = new SparseArray<>();
    for (NetworkSubscriptionEntity subscription : networkSubscriptionEntityList) {
      subscriptionSparseArray.put(subscription.getNetworkId(), subscription);
    }
    for (NetworkDataEntity networkDataEntity : networkDataEntityList) {
      networkDataEntity.setNetworkSettings(subscriptionSparseArray.get(networkDataEntity.getId()));
    }
    // Entities are mutated in place and the same list is returned.
    return networkDataEntityList;
  }

  /**
   * Sets the given areas on one entity and returns that same entity so it can serve as a result
   * selector.
   */
  public final NetworkDataEntity setNetworkArea(NetworkDataEntity networkDataEntity,
                                           List<NetworkAreaEntity> networkAreaEntityList) {
    networkDataEntity.setAreas(networkAreaEntityList);
    return networkDataEntity;
  }

  private List<NetworkDataEntity> setNetworkAreas(List<NetworkDataEntity> networkDataEntityList,
                                                  List<NetworkAreaEntity> networkAreaEntityList) {
    // Groups areas by network id and keeps their received order. Example: areas A and B for
    // network 3 and C for network 4 give network 3 [A, B], network 4 [C], and a network 8 without
    // areas the empty list.
    SparseArray<List<NetworkAreaEntity>> areasSparseArray = new SparseArray<>();
    for (NetworkAreaEntity area : networkAreaEntityList) {
      int networkId = area.getNetworkId();
      // Creates the bucket the first time a network id is seen.
      if (areasSparseArray.get(networkId) == null) {
        areasSparseArray.put(networkId, new ArrayList<>());
      }
      areasSparseArray.get(networkId).add(area);
    }
    for (NetworkDataEntity networkDataEntity : networkDataEntityList) {
      List<NetworkAreaEntity> areas = areasSparseArray.get(networkDataEntity.getId());
      if (areas == null) {
        // Networks with no areas get an empty list rather than null.
        areas = CollectionsKt.emptyList();
      }
      networkDataEntity.setAreas(areas);
    }
    return networkDataEntityList;
  }
}
