/*
 * Layout resource id used by FirstRideInfoActivity and by this module's binder mapper.
 */
package com.renrizo.app.uifirstride;

public final class LayoutRes {
   public static final int firstRideInfoActivity = 2131558477;
}
