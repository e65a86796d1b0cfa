/*
 * Callbacks the list presenter uses to update the screen and that the adapter uses to report a
 * tapped route. showRoutesAndDetails replaces the list, and showRoutes appends a page.
 */
package com.renrizo.app.uiroute.list;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.route.Route;
import com.renrizo.app.uicore.base.BaseView;
import com.renrizo.app.uitopnotification.TopNotificationParams;

import java.util.List;

public interface RouteListView extends BaseView {

    void showRoutesAndDetails(List<Network> networkDetails, List<Route> routes);

    void openRouteDetails(Route route);

    void showRoutes(List<Route> routes);

    void showEmptyState();

    void onRouteSelected(Route route);

    void showNotification(TopNotificationParams params);

    void dismissNotification();

    void onBackPressed();
}
