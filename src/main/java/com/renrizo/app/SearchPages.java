/*
 * Defines the single search page descriptor as key, title and group.
 */
package com.renrizo.app;

public class SearchPages {
    public static final String[] searchPage = new String[] {"search","Search","Search"};
}
