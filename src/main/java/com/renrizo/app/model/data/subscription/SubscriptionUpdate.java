/*
 * Carries the fields of a subscription change as one immutable value that can pass through an
 * Android Parcel. The two TripDetails constructors read the source object's getters and delegate
 * to the eleven-argument constructor, which is the only place fields are assigned. The creator's
 * createFromParcel rebuilds through that same constructor. writeToParcel and createFromParcel
 * share one positional layout, so any field added, removed or reordered must change both in step.
 * equals, hashCode and toString all cover the same eleven fields.
 */
package com.renrizo.app.model.data.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrizo.app.model.PromoCode;
import com.renrizo.app.model.TripDetails;
import com.renrizo.app.creditcard.CreditCardNew;
import com.renrizo.app.creditcard.PaymentType;

import java.util.HashMap;
import java.util.Map;

import kotlin.jvm.internal.Intrinsics;

public final class SubscriptionUpdate implements Parcelable {

    /**
     * A primitive, so an absent network is held as 0 rather than null; it is written to the parcel
     * as a bare int with no presence flag.
     */
    private final int networkId;
    private final Integer paymentPlanId;
    private final PaymentType paymentMethod;
    private final Double prefillAmount;
    /**
     * The getter returns this same map instance, so a caller that mutates it also changes this
     * object's equals and hashCode results.
     */
    private final HashMap<String, String> customFields;
    private final PromoCode promoCode;

    private final Boolean isAutoRenewal;
    private final Integer paymentProfileId;
    private final String phoneNumber;
    private final String rfidCardMember;
    private final CreditCardNew creditCardDetails;

    /**
     * Passing null names makes the three-argument constructor leave creditCardDetails null.
     */
    public SubscriptionUpdate(TripDetails subscriptionData) {
        this(subscriptionData, null, null);
    }

    /**
     * Feeds the ten TripDetails getters into the canonical constructor by position, with the card
     * as the eleventh argument. A null network gives networkId 0, and a null default plan gives a
     * null paymentPlanId.
     */
    public SubscriptionUpdate(TripDetails subscriptionData, String firstName, String lastName) {
        // Inside the card, a null code, title, subtitle or name becomes an empty string,
        // so CreditCardNew never gets null for those four.
        this(
                subscriptionData.getNetwork() != null ? subscriptionData.getNetwork().getId() : 0,
                subscriptionData.getDefaultPlan2() != null ? subscriptionData.getDefaultPlan2().getPlanId() : null,
                subscriptionData.getSchedule(),
                subscriptionData.getPrice(),
                subscriptionData.getLabels(),
                subscriptionData.getInvoiceSummary(),
                subscriptionData.getEnabled(),
                subscriptionData.getDuration(),
                subscriptionData.getReference(),
                subscriptionData.getRegion(),
                // Card details are only sent when both names are given
                firstName != null && lastName != null ?
                        new CreditCardNew(
                                subscriptionData.getNetwork() != null ? subscriptionData.getNetwork().getId() : 0,
                                firstName,
                                lastName,
                                subscriptionData.getCode() != null ? subscriptionData.getCode() : "",
                                subscriptionData.getTitle() != null ? subscriptionData.getTitle() : "",
                                subscriptionData.getSubtitle() != null ? subscriptionData.getSubtitle() : "",
                                subscriptionData.getName() != null ? subscriptionData.getName() : ""
                        ) :
                        null
        );
    }

    /**
     * Stores each reference as given, with no null checks; every other construction path,
     * including parcel reads, ends here.
     */
    public SubscriptionUpdate(
            int networkId,
            Integer paymentPlanId,
            PaymentType paymentMethod,
            Double prefillAmount,
            HashMap<String, String> customFields,
            PromoCode promoCode,
            Boolean isAutoRenewal,
            Integer paymentProfileId,
            String phoneNumber,
            String rfidCardMember,
            CreditCardNew creditCardDetails
    ) {
        this.networkId = networkId;
        this.paymentPlanId = paymentPlanId;
        this.paymentMethod = paymentMethod;
        this.prefillAmount = prefillAmount;
        this.customFields = customFields;
        this.promoCode = promoCode;
        this.isAutoRenewal = isAutoRenewal;
        this.paymentProfileId = paymentProfileId;
        this.phoneNumber = phoneNumber;
        this.rfidCardMember = rfidCardMember;
        this.creditCardDetails = creditCardDetails;
    }

    public static final Parcelable.Creator<SubscriptionUpdate>
            CREATOR = new Parcelable.Creator<SubscriptionUpdate>() {

        @Override
        public SubscriptionUpdate createFromParcel(Parcel in) {
            // Reads must follow writeToParcel's order exactly; each nullable boxed value is
            // preceded by an int flag that is 0 for null and 1 for present.
            int networkId = in.readInt();

            Integer paymentPlanId = null;
            // For example, paymentPlanId 42 is written as 1 then 42, while null is a single 0, so
            // the next read starts directly at the payment method flag.
            if (in.readInt() != 0) {
                paymentPlanId = in.readInt();
            }

            PaymentType paymentMethod = null;
            if (in.readInt() != 0) {
                // The enum is restored from its constant name; a name with no matching constant
                // makes valueOf throw IllegalArgumentException.
                paymentMethod = PaymentType.valueOf(in.readString());
            }

            Double prefillAmount = null;
            if (in.readInt() != 0) {
                prefillAmount = in.readDouble();
            }

            HashMap<String, String> customFields = null;

            // The layout is a flag, then the size, then alternating key and value strings. An
            // empty map arrives as 1,0 and is rebuilt as an empty map, which stays distinct from
            // null (a single 0).
            if (in.readInt() != 0) {
                int size = in.readInt();
                customFields = new HashMap<>(size);
                // Counts size down to zero, and each put consumes two strings, key before value.
                // For example, {"k":"v"} is read back from 1,1,"k","v".
                for (; size != 0; size--) {
                    customFields.put(in.readString(), in.readString());
                }
            }

            // No presence flag; this relies on Parcel's own serializable encoding, which also
            // carries null.
            PromoCode promoCode = (PromoCode) in.readSerializable();

            Boolean isAutoRenewal = null;
            if (in.readInt() != 0) {
                // The second int decodes the value, so the three states are (0) for null, (1,0)
                // for false and (1,1) for true.
                isAutoRenewal = (in.readInt() != 0);
            }

            Integer paymentProfileId = null;
            if (in.readInt() != 0) {
                paymentProfileId = in.readInt();
            }

            // readString returns exactly the String that was written, null included, so these two
            // fields need no flag.
            String phoneNumber = in.readString();
            String rfidCardMember = in.readString();

            CreditCardNew creditCardDetails = null;
            if (in.readInt() != 0) {
                // The card's own creator consumes exactly what its writeToParcel emitted, so the
                // card must stay last on both sides.
                creditCardDetails = CreditCardNew.CREATOR.createFromParcel(in);
            }

            return new SubscriptionUpdate(
                    networkId,
                    paymentPlanId,
                    paymentMethod,
                    prefillAmount,
                    customFields,
                    promoCode,
                    isAutoRenewal,
                    paymentProfileId,
                    phoneNumber,
                    rfidCardMember,
                    creditCardDetails
            );
        }

        @Override
        public SubscriptionUpdate[] newArray(int size) {
            return new SubscriptionUpdate[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // This write order is the layout that createFromParcel reads back.
        dest.writeInt(networkId);
        if (paymentPlanId != null) {
            dest.writeInt(1);
            dest.writeInt(paymentPlanId);
        } else {
            dest.writeInt(0);
        }

        if (paymentMethod != null) {
            dest.writeInt(1);
            dest.writeString(paymentMethod.name());
        } else {
            dest.writeInt(0);
        }

        if (prefillAmount != null) {
            dest.writeInt(1);
            dest.writeDouble(prefillAmount);
        } else {
            dest.writeInt(0);
        }

        // The HashMap's iteration order decides the pair order in the parcel; the reader does not
        // depend on that order because it re-inserts each pair by key.
        if (customFields != null) {
            dest.writeInt(1);
            dest.writeInt(customFields.size());
            for (Map.Entry<String, String> entry : customFields.entrySet()) {
                dest.writeString(entry.getKey());
                dest.writeString(entry.getValue());
            }
        } else {
            dest.writeInt(0);
        }

        // Written without a flag, matching the bare readSerializable on the read side.
        dest.writeSerializable(promoCode);

        if (isAutoRenewal != null) {
            dest.writeInt(1);
            dest.writeInt(isAutoRenewal ? 1 : 0);
        } else {
            dest.writeInt(0);
        }

        if (paymentProfileId != null) {
            dest.writeInt(1);
            dest.writeInt(paymentProfileId);
        } else {
            dest.writeInt(0);
        }

        dest.writeString(phoneNumber);
        dest.writeString(rfidCardMember);

        if (creditCardDetails != null) {
            dest.writeInt(1);
            // The nested card is written with flags 0 rather than the incoming flags value.
            creditCardDetails.writeToParcel(dest, 0);
        } else {
            dest.writeInt(0);
        }
    }

    public CreditCardNew getCreditCardDetails() {
        return creditCardDetails;
    }

    public HashMap<String, String> getCustomFields() {
        return customFields;
    }

    public int getNetworkId() {
        return networkId;
    }

    public PaymentType getPaymentMethod() {
        return paymentMethod;
    }

    public Integer getPaymentPlanId() {
        return paymentPlanId;
    }

    public Integer getPaymentProfileId() {
        return paymentProfileId;
    }

    public String getPhoneNumber() {
        return phoneNumber;
    }

    public Double getPrefillAmount() {
        return prefillAmount;
    }

    public PromoCode getPromoCode() {
        return promoCode;
    }

    public String getRfidCardMember() {
        return rfidCardMember;
    }

    public Boolean isAutoRenewal() {
        return isAutoRenewal;
    }

    public String toString() {
        return "SubscriptionUpdate(networkId=" + this.networkId + ", paymentPlanId=" + this.paymentPlanId + ", " +
                "paymentMethod=" + this.paymentMethod + ", prefillAmount=" + this.prefillAmount + ", " +
                "customFields=" + this.customFields + ", promoCode=" + this.promoCode + ", " +
                "isAutoRenewal=" + this.isAutoRenewal + ", paymentProfileId=" + this.paymentProfileId + ", phoneNumber=" + this.phoneNumber + ", " +
                "rfidCardMember=" + this.rfidCardMember + ", creditCardDetails=" + this.creditCardDetails + ")";
    }

    public int hashCode() {
        // Integer.hashCode(networkId) is the int itself. Each later field is folded in as
        // result*31 plus its hash, with null counting as 0, so objects that equals treats as equal
        // always hash alike.
        int result = Integer.hashCode(this.networkId);
        result = result * 31 + (this.paymentPlanId == null ? 0 : this.paymentPlanId.hashCode());
        result = result * 31 + (this.paymentMethod == null ? 0 : this.paymentMethod.hashCode());
        result = result * 31 + (this.prefillAmount == null ? 0 : this.prefillAmount.hashCode());
        result = result * 31 + (this.customFields == null ? 0 : this.customFields.hashCode());
        result = result * 31 + (this.promoCode == null ? 0 : this.promoCode.hashCode());
        result = result * 31 + (this.isAutoRenewal == null ? 0 : this.isAutoRenewal.hashCode());
        result = result * 31 + (this.paymentProfileId == null ? 0 : this.paymentProfileId.hashCode());
        result = result * 31 + (this.phoneNumber == null ? 0 : this.phoneNumber.hashCode());
        result = result * 31 + (this.rfidCardMember == null ? 0 : this.rfidCardMember.hashCode());
        return result * 31 + (this.creditCardDetails == null ? 0 : this.creditCardDetails.hashCode());
    }

    public boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof SubscriptionUpdate)) {
            return false;
        } else {
            SubscriptionUpdate other = (SubscriptionUpdate) o;
            // Intrinsics.areEqual is null-safe: two nulls are equal, and otherwise it delegates to
            // equals. For prefillAmount, that means Double.equals semantics, where NaN equals NaN
            // and 0.0 differs from -0.0.
            return this.networkId == other.networkId && Intrinsics.areEqual(this.paymentPlanId, other.paymentPlanId) && Intrinsics.areEqual(this.paymentMethod, other.paymentMethod) && Intrinsics.areEqual(this.prefillAmount, other.prefillAmount) && Intrinsics.areEqual(this.customFields, other.customFields) && Intrinsics.areEqual(this.promoCode, other.promoCode) && Intrinsics.areEqual(this.isAutoRenewal, other.isAutoRenewal) && Intrinsics.areEqual(this.paymentProfileId, other.paymentProfileId) && Intrinsics.areEqual(this.phoneNumber, other.phoneNumber) && Intrinsics.areEqual(this.rfidCardMember, other.rfidCardMember) && Intrinsics.areEqual(this.creditCardDetails, other.creditCardDetails);
        }
    }
}
