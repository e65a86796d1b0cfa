/*
 * Collects everything a subscription sign-up submits into one immutable value that can move
 * through an Android Parcel: network, personal details, credentials, payment plan and method, an
 * optional prefill amount, custom fields, promo code, auto-renewal choice and new card details. A
 * second constructor assembles it from a TripDetails. The ssoRegistered flag is computed in the
 * main constructor and never parceled, so unparceling recomputes it from the token. writeToParcel
 * and the creator share a long fixed field order, with presence flags for the nullable non-string
 * values, so any field change must be made in both places.
 */
package com.renrizo.app.model.data.subscription;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrizo.app.creditcard.CreditCardNew;
import com.renrizo.app.creditcard.PaymentType;
import com.renrizo.app.model.PromoCode;
import com.renrizo.app.model.TripDetails;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Map;

public final class SubscriptionSignUp implements Parcelable {
    private final int networkId;

    private final String firstName;

    private final String lastName;

    private final String email;

    private final String pinCode;

    private final String password;

    private final String language;

    private final String ssoRegistrationToken;

    private final String phoneNumber;

    private final String rfidCardMember;

    private final int paymentPlanId;

    private final PaymentType paymentMethod;

    private final Double prefillAmount;

    private final HashMap<String, String> customFields;

    private final PromoCode promoCode;

    private final Boolean isAutoRenewal;

    private final CreditCardNew creditCardDetails;

    /**
     * True only when ssoRegistrationToken is non-null and non-empty. It is left out of equals,
     * hashCode, toString and the parcel, because it always follows from the token, which they do
     * include.
     */
    private final boolean ssoRegistered;

    public SubscriptionSignUp(
            int networkId,
            String firstName,
            String lastName,
            String email,
            String pinCode,
            String password,
            String language,
            String ssoRegistrationToken,
            String phoneNumber,
            String rfidCardMember,
            int paymentPlan,
            PaymentType paymentMethod,
            Double prefillAmount,
            HashMap<String, String> customFields,
            PromoCode promoCode,
            Boolean isAutoRenewal,
            CreditCardNew creditCardDetails
    ) {
        this.networkId = networkId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.pinCode = pinCode;
        this.password = password;
        this.language = language;
        this.ssoRegistrationToken = ssoRegistrationToken;
        this.phoneNumber = phoneNumber;
        this.rfidCardMember = rfidCardMember;
        this.paymentPlanId = paymentPlan;
        this.paymentMethod = paymentMethod;
        this.prefillAmount = prefillAmount;
        this.customFields = customFields;
        this.promoCode = promoCode;
        this.isAutoRenewal = isAutoRenewal;
        this.creditCardDetails = creditCardDetails;
        // A null token or an empty one gives false; a token such as "abc" gives true.
        this.ssoRegistered = ssoRegistrationToken != null && ssoRegistrationToken.length() > 0;
    }

    /**
     * Feeds TripDetails getters by position into the main constructor. The network id falls back
     * to 0 when getNetwork() returns null, while getDefaultPlan2() is dereferenced without a
     * check. A CreditCardNew is built, with the same network fallback, only when getCode() is
     * non-null; otherwise the card details are null.
     */
    public SubscriptionSignUp(TripDetails subscriptionData) {
        this(
                subscriptionData.getNetwork() != null ? subscriptionData.getNetwork().getId() : 0,
                subscriptionData.getStartTime(),
                subscriptionData.getEndDate(),
                subscriptionData.getEndTime(),
                subscriptionData.getNotes(),
                subscriptionData.getDescription(),
                subscriptionData.getStartDate(),
                subscriptionData.getTag(),
                subscriptionData.getReference(),
                subscriptionData.getRegion(),
                subscriptionData.getDefaultPlan2().getPlanId(),
                subscriptionData.getSchedule(),
                subscriptionData.getPrice(),
                subscriptionData.getLabels(),
                subscriptionData.getInvoiceSummary(),
                subscriptionData.getEnabled(),
                subscriptionData.getCode() != null ? new CreditCardNew(
                        subscriptionData.getNetwork() != null ? subscriptionData.getNetwork().getId() : 0,
                        subscriptionData.getStartTime(),
                        subscriptionData.getEndDate(),
                        subscriptionData.getCode(),
                        subscriptionData.getTitle(),
                        subscriptionData.getSubtitle(),
                        subscriptionData.getName()
                ) : null
        );
    }

    public final Double getPrefillAmount() {
        return prefillAmount;
    }

    public final PromoCode getPromoCode() {
        return promoCode;
    }

    public final String getRfidCardMember() {
        return rfidCardMember;
    }

    public final String getSsoRegistrationToken() {
        return ssoRegistrationToken;
    }

    public final Boolean isAutoRenewal() {
        return isAutoRenewal;
    }

    public final boolean isSsoRegistered() {
        return ssoRegistered;
    }

    public final CreditCardNew getCreditCardDetails() {
        return creditCardDetails;
    }

    public final HashMap<String, String> getCustomFields() {
        return customFields;
    }

    public final String getEmail() {
        return email;
    }

    public final String getFirstName() {
        return firstName;
    }

    public final String getLanguage() {
        return language;
    }

    public final String getLastName() {
        return lastName;
    }

    public final int getNetworkId() {
        return networkId;
    }

    public final String getPassword() {
        return password;
    }

    public final PaymentType getPaymentMethod() {
        return paymentMethod;
    }

    public final int getPaymentPlanId() {
        return paymentPlanId;
    }

    public final String getPhoneNumber() {
        return phoneNumber;
    }

    public final String getPinCode() {
        return pinCode;
    }

    /**
     * Compares every stored field except ssoRegistered, using Intrinsics.areEqual so that nulls
     * are equal to nulls. The custom fields map is compared by its entries.
     */
    @Override
    public boolean equals(Object o) {
        if (this == o) return true;

        if (o instanceof SubscriptionSignUp) {
            SubscriptionSignUp other = (SubscriptionSignUp) o;
            return this.networkId == other.networkId &&
                    Intrinsics.areEqual(this.firstName, other.firstName) &&
                    Intrinsics.areEqual(this.lastName, other.lastName) &&
                    Intrinsics.areEqual(this.email, other.email) &&
                    Intrinsics.areEqual(this.pinCode, other.pinCode) &&
                    Intrinsics.areEqual(this.password, other.password) &&
                    Intrinsics.areEqual(this.language, other.language) &&
                    Intrinsics.areEqual(this.ssoRegistrationToken, other.ssoRegistrationToken) &&
                    Intrinsics.areEqual(this.phoneNumber, other.phoneNumber) &&
                    Intrinsics.areEqual(this.rfidCardMember, other.rfidCardMember) &&
                    this.paymentPlanId == other.paymentPlanId &&
                    Intrinsics.areEqual(this.paymentMethod, other.paymentMethod) &&
                    Intrinsics.areEqual(this.prefillAmount, other.prefillAmount) &&
                    Intrinsics.areEqual(this.customFields, other.customFields) &&
                    Intrinsics.areEqual(this.promoCode, other.promoCode) &&
                    Intrinsics.areEqual(this.isAutoRenewal, other.isAutoRenewal) &&
                    Intrinsics.areEqual(this.creditCardDetails, other.creditCardDetails);
        }

        return false;
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals, in the same order, with the 31 multiplier, and each
        // null contributes 0, so equal objects hash alike. Int overflow just wraps, which is
        // harmless for a hash.
        int result = networkId;
        result = 31 * result + (firstName != null ? firstName.hashCode() : 0);
        result = 31 * result + (lastName != null ? lastName.hashCode() : 0);
        result = 31 * result + (email != null ? email.hashCode() : 0);
        result = 31 * result + (pinCode != null ? pinCode.hashCode() : 0);
        result = 31 * result + (password != null ? password.hashCode() : 0);
        result = 31 * result + (language != null ? language.hashCode() : 0);
        result = 31 * result + (ssoRegistrationToken != null ? ssoRegistrationToken.hashCode() : 0);
        result = 31 * result + (phoneNumber != null ? phoneNumber.hashCode() : 0);
        result = 31 * result + (rfidCardMember != null ? rfidCardMember.hashCode() : 0);
        result = 31 * result + paymentPlanId;
        result = 31 * result + (paymentMethod != null ? paymentMethod.hashCode() : 0);
        result = 31 * result + (prefillAmount != null ? prefillAmount.hashCode() : 0);
        result = 31 * result + (customFields != null ? customFields.hashCode() : 0);
        result = 31 * result + (promoCode != null ? promoCode.hashCode() : 0);
        result = 31 * result + (isAutoRenewal != null ? isAutoRenewal.hashCode() : 0);
        result = 31 * result + (creditCardDetails != null ? creditCardDetails.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        return "SubscriptionSignUp(" +
                "networkId=" + networkId +
                ", firstName=" + firstName +
                ", lastName=" + lastName +
                ", email=" + email +
                ", pinCode=" + pinCode +
                ", password=" + password +
                ", language=" + language +
                ", ssoRegistrationToken=" + ssoRegistrationToken +
                ", phoneNumber=" + phoneNumber +
                ", rfidCardMember=" + rfidCardMember +
                ", paymentPlanId=" + paymentPlanId +
                ", paymentMethod=" + paymentMethod +
                ", prefillAmount=" + prefillAmount +
                ", customFields=" + customFields +
                ", promoCode=" + promoCode +
                ", isAutoRenewal=" + isAutoRenewal +
                ", creditCardDetails=" + creditCardDetails +
                ")";
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        // Strings are written as-is because writeString accepts null. Each nullable non-string
        // field that follows gets a leading int of 1 or 0 so the reader knows whether a value
        // comes next.
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(networkId);
        parcel.writeString(firstName);
        parcel.writeString(lastName);
        parcel.writeString(email);
        parcel.writeString(pinCode);
        parcel.writeString(password);
        parcel.writeString(language);
        parcel.writeString(ssoRegistrationToken);
        parcel.writeString(phoneNumber);
        parcel.writeString(rfidCardMember);
        parcel.writeInt(paymentPlanId);
        PaymentType paymentMethod = this.paymentMethod;
        if (paymentMethod != null) {
            parcel.writeInt(1);
            parcel.writeString(paymentMethod.name());
        } else {
            parcel.writeInt(0);
        }
        // For example, a prefill of 12.5 writes int 1 then the double 12.5, while null writes a
        // single 0.
        Double prefillAmount = this.prefillAmount;
        if (prefillAmount != null) {
            parcel.writeInt(1);
            parcel.writeDouble(prefillAmount);
        } else {
            parcel.writeInt(0);
        }
        // The map layout is the flag, the entry count, then alternating key and value strings. A
        // map with two entries writes 1, 2, k1, v1, k2, v2, with the entries in HashMap iteration
        // order.
        HashMap<String, String> tmpCustomFields = customFields;
        if (tmpCustomFields != null) {
            parcel.writeInt(1);
            parcel.writeInt(tmpCustomFields.size());
            for (Map.Entry<String, String> _entry : tmpCustomFields.entrySet()) {
                parcel.writeString(_entry.getKey());
                parcel.writeString(_entry.getValue());
            }
        } else {
            parcel.writeInt(0);
        }
        // Serialization handles a null promo code by itself, so no flag is written.
        parcel.writeSerializable(promoCode);
        // Auto-renewal takes two ints when present (1, then 1 or 0) and a single 0 when absent,
        // which keeps true, false and null distinct.
        Boolean isAutoRenewal = this.isAutoRenewal;
        if (isAutoRenewal != null) {
            parcel.writeInt(1);
            parcel.writeInt(isAutoRenewal ? 1 : 0);
        } else {
            parcel.writeInt(0);
        }

        // The card details are written inline through their own writeToParcel after a presence
        // flag, without a class name, so the reader must call CreditCardNew.CREATOR directly.
        CreditCardNew creditCardDetails = this.creditCardDetails;
        if (creditCardDetails != null) {
            parcel.writeInt(1);
            creditCardDetails.writeToParcel(parcel, 0);
        } else {
            parcel.writeInt(0);
        }
    }

    public static final class SubscriptionSignUpCreator implements Parcelable.Creator<SubscriptionSignUp> {
        @Override
        public final SubscriptionSignUp createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Each read mirrors one write above, in the same order. Reading into locals first
            // makes that order explicit instead of leaving it to argument evaluation inside the
            // constructor call.
            final int networkId = in.readInt();
            final String firstName = in.readString();
            final String lastName = in.readString();
            final String email = in.readString();
            final String pinCode = in.readString();
            final String password = in.readString();
            final String language = in.readString();
            final String ssoRegistrationToken = in.readString();
            final String phoneNumber = in.readString();
            final String rfidCardMember = in.readString();
            final int paymentPlan = in.readInt();
            // The name is read only when the flag is non-zero, so a null method consumes one int
            // and a set method consumes the int plus the name.
            final PaymentType paymentMethod = in.readInt() != 0
                    ? PaymentType.valueOf(in.readString())
                    : null;
            final Double prefillAmount = in.readInt() != 0
                    ? Double.valueOf(in.readDouble())
                    : null;
            HashMap<String, String> customFields = null;
            if (in.readInt() != 0) {
                int size = in.readInt();
                // The map is presized from the stored count and filled with that many pairs. The
                // loop counts down to zero, so a stored count of 0 yields an empty map rather than
                // null.
                customFields = new HashMap<>(size);
                while (size != 0) {
                    // Java evaluates arguments left to right, so the key string is read before the
                    // value, matching the writer.
                    customFields.put(in.readString(), in.readString());
                    size--;
                }
            }
            final PromoCode promoCode = (PromoCode) in.readSerializable();
            final Boolean isAutoRenewal = in.readInt() != 0
                    ? Boolean.valueOf(in.readInt() != 0)
                    : null;
            final CreditCardNew creditCardDetails = in.readInt() != 0
                    ? CreditCardNew.CREATOR.createFromParcel(in)
                    : null;
            // Building through the main constructor recomputes ssoRegistered from the restored
            // token.
            return new SubscriptionSignUp(
                    networkId,
                    firstName,
                    lastName,
                    email,
                    pinCode,
                    password,
                    language,
                    ssoRegistrationToken,
                    phoneNumber,
                    rfidCardMember,
                    paymentPlan,
                    paymentMethod,
                    prefillAmount,
                    customFields,
                    promoCode,
                    isAutoRenewal,
                    creditCardDetails
            );
        }

        @Override
        public final SubscriptionSignUp[] newArray(int size) {
            return new SubscriptionSignUp[size];
        }
    }

    /**
     * Android looks up this public static field by name to unparcel this class.
     */
    public static final Creator<SubscriptionSignUp> CREATOR = new SubscriptionSignUpCreator();

}
