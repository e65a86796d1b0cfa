/*
 * Parcelable description of a snack bar message with an optional literal text, an optional message
 * id and an optional action id, all nullable. The marker constructor applies default nulls by bit
 * mask, and the no-argument constructor uses it to build an all-null instance. The parcel form
 * writes the text, then a flag-and-value pair for each id.
 */
package com.renrizo.app.model;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class SnackBarData implements Parcelable {

    public static final Parcelable.Creator<SnackBarData> CREATOR = new Creator();

    private final String message;
    private final Integer messageResId;
    private final Integer actionResId;

    public SnackBarData() {
        // Mask 7 sets bits 1, 2 and 4, so all three arguments become null whatever is passed.
        this(null, null, null, 7, null);
    }

    public SnackBarData(String message, Integer messageResId, Integer actionResId) {
        this.message = message;
        this.messageResId = messageResId;
        this.actionResId = actionResId;
    }

    // Each set bit in mask replaces the matching argument with its default (null).
    public SnackBarData(String message, Integer messageResId, Integer actionResId, int mask, DefaultConstructorMarker marker) {
        // For example, mask 5 nulls message and actionResId but keeps messageResId as passed.
        this((mask & 1) != 0 ? null : message, (mask & 2) != 0 ? null : messageResId, (mask & 4) != 0 ? null : actionResId);
    }


    public final Integer getActionResId() {
        return this.actionResId;
    }

    public final String getMessage() {
        return this.message;
    }

    public final Integer getMessageResId() {
        return this.messageResId;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof SnackBarData) {
                SnackBarData that = (SnackBarData) other;
                // Equal when the text and both ids match, with null equal only to null.
                if (Intrinsics.areEqual(this.message, that.message) && Intrinsics.areEqual(this.messageResId, that.messageResId) && Intrinsics.areEqual(this.actionResId, that.actionResId)) {
                    return true;
                }
            }

            return false;
        } else {
            return true;
        }
    }

    @Override
    public String toString() {
        return "SnackBarData(message=" + this.message + ", messageResId=" + this.messageResId + ", actionResId=" + this.actionResId + ")";
    }

    @Override
    public int hashCode() {
        String text = this.message;
        // Folds with 31 over message, messageResId and actionResId in that order. With text null,
        // messageResId 2 and actionResId 3, the hash is (0*31+2)*31+3 = 65.
        int result = (text != null ? text.hashCode() : 0) * 31;
        Integer resId = this.messageResId;
        result = (result + (resId != null ? resId.hashCode() : 0)) * 31;
        resId = this.actionResId;
        int actionHash;
        if (resId != null) {
            actionHash = resId.hashCode();
        } else {
            actionHash = 0;
        }

        return result + actionHash;
    }

    @Override
    public void writeToParcel(Parcel parcel, int i) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeString(this.message);
        // Each id is written as a presence flag, followed by its value only when present.
        // messageResId null and actionResId 7 produce the ints 0, 1, 7 after the text.
        Integer messageRes = this.messageResId;
        if (messageRes != null) {
            parcel.writeInt(1);
            parcel.writeInt(messageRes);
        } else {
            parcel.writeInt(0);
        }

        Integer actionRes = this.actionResId;
        if (actionRes != null) {
            parcel.writeInt(1);
            parcel.writeInt(actionRes);
        } else {
            parcel.writeInt(0);
        }
    }

    public static final class Creator implements Parcelable.Creator<SnackBarData> {
        @Override
        public final SnackBarData createFromParcel(Parcel in) {
            Intrinsics.checkNotNullParameter(in, "in");
            // Arguments run left to right, so the first flag is read before the second. A 0 flag
            // skips its value read, which keeps the stream aligned with writeToParcel.
            return new SnackBarData(in.readString(), in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null, in.readInt() != 0 ? Integer.valueOf(in.readInt()) : null);
        }

        @Override
        public final SnackBarData[] newArray(int size) {
            return new SnackBarData[size];
        }
    }
}
