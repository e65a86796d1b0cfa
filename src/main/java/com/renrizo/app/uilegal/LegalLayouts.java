/*
 * Holds the layout resource ids used to inflate and map the two legal bindings.
 */
package com.renrizo.app.uilegal;

public final class LegalLayouts {

  public static final int legalDetailsFragmentLayout;

  public static final int legalFragmentLayout;

  static {
    legalDetailsFragmentLayout = 2131558494;
    legalFragmentLayout = 2131558495;
  }
}
