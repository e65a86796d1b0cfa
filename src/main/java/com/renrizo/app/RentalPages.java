/*
 * Defines the single rental page descriptor as key, title and group.
 */
package com.renrizo.app;

public class RentalPages {
    public static final String[] rentalPage = new String[] {"rental","Rental","Rental"};
}
