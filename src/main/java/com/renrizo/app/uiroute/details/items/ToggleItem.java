/*
 * List item of view type 2 with two independent flags, selected and expanded, both false until
 * their setters change them.
 */
package com.renrizo.app.uiroute.details.items;

public class ToggleItem implements ItemType {
    private boolean selected;
    private boolean expanded = false;

    @Override
    public int getType() {
        return 2;
    }

    public boolean isSelected() {
        return selected;
    }

    public boolean isExpanded() {
        return expanded;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    public void setExpanded(boolean expanded) {
        this.expanded = expanded;
    }
}
