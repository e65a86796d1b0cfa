/*
 * Holds three fixed integer constants that other code can refer to by name.
 */
package com.renrizo.app.uicore;

public final class DrawableIds {
    public static final int drawableFirst = 2131230852;

    public static final int drawableSecond = 2131230853;

    public static final int drawableThird = 2131231314;
}
