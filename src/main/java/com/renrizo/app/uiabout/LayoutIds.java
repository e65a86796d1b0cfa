/*
 * Holds the layout resource id inflated for the about screen.
 */
package com.renrizo.app.uiabout;

public final class LayoutIds {

  public static final int aboutFragmentLayout = 2131558429;
}
