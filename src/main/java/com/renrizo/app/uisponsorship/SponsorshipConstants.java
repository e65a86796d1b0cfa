/*
 * Holds one integer constant, all, set to 0.
 */
package com.renrizo.app.uisponsorship;

public class SponsorshipConstants {
    public static final int all = 0;
}
