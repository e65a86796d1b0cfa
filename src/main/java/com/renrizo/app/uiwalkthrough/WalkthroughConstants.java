/*
 * Holds two integer spacing constants, a small and a large one.
 */
package com.renrizo.app.uiwalkthrough;

public class WalkthroughConstants {

    public static final int smallSpacing = 13;
    public static final int largeSpacing = 22;

}
