/*
 * Declares what the filter presenter drives on its screen: item enabled states, the returned
 * result, panel animations and dragging, and the bike or rack mode display.
 */
package com.renrizo.app.ui.mainmap.filters;

import java.util.HashSet;

public interface FilterActivityView {

    void updateItemsEnabled(HashSet<Integer> enabledSet);

    void returnResult(int filterType, HashSet<Integer> enabledSet);

    void animateOut(float offset);

    void animateIn(int offset);

    void animateSnapBack(float offset);

    void setPanelTranslationY(float translationY);

    void setupDragHandling();

    void setBikeFiltersVisible(boolean visible);

    void setRackFiltersVisible(boolean visible);

    void setSwitcherImage(int imageResource);

    void setSwitcher(int key);
}
