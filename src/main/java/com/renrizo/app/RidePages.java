/*
 * Defines the single ride page descriptor as key, title and group.
 */
package com.renrizo.app;

public class RidePages {
    public static final String[] ridePage = new String[] {"ride","Ride","Ride"};
}
