/*
 * View ids from the info layout that FirstRideInfoBindingImpl maps into binding slots.
 */
package com.renrizo.app.uifirstride;

public final class ViewIds {
   public static final int closeButton = 2131361967;
   public static final int container = 2131362472;
   public static final int subtitle = 2131362769;
   public static final int title = 2131362767;
}
