/*
 * Declares the actions the filter screen forwards to its presenter: drag and close gestures, the
 * entry animation, state restore, mode selection and item toggles.
 */
package com.renrizo.app.ui.mainmap.filters;

import android.content.Intent;

public interface FilterActivityPresenter {

    void applyFilters();

    void closeFromOffset(float offset);

    void snapBack(float offset);

    void showIn(int offset);

    void restoreState(Intent intent);

    void selectRacks();

    void selectBikes();

    void onDrag(float offset);

    void toggleFilterType();

    void onItemEnabledChanged(int type, boolean enabled);
}
