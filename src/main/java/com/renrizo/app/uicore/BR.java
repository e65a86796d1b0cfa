/*
 * Fixed ids of the bindable variables, numbered from 1 in name order; each must stay unique, since
 * the id tells which property changed.
 */
package com.renrizo.app.uicore;

/**
 * Ids of the bindable variables of the uicore layouts, passed to notifyPropertyChanged.
 */
public class BR {
    public static final int bottomInfo = 1;

    public static final int buttons = 2;

    public static final int enabledFlag = 3;

    public static final int label = 4;

    public static final int listener = 5;
}
