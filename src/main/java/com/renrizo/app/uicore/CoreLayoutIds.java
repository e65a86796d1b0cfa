/*
 * Re-exports R.layout ids for the uicore views and bindings to inflate; each constant holds the
 * same int as the R.layout field it names.
 */
package com.renrizo.app.uicore;

import com.cdphpcycle.R;

/**
 * Aliases of the layouts the uicore views and bindings inflate.
 */
public final class CoreLayoutIds {
    public static final int bottomInfoView = R.layout.bottom_info_view;

    public static final int bottomSheetButtons = R.layout.bottom_sheet_buttons;

    public static final int bottomSheetLabel = R.layout.bottom_sheet_label;

    /**
     * Keeps the underscore name toolbar_back, unlike its neighbours.
     */
    public static final int toolbar_back = R.layout.toolbar_back;

    public static final int toolbarClose = R.layout.toolbar_close;

    public static final int toolbarMain = R.layout.toolbar_main;

    public static final int infoRow = R.layout.info_row;

    public static final int inputFieldLayout = R.layout.input_field;

    public static final int itemText = R.layout.item_text;

    /**
     * This is R.layout.loading_icon, a layout, as distinct from the R.id.loading_image view id in
     * BindingViewIds.
     */
    public static final int loadingIconLayout = R.layout.loading_icon;
}
