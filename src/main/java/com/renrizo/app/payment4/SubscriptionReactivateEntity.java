/*
 * Request body built from a SubscriptionReactivate domain object and written by Gson as
 * network_id, promo_code and payment_method. The mapping constructor takes the network id, the
 * promo code's text and the API name of the mapped payment method. It then passes them to the
 * field constructor, which insists only on a payment method. Equality, hashing and toString cover
 * all three fields.
 */
package com.renrizo.app.payment4;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.payment3.PaymentType;
import com.renrizo.app.model.data.subscription.SubscriptionReactivate;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionReactivateEntity {
    @SerializedName("network_id")
    private final int networkId;
    @SerializedName("promo_code")
    private final String promoCode;
    @SerializedName("payment_method")
    private final String paymentMethod;

    /**
     * Runs the null check as an argument expression, because a this(...) call must come first and
     * leaves no room for a statement before it; a null input throws here, before getNetworkId is
     * called on it.
     */
    private static SubscriptionReactivate requireSubscriptionReactivate(SubscriptionReactivate subscriptionReactivate) {
        Intrinsics.checkNotNullParameter(subscriptionReactivate, "subscriptionReactivate");
        return subscriptionReactivate;
    }
    
    public SubscriptionReactivateEntity(SubscriptionReactivate subscriptionReactivate) {
        // Arguments are evaluated left to right, so the check has passed before the later calls
        // reuse the same object; a missing promo code yields a null promoCode.
        this(requireSubscriptionReactivate(subscriptionReactivate).getNetworkId(), subscriptionReactivate.getPromoCode() != null ? subscriptionReactivate.getPromoCode().getCode() : null, PaymentType.PaymentMethodMapper.fromDomain(subscriptionReactivate.getPaymentMethod()).getApiName());
    }
    
    /**
     * promoCode may be null, but a null paymentMethod throws.
     */
    public SubscriptionReactivateEntity(int networkId, String promoCode, String paymentMethod) {
        Intrinsics.checkNotNullParameter(paymentMethod, "paymentMethod");
        this.networkId = networkId;
        this.promoCode = promoCode;
        this.paymentMethod = paymentMethod;
    }

    public final int getNetworkId() {
        return this.networkId;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SubscriptionReactivateEntity)) {
                return false;
            }
            SubscriptionReactivateEntity subscriptionReactivateEntity = (SubscriptionReactivateEntity) obj;
            if (this.networkId != subscriptionReactivateEntity.networkId || !Intrinsics.areEqual(this.promoCode, subscriptionReactivateEntity.promoCode) || !Intrinsics.areEqual(this.paymentMethod, subscriptionReactivateEntity.paymentMethod)) {
                return false;
            }
        }
        return true;
    }
    
    @Override
    public final int hashCode() {
        // A 31-multiplier chain over networkId, promoCode and paymentMethod, with null counting as
        // 0. With networkId 3, no promo code and payment method "a", it gives (3*31+0)*31+97 =
        // 2980.
        int i = this.networkId * 31;
        String text = this.promoCode;
        
        int hashCode;
        int hashCode2;
        hashCode = i + (text != null ? text.hashCode() : 0);
        hashCode2 = 31;
        hashCode *= hashCode2;
        text = this.paymentMethod;
        
        if (text != null) {
            hashCode2 = text.hashCode();
        } else {
            hashCode2 = 0;
        }
        
        return hashCode + hashCode2;
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SubscriptionReactivateEntity(networkId=");
        stringBuilder.append(this.networkId);
        stringBuilder.append(", promoCode=");
        stringBuilder.append(this.promoCode);
        stringBuilder.append(", paymentMethod=");
        stringBuilder.append(this.paymentMethod);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
