/*
 * Declares the ids the walkthrough binding sets: showBack is six and viewModel is seven.
 */
package com.renrizo.app.uiwalkthrough;

/**
 * Ids of the walkthrough page's bindable variables, numbered after those of uicore.BR.
 */
public class BR {
    public static final int showBack = 6;

    public static final int viewModel = 7;
}
