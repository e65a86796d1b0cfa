/*
 * Copies two R.id values into constants so the route package refers to them without reading R
 * directly.
 */
package com.renrizo.app.uiroute;

import com.cdphpcycle.R;

/**
 * View ids of the route type screen's list and notification.
 */
public final class ViewIds {
    public static final int item_list = R.id.item_list;
    public static final int top_notification = R.id.top_notification;
}
