/*
 * SearchView passes the trimmed query and each item in turn; true keeps the item.
 */
package com.renrizo.app.ui.view.search;

/**
 * Decides whether an item matches the text typed into a SearchView.
 */
public interface SearchFilter<T> {
    boolean matches(String query, T item);
}
