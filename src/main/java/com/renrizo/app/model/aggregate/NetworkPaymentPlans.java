/*
 * Pairs a network with a list of payment plans and an int plan id as an immutable value. The
 * network and the list must be non-null, and both are kept by reference. `equals` and `hashCode`
 * cover all three fields.
 */
package com.renrizo.app.model.aggregate;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment2.PaymentPlan;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NetworkPaymentPlans {
    private final Network network;
    private final List<PaymentPlan> paymentPlans;
    private final int paymentPlanId;

    public final Network getNetwork() {
        return this.network;
    }

    public final List<PaymentPlan> getPaymentPlans() {
        return this.paymentPlans;
    }

    public final int getPaymentPlanId() {
        return this.paymentPlanId;
    }

    /**
     * `paymentPlanId` is not checked against the ids of the plans in the list, so it may name a
     * plan the list does not hold.
     */
    public NetworkPaymentPlans(Network network, List<PaymentPlan> paymentPlans, int paymentPlanId) {
        Intrinsics.checkNotNullParameter(network, "network");
        Intrinsics.checkNotNullParameter(paymentPlans, "paymentPlans");
        this.network = network;
        this.paymentPlans = paymentPlans;
        this.paymentPlanId = paymentPlanId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NetworkPaymentPlans) {
                NetworkPaymentPlans that = (NetworkPaymentPlans)other;
                // The network is compared with its own `equals`, and the plan lists element by
                // element.
                if (Intrinsics.areEqual(this.network, that.network) && Intrinsics.areEqual(this.paymentPlans, that.paymentPlans) && this.paymentPlanId == that.paymentPlanId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines the network hash, the plan list hash and the id in that order. For example, hashes
     * 3 and 4 with id 9 give (3*31+4)*31+9 = 3016.
     */
    @Override
    public int hashCode() {
        Network networkValue = this.network;
        int plansHash = 0;
        int networkHash;
        if (networkValue != null) {
            networkHash = networkValue.hashCode();
        } else {
            networkHash = 0;
        }

        int result = networkHash * 31;
        List plans = this.paymentPlans;
        if (plans != null) {
            plansHash = plans.hashCode();
        }

        return (result + plansHash) * 31 + this.paymentPlanId;
    }

    @Override
    public String toString() {
        return "NetworkPaymentPlansPaymentPlanId(network=" + this.network + ", paymentPlans=" + this.paymentPlans + ", paymentPlanId=" + this.paymentPlanId + ")";
    }
}
