/*
 * List item of view type 3 whose route type starts as UNKNOWN and can be replaced through
 * setStatus.
 */
package com.renrizo.app.uiroute.details.items;

import com.renrizo.app.route.Route;

public class StatusItem implements ItemType {
    private Route.RouteType status = Route.RouteType.UNKNOWN;

    @Override
    public int getType() {
        return 3;
    }

    public Route.RouteType getStatus() {
        return status;
    }

    public void setStatus(Route.RouteType status) {
        this.status = status;
    }
}
