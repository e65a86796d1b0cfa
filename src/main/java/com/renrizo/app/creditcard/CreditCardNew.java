/*
 * Carries the fields entered for a new card (network id, cardholder names, number, expiry month
 * and year, and verification code) as an immutable Parcelable value. Nothing here rejects null
 * strings, and equality and hashing treat null as a value. The parcel holds the int network id
 * followed by the six strings, in constructor order.
 */
package com.renrizo.app.creditcard;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CreditCardNew
  implements Parcelable
{
  public static final Parcelable.Creator<CreditCardNew> CREATOR = new Creator();

  private final String number;
  private final String firstName;
  private final String lastName;
  private final String month;
  private final int networkId;
  private final String year;
  private final String verificationCode;

  /**
   * The parameter order differs from the field declaration order, and createFromParcel relies on
   * this constructor order, not on the field order.
   */
  public CreditCardNew(int networkId, String firstName, String lastName, String number, String month, String year, String verificationCode) {
    this.networkId = networkId;
    this.firstName = firstName;
    this.lastName = lastName;
    this.number = number;
    this.month = month;
    this.year = year;
    this.verificationCode = verificationCode;
  }

  public final String getFirstName() {
    return this.firstName;
  }

  public final String getLastName() {
    return this.lastName;
  }

  public final String getMonth() {
    return this.month;
  }

  @Override
  public boolean equals(Object other)
  {
    if (this != other)
    {
      if ((other instanceof CreditCardNew))
      {
        CreditCardNew card = (CreditCardNew)other;
        // All seven fields must match, so one differing field, or a field that is null on only one
        // side, makes the cards unequal.
        if ((this.networkId == card.networkId) && (Intrinsics.areEqual(this.firstName, card.firstName)) && (Intrinsics.areEqual(this.lastName, card.lastName)) && (Intrinsics.areEqual(this.number, card.number)) && (Intrinsics.areEqual(this.month, card.month)) && (Intrinsics.areEqual(this.year, card.year)) && (Intrinsics.areEqual(this.verificationCode, card.verificationCode)))
        {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public final int getNetworkId() {
    return this.networkId;
  }

  public final String getNumber() {
    return this.number;
  }

  public final String getYear() {
    return this.year;
  }

  public final String getVerificationCode() {
    return this.verificationCode;
  }

  @Override
  public String toString()
  {
    return "CreditCardNew(networkId=" + this.networkId + ", firstName=" + this.firstName + ", lastName=" + this.lastName + ", number=" + this.number + ", month=" + this.month + ", year=" + this.year + ", verificationCode=" + this.verificationCode + ")";
  }

  @Override
  public int hashCode()
  {
    // Folds the fields in constructor order with the multiply-by-31 step, covering the same seven
    // fields as equals; a null adds 0, so networkId 2 with every string null gives 62*31^5 =
    // 1775007362.
    int result = this.networkId * 31;
    String value = this.firstName;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.lastName;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.number;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.month;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.year;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.verificationCode;
    return result + (value != null ? value.hashCode() : 0);
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    // Writes the int first and then the six strings in constructor order, which is exactly the
    // order createFromParcel reads them back.
    parcel.writeInt(this.networkId);
    parcel.writeString(this.firstName);
    parcel.writeString(this.lastName);
    parcel.writeString(this.number);
    parcel.writeString(this.month);
    parcel.writeString(this.year);
    parcel.writeString(this.verificationCode);
  }

  public static final class Creator
    implements Parcelable.Creator<CreditCardNew>
  {
    @Override
    public final CreditCardNew createFromParcel(Parcel in)
    {
      // Java evaluates arguments left to right, so each readString lands in the matching
      // parameter: firstName, lastName, number, month, year, verificationCode.
      return new CreditCardNew(in.readInt(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString(), in.readString());
    }

    @Override
    public final CreditCardNew[] newArray(int size) {
      return new CreditCardNew[size];
    }
  }
}
