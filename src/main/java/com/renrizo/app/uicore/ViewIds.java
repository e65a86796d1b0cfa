package com.renrizo.app.uicore;

import com.cdphpcycle.R;

public final class ViewIds {
    /**
     * Aliases of R entries (the switcher and toolbar fonts, and view ids); the ordinal names carry no
     * meaning beyond this order.
     */
    public static final int idFirst = R.font.font_switcher_unselected;

    public static final int idSecond = R.font.font_switcher_selected;

    public static final int idThird = R.id.bottomInfoTitle;

    public static final int idFourth = R.font.font_toolbar;

    public static final int textView = R.id.text_view;

    public static final int titleView = R.id.title_view;

    public static final int valueView = R.id.value_view;

    public static final int contentLayout = R.id.content_layout;
}
