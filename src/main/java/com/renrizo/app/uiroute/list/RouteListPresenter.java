/*
 * Loads route data from a RouteRepository and drives a RouteListView. Each load first shows a
 * type-10 notification and then subscribes to the repository. Success dismisses the notification,
 * and failure shows a type-21 notification. loadRoutes fetches routes together with their networks
 * and replaces the list, while loadRouteType fetches one page that is appended.
 */
package com.renrizo.app.uiroute.list;

import com.renrizo.app.data.repository.route.RouteRepository;
import com.renrizo.app.model.aggregate.NetworksRoutes;
import com.renrizo.app.route.Route;
import com.renrizo.app.uicore.base.BasePresenter;
import com.renrizo.app.uicore.base.Presenter;
import com.renrizo.app.uitopnotification.TopNotification;

import java.util.List;

public class RouteListPresenter extends BasePresenter<RouteListView> {

    private RouteRepository routeRepository;

    public RouteListPresenter(RouteRepository routeRepository) {
        this.routeRepository = routeRepository;
    }

    private void handleRouteData(NetworksRoutes data) {
        view.dismissNotification();
        // An empty first load switches the screen to its empty state instead of showing an empty
        // list.
        if (data.getRoutes().size() > 0) {
            view.showRoutesAndDetails(data.getNetworks(), data.getRoutes());
        } else {
            view.showEmptyState();
        }
    }

    public void onBackPressed() {
        view.onBackPressed();
    }

    public void loadRouteType(int page) {
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(10);
        view.showNotification(builder.build());
        routeRepository
            .getRoutes(page)
            .subscribe(this::onRoutesReceived, this::onLoadError);
    }

    public void loadRoutes() {
        TopNotification.Builder builder = new TopNotification.Builder();
        builder.setType(10);
        view.showNotification(builder.build());
        routeRepository
            .getOverview()
            .subscribe(this::handleRouteData, this::onLoadError);
    }

    public void onRoutesReceived(List<Route> routes) {
        view.dismissNotification();
        // An empty page dismisses the notification but leaves the list as it is.
        if (routes.size() > 0) {
            view.showRoutes(routes);
        }
    }

    public void onLoadError(Throwable error) {
        // An exception raised while showing the error is printed, not rethrown, so it does not
        // escape the error callback.
        try {
            TopNotification.Builder builder = new TopNotification.Builder();
            builder.setType(21);
            view.showNotification(builder.build());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public void onRouteClicked(Route route) {
        view.openRouteDetails(route);
    }
}
