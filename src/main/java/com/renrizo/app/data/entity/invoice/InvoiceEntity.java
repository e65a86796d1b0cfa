/*
 * Carries a Gson-read invoice with nested PaymentMethods and converts it to a domain Invoice
 * through mapToDomain. mapToDomain first converts the nested PaymentMethods, which maps its
 * credit-card entities through CreditCardMappingKt.mapToDomain, and then passes the remaining
 * fields along. approvedAt and toBePaidAt are read and take part in equality, hashing and
 * toString, but they are not passed to Invoice.
 */
package com.renrizo.app.data.entity.invoice;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.payment3.CreditCardEntity;
import com.renrizo.app.payment3.CreditCardMappingKt;
import com.renrizo.app.payment.Invoice;
import com.renrizo.app.creditcard.CreditCard;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class InvoiceEntity {
    @SerializedName("id")
    private int id;

    @SerializedName("network_id")
    private int networkId;

    /**
     * Primitive doubles, so an absent amount or tax amount leaves 0.0.
     */
    @SerializedName("amount")
    private double amount;

    @SerializedName("tax_amount")
    private double taxAmount;

    @SerializedName("currency_code")
    private String currencyCode;

    /**
     * The date fields stay as raw strings, and mapToDomain does not parse them.
     */
    @SerializedName("created_at")
    private String createdAt;

    @SerializedName("approved_at")
    private String approvedAt;

    @SerializedName("to_be_paid_at")
    private String toBePaidAt;

    @SerializedName("paid_at")
    private String paidAt;

    @SerializedName("redirect_url")
    private String redirectUrl;

    /**
     * Null when the response lacks this object; mapToDomain keeps that null.
     */
    @SerializedName("available_payment_methods")
    private InvoiceEntity.PaymentMethods availablePaymentMethods;

    public final Invoice mapToDomain() {
        InvoiceEntity.PaymentMethods methodsEntity = this.availablePaymentMethods;

        Invoice.PaymentMethods methods;
        // A null methods object maps to a null Invoice.PaymentMethods rather than an empty one, so
        // the resulting Invoice can carry null here.
        if (methodsEntity != null) {
            methods = methodsEntity.toPaymentMethods();
        } else {
            methods = null;
        }

        Invoice.PaymentMethods availablePaymentMethods = methods;
        // Arguments follow the Invoice constructor order: id, networkId, amount, taxAmount,
        // currencyCode, createdAt, paidAt, redirectUrl, then the converted methods.
        return new Invoice(id, networkId, amount, taxAmount, currencyCode, createdAt, paidAt, redirectUrl, availablePaymentMethods);
    }

    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof InvoiceEntity) {
                InvoiceEntity entity = (InvoiceEntity) other;
                // Amounts are compared with Double.compare, so NaN equals NaN and 0.0 differs from
                // -0.0, which agrees with the bit-based hashes.
                if (this.id == entity.id && this.networkId == entity.networkId && Double.compare(this.amount, entity.amount) == 0 && Double.compare(this.taxAmount, entity.taxAmount) == 0 && Intrinsics.areEqual(this.currencyCode, entity.currencyCode) && Intrinsics.areEqual(this.createdAt, entity.createdAt) && Intrinsics.areEqual(this.approvedAt, entity.approvedAt) && Intrinsics.areEqual(this.toBePaidAt, entity.toBePaidAt) && Intrinsics.areEqual(this.paidAt, entity.paidAt) && Intrinsics.areEqual(this.redirectUrl, entity.redirectUrl) && Intrinsics.areEqual(this.availablePaymentMethods, entity.availablePaymentMethods)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    public int hashCode() {
        int paymentMethodsHash = 0;
        int result = (this.id * 31 + this.networkId) * 31;
        long bits = Double.doubleToLongBits(this.amount);
        // XOR of the high and low 32 bits, the same folding as Double.hashCode.
        int amountHash = (int)(bits ^ bits >>> 32);
        bits = Double.doubleToLongBits(this.taxAmount);
        int taxAmountHash = (int)(bits ^ bits >>> 32);
        String value = this.currencyCode;
        // This step and the next bracket their terms differently from the rest, but each field
        // still gets exactly one multiply by 31 before the next field is added.
        result = ((result + amountHash) * 31 + taxAmountHash) * 31 + (value != null ? value.hashCode() : 0);
        value = this.createdAt;
        result = (result * 31 + (value != null ? value.hashCode() : 0)) * 31;
        value = this.approvedAt;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.toBePaidAt;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.paidAt;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        value = this.redirectUrl;
        result = (result + (value != null ? value.hashCode() : 0)) * 31;
        InvoiceEntity.PaymentMethods methods = this.availablePaymentMethods;
        // A null payment-methods object contributes 0.
        if (methods != null) {
            paymentMethodsHash = methods.hashCode();
        }

        return result + paymentMethodsHash;
    }

    public String toString() {
        return "InvoiceEntity(id=" + this.id + ", networkId=" + this.networkId + ", amount=" + this.amount + ", taxAmount=" + this.taxAmount + ", currencyCode=" + this.currencyCode + ", createdAtDate=" + this.createdAt + ", approvedAtDate=" + this.approvedAt + ", toBePaidAtDate=" + this.toBePaidAt + ", paidAtDate=" + this.paidAt + ", redirectUrl=" + this.redirectUrl + ", availablePaymentMethods=" + this.availablePaymentMethods + ")";
    }

    /**
     * Holds the fast-transfer flag and the raw card entities; toPaymentMethods turns them into the
     * domain Invoice.PaymentMethods.
     */
    public static final class PaymentMethods {
        @SerializedName("fast_transfer")
        private boolean fastTransfer;

        @SerializedName("credit_cards")
        private List<CreditCardEntity> creditCards;

        public final Invoice.PaymentMethods toPaymentMethods() {
            boolean fastTransfer = this.fastTransfer;
            List<CreditCardEntity> cardEntities = this.creditCards;
            // Cards are mapped only when the list is present, and a null list or null result
            // becomes an empty list. For example, an absent credit_cards key gives
            // PaymentMethods(fastTransfer, []).
            List<CreditCard> cards = cardEntities != null ? CreditCardMappingKt.mapToDomain(cardEntities) : null;
            if (cards == null) {
                cards = CollectionsKt.emptyList();
            }

            return new Invoice.PaymentMethods(fastTransfer, cards);
        }

        public boolean equals(Object other) {
            if (this != other) {
                if (other instanceof InvoiceEntity.PaymentMethods) {
                    InvoiceEntity.PaymentMethods entity = (InvoiceEntity.PaymentMethods) other;
                    // The card lists are compared with List.equals, which compares element by
                    // element through CreditCardEntity.equals.
                    if (this.fastTransfer == entity.fastTransfer && Intrinsics.areEqual(this.creditCards, entity.creditCards)) {
                        return true;
                    }
                }

                return false;
            } else {
                return true;
            }
        }

        public int hashCode() {
            // Example: fastTransfer true with a null card list hashes to 1*31 + 0 = 31.
            int fastTransferHash = this.fastTransfer ? 1 : 0;
            if (fastTransferHash != 0) {
                fastTransferHash = 1;
            }

            List<CreditCardEntity> cards = this.creditCards;
            return fastTransferHash * 31 + (cards != null ? cards.hashCode() : 0);
        }

        public String toString() {
            return "PaymentMethods(fastTransfer=" + this.fastTransfer + ", creditCards=" + this.creditCards + ")";
        }
    }
}
