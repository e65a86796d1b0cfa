/*
 * Declares the drawing operations a filter item presenter needs, plus a hook that reports enabled
 * changes outward.
 */
package com.renrizo.app.ui.mainmap.filters.item;

public interface MapFilterItemDisplay {
    void setDividerVisible(boolean visible);

    void setLabelTextColor(int colorId);

    void setLabel(int labelId);

    void setImage(int imageId);

    void setSwitcher(int imageId);

    void notifyItemEnabledChanged(int type, boolean enabled);
}
