package com.renrizo.app.model.subscription;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.model.network.CustomField;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class NetworkCustomFieldEntity
{
    @SerializedName("name")
    private String name;

    @SerializedName("key")
    private String key;

    @SerializedName("type")
    private String type;

    @SerializedName("required")
    private boolean isRequired;

    @SerializedName("options")
    private List<String> options;

    @SerializedName("payment_plan_ids")
    private List<Integer> paymentPlanIds;

    public final CustomField toDomain()
    {
        String str1 = name;
        String str2 = key;
        // The raw type text goes through this class's own FieldType to get a number, and that
        // number picks the CustomField.FieldType, so the result depends on how fromValue reads the
        // number.
        CustomField.FieldType fieldType = FieldType.COMPANION.fromLabel(type);
        boolean bool = isRequired;
        Object localObject = options;
        // Gson leaves a list field null when its key is absent or null in the JSON, so both lists
        // are replaced with empty ones before they reach CustomField.
        if (localObject == null) {
            localObject = CollectionsKt.emptyList();
        }
        List localList1 = (List)localObject;
        localObject = paymentPlanIds;
        if (localObject == null) {
            localObject = CollectionsKt.emptyList();
        }
        List localList2 = (List)localObject;
        return new CustomField(str1, str2, fieldType, bool, localList1, localList2);
    }

    @Override
    public boolean equals(Object paramObject)
    {
        if (this != paramObject) {
            if ((paramObject instanceof NetworkCustomFieldEntity))
            {
                NetworkCustomFieldEntity localObject = (NetworkCustomFieldEntity)paramObject;
                if ((Intrinsics.areEqual(name, localObject.name)) && (Intrinsics.areEqual(key, localObject.key)) && (Intrinsics.areEqual(type, localObject.type)) && (isRequired == localObject.isRequired) && (Intrinsics.areEqual(options, localObject.options)) && (Intrinsics.areEqual(paymentPlanIds, localObject.paymentPlanIds))) {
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
        // Folds the fields in declaration order with multiplier 31, null as 0 and isRequired as 1
        // or 0. With every reference field null and isRequired true, the steps run 0, 0, 0, then
        // (0+1)*31=31, then 31*31=961, and the result is 961.
        Object localObject = name;
        int i;
        if (localObject != null) {
            i = ((String)localObject).hashCode();
        } else {
            i = 0;
        }
        int j = i * 31;
        localObject = key;
        if (localObject != null) {
            i = ((String)localObject).hashCode();
        } else {
            i = 0;
        }
        int k = (j + i) * 31;
        localObject = type;
        if (localObject != null) {
            i = ((String)localObject).hashCode();
        } else {
            i = 0;
        }
        k = (k + i) * 31;
        boolean bool = isRequired;
        if (bool) {
            i = 1;
        } else {
            i = 0;
        }
        k = (k + i) * 31;
        localObject = options;
        if (localObject != null) {
            i = ((List)localObject).hashCode();
        } else {
            i = 0;
        }
        k = (k + i) * 31;
        localObject = paymentPlanIds;
        if (localObject != null) {
            i = ((List)localObject).hashCode();
        } else {
            i = 0;
        }
        return k + i;
    }

    @Override
    public String toString()
    {
        StringBuilder localStringBuilder = new StringBuilder();
        localStringBuilder.append("NetworkCustomFieldEntity(name=");
        localStringBuilder.append(name);
        localStringBuilder.append(", key=");
        localStringBuilder.append(key);
        localStringBuilder.append(", type=");
        localStringBuilder.append(type);
        localStringBuilder.append(", isRequired=");
        localStringBuilder.append(isRequired);
        localStringBuilder.append(", options=");
        localStringBuilder.append(options);
        localStringBuilder.append(", paymentPlanIds=");
        localStringBuilder.append(paymentPlanIds);
        localStringBuilder.append(")");
        return localStringBuilder.toString();
    }

    /**
     * Maps the wire labels to numeric codes; the codes, not these constants, are what cross over
     * to CustomField.FieldType. Matching uses equals, so it is exact and case-sensitive: "num"
     * matches nothing and resolves like any unmatched label.
     */
    public static enum FieldType
    {
        UNKNOWN(-1, ""),
        ALPHA_NUM(1, "AlphaNum"),
        NUM(2, "Num"),
        SELECT(3, "Select"),
        DATE(4, "Date");

        public static final Companion COMPANION = new Companion();

        private final int value;
        private final String label;

        private FieldType(int paramInt, String paramString)
        {
            value = paramInt;
            label = paramString;
        }

        public final int getValue()
        {
            return value;
        }

        public final String getLabel()
        {
            return label;
        }

        public static final class Companion
        {
            private Companion()
            {
            }

            // Unmatched labels map to UNKNOWN
            public final CustomField.FieldType fromLabel(String paramString)
            {
                CustomField.FieldType.Companion localCompanion = CustomField.FieldType.COMPANION;
                FieldType localFieldType = null;
                // Scans the constants in declaration order and stops at the first label equal to
                // the input. A null input equals none of the non-null labels, so it falls through
                // to UNKNOWN's value.
                for (FieldType fieldType : FieldType.values())
                {
                    if (Intrinsics.areEqual(fieldType.getLabel(), paramString)) {
                        localFieldType = fieldType;
                        break;
                    }
                }
                return localCompanion.fromValue(localFieldType != null ? localFieldType.getValue() : UNKNOWN.getValue());
            }
        }
    }
}
