/*
 * Dimension resource ids for map camera padding and the status bar offset.
 */
package com.renrizo.app.uiroute;

public final class Dimens {

    public static final int DIMEN_MAP_PADDING = 2131165466;
    public static final int DIMEN_STATUS_BAR_HEIGHT = 2131165893;
}
