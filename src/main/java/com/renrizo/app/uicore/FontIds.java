/*
 * Holds the R.font id under its resource name, ko_kr_150, as a compile-time constant.
 */
package com.renrizo.app.uicore;

import com.cdphpcycle.R;

/**
 * Alias of the font of the floating edit text fields.
 */
public final class FontIds {
    public static final int ko_kr_150 = R.font.ko_kr_150;
}
