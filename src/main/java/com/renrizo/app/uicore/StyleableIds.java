/*
 * Re-exports the R.styleable arrays and attribute indexes that uicore views read. Each int[] goes
 * to obtainStyledAttributes. The int constants listed after an array are indexes into the
 * TypedArray that array produces, so an index is only meaningful with its own array.
 */
package com.renrizo.app.uicore;

import com.cdphpcycle.R;

/**
 * Aliases of the styleables the uicore views read, each array followed by its indexes.
 */
public final class StyleableIds {
    public static final int[] menuAttrs = R.styleable.ButtonMenu;

    public static final int menuText = R.styleable.ButtonMenu_menuText;

    public static final int[] switcherAttrs = R.styleable.ButtonSwitcher;

    /**
     * Entries with the android_ prefix index framework attributes, such as android:textAllCaps,
     * declared in the styleable; the others index the app's own attributes.
     */
    public static final int allCapsAttr = R.styleable.ButtonSwitcher_android_textAllCaps;

    public static final int textFirstAttr = R.styleable.ButtonSwitcher_textFirst;

    public static final int textSecondAttr = R.styleable.ButtonSwitcher_textSecond;

    public static final int textSizeAttr = R.styleable.ButtonSwitcher_android_textSize;

    public static final int minEmsAttr = R.styleable.ButtonSwitcher_android_minEms;

    public static final int stateAttr = R.styleable.ButtonSwitcher_state;

    public static final int[] floatingEditTextStyleable = R.styleable.FloatingEditTextView;

    public static final int hint = R.styleable.FloatingEditTextView_android_hint;

    public static final int pattern = R.styleable.FloatingEditTextView_pattern;

    public static final int inputType = R.styleable.FloatingEditTextView_inputType;

    public static final int enabled = R.styleable.FloatingEditTextView_android_enabled;

    public static final int customError = R.styleable.FloatingEditTextView_customError;

    public static final int capitalizeFirst = R.styleable.FloatingEditTextView_capitalizeFirst;

    public static final int validationEnabled = R.styleable.FloatingEditTextView_validationEnabled;
}
