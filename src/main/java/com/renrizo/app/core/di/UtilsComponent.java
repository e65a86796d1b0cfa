/*
 * Exposes the four helper objects. Each method name differs from its return type; for example,
 * uiUtils returns a PaymentPlanFormatter.
 */
package com.renrizo.app.core.di;

import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.ride.PaymentPlanFormatter;

public interface UtilsComponent {
    DistanceFormatter contextService();

    DateTimeHelper contextRepository();

    PaymentPlanFormatter uiUtils();

    NumberFormatter helper();
}
