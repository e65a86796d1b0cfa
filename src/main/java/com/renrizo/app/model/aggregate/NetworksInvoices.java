/*
 * Pairs a list of networks with a list of invoices as one immutable value that compares by
 * content. Both lists must be non-null and are stored as passed in, not copied. Nothing here links
 * a given invoice to a given network.
 */
package com.renrizo.app.model.aggregate;

import com.renrizo.app.model.network.Network;
import com.renrizo.app.payment.Invoice;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NetworksInvoices {
    private final List<Network> networks;
    private final List<Invoice> invoices;

    public final List<Network> getNetworks() {
        return this.networks;
    }

    public final List<Invoice> getInvoices() {
        return this.invoices;
    }

    /**
     * A null list makes the Kotlin check throw before either field is assigned. Empty lists are
     * accepted.
     */
    public NetworksInvoices(List<Network> networks, List<Invoice> invoices) {
        Intrinsics.checkNotNullParameter(networks, "networks");
        Intrinsics.checkNotNullParameter(invoices, "invoices");
        this.networks = networks;
        this.invoices = invoices;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof NetworksInvoices) {
                NetworksInvoices that = (NetworksInvoices)other;
                // Uses list equality, so order matters: the same invoices in a different order
                // make the objects unequal.
                if (Intrinsics.areEqual(this.networks, that.networks) && Intrinsics.areEqual(this.invoices, that.invoices)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    /**
     * Combines as networksHash * 31 + invoicesHash. For example, two empty lists, each with hash 1
     * under the `List` contract, give 1*31+1 = 32.
     */
    @Override
    public int hashCode() {
        List field = this.networks;
        int invoicesHash = 0;
        int networksHash;
        if (field != null) {
            networksHash = field.hashCode();
        } else {
            networksHash = 0;
        }

        int result = networksHash * 31;
        field = this.invoices;
        if (field != null) {
            invoicesHash = field.hashCode();
        }

        return result + invoicesHash;
    }

    @Override
    public String toString() {
        return "NetworksInvoices(networks=" + this.networks + ", invoices=" + this.invoices + ")";
    }
}
