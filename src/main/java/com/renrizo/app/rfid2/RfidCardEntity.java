/*
 * Gson-filled card record, turned into the domain RfidCard by mapToDomain. That method replaces a
 * missing uid, name or print number with an empty string and leaves createdAt out. It resolves the
 * type label through RfidCardKind, whose numeric code is then looked up in RfidCard.CardType. The
 * fields are mutable and have no setters, so Gson writes them by reflection. Equality and hashing
 * use all six raw fields.
 */
package com.renrizo.app.rfid2;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.rfid.RfidCard;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RfidCardEntity {
    @SerializedName("id") private int id;
    @SerializedName("name") private String name;
    @SerializedName("print_number") private String printNumber;
    @SerializedName("uid") private String uid;
    @SerializedName("created_at") private String createdAt;
    @SerializedName("type") private String type;

    /**
     * The RfidCard arguments go in the order id, uid, name, print number, type, which differs from
     * the field order here.
     */
    public final RfidCard mapToDomain() {
        String uid = this.uid;
        String uidOrEmpty = uid == null ? "" : uid;
        String name = this.name;
        if (name == null) {
            name = "";
        }
        String printNumber = this.printNumber;
        return new RfidCard(this.id, uidOrEmpty, name, printNumber == null ? "" : printNumber, RfidCardKind.Companion.fromLabel(this.type));
    }

    /**
     * Links each JSON type label to a numeric code; the code, not the enum constant, is what
     * reaches RfidCard.CardType.
     */
    public enum RfidCardKind {
        UNKNOWN(-1, ""),
        PREDEFINED(1, "member_card"),
        CUSTOM(2, "custom");
        
        public static final Companion Companion = new Companion(null);
        
        private final int code;
        private final String label;
        
        private RfidCardKind(int code, String label) {
            this.code = code;
            this.label = label;
        }
        
        public final int getCode() {
            return this.code;
        }
        
        public final String getLabel() {
            return this.label;
        }
        
        public static final class Companion {
            private Companion() {
            }

            public Companion(DefaultConstructorMarker marker) {
                this();
            }

            // Falls back to the code of UNKNOWN when no kind has the given label.
            public final RfidCard.CardType fromLabel(String label) {
                // Linear scan in declaration order with case-sensitive equality, and a null label
                // matches no kind. Example: "custom" stops at CUSTOM and code 2 goes to fromValue,
                // while "Custom" finds nothing.
                RfidCardKind rfidCardKind = RfidCardKind.UNKNOWN;
                RfidCard.CardType.CardTypeLookup cardTypeLookup = RfidCard.CardType.lookup;
                for (RfidCardKind candidate : RfidCardKind.values()) {
                    if (Intrinsics.areEqual(candidate.getLabel(), label)) {
                        rfidCardKind = candidate;
                        break;
                    }
                }
                
                return cardTypeLookup.fromValue(rfidCardKind.getCode());
            }
        }
    }
    
    @Override
    public final boolean equals(Object obj) {
        // Unlike mapToDomain, equality also looks at createdAt and the raw type string, so two
        // entities that map to the same RfidCard can still differ.
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof RfidCardEntity)) {
            return false;
        }
        RfidCardEntity rfidCardEntity = (RfidCardEntity) obj;
        return this.id == rfidCardEntity.id && Intrinsics.areEqual(this.name, rfidCardEntity.name) && Intrinsics.areEqual(this.printNumber, rfidCardEntity.printNumber) && Intrinsics.areEqual(this.uid, rfidCardEntity.uid) && Intrinsics.areEqual(this.createdAt, rfidCardEntity.createdAt) && Intrinsics.areEqual(this.type, rfidCardEntity.type);
    }
    
    @Override
    public final int hashCode() {
        // The temporaries are reused, with result briefly holding the multiplier 31. The value is
        // still the usual chain
        // ((((id*31+h(name))*31+h(printNumber))*31+h(uid))*31+h(createdAt))*31+h(type), with null
        // counting as 0. For id 1, type "a" and all else null, that gives 31^5+97 = 28629248.
        int i = this.id * 31;
        String text = this.name;
        
        int result;
        int step;
        int partial;
        int typeHash;
        result = i + (text != null ? text.hashCode() : 0);
        step = 31;
        result *= step;
        text = this.printNumber;
        
        step = (text != null ? text.hashCode() : 0) + result;
        result = 31;
        step *= result;
        text = this.uid;
        
        partial = (step + (text != null ? text.hashCode() : 0)) * result;
        String otherText = this.createdAt;
        
        result = (partial + (otherText != null ? otherText.hashCode() : 0)) * result;
        otherText = this.type;
        
        typeHash = otherText != null ? otherText.hashCode() : 0;
        return result + typeHash;
    }
    
    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder();
        stringBuilder.append("RfidCardEntity(id=");
        stringBuilder.append(this.id);
        stringBuilder.append(", name=");
        stringBuilder.append(this.name);
        stringBuilder.append(", printNumber=");
        stringBuilder.append(this.printNumber);
        stringBuilder.append(", uid=");
        stringBuilder.append(this.uid);
        stringBuilder.append(", createdAt=");
        stringBuilder.append(this.createdAt);
        stringBuilder.append(", type=");
        stringBuilder.append(this.type);
        stringBuilder.append(")");
        return stringBuilder.toString();
    }
}
