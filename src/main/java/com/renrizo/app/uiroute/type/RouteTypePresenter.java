/*
 * Holds the route id and current type for the route type screen, and asks the repository to change
 * the type when the user picks a different one. setRouteInfo must run first, because
 * updateRouteType does nothing while routeId is still -1. A successful load stores the new type,
 * marks it in the list and hands it back to the view, which then closes the screen.
 */
package com.renrizo.app.uiroute.type;

import com.renrizo.app.data.repository.route.RouteRepository;
import com.renrizo.app.route.Route;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

public class RouteTypePresenter extends BasePresenter<RouteTypeView> {

    /**
     * -1 means no route is known, and it blocks every update.
     */
    private int routeId = -1;
    private Route.RouteType routeType = Route.RouteType.UNKNOWN;

    private RouteRepository routeService;

    public RouteTypePresenter(RouteRepository routeService) {
        this.routeService = routeService;
    }

    private void onRouteTypeLoaded(Route route) {
        this.routeType = route.getRouteType();

        view.hideNotification();
        view.showSelectedType(this.routeType);

        view.returnRouteType(this.routeType);
    }

    private void onRouteTypeError(Throwable error) {
        try {
            // An IllegalArgumentException only clears the progress notification, while any other
            // error shows a notification of type 22; exceptions thrown by these view calls are
            // caught and printed.
            if (error instanceof IllegalArgumentException) {
                view.hideNotification();
            } else {
                TopNotification.Builder builder = new TopNotification.Builder();
                builder.setType(22);
                view.showNotification(builder.build());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void setRouteInfo(int routeId, Route.RouteType routeType) {
        this.routeId = routeId;
        this.routeType = routeType;

        if (routeType != Route.RouteType.UNKNOWN) {
            view.showSelectedType(routeType);
        }
    }

    public void updateRouteType(Route.RouteType updatedRouteType) {
        // Picking the current type again, or UNKNOWN or null, sends no request and shows no
        // notification.
        if (routeId != -1
                && updatedRouteType != null
                && updatedRouteType != Route.RouteType.UNKNOWN
                && updatedRouteType != routeType) {
            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(11);
            view.showNotification(builder.build());

            routeService.getRouteByType(routeId, updatedRouteType)
                    .subscribe(this::onRouteTypeLoaded, this::onRouteTypeError);
        }
    }
}
