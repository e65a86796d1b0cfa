/*
 * Represents one help page reference, an id with a title, as a Parcelable value. Its parcel form
 * is the id int followed by the title string, and the creator reads them back in that order.
 */
package com.renrizo.app.help;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

public final class HelpPage implements Parcelable {
    public static final Parcelable.Creator<HelpPage> CREATOR = new HelpPageCreator();
    private final int id;
    private final String title;

    /**
     * The title must not be null or an exception is thrown; the id accepts any int.
     */
    public HelpPage(int id, String title) {
        Intrinsics.checkNotNullParameter(title, "title");
        this.id = id;
        this.title = title;
    }

    public final String getTitle() {
        return this.title;
    }

    public final int getId() {
        return this.id;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HelpPage) {
                HelpPage helpPage = (HelpPage) other;
                if (this.id == helpPage.id && Intrinsics.areEqual(this.title, helpPage.title)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // For id 3 and title "A", whose hash is 65, this gives 3*31 + 65 = 158.
        int i = this.id * 31;
        String title = this.title;
        return i + (title != null ? title.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HelpPage(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The order id then title must match createFromParcel exactly, because a Parcel carries no
        // field names and swapping them would misread the stream.
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
    }

    public static final class HelpPageCreator implements Creator<HelpPage> {
        @Override
        public final HelpPage createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // If the parcel holds a null title, the constructor's null check rejects it with an
            // exception.
            return new HelpPage(parcel.readInt(), parcel.readString());
        }

        @Override
        public final HelpPage[] newArray(int size) {
            return new HelpPage[size];
        }
    }
}
