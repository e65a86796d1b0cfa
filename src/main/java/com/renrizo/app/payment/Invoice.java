/*
 * Describes a payment invoice: two integer ids, amount and tax as doubles, a required currency
 * code, optional date and redirect strings, and optional payment methods. The nested
 * PaymentMethods pairs a fast-transfer flag with a list of credit cards and is parceled inside the
 * invoice behind a 1 or 0 presence marker. equals and hashCode cover all nine constructor values,
 * comparing the doubles through Double.compare rather than ==. Each writeToParcel and its matching
 * creator must keep the same field order, because a Parcel holds only the raw values.
 */
package com.renrizo.app.payment;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrizo.app.creditcard.CreditCard;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * Represents invoice for payment
 */
public final class Invoice implements Parcelable {
  /**
   * Android finds this field by name when unparcelling an Invoice, so it must stay public, static
   * and called CREATOR.
   */
  public static final Creator<Invoice> CREATOR = new InvoiceCreator();

  public final int getId() {
    return this.id;
  }

  private final int id;

  public final int getNetworkId() {
    return this.networkId;
  }

  private final int networkId;

  public final double getAmount() {
    return this.amount;
  }

  private final double amount;

  public final double getTaxAmount() {
    return this.taxAmount;
  }

  private final double taxAmount;

  /**
   * Must be non-null; it is included in equals, hashCode, toString and the Parcel.
   */
  private final String currencyCode;

  public final String getCreatedAtDate() {
    return this.createdAtDate;
  }

  private final String createdAtDate;

  public final String getPaidAtDate() {
    return this.paidAtDate;
  }

  private final String paidAtDate;

  public final String getRedirectUrl() {
    return this.redirectUrl;
  }

  private final String redirectUrl;

  public final PaymentMethods getPaymentMethods() {
    return this.paymentMethods;
  }

  private final PaymentMethods paymentMethods;

  /**
   * Only currencyCode is checked for null; the dates, redirectUrl and paymentMethods may be null
   * and are stored as given.
   */
  public Invoice(int id, int networkId, double amount, double taxAmount, String currencyCode, String createdAtDate, String paidAtDate, String redirectUrl, PaymentMethods paymentMethods) {
    super();
    Intrinsics.checkNotNullParameter(currencyCode, "currencyCode");
    this.id = id;
    this.networkId = networkId;
    this.amount = amount;
    this.taxAmount = taxAmount;
    this.currencyCode = currencyCode;
    this.createdAtDate = createdAtDate;
    this.paidAtDate = paidAtDate;
    this.redirectUrl = redirectUrl;
    this.paymentMethods = paymentMethods;
  }

  public boolean equals(Object o) {
    if (this != o) {
      if (o instanceof Invoice) {
        Invoice other = (Invoice)o;
        // Double.compare makes NaN equal to NaN and keeps 0.0 and -0.0 apart, which matches the
        // doubleToLongBits hashing below.
        if (this.id == other.id && this.networkId == other.networkId && Double.compare(this.amount, other.amount) == 0 && Double.compare(this.taxAmount, other.taxAmount) == 0 && Intrinsics.areEqual(this.currencyCode, other.currencyCode) && Intrinsics.areEqual(this.createdAtDate, other.createdAtDate) && Intrinsics.areEqual(this.paidAtDate, other.paidAtDate) && Intrinsics.areEqual(this.redirectUrl, other.redirectUrl) && Intrinsics.areEqual(this.paymentMethods, other.paymentMethods)) {
          return true;
        }

        return false;
      }

      return false;
    }

    return true;
  }

  public int hashCode() {
    int base = this.id * 31 + this.networkId;
    // Folds each double's 64 bits into an int by XOR of the high and low halves; for amount 1.0
    // the bits are 0x3FF0000000000000, so the contribution is 0x3FF00000, or 1072693248.
    long bits = Double.doubleToLongBits(this.amount);
    int result = (base * 31 + (int)(bits ^ bits >>> 32)) * 31;
    bits = Double.doubleToLongBits(this.taxAmount);
    result = result + (int)(bits ^ bits >>> 32);
    String text = this.currencyCode;
    result = (result * 31 + (text != null ? text.hashCode() : 0)) * 31;
    text = this.createdAtDate;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.paidAtDate;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.redirectUrl;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    PaymentMethods methods = this.paymentMethods;
    result += methods != null ? methods.hashCode() : 0;
    return result;
  }

  @Override
  public String toString() {
    return "Invoice(id=" + this.id + ", networkId=" + this.networkId + ", amount=" + this.amount + ", taxAmount=" + this.taxAmount + ", currencyCode=" + this.currencyCode + ", createdAtDate=" + this.createdAtDate + ", paidAtDate=" + this.paidAtDate + ", redirectUrl=" + this.redirectUrl + ", availablePaymentMethods=" + this.paymentMethods + ")";
  }

  public int describeContents() {
    return 0;
  }

  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");

    parcel.writeInt(this.id);
    parcel.writeInt(this.networkId);
    parcel.writeDouble(this.amount);
    parcel.writeDouble(this.taxAmount);
    parcel.writeString(this.currencyCode);
    parcel.writeString(this.createdAtDate);
    parcel.writeString(this.paidAtDate);
    parcel.writeString(this.redirectUrl);
    // 1 marks that payment methods follow and 0 that they are null; InvoiceCreator reads this
    // marker last.
    Parcelable paymentMethods = this.paymentMethods;
    if (paymentMethods != null) {
      parcel.writeInt(1);
      paymentMethods.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    }

  }

  /**
   * A fast-transfer flag plus a non-null list of credit cards, stored as given; equality and
   * hashing use both.
   */
  public static final class PaymentMethods implements Parcelable {
    public final boolean isFastTransfer() {
      return this.fastTransfer;
    }

    private final boolean fastTransfer;

    public final List<CreditCard> getCreditCards() {
      return this.creditCards;
    }

    private final List<CreditCard> creditCards;
    public static final Creator<PaymentMethods> CREATOR = new PaymentMethodsCreator();

    public PaymentMethods(boolean fastTransfer, List<CreditCard> creditCards) {
      super();
      Intrinsics.checkNotNullParameter(creditCards, "creditCards");
      this.fastTransfer = fastTransfer;
      this.creditCards = creditCards;
    }

    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof PaymentMethods) {
          PaymentMethods other = (PaymentMethods)o;
          if (this.fastTransfer == other.fastTransfer && Intrinsics.areEqual(this.creditCards, other.creditCards)) {
            return true;
          }

          return false;
        }

        return false;
      }

      return true;
    }

    public int hashCode() {
      boolean fastTransfer = this.fastTransfer;
      // true counts as 1, so fastTransfer true with an empty card list hashes to 1*31 + 1 = 32.
      int result = fastTransfer ? 1 : 0;
      result *= 31;
      List<CreditCard> creditCards = this.creditCards;
      int cardsHash = 0;
      if (creditCards != null) {
        cardsHash = creditCards.hashCode();
      }

      return result + cardsHash;
    }

    public String toString() {
      return "PaymentMethods(fastTransfer=" + this.fastTransfer + ", creditCards=" + this.creditCards + ")";
    }

    public int describeContents() {
      return 0;
    }

    public void writeToParcel(Parcel parcel, int flags) {
      Intrinsics.checkNotNullParameter(parcel, "parcel");
      parcel.writeInt(this.fastTransfer ? 1 : 0);
      List<CreditCard> creditCards = this.creditCards;
      // Cards are written as a count and then each card with flags 0, in list order, so the reader
      // restores the same order.
      parcel.writeInt(creditCards.size());

      for (CreditCard creditCard : creditCards) {
        creditCard.writeToParcel(parcel, 0);
      }

    }

    public static final class PaymentMethodsCreator implements Creator<PaymentMethods> {
      public PaymentMethods createFromParcel(Parcel in) {
        Intrinsics.checkNotNullParameter(in, "in");
        boolean fastTransfer = in.readInt() != 0;
        int count = in.readInt();
        ArrayList<CreditCard> creditCards = new ArrayList<>(count);

        // Reads exactly count cards through CreditCard.CREATOR; a count of 0 yields an empty list.
        for (; count != 0; --count) {
          creditCards.add(CreditCard.CREATOR.createFromParcel(in));
        }

        return new PaymentMethods(fastTransfer, creditCards);
      }

      /**
       * Parcelable.Creator requires newArray for building typed arrays; it only allocates, so
       * every slot starts null.
       */
      public PaymentMethods[] newArray(int size) {
        return new PaymentMethods[size];
      }
    }
  }

  public static final class InvoiceCreator implements Creator<Invoice> {
    public Invoice createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      // Arguments are evaluated left to right, so the reads follow writeToParcel: two ints, two
      // doubles, four strings, then the marker and the optional payment methods. A null
      // currencyCode read makes the constructor throw.
      return new Invoice(in.readInt(), in.readInt(), in.readDouble(), in.readDouble(), in.readString(), in.readString(), in.readString(), in.readString(), in.readInt() != 0 ? PaymentMethods.CREATOR.createFromParcel(in) : null);
    }

    public Invoice[] newArray(int size) {
      return new Invoice[size];
    }
  }
}
