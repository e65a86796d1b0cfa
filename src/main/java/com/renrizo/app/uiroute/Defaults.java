/*
 * Holds a single shared int constant whose value is zero.
 */
package com.renrizo.app.uiroute;

public class Defaults {

    public static final int DEFAULT_VALUE = 0;
}
