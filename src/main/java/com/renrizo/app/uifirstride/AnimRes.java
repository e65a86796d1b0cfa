/*
 * Animation resources that FirstRideInfoActivity plays when it opens and when it closes.
 */
package com.renrizo.app.uifirstride;

import com.cdphpcycle.R;

public final class AnimRes {
   public static final int enterAnim = R.anim.first_ride_info_enter;
   public static final int exitAnim = R.anim.first_ride_info_exit;
}
