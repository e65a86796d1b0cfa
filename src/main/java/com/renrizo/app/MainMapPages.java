/*
 * Defines the single main-map page descriptor as key, title and group.
 */
package com.renrizo.app;

public class MainMapPages {
    public static final String[] mainMapPage = new String[] {"main_map","Main Map","Main Map"};
}
