/*
 * Models a subscription to a network as an immutable Parcelable. It holds ids, balance, state,
 * renewal and card flags, remaining free time, an optional CreditCard, custom string fields and
 * two URLs. The constructor derives url from the two URL arguments, preferring payment3dsUrl.
 * writeToParcel and Creator.createFromParcel share one fixed layout: the CreditCard's own layout
 * sits behind a presence flag and the map behind a size count, so a change to one side must be
 * mirrored in the other. SubscriptionState links each state to an int code that its lookup object
 * resolves.
 */
package com.renrizo.app.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import com.renrizo.app.creditcard.CreditCard;

import kotlin.jvm.internal.Intrinsics;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public final class NetworkSubscription
  implements Parcelable
{
  public static final Parcelable.Creator<NetworkSubscription> CREATOR = new Creator();
  private final double balance;
  private final CreditCard creditCard;
  /**
   * writeToParcel reads this map's size and entries directly, so parcelling needs it to be
   * non-null.
   */
  private final HashMap<String, String> customFields;
  private final boolean hasCreditCard;
  private final int freeTimeLeft;
  private final boolean isAutoRenewal;
  private final int networkId;
  private final String payment3dsUrl;
  private final String redirectUrl;
  /**
   * writeToParcel calls name() on it, so parcelling needs a non-null state.
   */
  private final SubscriptionState state;
  private final int subscriptionId;
  /**
   * Derived rather than passed in: it stays out of equals, hashCode and the parcel, and the
   * constructor rebuilds it on each read.
   */
  private final String url;

  public NetworkSubscription(int subscriptionId, int networkId, double balance, SubscriptionState state, boolean isAutoRenewal, boolean hasCreditCard, int freeTimeLeft, CreditCard creditCard, HashMap<String, String> customFields, String redirectUrl, String payment3dsUrl)
  {
    this.subscriptionId = subscriptionId;
    this.networkId = networkId;
    this.balance = balance;
    this.state = state;
    this.isAutoRenewal = isAutoRenewal;
    this.hasCreditCard = hasCreditCard;
    this.freeTimeLeft = freeTimeLeft;
    this.creditCard = creditCard;
    this.customFields = customFields;

    this.redirectUrl = redirectUrl;
    this.payment3dsUrl = payment3dsUrl;
    // The 3-D Secure payment URL takes precedence over the redirect URL.
    if (payment3dsUrl != null) {
      // Only the local parameter is reassigned, and the redirectUrl field keeps its original
      // value. With redirectUrl "a" and payment3dsUrl "b", url is "b"; with payment3dsUrl null it
      // is "a"; with both null it is null.
      redirectUrl = payment3dsUrl;
    }
    this.url = redirectUrl;
  }

  public final double getBalance()
  {
    return this.balance;
  }

  public final CreditCard getCreditCard()
  {
    return this.creditCard;
  }

  public final HashMap<String, String> getCustomFields()
  {
    return this.customFields;
  }

  public final int getSubscriptionId()
  {
    return this.subscriptionId;
  }

  @Override
  public boolean equals(Object other)
  {
    if (this != other)
    {
      if ((other instanceof NetworkSubscription))
      {
        NetworkSubscription subscription = (NetworkSubscription)other;
        // Double.compare makes NaN equal to NaN and 0.0 unequal to -0.0, which matches the
        // bit-based hash of balance below.
        if ((this.subscriptionId == subscription.subscriptionId) && (this.networkId == subscription.networkId) && (Double.compare(this.balance, subscription.balance) == 0) && (Intrinsics.areEqual(this.state, subscription.state)) && (this.isAutoRenewal == subscription.isAutoRenewal) && (this.hasCreditCard == subscription.hasCreditCard) && (this.freeTimeLeft == subscription.freeTimeLeft) && (Intrinsics.areEqual(this.creditCard, subscription.creditCard)) && (Intrinsics.areEqual(this.customFields, subscription.customFields)) && (Intrinsics.areEqual(this.redirectUrl, subscription.redirectUrl)) && (Intrinsics.areEqual(this.payment3dsUrl, subscription.payment3dsUrl))) {
          return true;
        }
      }
      return false;
    }
    return true;
  }

  public final int getFreeTimeLeft()
  {
    return this.freeTimeLeft;
  }

  public final int getNetworkId()
  {
    return this.networkId;
  }

  @Override
  public int hashCode()
  {
    int result = (this.subscriptionId * 31 + this.networkId) * 31;
    long balanceBits = Double.doubleToLongBits(this.balance);
    // Folds the 64 bits of the balance into 32 by XOR of the high and low halves, as
    // Double.hashCode does.
    result = (result + (int)(balanceBits ^ balanceBits >>> 32)) * 31;
    SubscriptionState subscriptionState = this.state;
    result = (result + (subscriptionState != null ? subscriptionState.hashCode() : 0)) * 31;
    result = (result + (this.isAutoRenewal ? 1 : 0)) * 31;
    // Two fold steps in one line: hasCreditCard as 1 or 0, then freeTimeLeft, each followed by the
    // multiply by 31.
    result = ((result + (this.hasCreditCard ? 1 : 0)) * 31 + this.freeTimeLeft) * 31;
    CreditCard card = this.creditCard;
    result = (result + (card != null ? card.hashCode() : 0)) * 31;
    HashMap<String, String> fields = this.customFields;
    result = (result + (fields != null ? fields.hashCode() : 0)) * 31;
    String str = this.redirectUrl;
    result = (result + (str != null ? str.hashCode() : 0)) * 31;
    str = this.payment3dsUrl;
    return result + (str != null ? str.hashCode() : 0);
  }

  public final String getUrl() {
    return this.url;
  }

  public final SubscriptionState getState() {
    return this.state;
  }

  public final boolean getHasCreditCard() {
    return this.hasCreditCard;
  }

  @Override
  public String toString()
  {
    return "NetworkSubscription(id=" + this.subscriptionId + ", networkId=" + this.networkId + ", balance=" + this.balance + ", state=" + this.state + ", isAutoRenewal=" + this.isAutoRenewal + ", hasCreditCard=" + this.hasCreditCard + ", freeTimeLeft=" + this.freeTimeLeft + ", creditCard=" + this.creditCard + ", customFields=" + this.customFields + ", redirectUrl=" + this.redirectUrl + ", payment3dsUrl=" + this.payment3dsUrl + ")";
  }

  public final boolean isAutoRenewal()
  {
    return this.isAutoRenewal;
  }

  @Override
  public int describeContents()
  {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags)
  {
    parcel.writeInt(this.subscriptionId);
    parcel.writeInt(this.networkId);
    parcel.writeDouble(this.balance);
    parcel.writeString(this.state.name());
    // Booleans are stored as int 1 or 0, and the reader treats any nonzero int as true.
    parcel.writeInt(this.isAutoRenewal ? 1 : 0);
    parcel.writeInt(this.hasCreditCard ? 1 : 0);
    parcel.writeInt(this.freeTimeLeft);
    CreditCard card = this.creditCard;
    // A leading 1 or 0 tells the reader whether the CreditCard's own fields follow; a null card
    // writes only the 0.
    if (card != null)
    {
      parcel.writeInt(1);
      card.writeToParcel(parcel, 0);
    }
    else
    {
      parcel.writeInt(0);
    }
    Iterator<Map.Entry<String, String>> iterator = this.customFields.entrySet().iterator();
    // The entry count goes before the pairs so the reader knows how many strings to consume; each
    // entry writes its key and then its value.
    parcel.writeInt(this.customFields.size());
    while (iterator.hasNext())
    {
      Map.Entry<String, String> entry = iterator.next();
      parcel.writeString(entry.getKey());
      parcel.writeString(entry.getValue());
    }
    parcel.writeString(this.redirectUrl);
    parcel.writeString(this.payment3dsUrl);
  }

  public static final class Creator
    implements Parcelable.Creator<NetworkSubscription>
  {
    @Override
    public final NetworkSubscription createFromParcel(Parcel in)
    {
      int subscriptionId = in.readInt();
      int networkId = in.readInt();
      double balance = in.readDouble();
      // Parcels carry state names rather than codes, and Enum.valueOf throws if the stored name is
      // not a SubscriptionState constant.
      SubscriptionState state = Enum.valueOf(SubscriptionState.class, in.readString());
      boolean isAutoRenewal = in.readInt() != 0;
      boolean hasCreditCard = false;
      if (in.readInt() != 0) {
        hasCreditCard = true;
      }
      int freeTimeLeft = in.readInt();
      CreditCard creditCard;
      if (in.readInt() != 0) {
        // CreditCard's Creator reads exactly the three values CreditCard.writeToParcel wrote,
        // leaving the stream positioned at the map count.
        creditCard = CreditCard.CREATOR.createFromParcel(in);
      } else {
        creditCard = null;
      }
      int size = in.readInt();
      // The size serves as the initial capacity; a repeated key read later would overwrite the
      // earlier value.
      HashMap<String, String> customFields = new HashMap<>(size);
      for (int index = 0; index < size; index++) {
        // The key is read before the value because Java evaluates put's arguments left to right.
        customFields.put(in.readString(), in.readString());
      }
      String redirectUrl = in.readString();
      String payment3dsUrl = in.readString();
      // The constructor recomputes url here, which is why url itself is never parcelled.
      return new NetworkSubscription(subscriptionId, networkId, balance, state, isAutoRenewal, hasCreditCard, freeTimeLeft, creditCard, customFields, redirectUrl, payment3dsUrl);
    }

    @Override
    public final NetworkSubscription[] newArray(int size) {
      return new NetworkSubscription[size];
    }
  }

  public static enum SubscriptionState
  {
    UNKNOWN(-1),
    ACTIVE(1),
    SUSPENDED(2),
    EXPIRED(3),
    PENDING(4),
    DELETED(5),
    FROZEN(6);

    /**
     * The field is named Companion while its type is StateLookup; callers reach fromValue through
     * SubscriptionState.Companion.
     */
    public static final StateLookup Companion = new StateLookup();
    private final int code;

    private SubscriptionState(int code)
    {
      this.code = code;
    }

    public final int getCode()
    {
      return this.code;
    }

    public static final class StateLookup
    {
      private StateLookup() {}

      public final SubscriptionState fromValue(int code)
      {
        for (SubscriptionState state : SubscriptionState.values()) {
          if (state.getCode() == code) {
            return state;
          }
        }
        // Codes without a matching constant map to UNKNOWN.
        return SubscriptionState.UNKNOWN;
      }
    }
  }
}
