/*
 * Keeps an in-memory map of networks by id and answers EventBus requests about them on the main
 * thread. A NetworkEvent empties the map and reloads networks from the repository, passing whether
 * the user is logged in, then posts the loaded list. A NetworkStatus loads subscriptions, attaches
 * each to the network with the same id, and posts the updated list. GetNetwork and NetworkRequest
 * reply at once from whatever the map holds. register must run before any event is delivered, and
 * unregister cancels pending loads. Load results come back through small callback classes and
 * static bridges into private handlers.
 */
package com.renrizo.app.service;

import android.util.SparseArray;

import com.renrizo.app.check.network.GetNetwork;
import com.renrizo.app.check.network.NetworkError;
import com.renrizo.app.check.network.NetworkEvent;
import com.renrizo.app.check.network.NetworkListResponse;
import com.renrizo.app.check.network.NetworkListResult;
import com.renrizo.app.check.network.NetworkQuery;
import com.renrizo.app.check.network.NetworkRequest;
import com.renrizo.app.check.network.NetworkStatus;
import com.renrizo.app.check.network.ResultNetwork;
import com.renrizo.app.check.network.ResultNetworks;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.data2.PreferencesStore;
import com.renrizo.app.data.item.ItemRepository;

import io.reactivex.disposables.CompositeDisposable;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public final class NetworkServiceManager {
    private final PreferencesStore dataPreferences;
    private final ItemRepository networkRepository;
    /**
     * Maps network id to Network; replaced rather than cleared on each reload, so lists handed out
     * earlier keep their contents.
     */
    private SparseArray<Network> networks;
    /**
     * Collects every in-flight repository subscription so unregister can cancel them together;
     * clear() leaves it usable for later loads.
     */
    private final CompositeDisposable disposables;

    /**
     * init object.
     *
     * @param dataPreferences
     *            The data preferences.
     * @param networkRepository
     *            The networkRepository.
     */
    public NetworkServiceManager(final PreferencesStore dataPreferences, final ItemRepository networkRepository) {
        Intrinsics.checkNotNullParameter(dataPreferences, "dataPreferences");
        Intrinsics.checkNotNullParameter(networkRepository, "networkRepository");
        networks = new SparseArray();
        disposables = new CompositeDisposable();
        this.dataPreferences = dataPreferences;
        this.networkRepository = networkRepository;
    }

    /**
     * Requests posted before this call find no subscriber here and get no reply.
     */
    public final void register() {
        EventBus.getDefault().register(this);
    }

    /**
     * Pending loads are cancelled first so they deliver no further results to this manager.
     */
    public final void unregister() {
        disposables.clear();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onMessageEvent(final GetNetwork event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Replies with the network for the requested id, or a result holding null when the id is
        // unknown or nothing is loaded yet.
        EventBus.getDefault().post(new ResultNetwork(this.networks.get(event.getNetworkId())));
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onMessageEvent(final NetworkRequest event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // Replies with a copy of all networks, in ascending id order as kept by SparseArray.
        EventBus.getDefault().post(new ResultNetworks(this.currentNetworks()));
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onMessageEvent(final NetworkEvent event) {
        Intrinsics.checkNotNullParameter(event, "event");
        // The map is emptied before the load starts, so requests answered while it runs see no
        // networks.
        this.resetNetworks();
        boolean loggedUser = dataPreferences.isLoggedUser();

        // Bridges a successful load to onNetworksLoaded; f holds the manager as an Object and is
        // cast back on each call.
        final class InitNetworksCallback implements Function1<List<? extends Network>, Unit> {
            private final Object f;
            InitNetworksCallback(final NetworkServiceManager manager) {
                this.f = manager;
            }

            @Override
            public Unit invoke(final List<? extends Network> items) {
                l((List) items);
                return Unit.INSTANCE;
            }

            public final void l(final List<Network> items) {
                Intrinsics.checkNotNullParameter(items, "p1");
                NetworkServiceManager.onNetworksLoaded((NetworkServiceManager) f, items);
            }
        }

        // Error counterpart that routes a failed load to onNetworksFailed.
        final class InitNetworksErrorCallback implements Function1<Throwable, Unit> {
            private final Object f;
            InitNetworksErrorCallback(final NetworkServiceManager manager) {
                this.f = manager;
            }

            @Override
            public Unit invoke(final Throwable error) {
                l(error);
                return Unit.INSTANCE;
            }

            public final void l(final Throwable error) {
                Intrinsics.checkNotNullParameter(error, "p1");
                NetworkServiceManager.onNetworksFailed((NetworkServiceManager) f, error);
            }
        }

        // No scheduler is set here, so callbacks run on whatever thread the repository's
        // observable delivers on; the subscription is kept so unregister can cancel it.
        disposables.add(this.networkRepository.loadItems(loggedUser).subscribe(new LambdaConsumer(new InitNetworksCallback(this)), new LambdaConsumer(new InitNetworksErrorCallback(this))));
    }

    @Subscribe(
            threadMode = ThreadMode.MAIN
    )
    public final void onMessageEvent(final NetworkStatus event) {
        Intrinsics.checkNotNullParameter(event, "event");

        // Same callback pattern as the network load, routed to onSubscriptionsLoaded and
        // onSubscriptionsFailed.
        final class SubscriptionsCallback implements Function1<List<? extends NetworkSubscription>, Unit> {
            private final Object f;
            SubscriptionsCallback(final NetworkServiceManager manager) {
                this.f = manager;
            }

            @Override
            public Unit invoke(final List<? extends NetworkSubscription> subscriptions) {
                l((List) subscriptions);
                return Unit.INSTANCE;
            }

            public final void l(final List<NetworkSubscription> subscriptions) {
                Intrinsics.checkNotNullParameter(subscriptions, "p1");
                NetworkServiceManager.onSubscriptionsLoaded((NetworkServiceManager) f, subscriptions);
            }
        }

        final class SubscriptionsErrorCallback implements Function1<Throwable, Unit> {
            private final Object f;
            SubscriptionsErrorCallback(final NetworkServiceManager manager) {
                this.f = manager;
            }

            @Override
            public Unit invoke(final Throwable error) {
                l(error);
                return Unit.INSTANCE;
            }

            public final void l(final Throwable error) {
                Intrinsics.checkNotNullParameter(error, "p1");
                NetworkServiceManager.onSubscriptionsFailed((NetworkServiceManager) f, error);
            }
        }

        // Subscriptions come from the repository's loadCategories call; this load leaves the
        // network map in place.
        disposables.add(networkRepository.loadCategories()
                .subscribe(new LambdaConsumer(new SubscriptionsCallback(this)), new LambdaConsumer(new SubscriptionsErrorCallback(this))));
    }

    private final void resetNetworks() {
        this.networks = new SparseArray();
    }

    private final List<Network> currentNetworks() {
        // Copies values by index, so the result is detached from later map changes and is empty
        // when nothing is loaded.
        ArrayList the_return = new ArrayList();
        int i = 0;

        for(int size = this.networks.size(); i < size; ++i) {
            Object network = this.networks.valueAt(i);
            Intrinsics.checkNotNullExpressionValue(network, "this@NetworkServiceManager.networks.valueAt(i)");
            the_return.add(network);
        }

        return the_return;
    }

    /**
     * Subscriptions whose id is not in the map are ignored, so a load that finishes before the
     * networks arrive attaches nothing. The full list is posted afterwards either way.
     */
    private final void onGetSubscriptions(List<NetworkSubscription> subscriptions) {
        Iterator iterator = subscriptions.iterator();

        while(iterator.hasNext()) {
            NetworkSubscription subscription = (NetworkSubscription)iterator.next();
            Network network = this.networks.get(subscription.getNetworkId());
            if (network != null) {
                network.setSubscription(subscription);
            }
        }

        EventBus.getDefault().post(new NetworkListResponse(this.currentNetworks()));
    }

    /**
     * Any subscription failure is reported as a bare NetworkQuery event; the throwable is not
     * forwarded.
     */
    private final void onGetSubscriptionsError(Throwable t) { EventBus.getDefault().post(new NetworkQuery());
    }

    /**
     * Puts each network under its id, so a repeated id keeps the last one, then posts the list
     * exactly as loaded, repeats included.
     */
    private final void onInitNetworks(List<Network> networks) {
        Iterator iterator = networks.iterator();

        while(iterator.hasNext()) {
            Network network = (Network)iterator.next();
            this.networks.put(network.getId(), network);
        }

        EventBus.getDefault().post(new NetworkListResult(networks));
    }

    /**
     * Load failures post a NetworkError with no details of the cause.
     */
    private final void onInitNetworksError(Throwable t) { EventBus.getDefault().post(new NetworkError());
    }

    /**
     * These four static bridges let the local callback classes reach the private handlers.
     */
    public static final void onSubscriptionsLoaded(final NetworkServiceManager manager, List queue) {
        manager.onGetSubscriptions(queue);
    }

    public static final void onSubscriptionsFailed(final NetworkServiceManager manager, Throwable it) {
        manager.onGetSubscriptionsError(it);
    }

    public static final void onNetworksLoaded(final NetworkServiceManager manager, List items) {
        manager.onInitNetworks(items);
    }

    public static final void onNetworksFailed(final NetworkServiceManager manager, Throwable it) {
        manager.onInitNetworksError(it);
    }
}
