/*
 * Looks up three child views of a LinearLayout root by id, wraps each one in its own nested
 * binding, and keeps the default-items and switcher bindings in public final fields. All the work
 * happens in the static bind method. It checks the views in a fixed order and throws on the first
 * one that is absent, so an instance exists only when all three were found.
 */
package com.renrizo.app.binding;

import android.view.View;
import android.widget.LinearLayout;

import com.cdphpcycle.R;

public final class DefaultAndPriorityItemsBinding {
    public final com.renrizo.app.binding.MapFiltersBinding defaultItems;

    public final SwitcherBinding switcher;

    private DefaultAndPriorityItemsBinding(LinearLayout rootView, com.renrizo.app.binding.MapFiltersBinding defaultItems,
            PriorityHubBinding priorityItems, SwitcherBinding switcher) {
        this.defaultItems = defaultItems;
        this.switcher = switcher;
    }

    /**
     * Lookups run in the order default_items, priority_items, switcher. If a layout lacks only the
     * switcher, the first two nested bind calls still run before the exception. If the root is not
     * a LinearLayout, the final cast throws ClassCastException.
     */
    public static DefaultAndPriorityItemsBinding bind(View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.default_items;
            View defaultItems = rootView.findViewById(id);
            if (defaultItems == null) {
                break missingId;
            }
            com.renrizo.app.binding.MapFiltersBinding defaultItems1 = com.renrizo.app.binding.MapFiltersBinding.bind(defaultItems);

            id = R.id.priority_items;
            View priorityItems = rootView.findViewById(id);
            if (priorityItems == null) {
                break missingId;
            }
            PriorityHubBinding priorityItems1 = PriorityHubBinding.bind(priorityItems);

            id = R.id.switcher;
            View switcher = rootView.findViewById(id);
            if (switcher == null) {
                break missingId;
            }
            SwitcherBinding switcher1 = SwitcherBinding.bind(switcher);

            return new DefaultAndPriorityItemsBinding((LinearLayout) rootView, defaultItems1, priorityItems1, switcher1);
        }
        // id still holds the last id tried, so the message names the view whose lookup failed. For
        // example, it names priority_items when default_items was found but priority_items was
        // not.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
