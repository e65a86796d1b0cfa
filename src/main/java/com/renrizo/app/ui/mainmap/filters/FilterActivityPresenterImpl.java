/*
 * Holds the filter screen's state, which is the selected mode and the set of enabled item types,
 * and turns screen events into calls on the view. restoreState seeds both values from the
 * launching intent. Every mode change goes through applyFilterType, and item toggles add to or
 * remove from the set. applyFilters hands the current mode and set to the view as the screen's
 * result.
 */
package com.renrizo.app.ui.mainmap.filters;

import android.content.Intent;

import java.util.HashSet;

public class FilterActivityPresenterImpl implements FilterActivityPresenter {

    private FilterActivityView view;

    // 1: bikes, 2: racks
    private int filterType = 1;
    /**
     * Starts empty. restoreState may replace it with the set read from the intent, and that same
     * object is later passed to returnResult.
     */
    private HashSet<Integer> enabledItems = new HashSet<>();

    public FilterActivityPresenterImpl(FilterActivityView view) {
        this.view = view;
    }

    private void applyEnabledItems(HashSet<Integer> items) {
        // A null set leaves the current set and the item views as they are.
        if (items == null) {
            return;
        }
        enabledItems = items;
        view.updateItemsEnabled(enabledItems);
    }

    private void applyFilterType(int type) {
        // The raw value is stored even when it is neither 1 nor 2, while the view falls back to
        // bike mode through the default branch.
        filterType = type;
        switch (type) {
            case 1:
            default:
                showBikeMode();
                break;
            case 2:
                showRackMode();
                break;
        }
    }

    private void showBikeMode() {
        view.setBikeFiltersVisible(true);
        view.setRackFiltersVisible(false);
        view.setSwitcherImage(2131231028);
        view.setSwitcher(1);
    }

    private void showRackMode() {
        view.setRackFiltersVisible(true);
        view.setBikeFiltersVisible(false);
        view.setSwitcherImage(2131231029);
        view.setSwitcher(2);
    }

    @Override
    public void onItemEnabledChanged(int type, boolean enabled) {
        if (enabled) {
            enabledItems.add(type);
        } else {
            enabledItems.remove(type);
        }
    }

    @Override
    public void applyFilters() {
        view.returnResult(filterType, enabledItems);
    }

    @Override
    public void closeFromOffset(float offset) {
        view.animateOut(offset);
    }

    @Override
    public void snapBack(float offset) {
        view.animateSnapBack(offset);
    }

    @Override
    public void showIn(int mapOffset) {
        view.animateIn(mapOffset);
    }

    @Override
    public void restoreState(Intent intent) {
        // Both extras must be present. Otherwise nothing is applied and setupDragHandling is not
        // called, so the panel gets neither the touch listener nor the entry animation.
        if (intent == null || !intent.hasExtra("MapCurrentFilterType") ||
                !intent.hasExtra("MapFilterItemsEnabled")) {
            return;
        }

        int currentFilterType = intent.getIntExtra("MapCurrentFilterType", 1);
        @SuppressWarnings("unchecked")
        HashSet<Integer> enabledItems = (HashSet<Integer>) intent.getSerializableExtra("MapFilterItemsEnabled");
        applyFilterType(currentFilterType);
        applyEnabledItems(enabledItems);

        view.setupDragHandling();
    }

    @Override
    public void selectRacks() {
        applyFilterType(2);
    }

    @Override
    public void selectBikes() {
        applyFilterType(1);
    }

    @Override
    public void onDrag(float mapOffset) {
        view.setPanelTranslationY(mapOffset);
    }

    @Override
    public void toggleFilterType() {
        // Any value other than 2, including an unknown restored value, switches to racks, and 2
        // switches to bikes.
        if (filterType != 2) {
            filterType = 2;
        } else {
            filterType = 1;
        }

        applyFilterType(filterType);
    }
}
