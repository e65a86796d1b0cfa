/*
 * Fixed numbering for PaymentPlan.FreeMinutesPeriod, indexed by ordinal and built at class load:
 * DAY is 1, TRIP is 2 and PLAN is 3. A switch keyed on these numbers does not depend on the enum's
 * declaration order, and ordinals of other constants read 0.
 */
package com.renrizo.app.ride;

import com.renrizo.app.payment2.PaymentPlan;

/* Maps PaymentPlan.FreeMinutesPeriod ordinals to switch case numbers. */
public final class PaymentPeriodSwitchMap {
    public static final int[] $SwitchMap$com$renrizo$app$common$model$payment2$PaymentPlan$FreeMinutesPeriod = new int[PaymentPlan.FreeMinutesPeriod.values().length];

    static {
        $SwitchMap$com$renrizo$app$common$model$payment2$PaymentPlan$FreeMinutesPeriod[PaymentPlan.FreeMinutesPeriod.DAY.ordinal()] = 1;
        $SwitchMap$com$renrizo$app$common$model$payment2$PaymentPlan$FreeMinutesPeriod[PaymentPlan.FreeMinutesPeriod.TRIP.ordinal()] = 2;
        $SwitchMap$com$renrizo$app$common$model$payment2$PaymentPlan$FreeMinutesPeriod[PaymentPlan.FreeMinutesPeriod.PLAN.ordinal()] = 3;
    }
}
