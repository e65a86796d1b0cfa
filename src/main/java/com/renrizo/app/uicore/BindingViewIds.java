/*
 * Re-exports R.id values under camel-case names for the uicore bindings. Each constant equals its
 * R.id field, so renaming an id in the layouts breaks compilation here until the right side is
 * renamed too.
 */
package com.renrizo.app.uicore;

import com.cdphpcycle.R;

/**
 * Aliases of the view ids the uicore bindings look up.
 */
public final class BindingViewIds {
    public static final int leftImage = R.id.left_image;

    public static final int rightImage = R.id.right_image;

    public static final int titleText = R.id.title_text;

    public static final int toolbarTitle = R.id.toolbar_title;

    public static final int startIcon = R.id.start_icon;

    public static final int endIcon = R.id.end_icon;

    public static final int actionIcon = R.id.action_icon;

    public static final int inputLayout = R.id.input_layout;

    public static final int inputText = R.id.input_text;

    public static final int loadingImage = R.id.loading_image;
}
