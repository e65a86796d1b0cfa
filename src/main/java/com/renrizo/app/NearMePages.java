/*
 * Defines the single near-me page descriptor as key, title and group.
 */
package com.renrizo.app;

public class NearMePages {
    public static final String[] nearMePage = new String[] {"near_me","Near Me","Near Me"};
}
