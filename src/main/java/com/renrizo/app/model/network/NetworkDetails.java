/*
 * Holds one network's settings as a Parcelable value: identity, location, status flags, contact
 * data, roles, subscription state, custom fields, payment plan, SSO entries, timezone and gateway
 * type. The constructor rejects nulls for most reference fields and derives hasMatchingRole by
 * checking roles against StaffRoles.roles. writeToParcel and NetworkDetailsCreator share one field
 * order, with count prefixes for the two nested lists and a presence flag for the payment plan.
 * equals and hashCode cover every stored field except hasMatchingRole, which follows from roles.
 * subscriptionState is the only field that can change after construction.
 */
package com.renrizo.app.model.network;

import android.location.Location;
import android.os.Parcel;
import android.os.Parcelable;

import com.renrizo.app.common.StaffRoles;
import com.renrizo.app.model.SsoCredentials;
import com.renrizo.app.payment2.PaymentPlan;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class NetworkDetails implements Parcelable {

  public final boolean isCollectPhone() {
    return this.collectPhone;
  }
  private final String city;
  private final String contactEmail;
  private final String contactPhoneNumber;
  private final int networkId;
  private final String name;
  /**
   * Computed once in the constructor from roles. It is not parcelled, so the creator gets it back
   * by running the constructor again.
   */
  private final boolean hasMatchingRole;

  /**
   * Android finds this field by name when rebuilding a NetworkDetails from a Parcel, so it must
   * stay public, static and named CREATOR.
   */
  public static final Parcelable.Creator<NetworkDetails> CREATOR = new NetworkDetails.NetworkDetailsCreator();

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof NetworkDetails) {
        NetworkDetails details = (NetworkDetails)other;
        // Compares all twenty constructor values, with nulls equal to nulls via
        // Intrinsics.areEqual and lists compared element by element. hasMatchingRole is left out
        // because equal roles give an equal value.
        return this.networkId == details.networkId && Intrinsics.areEqual(this.name, details.name) && Intrinsics.areEqual(this.location, details.location) && this.active == details.active && this.disabled == details.disabled && Intrinsics.areEqual(this.systemMessage, details.systemMessage) && Intrinsics.areEqual(this.city, details.city) && Intrinsics.areEqual(this.iconUrl, details.iconUrl) && Intrinsics.areEqual(this.roles, details.roles) && Intrinsics.areEqual(this.subscriptionState, details.subscriptionState) && this.collectPhone == details.collectPhone && Intrinsics.areEqual(this.customFields, details.customFields) && Intrinsics.areEqual(this.contactEmail, details.contactEmail) && Intrinsics.areEqual(this.contactPhoneNumber, details.contactPhoneNumber) && Intrinsics.areEqual(this.currency, details.currency) && Intrinsics.areEqual(this.paymentPlan, details.paymentPlan) && Intrinsics.areEqual(this.ssoList, details.ssoList) && Intrinsics.areEqual(this.timezone, details.timezone) && Intrinsics.areEqual(this.gatewayType, details.gatewayType) && this.scanToUnlockSupport == details.scanToUnlockSupport;
      } else {
        return false;
      }
    } else {
      return true;
    }
  }

  @Override
  public int hashCode() {
    // Each field is added and then multiplied by 31 in constructor order, with nulls as 0 and
    // booleans as 1 or 0. Example of the first two steps: networkId 3 and name "a" (hash 97) give
    // 3*31 = 93, then (93+97)*31 = 5890.
    int result = this.networkId * 31;
    String text = this.name;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    Location location = this.location;
    result = (result + (location != null ? location.hashCode() : 0)) * 31;
    boolean flag = this.active;
    // lastTerm starts at 1 and is cleared only when scanToUnlockSupport is false, so the last
    // field is added without a further multiply.
    int lastTerm = 1;
    int term;
    if (flag) {
      term = 1;
    } else {
      term = 0;
    }

    result = (result + term) * 31;
    flag = this.disabled;
    if (flag) {
      term = 1;
    } else {
      term = 0;
    }

    result = (result + term) * 31;
    text = this.systemMessage;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.city;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.iconUrl;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    List<?> list = this.roles;
    result = (result + (list != null ? list.hashCode() : 0)) * 31;
    // An enum's hashCode is identity-based, so this term, and the whole hash, can differ between
    // process runs for equal objects.
    NetworkSubscription.SubscriptionState state = this.subscriptionState;
    result = (result + (state != null ? state.hashCode() : 0)) * 31;
    flag = this.collectPhone;
    if (flag) {
      term = 1;
    } else {
      term = 0;
    }

    result = (result + term) * 31;
    list = this.customFields;
    result = (result + (list != null ? list.hashCode() : 0)) * 31;
    text = this.contactEmail;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.contactPhoneNumber;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.currency;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    PaymentPlan plan = this.paymentPlan;
    result = (result + (plan != null ? plan.hashCode() : 0)) * 31;
    list = this.ssoList;
    result = (result + (list != null ? list.hashCode() : 0)) * 31;
    text = this.timezone;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    text = this.gatewayType;
    result = (result + (text != null ? text.hashCode() : 0)) * 31;
    flag = this.scanToUnlockSupport;
    if (!flag) {
      lastTerm = 0;
    }

    return result + lastTerm;
  }

  public final NetworkSubscription.SubscriptionState getSubscriptionState() {
    return this.subscriptionState;
  }

  /**
   * The only mutator. subscriptionState is part of equals and hashCode, so changing it on an
   * object already used as a HashMap key or HashSet element leaves it filed under its old hash.
   */
  public final void setSubscriptionState(NetworkSubscription.SubscriptionState state) {
    Intrinsics.checkNotNullParameter(state, "<set-?>");
    this.subscriptionState = state;
  }

  public final boolean hasMatchingRole() {
    return this.hasMatchingRole;
  }

  /**
   * Rejects null for twelve reference parameters, throwing an exception that names the parameter;
   * location, systemMessage and paymentPlan may be null. Lists are stored as given, not copied.
   */
  public NetworkDetails(int id, String name, Location location, boolean isActive, boolean isDisabled, String systemMessage, String city, String iconUrl, List<String> roles, NetworkSubscription.SubscriptionState subscriptionState, boolean isCollectPhone, List<CustomField> customFields, String contactEmail, String contactPhoneNumber, String currency, PaymentPlan paymentPlan, List<SsoCredentials> ssoList, String timezone, String gatewayType, boolean hasScanToUnlockSupport) {
    super();
    Intrinsics.checkNotNullParameter(name, "name");
    Intrinsics.checkNotNullParameter(city, "city");
    Intrinsics.checkNotNullParameter(iconUrl, "iconUrl");
    Intrinsics.checkNotNullParameter(roles, "roles");
    Intrinsics.checkNotNullParameter(subscriptionState, "subscriptionState");
    Intrinsics.checkNotNullParameter(customFields, "customFields");
    Intrinsics.checkNotNullParameter(contactEmail, "contactEmail");
    Intrinsics.checkNotNullParameter(contactPhoneNumber, "contactPhoneNumber");
    Intrinsics.checkNotNullParameter(currency, "currency");
    Intrinsics.checkNotNullParameter(ssoList, "ssoList");
    Intrinsics.checkNotNullParameter(timezone, "timezone");
    Intrinsics.checkNotNullParameter(gatewayType, "gatewayType");
    this.networkId = id;
    this.name = name;
    this.location = location;
    this.active = isActive;
    this.disabled = isDisabled;
    this.systemMessage = systemMessage;
    this.city = city;
    this.iconUrl = iconUrl;
    this.roles = roles;
    this.subscriptionState = subscriptionState;
    this.collectPhone = isCollectPhone;
    this.customFields = customFields;
    this.contactEmail = contactEmail;
    this.contactPhoneNumber = contactPhoneNumber;
    this.currency = currency;
    this.paymentPlan = paymentPlan;
    this.ssoList = ssoList;
    this.timezone = timezone;
    this.gatewayType = gatewayType;
    this.scanToUnlockSupport = hasScanToUnlockSupport;
    // True when at least one of the roles is a staff role.
    boolean matchingRole = false;
    // An empty roles list sets the flag to false and returns early. Every path assigns the final
    // field exactly once.
    if (roles instanceof Collection && roles.isEmpty()) {
      this.hasMatchingRole = false;
      return;
    }else {
      for(Iterator iterator = roles.iterator();iterator.hasNext();){
        Object elem = iterator.next();
        String role = (String)elem;
        // The first role found in StaffRoles.roles ends the loop with true. A list with no such
        // role ends with false, whatever its order.
        if (StaffRoles.roles.contains(role)){
          matchingRole = true;
          break;
        }else{
          matchingRole = false;
        }
      }
    }
    this.hasMatchingRole = matchingRole;
    return;
  }

  public final int getNetworkId() {
    return this.networkId;
  }

  public final String getName() {
    return this.name;
  }

  public final Location getLocation() {
    return this.location;
  }

  public final String getSystemMessage() {
    return this.systemMessage;
  }

  public final String getCity() {
    return this.city;
  }

  public final String getContactEmail() {
    return this.contactEmail;
  }

  public final String getContactPhoneNumber() {
    return this.contactPhoneNumber;
  }

  private final String iconUrl;
  private final List<String> roles;
  /**
   * Not final, unlike the other fields, because setSubscriptionState replaces it.
   */
  private NetworkSubscription.SubscriptionState subscriptionState;
  private final boolean collectPhone;

  public final String getIconUrl() {
    return this.iconUrl;
  }
  private final List<CustomField> customFields;
  private final String currency;
  private final PaymentPlan paymentPlan;
  private final List<SsoCredentials> ssoList;
  private final String timezone;
  private final String gatewayType;
  private final boolean scanToUnlockSupport;

  public final String getTimezone() {
    return this.timezone;
  }
  private final boolean active;
  private final boolean disabled;
  private final String systemMessage;
  private final Location location;

  public final List<CustomField> getCustomFields() {
    return this.customFields;
  }

  public final String getCurrency() {
    return this.currency;
  }

  public final PaymentPlan getPaymentPlan() {
    return this.paymentPlan;
  }

  public final boolean hasScanToUnlockSupport() {
    return this.scanToUnlockSupport;
  }

  @Override
  public String toString() {
    return "NetworkDetails(id=" + this.networkId + ", name=" + this.name + ", location=" + this.location + ", isActive=" + this.active + ", isDisabled=" + this.disabled + ", systemMessage=" + this.systemMessage + ", city=" + this.city + ", iconUrl=" + this.iconUrl + ", roles=" + this.roles + ", subscriptionState=" + this.subscriptionState + ", isCollectPhone=" + this.collectPhone + ", customFields=" + this.customFields + ", contactEmail=" + this.contactEmail + ", contactPhoneNumber=" + this.contactPhoneNumber + ", currency=" + this.currency + ", paymentPlan=" + this.paymentPlan + ", ssoList=" + this.ssoList + ", timezone=" + this.timezone + ", gatewayType=" + this.gatewayType + ", hasScanToUnlockSupport=" + this.scanToUnlockSupport + ")";
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeInt(this.networkId);
    parcel.writeString(this.name);
    // A null location is written as a null marker and read back as null.
    parcel.writeParcelable(this.location, flags);
    parcel.writeInt(this.active ? 1 : 0);
    parcel.writeInt(this.disabled ? 1 : 0);
    parcel.writeString(this.systemMessage);
    parcel.writeString(this.city);
    parcel.writeString(this.iconUrl);
    // writeStringList keeps order and null entries; createStringArrayList on the reading side
    // returns them in a new ArrayList.
    parcel.writeStringList(this.roles);
    // Stored as the constant's name. The reader passes that name to Enum.valueOf, which throws
    // IllegalArgumentException if no constant has it.
    parcel.writeString(this.subscriptionState.name());
    parcel.writeInt(this.collectPhone ? 1 : 0);
    // Custom fields are written as a count and then each field's own parcel form, passing flags 0
    // rather than the caller's flags.
    Collection items = this.customFields;
    parcel.writeInt(items.size());
    Iterator iterator = items.iterator();

    Object element;
    while(iterator.hasNext()) {
      element = iterator.next();
      CustomField it = (CustomField)element;
      it.writeToParcel(parcel, 0);
    }

    parcel.writeString(this.contactEmail);
    parcel.writeString(this.contactPhoneNumber);
    parcel.writeString(this.currency);
    PaymentPlan plan = this.paymentPlan;
    // 1 marks a following PaymentPlan and 0 marks none, so the reader knows whether to call
    // PaymentPlan.CREATOR.
    if (plan != null) {
      parcel.writeInt(1);
      plan.writeToParcel(parcel, 0);
    } else {
      parcel.writeInt(0);
    }

    // The SSO list uses the same count-then-items form as the custom fields.
    items = this.ssoList;
    parcel.writeInt(items.size());
    iterator = items.iterator();

    while(iterator.hasNext()) {
      element = iterator.next();
      SsoCredentials it = (SsoCredentials)element;
      it.writeToParcel(parcel, 0);
    }

    parcel.writeString(this.timezone);
    parcel.writeString(this.gatewayType);
    parcel.writeInt(this.scanToUnlockSupport ? 1 : 0);
  }

  public static final class NetworkDetailsCreator implements Parcelable.Creator<NetworkDetails> {
    @Override
    public final NetworkDetails createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      int id = in.readInt();
      // Each read must mirror writeToParcel exactly; a field read out of order shifts every later
      // value.
      String name = in.readString();
      Location location = (Location)in.readParcelable(NetworkDetails.class.getClassLoader());
      boolean isActive = in.readInt() != 0;
      boolean disable = in.readInt() != 0;
      String systemMessage = in.readString();
      String city = in.readString();
      String iconUrl = in.readString();
      List<String> roles = in.createStringArrayList();
      NetworkSubscription.SubscriptionState subscriptionState = Enum.valueOf(NetworkSubscription.SubscriptionState.class, in.readString());
      boolean isCollectPhone = in.readInt() != 0;
      int size = in.readInt();
      List<CustomField> fields = new ArrayList<>(size);
      // Reads exactly as many custom fields as the count says; each CREATOR call consumes that
      // field's bytes before the next one starts.
      for(int i = 0; i < size; ++i) {
        CustomField field = CustomField.CREATOR.createFromParcel(in);
        fields.add(field);
      }

      List<CustomField> customFields = fields;
      String contactEmail = in.readString();
      String contactPhoneNumber = in.readString();
      String currency = in.readString();
      // Reads the presence flag first, then the plan's own data only when the flag is non-zero.
      PaymentPlan paymentPlan = in.readInt() != 0 ? PaymentPlan.CREATOR.createFromParcel(in) : null;
      size = in.readInt();
      List<SsoCredentials> ssoList = new ArrayList<>(size);

      // Counts down from the read size, so a count of 0 gives an empty SSO list.
      for(; size != 0; --size) {
        SsoCredentials credentials = SsoCredentials.CREATOR.createFromParcel(in);
        ssoList.add(credentials);
      }

      String timezone = in.readString();
      String gatewayType = in.readString();
      boolean scanToUnlockSupport = in.readInt() != 0;
      // Going through the constructor reruns its null checks and recomputes hasMatchingRole from
      // the roles just read.
      return new NetworkDetails(id, name, location, isActive, disable, systemMessage, city, iconUrl, roles, subscriptionState, isCollectPhone, customFields, contactEmail, contactPhoneNumber, currency, paymentPlan, ssoList, timezone, gatewayType, scanToUnlockSupport);
    }

    @Override
    public final NetworkDetails[] newArray(int size) {
      return new NetworkDetails[size];
    }
  }
}
