/*
 * Re-exports R.color ids for uicore code. These are resource ids, not colour values, so they go
 * through a lookup such as ContextCompat.getColor, as EditTextSignUp.setState does with
 * fieldInvalid.
 */
package com.renrizo.app.uicore;

import com.cdphpcycle.R;

/**
 * Aliases of the colours the uicore views and bindings use.
 */
public final class ColorIds {
    public static final int fieldValid = R.color.field_valid;

    public static final int fieldInvalid = R.color.field_invalid;

    public static final int buttonTextColor = R.color.bottom_sheet_button_text;

    public static final int labelTextColor = R.color.bottom_sheet_label_text;

    public static final int colorPrimary = R.color.colorPrimary;

    public static final int colorSecondary = R.color.colorSecondary;

    public static final int focused = R.color.floating_edit_text_focused;

    public static final int unfocused = R.color.floating_edit_text_unfocused;
}
