/*
 * Loads networks as a single list per request, on one of two RxJava paths chosen by loadItems. The
 * public path calls getNetwork(122), wraps each result in a data entity, attaches its areas and
 * maps it to the domain Network. The subscribed path flattens the subscribed-network lists, keeps
 * id 122, wraps each match, then adds details, the subscription and the areas in that order before
 * mapping. Both paths gather the results into one list and deliver it on the Android main thread.
 */
package com.renrizo.app.data.item;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.api.ApiService;
import com.renrizo.app.model.subscription.NetworkAreaEntity;
import com.renrizo.app.model.subscription.NetworkDataEntity;
import com.renrizo.app.model.subscription.NetworkDetailsEntity;
import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NetworkRepository
extends BaseNetworkRepository {
    /**
     * Shared, stateless filter used by getNetworksSubscribed, built through the marker constructor
     * with a null marker.
     */
    public static final NetworkFilter networkFilter = new NetworkFilter(null);

    public NetworkRepository(ApiService webService) {
        super(webService);
        Intrinsics.checkNotNullParameter(webService, "webService");
    }

    private final Observable<List<Network>> getNetworksPublic() {
        // The request emits NetworkDetailsEntity items, and each one passes through the steps
        // below on its own until toList.
        Observable<NetworkDetailsEntity> observable = this.getWebService().getNetwork(122);
        Object object = MapDetailsToData.INSTANCE;
        Object object2 = object;
        // The adapter turns the Kotlin Function1 into the io.reactivex Function that map requires.
        if (object != null) {
            object2 = new FunctionAdapter2((Function1)object);
        }
        Observable dataObservable = observable.map((Function)object2);
        // Local function object that binds this repository, so flatMap can ask getNetworkArea for
        // each data entity's areas.
        class GetNetworkAreaFunction
        implements Function1<NetworkDataEntity, Observable<List<NetworkAreaEntity>>> {
            private final Object receiver;
            GetNetworkAreaFunction(NetworkRepository networkRepository) {
                this.receiver = networkRepository;
            }

            @Override
            public final Observable<List<NetworkAreaEntity>> invoke(NetworkDataEntity networkDataEntity) {
                Intrinsics.checkNotNullParameter(networkDataEntity, "p1");
                return ((NetworkRepository)this.receiver).getNetworkArea(networkDataEntity);
            }
        }
        GetNetworkAreaFunction getNetworkAreaFunction = new GetNetworkAreaFunction(this);
        FunctionAdapter2 areaFunction = new FunctionAdapter2(getNetworkAreaFunction);
        // Result selector for flatMap: it receives the original entity and one area list, hands
        // the list to setNetworkArea, and returns the same entity so the stream keeps its type.
        class SetNetworkAreaFunction
        implements Function2<NetworkDataEntity, List<? extends NetworkAreaEntity>, NetworkDataEntity> {
            private final Object receiver;
            SetNetworkAreaFunction(NetworkRepository networkRepository) {
                this.receiver = networkRepository;
            }

            @Override
            public NetworkDataEntity invoke(NetworkDataEntity networkDataEntity, List<? extends NetworkAreaEntity> list) {
                this.setNetworkArea2(networkDataEntity, (List)list);
                return networkDataEntity;
            }

            public final NetworkDataEntity setNetworkArea2(NetworkDataEntity networkDataEntity, List<NetworkAreaEntity> list) {
                Intrinsics.checkNotNullParameter(networkDataEntity, "p1");
                Intrinsics.checkNotNullParameter(list, "p2");
                ((NetworkRepository)this.receiver).setNetworkArea(networkDataEntity, list);
                return networkDataEntity;
            }
        }
        SetNetworkAreaFunction setNetworkAreaFunction = new SetNetworkAreaFunction(this);
        // The two-argument flatMap pairs each entity with every list its area Observable emits, so
        // two emissions give the entity twice and none drops it.
        Observable withAreas = dataObservable.flatMap(areaFunction, new BiFunctionAdapter2(setNetworkAreaFunction));
        object = MapDataToDomain.INSTANCE;
        object2 = object;
        if (object != null) {
            object2 = new FunctionAdapter2((Function1)object);
        }
        // toList waits for the whole chain to complete and emits one list, which is empty if
        // nothing arrived, while an error anywhere ends the chain with no list; observeOn then
        // delivers that list on the Android main thread.
        return withAreas.map((Function)object2).toList().toObservable().observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The steps run per network in a fixed order, each as its own flatMap on the previous result:
     * details first, then the subscription, then the areas.
     */
    private final Observable<List<Network>> getNetworksSubscribed() {
        // getSubscribedNetworks(true) emits whole lists, and FlattenNetworks turns each list into
        // single entities so they can be filtered one at a time.
        Observable observable = this.getWebService().getSubscribedNetworks(true).flatMap(FlattenNetworks.INSTANCE);
        NetworkFilter networkFilter = NetworkRepository.networkFilter;
        FilterNetworkFunction filterFunction = new FilterNetworkFunction(networkFilter);
        // Only entities for which filterNetwork returns true continue, which means id 122, so
        // other subscribed networks never reach the later calls.
        Observable filtered = observable.filter(new PredicateAdapter2(filterFunction));
        Object object2 = MapDetailsToEntity.INSTANCE;
        Observable dataObservable = filtered.map((Function)(object2 != null ? new FunctionAdapter2((Function1)object2) : object2));
        // Binds this repository so flatMap can call addDetailsToActiveNetwork for each entity;
        // whatever that Observable emits replaces the incoming entity downstream.
        class AddDetailsFunction
        implements Function1<NetworkDataEntity, Observable<NetworkDataEntity>> {
            private final Object receiver;
            AddDetailsFunction(NetworkRepository networkRepository) {
                this.receiver = networkRepository;
            }

            @Override
            public final Observable<NetworkDataEntity> invoke(NetworkDataEntity networkDataEntity) {
                Intrinsics.checkNotNullParameter(networkDataEntity, "p1");
                return ((NetworkRepository)this.receiver).addDetailsToActiveNetwork(networkDataEntity);
            }
        }
        AddDetailsFunction addDetailsFunction = new AddDetailsFunction(this);
        // With a plain flatMap every emitted item moves on, and an Observable that emits nothing
        // drops that network.
        Observable withDetails = dataObservable.flatMap(new FunctionAdapter2(addDetailsFunction));
        // Same pattern for addNetworkSubscription, applied to the output of the details step.
        class AddSubscriptionFunction
        implements Function1<NetworkDataEntity, Observable<NetworkDataEntity>> {
            private final Object receiver;
            AddSubscriptionFunction(NetworkRepository networkRepository) {
                this.receiver = networkRepository;
            }

            @Override
            public final Observable<NetworkDataEntity> invoke(NetworkDataEntity networkDataEntity) {
                Intrinsics.checkNotNullParameter(networkDataEntity, "p1");
                return ((NetworkRepository)this.receiver).addNetworkSubscription(networkDataEntity);
            }
        }
        AddSubscriptionFunction addSubscriptionFunction = new AddSubscriptionFunction(this);
        Observable withSubscription = withDetails.flatMap(new FunctionAdapter2(addSubscriptionFunction));
        class GetNetworkAreaFunction
        implements Function1<NetworkDataEntity, Observable<List<NetworkAreaEntity>>> {
            private final Object receiver;
            GetNetworkAreaFunction(NetworkRepository networkRepository) {
                this.receiver = networkRepository;
            }

            @Override
            public final Observable<List<NetworkAreaEntity>> invoke(NetworkDataEntity networkDataEntity) {
                Intrinsics.checkNotNullParameter(networkDataEntity, "p1");
                return ((NetworkRepository)this.receiver).getNetworkArea(networkDataEntity);
            }
        }
        GetNetworkAreaFunction getNetworkAreaFunction = new GetNetworkAreaFunction(this);
        FunctionAdapter2 areaFunction = new FunctionAdapter2(getNetworkAreaFunction);
        class SetNetworkAreaFunction
        implements Function2<NetworkDataEntity, List<? extends NetworkAreaEntity>, NetworkDataEntity> {
            private final Object receiver;
            SetNetworkAreaFunction(NetworkRepository networkRepository) {
                this.receiver = networkRepository;
            }

            @Override
            public NetworkDataEntity invoke(NetworkDataEntity networkDataEntity, List<? extends NetworkAreaEntity> list) {
                this.setNetworkArea3(networkDataEntity, (List)list);
                return networkDataEntity;
            }

            public final NetworkDataEntity setNetworkArea3(NetworkDataEntity networkDataEntity, List<NetworkAreaEntity> list) {
                Intrinsics.checkNotNullParameter(networkDataEntity, "p1");
                Intrinsics.checkNotNullParameter(list, "p2");
                ((NetworkRepository)this.receiver).setNetworkArea(networkDataEntity, list);
                return networkDataEntity;
            }
        }
        SetNetworkAreaFunction setNetworkAreaFunction = new SetNetworkAreaFunction(this);
        // Area lists are attached as in the public path: the selector returns the entity it was
        // given after setNetworkArea has received the list.
        Observable withAreas = withSubscription.flatMap(areaFunction, new BiFunctionAdapter2(setNetworkAreaFunction));
        object2 = MapEntityToDomain.INSTANCE;
        object2 = object2 != null ? new FunctionAdapter2((Function1)object2) : object2;
        return withAreas.map((Function)object2).toList().toObservable().observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * The flag alone picks the pipeline: true for subscribed networks, false for public ones.
     */
    @Override
    public Observable<List<Network>> loadItems(boolean subscribed) {
        String expression;
        Observable<List<Network>> networks = subscribed ? this.getNetworksSubscribed() : this.getNetworksPublic();
        if (subscribed) {
            expression = "getNetworksSubscribed()";
        } else {
            expression = "getNetworksPublic()";
        }
        // The expression string only names the source in the failure message if a pipeline method
        // returned null.
        Intrinsics.checkNotNullExpressionValue(networks, expression);
        return networks;
    }

    // Accepts only the network with id 122.
    public static final class NetworkFilter {
        private NetworkFilter() {}

        /**
         * The marker argument is never read, so passing null, as the static field does, is enough.
         */
        public NetworkFilter(DefaultConstructorMarker marker) {
            this();
        }

        public final boolean filterNetwork(NetworkDetailsEntity networkDetailsEntity) {
            Intrinsics.checkNotNullParameter(networkDetailsEntity, "networkDetailsEntity");
            // n is 1 when the id equals 122 and 0 otherwise, and the result is n != 0; for
            // example, id 122 gives true and id 7 gives false.
            int n = 1;
            if (networkDetailsEntity.getId() != 122) {
                n = 0;
            }
            if (n != 0) {
                return true;
            }
            return false;
        }
    }

}
