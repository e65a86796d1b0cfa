/*
 * The array is sized to the number of DateTimeFormat constants and filled once at class load,
 * mapping TIME_SHORT, DATE_SHORT and DATE_TIME_SHORT to 1, 2 and 3. A switch on these numbers
 * keeps working if the enum's order changes, and the remaining ordinals read 0.
 */
package com.renrizo.app.ride;

/* Maps DateTimeHelper.DateTimeFormat ordinals to switch case numbers. */
public final class FormatSwitchMap {
    public static final int[] $SwitchMap$com$renrizo$app$ride$DateFormatter$Format = new int[DateTimeHelper.DateTimeFormat.values().length];

    static {
        $SwitchMap$com$renrizo$app$ride$DateFormatter$Format[DateTimeHelper.DateTimeFormat.TIME_SHORT.ordinal()] = 1;
        $SwitchMap$com$renrizo$app$ride$DateFormatter$Format[DateTimeHelper.DateTimeFormat.DATE_SHORT.ordinal()] = 2;
        $SwitchMap$com$renrizo$app$ride$DateFormatter$Format[DateTimeHelper.DateTimeFormat.DATE_TIME_SHORT.ordinal()] = 3;
    }
}
