/*
 * Sign-up request body that Gson turns into JSON. It is built either from a SubscriptionSignUp
 * domain object or through three Companion factories, each of which fills one credential. Every
 * path ends in the eighteen-argument constructor, which rejects null names, email, pin code and
 * phone number but accepts null for every other reference field. Missing strings are replaced
 * before that check: an empty string for names, email and pin, and "+1" for the phone number. The
 * network id is transient, so it stays out of the JSON, but equality, hashing and toString still
 * use it.
 */
package com.renrizo.app.payment4;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.payment3.PaymentType;
import com.renrizo.app.creditcard.CreditCardNew;
import com.renrizo.app.model.data.subscription.SubscriptionSignUp;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.util.Map;

public final class SubscriptionSignUpEntity {
    /**
     * Holds the factory methods; it is created once, and its marker argument is not read.
     */
    public static final Companion Companion = new Companion(null);
    /**
     * Gson skips transient fields by default, so the network id does not enter the request body,
     * yet it still counts in equals and hashCode.
     */
    private final transient int networkId;
    @SerializedName("first_name")
    private final String firstName;
    @SerializedName("last_name")
    private final String lastName;
    @SerializedName("email")
    private final String email;
    @SerializedName("pin_code")
    private final String pinCode;
    @SerializedName("phone_number")
    private final String phoneNumber;
    @SerializedName("password")
    private final String password;
    @SerializedName("locale")
    private final String locale;
    @SerializedName("rfid_card_number")
    private final String rfidCardNumber;
    @SerializedName("authentication_registration_token")
    private final String ssoRegistrationToken;
    @SerializedName("payment_plan_id")
    private final int paymentPlanId;
    @SerializedName("payment_method")
    private final String paymentMethod;
    @SerializedName("subscription")
    private final PrefillAmount prefillAmount;
    /**
     * Free-form string pairs written as a JSON object under user_network_data. The constructor
     * stores the caller's map reference directly, so later changes to that map show up here.
     */
    @SerializedName("user_network_data")
    private final Map<String, String> customFields;
    @SerializedName("promo_code")
    private final String promoCode;
    /**
     * Boxed so that null, meaning unset, stays distinct from false in equals.
     */
    @SerializedName("auto_renew")
    private final Boolean autoRenew;
    @SerializedName("payment_profile")
    private final CreditCard creditCard;
    @SerializedName("payment_profile_address")
    private final CreditCardHolderData creditCardHolderData;

    /**
     * Shared base for the factories. It sets networkId 0 and empty names and pin. It leaves
     * locale, card number, token, payment method, prefill, custom fields, promo and auto-renew
     * null. Card and holder objects made of empty strings are still attached, so payment_profile
     * and payment_profile_address are present.
     */
    private SubscriptionSignUpEntity(int paymentPlanId, String email, String phoneNumber, String password) {
        this(0, "", "", email, "", phoneNumber, password, null, null, null, paymentPlanId, null, null, null, null, null, new CreditCard("", "", "", ""), new CreditCardHolderData("", ""));
    }

    public static final class Companion {
        private Companion() {
        }

        public Companion(DefaultConstructorMarker marker) {
            this();
        }

        public final SubscriptionSignUpEntity signUpWithPassword(int paymentPlanId, String password) {
            Intrinsics.checkNotNullParameter(password, "password");
            // Mask 6 sets bits 2 and 4, so the null email becomes "" and the null phone becomes
            // "+1" before the non-null checks run; the password is kept.
            return new SubscriptionSignUpEntity(paymentPlanId, null, null, password, 6, null);
        }

        public final SubscriptionSignUpEntity signUpWithEmail(int paymentPlanId, String email) {
            Intrinsics.checkNotNullParameter(email, "email");
            // Mask 12 sets bits 4 and 8: the phone becomes "+1", the password is forced to null,
            // and the given email is kept.
            return new SubscriptionSignUpEntity(paymentPlanId, email, null, null, 12, null);
        }

        public final SubscriptionSignUpEntity signUpWithPhoneNumber(int paymentPlanId, String phoneNumber) {
            Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
            // Mask 10 sets bits 2 and 8: the email becomes "", the password becomes null, and the
            // given phone number stays.
            return new SubscriptionSignUpEntity(paymentPlanId, null, phoneNumber, null, 10, null);
        }
    }

    // Each bit set in mask replaces its argument with the default: 2 email "", 4 phone number "+1", 8 password null.
    SubscriptionSignUpEntity(int paymentPlanId, String email, String phoneNumber, String password, int mask, DefaultConstructorMarker marker) {
        // The replacement has to happen here, before the full constructor's null checks; without
        // the mask bits, the null email or phone passed by the factories would throw there. The
        // marker argument is not read.
        this(paymentPlanId, (mask & 2) != 0 ? "" : email, (mask & 4) != 0 ? "+1" : phoneNumber, (mask & 8) != 0 ? null : password);
    }


    /**
     * Only firstName, lastName, email, pinCode and phoneNumber are checked for null; all other
     * references, including password, creditCard and the map, may be null and are stored as given.
     */
    public SubscriptionSignUpEntity(int networkId, 
                                    String firstName, 
                                    String lastName, 
                                    String email, 
                                    String pinCode, 
                                    String phoneNumber, 
                                    String password, 
                                    String locale, 
                                    String rfidCardNumber, 
                                    String ssoRegistrationToken, 
                                    int paymentPlanId,
                                    String paymentMethod, 
                                    PrefillAmount prefillAmount, 
                                    Map<String, String> customFields, 
                                    String promoCode, 
                                    Boolean autoRenew, 
                                    CreditCard creditCard, 
                                    CreditCardHolderData creditCardHolderData) {
        
        Intrinsics.checkNotNullParameter(firstName, "firstName");
        Intrinsics.checkNotNullParameter(lastName, "lastName");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(pinCode, "pinCode");
        Intrinsics.checkNotNullParameter(phoneNumber, "phoneNumber");
        this.networkId = networkId;
        this.firstName = firstName;
        this.lastName = lastName;
        this.email = email;
        this.pinCode = pinCode;
        this.phoneNumber = phoneNumber;
        this.password = password;
        this.locale = locale;
        this.rfidCardNumber = rfidCardNumber;
        this.ssoRegistrationToken = ssoRegistrationToken;
        this.paymentPlanId = paymentPlanId;
        this.paymentMethod = paymentMethod;
        this.prefillAmount = prefillAmount;
        this.customFields = customFields;
        this.promoCode = promoCode;
        this.autoRenew = autoRenew;
        this.creditCard = creditCard;
        this.creditCardHolderData = creditCardHolderData;
    }
    
    /**
     * Maps a domain sign-up. Null names, email and pin become "", and a null phone becomes "+1".
     * The payment method becomes its API name, the promo code its text and the prefill number a
     * PrefillAmount. The card details become the two card objects, and when the details are absent
     * both are null.
     */
    public SubscriptionSignUpEntity(SubscriptionSignUp subscriptionSignUp) {
        this(requireSubscriptionSignUp(subscriptionSignUp).getNetworkId(),
                orDefault(subscriptionSignUp.getFirstName(), ""),
                orDefault(subscriptionSignUp.getLastName(), ""),
                orDefault(subscriptionSignUp.getEmail(), ""),
                orDefault(subscriptionSignUp.getPinCode(), ""),
                orDefault(subscriptionSignUp.getPhoneNumber(), "+1"),
                subscriptionSignUp.getPassword(),
                subscriptionSignUp.getLanguage(),
                subscriptionSignUp.getRfidCardMember(),
                subscriptionSignUp.getSsoRegistrationToken(),
                subscriptionSignUp.getPaymentPlanId(),
                PaymentType.PaymentMethodMapper.fromDomain(subscriptionSignUp.getPaymentMethod()).getApiName(),
                toPrefillAmount(subscriptionSignUp.getPrefillAmount()),
                subscriptionSignUp.getCustomFields(),
                subscriptionSignUp.getPromoCode() != null ? subscriptionSignUp.getPromoCode().getCode() : null,
                subscriptionSignUp.isAutoRenewal(),
                toCreditCard(subscriptionSignUp.getCreditCardDetails()),
                toCreditCardHolderData(subscriptionSignUp.getCreditCardDetails()));
    }

    /**
     * Checks the domain object inside the this(...) argument list, where no statement may come
     * before the delegation; the remaining getters run after it, left to right.
     */
    private static SubscriptionSignUp requireSubscriptionSignUp(SubscriptionSignUp subscriptionSignUp) {
        Intrinsics.checkNotNullParameter(subscriptionSignUp, "subscriptionSignUp");
        return subscriptionSignUp;
    }

    /**
     * Only null is replaced; any non-null value, blank or not, is kept as is.
     */
    private static String orDefault(String value, String fallback) {
        return value == null ? fallback : value;
    }

    /**
     * Accepts any Number and converts it with doubleValue, so an Integer 20 becomes 20.0; null
     * gives no subscription object at all.
     */
    private static PrefillAmount toPrefillAmount(Number prefillAmount) {
        return prefillAmount != null ? new PrefillAmount(prefillAmount.doubleValue()) : null;
    }

    /**
     * Copies number, month, year and verification code one to one; the CreditCard constructor
     * throws if any of them is null.
     */
    private static CreditCard toCreditCard(CreditCardNew profileCardResponse) {
        if (profileCardResponse != null) {
            return new CreditCard(profileCardResponse.getNumber(), profileCardResponse.getMonth(), profileCardResponse.getYear(), profileCardResponse.getVerificationCode());
        }
        return null;
    }

    /**
     * Builds the holder name from the same card details; a null first or last name throws in
     * CreditCardHolderData.
     */
    private static CreditCardHolderData toCreditCardHolderData(CreditCardNew profileCardResponse) {
        if (profileCardResponse != null) {
            return new CreditCardHolderData(profileCardResponse.getFirstName(), profileCardResponse.getLastName());
        }
        return null;
    }


    public final int getNetworkId() {
        return this.networkId;
    }

    public final String getPassword() {
        return this.password;
    }

    public final String getEmail() {
        return this.email;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this != obj) {
            if (!(obj instanceof SubscriptionSignUpEntity)) {
                return false;
            }
            SubscriptionSignUpEntity subscriptionSignUpEntity = (SubscriptionSignUpEntity) obj;
            // Compares all eighteen fields, including the transient networkId, with the nested
            // card objects, PrefillAmount and the map compared by their own equals.
            if (this.networkId != subscriptionSignUpEntity.networkId
                    || !Intrinsics.areEqual(this.firstName, subscriptionSignUpEntity.firstName)
                    || !Intrinsics.areEqual(this.lastName, subscriptionSignUpEntity.lastName)
                    || !Intrinsics.areEqual(this.email, subscriptionSignUpEntity.email)
                    || !Intrinsics.areEqual(this.pinCode, subscriptionSignUpEntity.pinCode)
                    || !Intrinsics.areEqual(this.phoneNumber, subscriptionSignUpEntity.phoneNumber)
                    || !Intrinsics.areEqual(this.password, subscriptionSignUpEntity.password)
                    || !Intrinsics.areEqual(this.locale, subscriptionSignUpEntity.locale)
                    || !Intrinsics.areEqual(this.rfidCardNumber, subscriptionSignUpEntity.rfidCardNumber)
                    || !Intrinsics.areEqual(this.ssoRegistrationToken, subscriptionSignUpEntity.ssoRegistrationToken)
                    || this.paymentPlanId != subscriptionSignUpEntity.paymentPlanId
                    || !Intrinsics.areEqual(this.paymentMethod, subscriptionSignUpEntity.paymentMethod)
                    || !Intrinsics.areEqual(this.prefillAmount, subscriptionSignUpEntity.prefillAmount)
                    || !Intrinsics.areEqual(this.customFields, subscriptionSignUpEntity.customFields)
                    || !Intrinsics.areEqual(this.promoCode, subscriptionSignUpEntity.promoCode)
                    || !Intrinsics.areEqual(this.autoRenew, subscriptionSignUpEntity.autoRenew)
                    || !Intrinsics.areEqual(this.creditCard, subscriptionSignUpEntity.creditCard)
                    || !Intrinsics.areEqual(this.creditCardHolderData, subscriptionSignUpEntity.creditCardHolderData)) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // A 31-multiplier chain over all fields in declaration order, with null counting as 0; the
        // int fields networkId and paymentPlanId are added as plain values.
        int result = this.networkId * 31;
        result = (result + (this.firstName != null ? this.firstName.hashCode() : 0)) * 31;
        result = (result + (this.lastName != null ? this.lastName.hashCode() : 0)) * 31;
        result = (result + (this.email != null ? this.email.hashCode() : 0)) * 31;
        result = (result + (this.pinCode != null ? this.pinCode.hashCode() : 0)) * 31;
        result = (result + (this.phoneNumber != null ? this.phoneNumber.hashCode() : 0)) * 31;
        result = (result + (this.password != null ? this.password.hashCode() : 0)) * 31;
        result = (result + (this.locale != null ? this.locale.hashCode() : 0)) * 31;
        result = (result + (this.rfidCardNumber != null ? this.rfidCardNumber.hashCode() : 0)) * 31;
        // Two steps on one line: the token hash is folded in and multiplied, then paymentPlanId is
        // added and the sum multiplied again, which matches two separate chain steps.
        result = ((result + (this.ssoRegistrationToken != null ? this.ssoRegistrationToken.hashCode() : 0)) * 31 + this.paymentPlanId) * 31;
        result = (result + (this.paymentMethod != null ? this.paymentMethod.hashCode() : 0)) * 31;
        result = (result + (this.prefillAmount != null ? this.prefillAmount.hashCode() : 0)) * 31;
        result = (result + (this.customFields != null ? this.customFields.hashCode() : 0)) * 31;
        result = (result + (this.promoCode != null ? this.promoCode.hashCode() : 0)) * 31;
        result = (result + (this.autoRenew != null ? this.autoRenew.hashCode() : 0)) * 31;
        result = (result + (this.creditCard != null ? this.creditCard.hashCode() : 0)) * 31;
        return result + (this.creditCardHolderData != null ? this.creditCardHolderData.hashCode() : 0);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("SubscriptionSignUpEntity(networkId=");
        stringBuilder.append(this.networkId);
        stringBuilder.append(", firstName=");
        stringBuilder.append(this.firstName);
        stringBuilder.append(", lastName=");
        stringBuilder.append(this.lastName);
        stringBuilder.append(", email=");
        stringBuilder.append(this.email);
        stringBuilder.append(", pinCode=");
        stringBuilder.append(this.pinCode);
        stringBuilder.append(", phoneNumber=");
        stringBuilder.append(this.phoneNumber);
        stringBuilder.append(", password=");
        stringBuilder.append(this.password);
        stringBuilder.append(", locale=");
        stringBuilder.append(this.locale);
        stringBuilder.append(", rfidCardMember=");
        stringBuilder.append(this.rfidCardNumber);
        stringBuilder.append(", ssoRegistrationToken=");
        stringBuilder.append(this.ssoRegistrationToken);
        stringBuilder.append(", paymentPlanId=");
        stringBuilder.append(this.paymentPlanId);
        stringBuilder.append(", paymentMethod=");
        stringBuilder.append(this.paymentMethod);
        stringBuilder.append(", prefillAmount=");
        stringBuilder.append(this.prefillAmount);
        stringBuilder.append(", customFields=");
        stringBuilder.append(this.customFields);
        stringBuilder.append(", promoCode=");
        stringBuilder.append(this.promoCode);
        stringBuilder.append(", isAutoRenewal=");
        stringBuilder.append(this.autoRenew);
        stringBuilder.append(", creditCard=");
        stringBuilder.append(this.creditCard);
        stringBuilder.append(", creditCardHolderData=");
        stringBuilder.append(this.creditCardHolderData);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
