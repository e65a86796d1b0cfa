package com.renrizo.app.uifirstride;

/**
 * Animation resource ids used when FirstRideInfoActivity opens and closes.
 */
public final class AnimRes {
   public static final int enterAnim = 2130771985;
   public static final int exitAnim = 2130771984;
}
