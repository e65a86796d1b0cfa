/*
 * Creates the four helpers: three from a Context, and NumberFormatter without one. Every call
 * makes a new object; the one-per-component reuse comes from DoubleCheck in UtilsComponentImpl,
 * not from this class.
 */
package com.renrizo.app.core.di;

import android.content.Context;

import com.renrizo.app.ride.DateTimeHelper;
import com.renrizo.app.ride.DistanceFormatter;
import com.renrizo.app.ride.NumberFormatter;
import com.renrizo.app.ride.PaymentPlanFormatter;

public final class UtilsModule {

    public final DateTimeHelper provideContextRepository(Context context) {
        return new DateTimeHelper(context);
    }

    public final DistanceFormatter provideContextService(Context context) {
        return new DistanceFormatter(context);
    }

    public final NumberFormatter provideHelper() {
        return new NumberFormatter();
    }

    public final PaymentPlanFormatter provideContextManager(Context context) {
        return new PaymentPlanFormatter(context);
    }
}
