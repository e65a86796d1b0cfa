package com.renrizo.app.model.subscription;

import android.location.Location;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.data.entity.SsoEntity;
import com.renrizo.app.paymentplan.data.PaymentPlanEntity;
import com.renrizo.app.model.network.CustomField;
import com.renrizo.app.model.network.NetworkDetails;
import com.renrizo.app.model.network.NetworkSubscription;
import com.renrizo.app.payment2.PaymentPlan;

import com.cocoahero.android.geojson.GeoJSONObject;
import com.cocoahero.android.geojson.Point;
import com.cocoahero.android.geojson.Position;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class NetworkDetailsEntity
{
    @SerializedName("id")
    private int id;

    @SerializedName("name")
    private String name;

    /**
     * Any GeoJSON geometry may arrive here; only a Point that has a position produces a center
     * location in mapToDomain.
     */
    @SerializedName("center")
    private GeoJSONObject centerPoint;

    @SerializedName("active")
    private boolean active;

    @SerializedName("disabled")
    private boolean disabled;

    /**
     * Passed to NetworkDetails as it is, null included, unlike name and city, which default to
     * empty text.
     */
    @SerializedName("system_message")
    private String systemMessage;

    @SerializedName("city")
    private String city;

    @SerializedName("icon")
    private String iconUrl;

    @SerializedName("roles")
    private List<String> roles;

    /**
     * Boxed so that a missing count stays null instead of becoming 0; it takes part in equals,
     * hashCode and toString.
     */
    @SerializedName("total_rides")
    private Integer totalRides;

    /**
     * Raw state text. getSubscriptionState returns it unconverted, while mapToDomain turns it into
     * a SubscriptionState.
     */
    @SerializedName("subscription_state")
    private String subscriptionState;

    @SerializedName("collect_phone_from_users")
    private boolean collectPhone;

    @SerializedName("custom_fields")
    private List<NetworkCustomFieldEntity> customFields;

    @SerializedName("booking_time")
    private Integer bookingTime;

    @SerializedName("contact_email")
    private String contactEmail;

    @SerializedName("contact_phone_number")
    private String contactPhoneNumber;

    @SerializedName("currency")
    private String currency;

    @SerializedName("default_units_of_measurement")
    private String defaultUnitsOfMeasurement;

    @SerializedName("free_minutes_left")
    private Integer freeMinutesLeft;

    /**
     * Optional; a missing plan becomes a null PaymentPlan in the domain object.
     */
    @SerializedName("payment_plan")
    private PaymentPlanEntity paymentPlan;

    @SerializedName("sso")
    private List<SsoEntity> ssoList;

    @SerializedName("timezone_name")
    private String timezone;

    @SerializedName("gateway_type")
    private String gatewayType;

    /**
     * Like the other primitive flags, this stays false when the key is missing, because Gson
     * leaves absent fields at their default.
     */
    @SerializedName("supports_scan_to_unlock")
    private boolean supportsScanToUnlock;

    public final int getId()
    {
        return id;
    }

    public final String getSubscriptionState()
    {
        return subscriptionState;
    }

    public final NetworkDetails mapToDomain()
    {
        int i = id;
        String str1 = name;
        // A missing name becomes empty text, so NetworkDetails always gets a non-null name.
        if (str1 == null) {
            str1 = "";
        }
        // Only a point geometry yields a center location
        GeoJSONObject localObject1 = centerPoint;
        Point localPoint = localObject1 instanceof Point ? (Point)localObject1 : null;
        Position localPosition;
        Location location;
        // A Point without a position gives a null location, the same as a missing or non-point
        // geometry; otherwise toLocation builds the Location from the position.
        if (localPoint != null && (localPosition = localPoint.getPosition()) != null) {
            location = localPosition.toLocation();
        } else {
            location = null;
        }
        boolean bool1 = active;
        boolean bool = disabled;
        String str3 = systemMessage;
        String str4 = city;
        if (str4 == null) {
            str4 = "";
        }
        String str5 = iconUrl;
        if (str5 == null) {
            str5 = "";
        }
        List<String> localList = roles;
        // A missing roles list becomes empty, so callers can iterate it without a null check.
        if (localList == null) {
            localList = CollectionsKt.emptyList();
        }
        // subscriptionState is passed unchecked; handling null is left to fromCode.
        NetworkSubscription.SubscriptionState localObject2 = NetworkSubscriptionEntity.NetworkSubscriptionState.Companion.fromCode(subscriptionState);
        boolean bool2 = collectPhone;
        List<NetworkCustomFieldEntity> localCustomFields = customFields;
        List<CustomField> localObject3;
        if (localCustomFields != null)
        {
            // Presized to the list's size when it is a Collection; each converted field keeps its
            // position.
            ArrayList<CustomField> localCollection = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(localCustomFields, 10));
            Iterator<NetworkCustomFieldEntity> localIterator = localCustomFields.iterator();
            while (localIterator.hasNext())
            {
                NetworkCustomFieldEntity localNetworkCustomFieldEntity = localIterator.next();
                localCollection.add(localNetworkCustomFieldEntity.toDomain());
            }
            localObject3 = localCollection;
        }
        else
        {
            localObject3 = CollectionsKt.emptyList();
        }
        String str6 = contactEmail;
        if (str6 == null) {
            str6 = "";
        }
        String str7 = contactPhoneNumber;
        if (str7 == null) {
            str7 = "";
        }
        // Currency, and timezone below, pass through unchanged and may be null.
        String str8 = currency;
        PaymentPlanEntity localPaymentPlanEntity = paymentPlan;
        PaymentPlan localObject4;
        if (localPaymentPlanEntity != null) {
            localObject4 = localPaymentPlanEntity.toDomain();
        } else {
            localObject4 = null;
        }
        List<SsoEntity> localSsoEntities = ssoList;
        List localObject5;
        // Each sign-on entry converts through toSso; a missing list becomes empty, so the domain
        // object never sees null here.
        if (localSsoEntities != null)
        {
            ArrayList localObject6 = new ArrayList(CollectionsKt.collectionSizeOrDefault(localSsoEntities, 10));
            Iterator<SsoEntity> localIterator1 = localSsoEntities.iterator();
            while (localIterator1.hasNext())
            {
                SsoEntity localSsoEntity = localIterator1.next();
                localObject6.add(localSsoEntity.toSso());
            }
            localObject5 = localObject6;
        }
        else
        {
            localObject5 = CollectionsKt.emptyList();
        }
        String str9 = timezone;
        String str10 = gatewayType;
        if (str10 == null) {
            str10 = "";
        }
        boolean bool3 = supportsScanToUnlock;
        // Arguments follow the NetworkDetails constructor order, not the field order: the
        // subscription state sits between roles and collectPhone, and the payment plan sits
        // between currency and the sign-on list. Swapping two arguments of the same type would
        // still compile, so check the order when editing.
        return new NetworkDetails(i, str1, location, bool1, bool, str3, str4, str5, localList, localObject2, bool2, localObject3, str6, str7, str8, localObject4, localObject5, str9, str10, bool3);
    }

    @Override
    public boolean equals(Object paramObject)
    {
        if (this != paramObject) {
            if ((paramObject instanceof NetworkDetailsEntity))
            {
                paramObject = (NetworkDetailsEntity)paramObject;
                // Compares every field: primitives with == and the rest with Kotlin's
                // null-tolerant equality, so two entities that both hold null for a field count as
                // equal on it.
                if ((id == ((NetworkDetailsEntity)paramObject).id) && (Intrinsics.areEqual(name, ((NetworkDetailsEntity)paramObject).name)) && (Intrinsics.areEqual(centerPoint, ((NetworkDetailsEntity)paramObject).centerPoint)) && (active == ((NetworkDetailsEntity)paramObject).active) && (disabled == ((NetworkDetailsEntity)paramObject).disabled) && (Intrinsics.areEqual(systemMessage, ((NetworkDetailsEntity)paramObject).systemMessage)) && (Intrinsics.areEqual(city, ((NetworkDetailsEntity)paramObject).city)) && (Intrinsics.areEqual(iconUrl, ((NetworkDetailsEntity)paramObject).iconUrl)) && (Intrinsics.areEqual(roles, ((NetworkDetailsEntity)paramObject).roles)) && (Intrinsics.areEqual(totalRides, ((NetworkDetailsEntity)paramObject).totalRides)) && (Intrinsics.areEqual(subscriptionState, ((NetworkDetailsEntity)paramObject).subscriptionState)) && (collectPhone == ((NetworkDetailsEntity)paramObject).collectPhone) && (Intrinsics.areEqual(customFields, ((NetworkDetailsEntity)paramObject).customFields)) && (Intrinsics.areEqual(bookingTime, ((NetworkDetailsEntity)paramObject).bookingTime)) && (Intrinsics.areEqual(contactEmail, ((NetworkDetailsEntity)paramObject).contactEmail)) && (Intrinsics.areEqual(contactPhoneNumber, ((NetworkDetailsEntity)paramObject).contactPhoneNumber)) && (Intrinsics.areEqual(currency, ((NetworkDetailsEntity)paramObject).currency)) && (Intrinsics.areEqual(defaultUnitsOfMeasurement, ((NetworkDetailsEntity)paramObject).defaultUnitsOfMeasurement)) && (Intrinsics.areEqual(freeMinutesLeft, ((NetworkDetailsEntity)paramObject).freeMinutesLeft)) && (Intrinsics.areEqual(paymentPlan, ((NetworkDetailsEntity)paramObject).paymentPlan)) && (Intrinsics.areEqual(ssoList, ((NetworkDetailsEntity)paramObject).ssoList)) && (Intrinsics.areEqual(timezone, ((NetworkDetailsEntity)paramObject).timezone)) && (Intrinsics.areEqual(gatewayType, ((NetworkDetailsEntity)paramObject).gatewayType)) && (supportsScanToUnlock == ((NetworkDetailsEntity)paramObject).supportsScanToUnlock)) {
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
        // Same 31-multiplier fold as equals, in declaration order with null as 0. For example,
        // id=1 gives 31, then a null name gives (31+0)*31=961, and a null center gives
        // 961*31=29791. An active flag of true then gives (29791+1)*31=923552; further steps wrap
        // on int overflow.
        int i = id * 31;
        Object localObject = name;
        int j;
        if (localObject != null) {
            j = ((String)localObject).hashCode();
        } else {
            j = 0;
        }
        j = (i + j) * 31;
        localObject = centerPoint;
        if (localObject != null) {
            i = ((GeoJSONObject)localObject).hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        // Each boolean contributes 1 or 0 before the next multiplication.
        i = active ? 1 : 0;
        j = (j + i) * 31;
        i = disabled ? 1 : 0;
        j = (j + i) * 31;
        localObject = systemMessage;
        if (localObject != null) {
            i = ((String)localObject).hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        localObject = city;
        if (localObject != null) {
            i = ((String)localObject).hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        localObject = iconUrl;
        if (localObject != null) {
            i = ((String)localObject).hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        localObject = roles;
        if (localObject != null) {
            i = ((List)localObject).hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        localObject = totalRides;
        if (localObject != null) {
            i = ((Integer)localObject).hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        localObject = subscriptionState;
        if (localObject != null) {
            i = ((String)localObject).hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        i = collectPhone ? 1 : 0;
        j = (j + i) * 31;
        localObject = customFields;
        if (localObject != null) {
            i = ((List)localObject).hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        localObject = bookingTime;
        if (localObject != null) {
            i = ((Integer)localObject).hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        localObject = contactEmail;
        if (localObject != null) {
            i = ((String)localObject).hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        localObject = contactPhoneNumber;
        if (localObject != null) {
            i = ((String)localObject).hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        localObject = currency;
        if (localObject != null) {
            i = ((String)localObject).hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        localObject = defaultUnitsOfMeasurement;
        if (localObject != null) {
            i = ((String)localObject).hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        localObject = freeMinutesLeft;
        if (localObject != null) {
            i = ((Integer)localObject).hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        localObject = paymentPlan;
        if (localObject != null) {
            i = ((PaymentPlanEntity)localObject).hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        localObject = ssoList;
        if (localObject != null) {
            i = ((List)localObject).hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        localObject = timezone;
        if (localObject != null) {
            i = ((String)localObject).hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        localObject = gatewayType;
        if (localObject != null) {
            i = ((String)localObject).hashCode();
        } else {
            i = 0;
        }
        j = (j + i) * 31;
        i = supportsScanToUnlock ? 1 : 0;
        return j + i;
    }

    @Override
    public String toString()
    {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("NetworkDetailsEntity(id=");
        localStringBuilder.append(id);
        localStringBuilder.append(", name=");
        localStringBuilder.append(name);
        localStringBuilder.append(", centerPoint=");
        localStringBuilder.append(centerPoint);
        // Several labels here differ from the field names and JSON keys (isActive, isDisabled,
        // isCollectPhone, defaultMeasurement, hasScanToUnlockSupport), which matters when
        // searching logs.
        localStringBuilder.append(", isActive=");
        localStringBuilder.append(active);
        localStringBuilder.append(", isDisabled=");
        localStringBuilder.append(disabled);
        localStringBuilder.append(", systemMessage=");
        localStringBuilder.append(systemMessage);
        localStringBuilder.append(", city=");
        localStringBuilder.append(city);
        localStringBuilder.append(", iconUrl=");
        localStringBuilder.append(iconUrl);
        localStringBuilder.append(", roles=");
        localStringBuilder.append(roles);
        localStringBuilder.append(", totalRides=");
        localStringBuilder.append(totalRides);
        localStringBuilder.append(", subscriptionState=");
        localStringBuilder.append(subscriptionState);
        localStringBuilder.append(", isCollectPhone=");
        localStringBuilder.append(collectPhone);
        localStringBuilder.append(", customFields=");
        localStringBuilder.append(customFields);
        localStringBuilder.append(", bookingTime=");
        localStringBuilder.append(bookingTime);
        localStringBuilder.append(", contactEmail=");
        localStringBuilder.append(contactEmail);
        localStringBuilder.append(", contactPhoneNumber=");
        localStringBuilder.append(contactPhoneNumber);
        localStringBuilder.append(", currency=");
        localStringBuilder.append(currency);
        localStringBuilder.append(", defaultMeasurement=");
        localStringBuilder.append(defaultUnitsOfMeasurement);
        localStringBuilder.append(", freeMinutesLeft=");
        localStringBuilder.append(freeMinutesLeft);
        localStringBuilder.append(", paymentPlan=");
        localStringBuilder.append(paymentPlan);
        localStringBuilder.append(", ssoList=");
        localStringBuilder.append(ssoList);
        localStringBuilder.append(", timezone=");
        localStringBuilder.append(timezone);
        localStringBuilder.append(", gatewayType=");
        localStringBuilder.append(gatewayType);
        localStringBuilder.append(", hasScanToUnlockSupport=");
        localStringBuilder.append(supportsScanToUnlock);
        localStringBuilder.append(")");
        return localStringBuilder.toString();
    }
}
