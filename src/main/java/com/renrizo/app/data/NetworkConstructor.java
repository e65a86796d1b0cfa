/*
 * Builds a NetworkPaymentPlans from a Network, its PaymentPlan list and an int, exposed as a
 * three-argument Kotlin function.
 */
package com.renrizo.app.data;

import com.renrizo.app.model.aggregate.NetworkPaymentPlans;
import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment2.PaymentPlan;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

final class NetworkConstructor implements Function3<Network, List<? extends PaymentPlan>, Integer, NetworkPaymentPlans> {
    public static final NetworkConstructor INSTANCE = new NetworkConstructor();

    NetworkConstructor() {
    }

    @Override
    public NetworkPaymentPlans invoke(Network p1, List<? extends PaymentPlan> p2, Integer p3) {
        // p3 is unboxed first, so a null Integer throws NullPointerException before p1 or p2 are
        // checked; the raw List cast lets the wildcard list fit createNetwork's parameter.
        return createNetwork(p1, (List) p2, p3.intValue());
    }

    public final NetworkPaymentPlans createNetwork(Network p1, List<PaymentPlan> p2, int p3) {
        Intrinsics.checkNotNullParameter(p1, "p1");
        Intrinsics.checkNotNullParameter(p2, "p2");
        return new NetworkPaymentPlans(p1,p2,p3);
    }
}
