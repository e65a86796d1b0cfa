/*
 * Holds five drawable ids as constants: the back arrow and route placeholder, used as ordinary
 * drawables, and three marker images placed along a route.
 */
package com.renrizo.app.uiroute;

import com.cdphpcycle.R;

/**
 * Icons of the route screens. The start, hold and finish markers are decoded as bitmaps, so they
 * must be bitmap drawables.
 */
public final class RouteIcons {
    public static final int ic_back = R.drawable.ic_back;
    public static final int ic_route_placeholder = R.drawable.ic_route_placeholder;
    public static final int startIcon = R.drawable.start_icon;
    public static final int holdIcon = R.drawable.hold_icon;
    public static final int finishIcon = R.drawable.finish_icon;
}
