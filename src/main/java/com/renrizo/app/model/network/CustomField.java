/*
 * Holds one sign-up field definition: label, key, input type, required flag, option strings and
 * the payment plan ids it applies to. The constructor fixes all six values, and equals and
 * hashCode compare every one of them, the lists element by element. Parcelling writes the type as
 * its constant name and the plan ids as a count followed by each id, and the nested Creator reads
 * them back in the same order. FieldType, nested inside, translates the API's integer codes into
 * input kinds through its Companion.fromValue.
 */
package com.renrizo.app.model.network;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.List;

/**
 * An extra sign-up field that a network asks for, shown only for the payment plans it lists.
 */
public final class CustomField implements Parcelable {
  public static final Parcelable.Creator<CustomField> CREATOR = new Creator();
  private final String name;
  private final String key;
  private final FieldType type;
  private final boolean isRequired;
  private final List<String> options;
  private final List<Integer> paymentPlanIds;

  /**
   * type, options and paymentPlanIds must be non-null; name and key may be null, and equals and
   * hashCode handle that.
   */
  public CustomField(String name, String key, FieldType type, boolean isRequired, List<String> options, List<Integer> paymentPlanIds) {
    Intrinsics.checkNotNullParameter(type, "type");
    Intrinsics.checkNotNullParameter(options, "options");
    Intrinsics.checkNotNullParameter(paymentPlanIds, "paymentPlanIds");
    this.name = name;
    this.key = key;
    this.type = type;
    this.isRequired = isRequired;
    this.options = options;
    this.paymentPlanIds = paymentPlanIds;
  }

  public final String getName() {
    return this.name;
  }

  public final String getKey() {
    return this.key;
  }

  public final FieldType getType() {
    return this.type;
  }

  public final boolean isRequired() {
    return this.isRequired;
  }

  public final List<String> getOptions() {
    return this.options;
  }

  public final List<Integer> getPaymentPlanIds() {
    return this.paymentPlanIds;
  }

  @Override
  public boolean equals(Object other) {
    if (this == other) {
      return true;
    }
    if (!(other instanceof CustomField)) {
      return false;
    }
    CustomField that = (CustomField) other;
    return Intrinsics.areEqual(this.name, that.name) && Intrinsics.areEqual(this.key, that.key) && this.type == that.type
        && this.isRequired == that.isRequired && Intrinsics.areEqual(this.options, that.options)
        && Intrinsics.areEqual(this.paymentPlanIds, that.paymentPlanIds);
  }

  @Override
  public int hashCode() {
    int result = this.name != null ? this.name.hashCode() : 0;
    result = result * 31 + (this.key != null ? this.key.hashCode() : 0);
    result = result * 31 + this.type.hashCode();
    result = result * 31 + (this.isRequired ? 1 : 0);
    result = result * 31 + this.options.hashCode();
    return result * 31 + this.paymentPlanIds.hashCode();
  }

  @Override
  public String toString() {
    return "CustomField(name=" + this.name + ", key=" + this.key + ", type=" + this.type + ", isRequired=" + this.isRequired
        + ", options=" + this.options + ", paymentPlanIds=" + this.paymentPlanIds + ")";
  }

  @Override
  public int describeContents() {
    return 0;
  }

  @Override
  public void writeToParcel(Parcel parcel, int flags) {
    Intrinsics.checkNotNullParameter(parcel, "parcel");
    parcel.writeString(this.name);
    parcel.writeString(this.key);
    // The constant's name is written, not its ordinal or code, so renaming a FieldType constant
    // makes parcels written with the old name fail in valueOf.
    parcel.writeString(this.type.name());
    parcel.writeInt(this.isRequired ? 1 : 0);
    parcel.writeStringList(this.options);
    // Each id is unboxed by writeInt, so the list must hold no null ids; the count lets the reader
    // size its list before reading.
    parcel.writeInt(this.paymentPlanIds.size());
    for (Integer id : this.paymentPlanIds) {
      parcel.writeInt(id);
    }
  }

  public static final class Creator implements Parcelable.Creator<CustomField> {
    @Override
    public final CustomField createFromParcel(Parcel in) {
      Intrinsics.checkNotNullParameter(in, "in");
      String name = in.readString();
      String key = in.readString();
      FieldType type = FieldType.valueOf(in.readString());
      boolean isRequired = in.readInt() != 0;
      // options was never null when written, so this yields a list, possibly empty.
      List<String> options = in.createStringArrayList();
      int size = in.readInt();
      // Presized to the stored count; a count of 0 skips the loop and gives an empty list.
      List<Integer> paymentPlanIds = new ArrayList<>(size);
      for (int i = 0; i < size; i++) {
        paymentPlanIds.add(in.readInt());
      }
      return new CustomField(name, key, type, isRequired, options, paymentPlanIds);
    }

    @Override
    public final CustomField[] newArray(int size) {
      return new CustomField[size];
    }
  }

  /**
   * The kinds of input a custom field takes, by their fixed wire numbers.
   */
  public static enum FieldType {
    UNKNOWN(-1),
    ALPHA_NUM(1),
    NUM(2),
    SELECT(3),
    DATE(4);

    public static final Companion COMPANION = new Companion();
    /**
     * The integer code, separate from the ordinal: UNKNOWN has ordinal 0 but code -1, so the two
     * are not interchangeable.
     */
    private final int value;

    private FieldType(int value) {
      this.value = value;
    }

    public final int getValue() {
      return this.value;
    }

    public static final class Companion {
      /**
       * Private constructor; COMPANION is the only instance.
       */
      private Companion() {
      }

      /**
       * Numbers without a matching type give UNKNOWN.
       */
      public final FieldType fromValue(int value) {
        // Scans the constants in declaration order and returns the first with a matching code.
        // Example: 3 gives SELECT, 7 gives UNKNOWN, and -1 also gives UNKNOWN, here by a direct
        // match.
        for (FieldType type : FieldType.values()) {
          if (type.value == value) {
            return type;
          }
        }
        return UNKNOWN;
      }
    }
  }
}
