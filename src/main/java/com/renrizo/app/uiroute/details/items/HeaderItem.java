/*
 * List item holding an int value fixed at construction, reporting view type 0.
 */
package com.renrizo.app.uiroute.details.items;

public class HeaderItem implements ItemType {
    private int value;

    public HeaderItem(int value) {
        this.value = value;
    }

    @Override
    public int getType() {
        return 0;
    }

    public int getValue() {
        return value;
    }
}
