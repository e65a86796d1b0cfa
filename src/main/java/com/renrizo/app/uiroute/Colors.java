/*
 * Color resource ids as constants; COLOR_PRIMARY colors the route line drawn on the details map.
 */
package com.renrizo.app.uiroute;

public final class Colors {

    public static final int COLOR_PRIMARY = 2131100098;
    public static final int COLOR_ACCENT = 2131100168;
    public static final int COLOR_TEXT = 2131100169;
    public static final int COLOR_DIVIDER = 2131100170;
}
