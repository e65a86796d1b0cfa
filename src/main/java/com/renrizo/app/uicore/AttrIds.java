/*
 * Re-exports an animation resource id from the app's generated R class as resourceId.
 */
package com.renrizo.app.uicore;

public final class AttrIds {
  public static final int resourceId = com.cdphpcycle.R.anim.loading_icon_rotation;
}
