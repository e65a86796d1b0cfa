/*
 * Contract for detail list items to report their view type.
 */
package com.renrizo.app.uiroute.details.items;

public interface ItemType {
    /**
     * identify item
     */
    int getType();
}
