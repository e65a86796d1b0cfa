/*
 * Names each route layout resource twice. The upper-case constants read R.layout directly, and the
 * lower-case aliases below, plus RECYCLER_SCREEN, each copy one of them. Because the aliases copy
 * the constants, changing an upper-case entry moves its alias with it, so both names always
 * resolve to one layout.
 */
package com.renrizo.app.uiroute;

import com.cdphpcycle.R;

/**
 * Layouts of the route screens. The mapper keys its table on the upper-case names; the binding
 * classes inflate through the lower-case ones, which name the same layouts.
 */
public final class LayoutIds {
    public static final int ROUTE_DETAILS_ACTIVITY = R.layout.route_details_activity;
    public static final int ROUTE_DETAILS_LIST_ITEM_HEADER = R.layout.route_details_list_item_header;
    public static final int ROUTE_DETAILS_LIST_ITEM_INFO = R.layout.route_details_list_item_info;
    public static final int ROUTE_DETAILS_LIST_ITEM_PUBLIC_ROUTE = R.layout.route_details_list_item_public_route;
    public static final int ROUTE_DETAILS_LIST_ITEM_ROUTE_TYPE = R.layout.route_details_list_item_route_type;
    public static final int ROUTE_LIST_ACTIVITY = R.layout.route_list_activity;
    public static final int ROUTE_LIST_ITEM = R.layout.route_list_item;
    public static final int ROUTE_TYPE_LIST_ITEM = R.layout.route_type_list_item;
    public static final int SET_ROUTE_TYPE_ACTIVITY = R.layout.set_route_type_activity;

    /**
     * Each alias is a copy. For example, detail_card and ROUTE_LIST_ITEM hold the same id, and
     * RECYCLER_SCREEN equals SET_ROUTE_TYPE_ACTIVITY.
     */
    public static final int activity_route_list = ROUTE_LIST_ACTIVITY;
    public static final int detail_card = ROUTE_LIST_ITEM;
    public static final int icon_row = ROUTE_TYPE_LIST_ITEM;
    public static final int single_text = ROUTE_DETAILS_LIST_ITEM_HEADER;
    public static final int title_subtitle = ROUTE_DETAILS_LIST_ITEM_INFO;
    public static final int switch_row = ROUTE_DETAILS_LIST_ITEM_PUBLIC_ROUTE;
    public static final int two_text_row = ROUTE_DETAILS_LIST_ITEM_ROUTE_TYPE;
    public static final int RECYCLER_SCREEN = SET_ROUTE_TYPE_ACTIVITY;
}
