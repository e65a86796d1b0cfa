/*
 * Declares the presenter side of the main map, bound to MainMapView through the Presenter type. It
 * groups the attach and map-ready hooks, hub and vehicle selection, refresh and resume, back and
 * map-click handling, bottom sheet shown, and showing a Network.
 */
package com.renrizo.app.ui.mainmap.map;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.uicore.base.Presenter;

public interface MainMapPresenterContract extends Presenter<MainMapView> {
    void onAttach();

    void onMapInitialized();

    void selectHub(Hub hub);

    void selectVehicle(Vehicle vehicle);

    void onRefresh();

    void showDefaultState();

    void showSearchBar();

    void onBackPressed();

    void onMapClick();

    void onResumeMap();

    void onBottomSheetShown();

    void showNetwork(Network network);
}
