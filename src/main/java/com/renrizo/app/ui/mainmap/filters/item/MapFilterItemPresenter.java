/*
 * Contract for one filter item's type binding and enabled state.
 */
package com.renrizo.app.ui.mainmap.filters.item;

public interface MapFilterItemPresenter {
    void bindType(int type, boolean drawDivider);

    int getType();

    void setEnabled(boolean enabled);

    void toggle();
}
