package com.renrizo.app.data;

import com.renrizo.app.paymentplan.data.PaymentPlanEntity;
import com.renrizo.app.payment2.PaymentPlan;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

final class PaymentPlanMapper implements Function1<PaymentPlanEntity, PaymentPlan> {
    public static final PaymentPlanMapper INSTANCE = new PaymentPlanMapper();

    PaymentPlanMapper() {
    }

    @Override
    public final PaymentPlan invoke(PaymentPlanEntity p1) {
        // A null entity throws NullPointerException here.
        Intrinsics.checkNotNullParameter(p1, "p1");
        return p1.toDomain();
    }
}
