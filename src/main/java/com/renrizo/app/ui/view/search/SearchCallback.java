/*
 * Gets a new list on every search, holding the matching items in the order of the items list.
 */
package com.renrizo.app.ui.view.search;

import java.util.List;

/**
 * Receives the items of a SearchView that match its current query.
 */
public interface SearchCallback<T> {
    void onSearchResults(List<T> results);
}
