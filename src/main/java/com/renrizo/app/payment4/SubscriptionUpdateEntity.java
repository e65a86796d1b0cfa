/*
 * Builds a subscription-update request body from a domain SubscriptionUpdate, turning domain
 * values into the forms Gson writes. The payment method becomes its API name through
 * PaymentType.PaymentMethodMapper. The prefill amount is wrapped in PrefillAmount, the promo code
 * is reduced to its code string, and the card details are split into a CreditCard and a
 * CreditCardHolderData. The nested UpdateUserDataEntity carries the phone number and card number
 * under the user key. networkId travels with the object but stays out of the JSON, though equals,
 * hashCode and toString still include it.
 */
package com.renrizo.app.payment4;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.payment3.PaymentType;
import com.renrizo.app.model.data.subscription.SubscriptionUpdate;

import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class SubscriptionUpdateEntity {
    // Excluded from serialization.
    private final transient int networkId;
    /**
     * Several JSON keys differ from the field names. prefillAmount is written as subscription,
     * customFields as user_network_data and isAutoRenewal as auto_renew. The two card objects are
     * written as payment_profile and payment_profile_address.
     */
    @SerializedName("payment_plan_id")
    private final Integer paymentPlanId;
    @SerializedName("payment_method")
    private final String paymentMethod;
    @SerializedName("subscription")
    private final PrefillAmount prefillAmount;
    @SerializedName("user_network_data")
    private final Map<String, String> customFields;
    @SerializedName("promo_code")
    private final String promoCode;
    @SerializedName("auto_renew")
    private final Boolean isAutoRenewal;
    @SerializedName("payment_profile_id")
    private final Integer paymentProfileId;
    @SerializedName("user")
    private final UpdateUserDataEntity userData;
    @SerializedName("payment_profile")
    private final CreditCard creditCard;
    @SerializedName("payment_profile_address")
    private final CreditCardHolderData creditCardHolderData;

    /**
     * Stores each argument as given. customFields keeps the caller's map reference, so later
     * changes to that map appear in this entity's JSON, equality and hash.
     */
    public SubscriptionUpdateEntity(int networkId, Integer paymentPlanId, String paymentMethod,
            PrefillAmount prefillAmount, Map<String, String> customFields, String promoCode, Boolean isAutoRenewal,
            Integer paymentProfileId, UpdateUserDataEntity userData, CreditCard creditCard,
            CreditCardHolderData creditCardHolderData) {
        this.networkId = networkId;
        this.paymentPlanId = paymentPlanId;
        this.paymentMethod = paymentMethod;
        this.prefillAmount = prefillAmount;
        this.customFields = customFields;
        this.promoCode = promoCode;
        this.isAutoRenewal = isAutoRenewal;
        this.paymentProfileId = paymentProfileId;
        this.userData = userData;
        this.creditCard = creditCard;
        this.creditCardHolderData = creditCardHolderData;
    }

    public SubscriptionUpdateEntity(SubscriptionUpdate subscriptionUpdate) {
        // Each optional part of the source is checked for null before use, so a missing prefill
        // amount, promo code or card details becomes null here. The user object is always created,
        // even when both its values are null. With card details present, the number, month, year
        // and verification code go to CreditCard, and the first and last name go to
        // CreditCardHolderData; with them absent, both are null.
        this(
                subscriptionUpdate.getNetworkId(),
                subscriptionUpdate.getPaymentPlanId(),
                PaymentType.PaymentMethodMapper.fromDomain(subscriptionUpdate.getPaymentMethod()).getApiName(),
                subscriptionUpdate.getPrefillAmount() != null
                        ? new PrefillAmount(subscriptionUpdate.getPrefillAmount().doubleValue())
                        : null,
                subscriptionUpdate.getCustomFields(),
                subscriptionUpdate.getPromoCode() != null ? subscriptionUpdate.getPromoCode().getCode() : null,
                subscriptionUpdate.isAutoRenewal(),
                subscriptionUpdate.getPaymentProfileId(),
                new UpdateUserDataEntity(
                        subscriptionUpdate.getPhoneNumber(),
                        subscriptionUpdate.getRfidCardMember()
                ),
                subscriptionUpdate.getCreditCardDetails() != null
                        ? new CreditCard(
                                subscriptionUpdate.getCreditCardDetails().getNumber(),
                                subscriptionUpdate.getCreditCardDetails().getMonth(),
                                subscriptionUpdate.getCreditCardDetails().getYear(),
                                subscriptionUpdate.getCreditCardDetails().getVerificationCode())
                        : null,
                subscriptionUpdate.getCreditCardDetails() != null
                        ? new CreditCardHolderData(
                                subscriptionUpdate.getCreditCardDetails().getFirstName(),
                                subscriptionUpdate.getCreditCardDetails().getLastName())
                        : null
        );
    }

    /**
     * getNetworkId is the class's only accessor. It exposes the one value Gson skips, so callers
     * get the network id here rather than from the JSON.
     */
    public final int getNetworkId() {
        return networkId;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SubscriptionUpdateEntity) {
                SubscriptionUpdateEntity entity = (SubscriptionUpdateEntity) other;
                // networkId is compared as a primitive with ==. The remaining ten fields are
                // compared with Kotlin's null-safe Intrinsics.areEqual, so two entities that
                // produce identical JSON are still unequal when their network ids differ.
                if (networkId == entity.networkId
                        && Intrinsics.areEqual(paymentPlanId, entity.paymentPlanId)
                        && Intrinsics.areEqual(paymentMethod, entity.paymentMethod)
                        && Intrinsics.areEqual(prefillAmount, entity.prefillAmount)
                        && Intrinsics.areEqual(customFields, entity.customFields)
                        && Intrinsics.areEqual(promoCode, entity.promoCode)
                        && Intrinsics.areEqual(isAutoRenewal, entity.isAutoRenewal)
                        && Intrinsics.areEqual(paymentProfileId, entity.paymentProfileId)
                        && Intrinsics.areEqual(userData, entity.userData)
                        && Intrinsics.areEqual(creditCard, entity.creditCard)
                        && Intrinsics.areEqual(creditCardHolderData, entity.creditCardHolderData)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Starts from networkId*31, then folds the ten other fields in declaration order, with 0
        // for null and a multiply by 31 between fields; int overflow wraps silently.
        int result = networkId * 31;
        result = (result + (paymentPlanId != null ? paymentPlanId.hashCode() : 0)) * 31;
        result = (result + (paymentMethod != null ? paymentMethod.hashCode() : 0)) * 31;
        result = (result + (prefillAmount != null ? prefillAmount.hashCode() : 0)) * 31;
        result = (result + (customFields != null ? customFields.hashCode() : 0)) * 31;
        result = (result + (promoCode != null ? promoCode.hashCode() : 0)) * 31;
        result = (result + (isAutoRenewal != null ? isAutoRenewal.hashCode() : 0)) * 31;
        result = (result + (paymentProfileId != null ? paymentProfileId.hashCode() : 0)) * 31;
        result = (result + (userData != null ? userData.hashCode() : 0)) * 31;
        result = (result + (creditCard != null ? creditCard.hashCode() : 0)) * 31;
        return result + (creditCardHolderData != null ? creditCardHolderData.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "SubscriptionUpdateEntity(networkId=" + networkId + ", paymentPlanId=" + paymentPlanId
                + ", paymentMethod=" + paymentMethod + ", prefillAmount=" + prefillAmount + ", customFields="
                + customFields + ", promoCode=" + promoCode + ", isAutoRenewal=" + isAutoRenewal
                + ", paymentProfileId=" + paymentProfileId + ", userData=" + userData + ", creditCard=" + creditCard
                + ", creditCardHolderData=" + creditCardHolderData + ")";
    }

    /**
     * Gson writes phoneNumber as phone_number and rfidCardMember as rfid_card_number. The outer
     * entity always holds an instance when it is built from a SubscriptionUpdate.
     */
    public static final class UpdateUserDataEntity {
        @SerializedName("phone_number")
        private final String phoneNumber;
        @SerializedName("rfid_card_number")
        private final String rfidCardMember;

        public UpdateUserDataEntity(String phoneNumber, String rfidCardMember) {
            this.phoneNumber = phoneNumber;
            this.rfidCardMember = rfidCardMember;
        }

        @Override
        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof UpdateUserDataEntity) {
                    UpdateUserDataEntity entity = (UpdateUserDataEntity) other;
                    if (Intrinsics.areEqual(phoneNumber, entity.phoneNumber)
                            && Intrinsics.areEqual(rfidCardMember, entity.rfidCardMember)) {
                        return true;
                    }
                }
                return false;
            }
            return true;
        }

        @Override
        public int hashCode() {
            // Applies the same fold to two fields. With phone "1" (hash 49) and no card number,
            // 49*31 = 1519, plus 0 gives 1519; with card number "2" (hash 50) the result is 1569.
            int result = (phoneNumber != null ? phoneNumber.hashCode() : 0) * 31;
            return result + (rfidCardMember != null ? rfidCardMember.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "UpdateUserDataEntity(phoneNumber=" + phoneNumber + ", rfidCardMember=" + rfidCardMember + ")";
        }
    }
}
