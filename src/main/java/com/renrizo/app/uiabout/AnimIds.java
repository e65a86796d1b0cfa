/*
 * Names the animation resource played on the about screen's social icons.
 */
package com.renrizo.app.uiabout;

import com.cdphpcycle.R;

public final class AnimIds {

    public static final int slideInAnimation = R.anim.activity_popup_fade_in;
}
