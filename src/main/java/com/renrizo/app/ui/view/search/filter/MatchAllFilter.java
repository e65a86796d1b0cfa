package com.renrizo.app.ui.view.search.filter;

import com.renrizo.app.ui.view.search.SearchFilter;

/**
 * Always returns true (useful when there is no filter).
 **/

public class MatchAllFilter implements SearchFilter {

    /**
     * Ignores both arguments, so null queries and null items also match.
     */
    @Override
    public boolean matches(String query, Object item) {
        return true;
    }
}
