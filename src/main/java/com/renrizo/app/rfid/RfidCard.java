/*
 * Holds one RFID card (numeric id, uid, name, print number and card type) as an immutable value
 * that Android can pass between components as a Parcelable. writeToParcel writes the id, the three
 * strings and the type's enum name in a fixed order, and CardCreator reads them back in that same
 * order, so the two must change together. CardType pairs each constant with an integer code that
 * is separate from its ordinal, and CardTypeLookup.fromValue turns such a code back into a
 * constant.
 */
package com.renrizo.app.rfid;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class RfidCard implements Parcelable {
    /**
     * Android looks up this static CREATOR field to rebuild cards from a Parcel.
     */
    public static final Parcelable.Creator<RfidCard> CREATOR = new CardCreator();
    private final int id;
    private final String name;
    private final String printNumber;
    private final CardType type;
    private final String uid;

    /**
     * Throws if uid, name, printNumber or type is null, so these fields are non-null once
     * constructed.
     */
    public RfidCard(int id, String uid, String name, String printNumber, CardType type) {
        Intrinsics.checkNotNullParameter(uid, "uid");
        Intrinsics.checkNotNullParameter(name, "name");
        Intrinsics.checkNotNullParameter(printNumber, "printNumber");
        Intrinsics.checkNotNullParameter(type, "type");
        this.id = id;
        this.uid = uid;
        this.name = name;
        this.printNumber = printNumber;
        this.type = type;
    }

    public final String getPrintNumber() {
        return this.printNumber;
    }

    public final CardType getType() {
        return this.type;
    }

    public final int getId() {
        return this.id;
    }

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    public final String getName() {
        return this.name;
    }

    @Override
    public boolean equals(Object obj) {
        // All five fields must match, so two cards with the same id but different names are
        // unequal.
        return this == obj || ((obj instanceof RfidCard) && this.id == ((RfidCard) obj).id && Intrinsics.areEqual(this.uid, ((RfidCard) obj).uid) && Intrinsics.areEqual(this.name, ((RfidCard) obj).name) && Intrinsics.areEqual(this.printNumber, ((RfidCard) obj).printNumber) && Intrinsics.areEqual(this.type, ((RfidCard) obj).type));
    }

    @Override
    public int hashCode() {
        // Hashes the same five fields that equals compares, in the same order, with multiplier 31.
        // For example, id 2 contributes 62 before the uid hash is added and the running total is
        // multiplied again.
        int idHash = this.id * 31;
        String uidValue = this.uid;
        int uidHash = (idHash + (uidValue != null ? uidValue.hashCode() : 0)) * 31;
        String nameValue = this.name;
        int nameHash = (uidHash + (nameValue != null ? nameValue.hashCode() : 0)) * 31;
        String printNumberValue = this.printNumber;
        int printNumberHash = (nameHash + (printNumberValue != null ? printNumberValue.hashCode() : 0)) * 31;
        CardType cardType = this.type;
        return printNumberHash + (cardType != null ? cardType.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "RfidCard(id=" + this.id + ", uid=" + this.uid + ", name=" + this.name + ", printNumber=" + this.printNumber + ", type=" + this.type + ")";
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.id);
        parcel.writeString(this.uid);
        parcel.writeString(this.name);
        parcel.writeString(this.printNumber);
        // The type is written by enum name rather than by its integer value, so the reader has to
        // use CardType.valueOf.
        parcel.writeString(this.type.name());
    }

    public static final class CardCreator implements Parcelable.Creator<RfidCard> {
        @Override // android.os.Parcelable.Creator
        public RfidCard createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads occur in argument order, which matches the write order. An unrecognised type
            // name makes valueOf throw IllegalArgumentException, and a null string read back fails
            // the constructor's checks.
            return new RfidCard(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), CardType.valueOf(parcel.readString()));
        }

        @Override // android.os.Parcelable.Creator
        public RfidCard[] newArray(int size) {
            return new RfidCard[size];
        }
    }

    public enum CardType {
        UNKNOWN(-1),
        PREDEFINED(1),
        CUSTOM(2);

        /**
         * Shared lookup instance built with a null marker; it provides fromValue.
         */
        public static final CardTypeLookup lookup = new CardTypeLookup(null);
        /**
         * Integer code for the type, distinct from the ordinal: UNKNOWN has ordinal 0 but value
         * -1.
         */
        private final int value;

        public static final class CardTypeLookup {
            private CardTypeLookup() {
            }

            /**
             * Public entry point that ignores its marker argument and delegates to the private
             * constructor.
             */
            public CardTypeLookup(DefaultConstructorMarker marker) {
                this();
            }

            // Falls back to UNKNOWN when no card type has the given value.
            public final CardType fromValue(int value) {
                // Linear scan of the constants. For example, fromValue(2) returns CUSTOM, while
                // fromValue(0) matches nothing and yields UNKNOWN.
                for (CardType cardType : CardType.values()) {
                    if (cardType.getValue() == value) {
                        return cardType;
                    }
                }
                return CardType.UNKNOWN;
            }
        }

        CardType(int value) {
            this.value = value;
        }

        public final int getValue() {
            return this.value;
        }
    }
}
