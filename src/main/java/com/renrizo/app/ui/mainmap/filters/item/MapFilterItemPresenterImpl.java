/*
 * Keeps one filter item's type, its two icon ids and its enabled flag, and redraws the item
 * through the display whenever they change. bindType picks the icons and label for the type and
 * draws once. setEnabled and toggle update the flag and redraw, and every redraw also reports the
 * type and flag outward.
 */
package com.renrizo.app.ui.mainmap.filters.item;

import com.cdphpcycle.R;

public class MapFilterItemPresenterImpl implements MapFilterItemPresenter {

    private MapFilterItemDisplay view;
    private int type;
    private int enabledIconRes;
    private int disabledIconRes;
    /**
     * Starts false, so a freshly bound item is drawn in its disabled look.
     */
    private boolean enabled;

    public MapFilterItemPresenterImpl(MapFilterItemDisplay view) {
        this.view = view;
    }

    private void refreshView() {
        view.setImage(enabled ? enabledIconRes : disabledIconRes);
        int textColorRes = enabled ? R.color.map_filters_item_label_enabled : R.color.map_filters_item_label_disabled;
        view.setLabelTextColor(textColorRes);
        int switcherRes = enabled ? 2131231171 : 2131231170;
        view.setSwitcher(switcherRes);
        // Fires on every redraw, not only on real changes, including the first redraw from
        // bindType and redraws that repeat the same value.
        view.notifyItemEnabledChanged(type, enabled);
    }

    @Override
    public void bindType(int type, boolean drawDivider) {
        this.type = type;

        // Stays -1 when no case matches the type. The label is then left unset, and both icon ids
        // keep their earlier values, which are zero if the item was never bound.
        int labelRes = -1;
        // Types 1-3 are bike filters, 21-23 are rack filters
        switch (type) {
            case 1:
                enabledIconRes = 2131231016;
                disabledIconRes = 2131231015;
                labelRes = R.string.bike_hub;
                break;
            case 2:
                enabledIconRes = 2131231018;
                disabledIconRes = 2131231017;
                labelRes = R.string.no_bikes_in_hub;
                break;
            case 3:
                enabledIconRes = 2131231013;
                disabledIconRes = 2131231012;
                labelRes = R.string.bike_out_of_hub;
                break;
            case 21:
                enabledIconRes = 2131231023;
                disabledIconRes = 2131231022;
                labelRes = R.string.bike_hub_available_racks;
                break;
            case 22:
                enabledIconRes = 2131231025;
                disabledIconRes = 2131231024;
                labelRes = R.string.no_free_racks_at_the_hub;
                break;
            case 23:
                enabledIconRes = 2131231027;
                disabledIconRes = 2131231026;
                labelRes = R.string.public_racks;
                break;
        }

        if (labelRes != -1) {
            view.setLabel(labelRes);
        }

        view.setDividerVisible(drawDivider);
        refreshView();
    }

    @Override
    public int getType() {
        return type;
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Redraws and reports even when the value has not changed.
        this.enabled = enabled;
        refreshView();
    }

    @Override
    public void toggle() {
        setEnabled(!enabled);
    }
}
