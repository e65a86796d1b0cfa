/*
 * Re-exports R.string ids for uicore views; these are resource ids, so the text is looked up
 * through a Context, for example with getString, before it is shown.
 */
package com.renrizo.app.uicore;

import com.cdphpcycle.R;

/**
 * Aliases of the strings the uicore views use.
 */
public final class StringIds {
    public static final int buttonEndDefault = R.string.ok;

    public static final int termsText = R.string.app_name;

    public static final int default_error = R.string.default_error;

    public static final int password_too_short = R.string.password_too_short;

    public static final int password_needs_mixed_case = R.string.password_needs_mixed_case;

    public static final int password_needs_digit = R.string.password_needs_digit;
}
