/*
 * Declares only the zero id; no named variable ids are held for the route package.
 */
package com.renrizo.app.uiroute;

/**
 * Id of the bindable variables of the route layouts; _all stands for every field at once.
 */
public class BR {
    public static final int _all = 0;
}
