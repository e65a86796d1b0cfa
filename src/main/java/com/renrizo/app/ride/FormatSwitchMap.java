package com.renrizo.app.ride;

/* Maps DateFormatter.Format ordinals to switch case numbers. */
public final class FormatSwitchMap {
    /**
     * Array sized from values() at class load. Any Format not assigned below stays 0, which
     * matches no numbered case.
     */
    public static final int[] $SwitchMap$com$renrizo$app$ride$DateFormatter$Format = new int[DateFormatter.Format.values().length];

    static {
        $SwitchMap$com$renrizo$app$ride$DateFormatter$Format[DateFormatter.Format.TIME_SHORT.ordinal()] = 1;
        $SwitchMap$com$renrizo$app$ride$DateFormatter$Format[DateFormatter.Format.DATE_SHORT.ordinal()] = 2;
        $SwitchMap$com$renrizo$app$ride$DateFormatter$Format[DateFormatter.Format.DATE_TIME_SHORT.ordinal()] = 3;
    }
}
