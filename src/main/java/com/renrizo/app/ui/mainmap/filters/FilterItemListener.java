/*
 * Callback through which a filter item reports its type and its new enabled state.
 */
package com.renrizo.app.ui.mainmap.filters;

public interface FilterItemListener {
    void onItemEnabledChanged(int type, boolean enabled);
}
