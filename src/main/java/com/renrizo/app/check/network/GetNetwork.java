/*
 * Immutable value carrying one int network id, compared and hashed by that number.
 */
package com.renrizo.app.check.network;

public final class GetNetwork {
    private final int networkId;

    public GetNetwork(int networkId) {
        this.networkId = networkId;
    }

    public final int getNetworkId() {
        return this.networkId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof GetNetwork) {
                GetNetwork that = (GetNetwork) other;
                // This is a primitive comparison, so GetNetwork(5) equals any other GetNetwork(5).
                // Zero and negative ids are stored as given, with no range check.
                if (this.networkId == that.networkId) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        return "GetNetwork(networkId=" + this.networkId + ")";
    }

    @Override
    public int hashCode() {
        // Integer's hash is the int itself, so GetNetwork(5).hashCode() is 5.
        return Integer.valueOf(this.networkId).hashCode();
    }
}
