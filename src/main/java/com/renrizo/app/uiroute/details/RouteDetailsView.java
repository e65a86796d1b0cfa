/*
 * Screen operations that route details logic calls: list rows, the top notification, the action
 * button, camera moves and drawing on the map. RouteDetailsActivity implements it, and the list's
 * row clicks arrive through onPublicRouteClicked and onHeaderClicked.
 */
package com.renrizo.app.uiroute.details;

import com.mapbox.mapboxsdk.geometry.LatLng;
import com.mapbox.mapboxsdk.geometry.LatLngBounds;
import com.mapbox.mapboxsdk.maps.MapboxMap;
import com.renrizo.app.route.Route;
import com.renrizo.app.uicore.base.BaseView;
import com.renrizo.app.uitopnotification.TopNotificationParams;

import java.util.LinkedHashMap;
import java.util.List;

public interface RouteDetailsView extends BaseView {

    void onPublicRouteClicked();

    /**
     * The first argument is a string resource id, used by the implementation as the share chooser
     * title; the second is the shared text.
     */
    void shareRoute(int headerText, String message);

    void setActionVisible(boolean visible);

    void showNotification(final TopNotificationParams params);

    void dismissNotification();

    void setPublicRoute(boolean publicRoute);

    void setRouteTypes(List<Integer> routeTypes);

    void animatePublicRouteItem();

    void updateRouteInfo(final LinkedHashMap<Integer, String> infoText, final boolean isPublicRoute, final Route.RouteType routeType);

    void onHeaderClicked();

    void updateRouteType(final Route.RouteType routeType);

    void openRouteTypeScreen(final int routeId, final Route.RouteType routeType);

    void centerMapOn(final LatLng location);

    void zoomCameraTo(final LatLng location, final float zoomLevel, final MapboxMap.CancelableCallback callback);

    /**
     * Padding around the bounds comes from the implementation's map padding dimen.
     */
    void fitCameraToBounds(final LatLngBounds bounds, final MapboxMap.CancelableCallback callback);

    void setActionEnabled(final boolean enabled);

    void drawRoute(LatLng origin, LatLng destination, List<Route.Hold> waypoints);

    void drawRouteLine(final List<LatLng> points);
}
