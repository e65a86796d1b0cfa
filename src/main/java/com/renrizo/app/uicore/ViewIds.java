package com.renrizo.app.uicore;

public final class ViewIds {
    /**
     * Aliases of R.id entries; the ordinal names carry no meaning beyond this order.
     */
    public static final int idFirst = R.id.bottomInfoLabel;

    public static final int idSecond = R.id.bottomInfoProgressbar;

    public static final int idThird = R.id.bottomInfoTitle;

    public static final int idFourth = R.id.toolbarTitle;
}
