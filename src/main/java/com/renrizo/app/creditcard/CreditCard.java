/*
 * Holds a saved payment card's id, ending digits and network type as an immutable value that
 * Android components can pass around as a Parcelable. writeToParcel and Creator.createFromParcel
 * must agree on one field order: the int id, then the ending string, then the type's constant
 * name. CardType pairs each constant with an int code, and its Companion turns a code back into a
 * constant.
 */
package com.renrizo.app.creditcard;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class CreditCard
  implements Parcelable
{
  /**
   * Android locates the Parcelable factory through this public static field named CREATOR.
   */
  public static final Parcelable.Creator<CreditCard> CREATOR = new Creator();

  private final int cardId;

  private final String endingNumber;

  private final CardType type;

  public CreditCard(int cardId, String endingNumber, CardType type)
  {
    this.cardId = cardId;
    this.endingNumber = endingNumber;
    this.type = type;
  }

  public final String getEndingNumber() {
    return this.endingNumber;
  }

  public final CardType getType() {
    return this.type;
  }

  public final int getCardId() {
    return this.cardId;
  }

  @Override
  public boolean equals(Object other)
  {
    if (this != other)
    {
      if ((other instanceof CreditCard))
      {
        CreditCard card = (CreditCard)other;
        // Intrinsics.areEqual treats two nulls as equal, so cards with null endingNumber or type
        // still compare by value.
        if ((this.cardId == card.cardId) && (Intrinsics.areEqual(this.endingNumber, card.endingNumber)) && (Intrinsics.areEqual(this.type, card.type))) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  @Override
  public int hashCode()
  {
    // Uses the same three fields as equals, so equal cards hash alike; for id 5 with null number
    // and type, 5*31=155, then 155*31=4805, plus 0 gives 4805.
    int result = this.cardId * 31;
    String number = this.endingNumber;
    result = (result + (number != null ? number.hashCode() : 0)) * 31;
    CardType cardType = this.type;
    return result + (cardType != null ? cardType.hashCode() : 0);
  }

  @Override
  public String toString()
  {
    return "CreditCard(id=" + this.cardId + ", endingNumber=" + this.endingNumber + ", type=" + this.type + ")";
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeInt(this.cardId);
    parcel.writeString(this.endingNumber);
    // The type is stored by its constant name rather than its int code, so the reader depends on
    // the names staying the same.
    parcel.writeString(this.type.name());
  }

  public static final class Creator
    implements Parcelable.Creator<CreditCard>
  {
    @Override
    public final CreditCard createFromParcel(Parcel in)
    {
      int cardId = in.readInt();
      String endingNumber = in.readString();
      // Enum.valueOf throws IllegalArgumentException for a name that matches no CardType constant;
      // it does not fall back to UNKNOWN.
      CardType type = Enum.valueOf(CardType.class, in.readString());
      return new CreditCard(cardId, endingNumber, type);
    }

    @Override
    public final CreditCard[] newArray(int size) {
      return new CreditCard[size];
    }
  }

  public static enum CardType
  {
    UNKNOWN(-1),
    VISA(1),
    MASTERCARD(2),
    AMERICAN_EXPRESS(3),
    DISCOVER(4),
    JCB(5),
    DINERS_CLUB(6);

    public static final Companion Companion = new Companion();
    private final int code;

    private CardType(int code)
    {
      this.code = code;
    }

    public final int getCode()
    {
      return this.code;
    }

    public static final class Companion
    {
      private Companion() {}

      public final CardType fromValue(int code)
      {
        // Scans values() in declaration order; a code of -1 resolves to UNKNOWN through this loop
        // itself.
        for (CardType cardType : CardType.values()) {
          if (cardType.getCode() == code) {
            return cardType;
          }
        }
        // Codes without a matching constant map to UNKNOWN.
        return CardType.UNKNOWN;
      }
    }
  }
}
