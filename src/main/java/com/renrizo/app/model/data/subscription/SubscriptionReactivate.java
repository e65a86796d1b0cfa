/*
 * Holds the inputs for reactivating a subscription as an immutable value that can be sent through
 * an Android Parcel: a network id, an optional promo code and an optional payment method. It can
 * be built directly or from a TripDetails. The parcel writer and the creator share one fixed field
 * order.
 */
package com.renrizo.app.model.data.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrizo.app.creditcard.PaymentType;
import com.renrizo.app.model.PromoCode;
import com.renrizo.app.model.TripDetails;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionReactivate implements Parcelable {
    private final int networkId;

    private final PromoCode promoCode;

    private final PaymentType paymentMethod;

    public SubscriptionReactivate(int networkId, PromoCode promoCode, PaymentType paymentMethod) {
        this.networkId = networkId;
        this.promoCode = promoCode;
        this.paymentMethod = paymentMethod;
    }

    /**
     * Pulls the network id, promo code and payment type from the given TripDetails. getNetwork()
     * is dereferenced without a check, so it must return non-null here.
     */
    public SubscriptionReactivate(TripDetails subscriptionData) {
        this(
                subscriptionData.getNetwork().getId(),
                subscriptionData.getInvoiceSummary(),
                subscriptionData.getSchedule()
        );
    }

    public final int getNetworkId() {
        return networkId;
    }

    public final PaymentType getPaymentMethod() {
        return paymentMethod;
    }

    public final PromoCode getPromoCode() {
        return promoCode;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o instanceof SubscriptionReactivate) {
            SubscriptionReactivate other = (SubscriptionReactivate) o;
            return this.networkId == other.networkId &&
                    Intrinsics.areEqual(this.promoCode, other.promoCode) &&
                    Intrinsics.areEqual(this.paymentMethod, other.paymentMethod);
        }

        return false;
    }

    @Override
    public int hashCode() {
        int result = networkId;
        result = 31 * result + (promoCode != null ? promoCode.hashCode() : 0);
        result = 31 * result + (paymentMethod != null ? paymentMethod.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SubscriptionReactivate(networkId=" + this.networkId + ", promoCode=" + this.promoCode + ", paymentMethod=" + this.paymentMethod + ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(networkId);
        // Written with Java serialization, which accepts null on its own, so no presence flag is
        // needed here, unlike for the payment method below.
        parcel.writeSerializable(promoCode);
        PaymentType paymentMethod = this.paymentMethod;
        // The enum is stored as a presence int followed by the constant's name. A null method
        // writes only 0, and a set method writes 1 followed by its name.
        if (paymentMethod != null) {
            parcel.writeInt(1);
            parcel.writeString(paymentMethod.name());
        } else {
            parcel.writeInt(0);
        }
    }

    public static final class SubscriptionReactivateCreator implements Parcelable.Creator<SubscriptionReactivate> {
        @Override
        public final SubscriptionReactivate createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Reads in write order: the int id, the serialized promo code, then the flag that
            // decides whether a name follows. valueOf throws if the stored name is not a constant
            // of PaymentType.
            return new SubscriptionReactivate(in.readInt(), (PromoCode) in.readSerializable(), (in.readInt() != 0) ? PaymentType.valueOf(in.readString()) : null);
        }

        @Override
        public final SubscriptionReactivate[] newArray(int size) {
            return new SubscriptionReactivate[size];
        }
    }

    /**
     * Android looks up this public static field by name to recreate the object from a Parcel.
     */
    public static final Creator<SubscriptionReactivate> CREATOR = new SubscriptionReactivateCreator();
}
