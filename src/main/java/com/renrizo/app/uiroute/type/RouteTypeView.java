/*
 * Callbacks the route type presenter drives on its screen, plus onRouteTypeClicked, which the list
 * adapter calls when a row is tapped.
 */
package com.renrizo.app.uiroute.type;

import com.renrizo.app.route.Route;
import com.renrizo.app.uicore.base.BaseView;
import com.renrizo.app.uitopnotification.TopNotificationParams;

public interface RouteTypeView extends BaseView {
    void returnRouteType(Route.RouteType routeType);
    void onRouteTypeClicked(Route.RouteType routeType);
    void showNotification(TopNotificationParams params);
    void hideNotification();
    void showSelectedType(Route.RouteType routeType);
}
