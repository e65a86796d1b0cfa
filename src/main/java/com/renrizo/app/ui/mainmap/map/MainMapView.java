/*
 * Declares everything a presenter can ask the main map screen to do: move and zoom the camera,
 * draw hubs, networks, zones, markers and routes, open and close detail panels and the bottom
 * sheet, and show loading, errors, toasts and notifications. It extends BaseView and
 * TopNotification.Callback, so an implementer also has to take top-notification callbacks.
 */
package com.renrizo.app.ui.mainmap.map;

import com.mapbox.geojson.LineString;
import com.mapbox.mapboxsdk.geometry.LatLng;
import com.renrizo.app.model.SignUpSsoData;
import com.renrizo.app.model.network.AreaZone;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.model.network.NetworkArea;
import com.renrizo.app.model.data.rentalsummary.CurrentRentals;
import com.renrizo.app.domain.Hub;
import com.renrizo.app.domain.SponsorshipDetails;
import com.renrizo.app.domain.Vehicle;
import com.renrizo.app.ui.map.model.MapHubs;
import com.renrizo.app.ui.map.model.MapVehicles;
import com.renrizo.app.ui.menu.view.MenuItemView;
import com.renrizo.app.uicore.base.BaseView;
import com.renrizo.app.uitopnotification.TopNotification;
import com.renrizo.app.uitopnotification.TopNotificationParams;

import java.util.HashSet;
import java.util.List;

public interface MainMapView extends BaseView, TopNotification.Callback {
    void showPlaceholder();

    void requestLocationPermission(int requestCode);

    void setZoom(double zoom);

    void setZoomLevel(int level);

    /**
     * Camera zoom has three separate entry points: this call with a float zoom and an animation
     * flag, setZoom with a double, and setZoomLevel with an int.
     */
    void moveCamera(LatLng ll, float zoom, boolean animated);

    void showNoInternet();

    void showNetworkDialog(MapVehicles mapVehicles, MapHubs mapHubs, boolean animated);

    void updateHubs(List<NetworkArea> hubs);

    void setShareEnabled(boolean enabled);

    void hideLoading();

    void showMyLocation();

    void showEmptyState();

    void showErrorMessage(String errorMessage);

    void highlightVehicles(List<Integer> vehicleIds);

    /**
     * Takes one selected id together with the ids to highlight, and the set is typed as HashSet,
     * so callers must pass that concrete class.
     */
    void highlightIds(int selectedId, HashSet<Integer> highlightIds);

    void showHubs(List<NetworkArea> filteredAreas);

    void showHubDetails(Hub hub, Network network, int positionSelected);

    void showVehicleDetails(Vehicle vehicle);

    void hideKeyboard();

    void showSyncIndicator();

    void hideSyncIndicator();

    void showNetworks(List<Network> networks);

    void hideNetworks();

    void hideHubDetails();

    void setRadius(int radius);

    void showBatteryLevel(int batteryLevel);

    void showNotification(TopNotificationParams params);

    void hideDetails();

    void hideVehicleDetails();

    void hideBottomSheet();

    void hideMenu();

    void clearNetworks();

    /**
     * Gets the hub, its network, a vehicle list and a selected position together, where
     * showHubDetails takes no vehicle list.
     */
    void showHubVehicles(Hub hub, Network network, List<Vehicle> vehicleList, int positionSelected);

    void showRideHistory(int count);

    void setBadge(int badge);

    void showOffer(SignUpSsoData data);

    void hideOffer();

    void dismissProgress();

    void showVehicleActions(Vehicle vehicle, Network network);

    void hideVehicleActions();

    void showMessage(String title, String message);

    void showToast(String text);

    void showDistance(double distance);

    void openSignUp();

    void showReturnFlow();

    void collapseSheet();

    void expandSheet();

    void hideSearch();

    void showTitle(String title);

    void onBackPressed();

    void hideLocationMarker();

    void showZone(CurrentRentals rentalSummary);

    void showZoneDetails(CurrentRentals rentalSummary, Network network);

    void addMarker(LatLng ll, boolean general);

    void hideMarkers();

    void showHubInfo(Hub hub);

    void hideLogin();

    void drawRoute(LineString rideRoute);

    void showRouteLoader();

    void resetRoute();

    void showVehicleInfo(SponsorshipDetails details);

    void setPosition(int position);

    void showTags(List<String> tags);

    void showBikeCount(int bikeCount);

    /**
     * Charge and range are boxed Integer values, so the type allows null here, unlike the plain
     * int of showBatteryLevel and showBikeCount.
     */
    void showRange(Integer charge, Integer bikeRange);

    void showMenuItem(MenuItemView.MenuItemType menuItem);

    void showVehicleList(List<AreaZone> vehicleList);

    void clearMap();
}
