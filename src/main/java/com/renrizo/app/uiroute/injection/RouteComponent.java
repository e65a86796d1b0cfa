/*
 * Injection contract for the three route screens, in which each method fills the given activity's
 * dependency fields.
 */
package com.renrizo.app.uiroute.injection;

import com.renrizo.app.uiroute.details.RouteDetailsActivity;
import com.renrizo.app.uiroute.list.RouteListActivity;
import com.renrizo.app.uiroute.type.SetRouteTypeActivity;

public interface RouteComponent {
    void injectRouteDetails(RouteDetailsActivity activity);

    void injectRouteList(RouteListActivity activity);

    void injectRouteType(SetRouteTypeActivity activity);
}
