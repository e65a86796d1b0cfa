/*
 * Subclass of MainMapPresenter that changes only what happens after rides load: it collects the id
 * of each loaded network and passes the list to mapRepository, a member inherited from the
 * superclass. All other behavior and every dependency belong to MainMapPresenter.
 */
package com.renrizo.app.ui.mainmap.map;

import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.data.translation.TranslationRepository;
import com.renrizo.app.remote.UserRentalApi;
import com.renrizo.app.common.PreferenceStore;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.deeplink.DeepLinkManager;
import com.renrizo.app.eyeball.EyeballLocationSender;
import com.renrizo.app.ride.DateTimeHelper;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter variant that, once rides load, also asks for the vehicles of every loaded network.
 */
public final class MainMapPresenterImpl extends MainMapPresenter {


    /**
     * Hands all dependencies to the superclass unchanged; this class keeps no state of its own.
     */
    public MainMapPresenterImpl(VehicleHubManager vehicleHubManager,
                             NavigationManager navigationManager,
                             NetworkManager networkManager,
                             DeepLinkManager deepLinkManager,
                             UserRentalApi userRepository,
                             TranslationRepository legalRepository,
                             SessionManager preferencesUser,
                             PreferenceStore preferences,
                             DateTimeHelper dateTimeHelper,
                             EyeballLocationSender eyeball) {
        super(vehicleHubManager, navigationManager, networkManager, deepLinkManager, userRepository, legalRepository, preferencesUser, preferences, dateTimeHelper, eyeball);
    }

    @Override
    protected void onRidesLoaded(List<Network> networks) {
        // The superclass handling runs first, so its state is in place before vehicles are
        // requested.
        super.onRidesLoaded(networks);
        // Pre-sized list of the ids of the loaded networks
        List<Integer> networkIds = new ArrayList<Integer>(CollectionsKt.collectionSizeOrDefault(networks, 10));
        // Ids keep the order of the networks and duplicates are kept. An empty list still reaches
        // showVehicles, with no ids.
        for (Network network : networks) {
            // getId reads the id from the network's details, so no field of this class is
            // involved.
            networkIds.add(network.getId());
        }
        // One call with the whole list, made once per rides load rather than once per network.
        mapRepository.showVehicles(networkIds);
    }

}
