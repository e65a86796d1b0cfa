/*
 * Lookup table indexed by Units ordinal, filled once at class load. It gives IMPERIAL the number 1
 * and METRIC the number 2, and ordinals of any other constants keep the default 0.
 */
package com.renrizo.app.ride;

import com.renrizo.app.model.Units;

/* Maps Units ordinals to switch case numbers. */
public final class DistanceUnitSwitchMap {
    public static final int[] $SwitchMap$com$renrizo$app$common$model$Units = new int[Units.values().length];

    static {
        $SwitchMap$com$renrizo$app$common$model$Units[Units.IMPERIAL.ordinal()] = 1;
        $SwitchMap$com$renrizo$app$common$model$Units[Units.METRIC.ordinal()] = 2;
    }
}
