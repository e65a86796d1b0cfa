/*
 * Row click callback; CategoryAdapter implements it and emits the clicked item to its subscribers.
 */
package com.renrizo.app.ui.support.help.list;

public interface OnItemClickListener {
    void onItemClick(HelpListItem helpListItem);
}
