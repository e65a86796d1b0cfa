/*
 * Carries the full content of one help page: id, title, body text, a type string, two flags for
 * reporting an issue and adding an attachment, and a list of image URLs. As a Parcelable it writes
 * the fields in a fixed order, with the flags as ints and the URLs as a string list, and the
 * creator reads them back in the same order. Equality and hashing compare all seven fields.
 */
package com.renrizo.app.help;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class HelpPageDetails implements Parcelable {
    public static final Parcelable.Creator<HelpPageDetails> CREATOR = new HelpPageDetailsCreator();
    private final String content;
    private final int id;
    private final boolean addAttachmentAllowed;
    /**
     * The order of the URLs is kept through the parcel, since they are written and read as a list.
     */
    private final List<String> imageUrls;
    private final boolean reportIssueAvailable;
    private final String title;
    private final String type;


    /**
     * Title, content, type and imageUrls must be non-null or an exception is thrown. The
     * parameters reportIssue and addAttachment are stored in the fields reportIssueAvailable and
     * addAttachmentAllowed.
     */
    public HelpPageDetails(int id, String title, String content, String type, boolean reportIssue, boolean addAttachment, List<String> imageUrls) {
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(content, "content");
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(imageUrls, "imageUrls");
        this.id = id;
        this.title = title;
        this.content = content;
        this.type = type;
        this.reportIssueAvailable = reportIssue;
        this.addAttachmentAllowed = addAttachment;
        this.imageUrls = imageUrls;
    }

    public final String getContent() {
        return this.content;
    }

    public final List<String> getImageUrls() {
        return this.imageUrls;
    }

    public final String getTitle() {
        return this.title;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HelpPageDetails) {
                HelpPageDetails helpPageDetails = (HelpPageDetails) other;
                if ((this.id == helpPageDetails.id) && Intrinsics.areEqual(this.title, helpPageDetails.title) && Intrinsics.areEqual(this.content, helpPageDetails.content) && Intrinsics.areEqual(this.type, helpPageDetails.type)) {
                    if (this.reportIssueAvailable == helpPageDetails.reportIssueAvailable) {
                        if ((this.addAttachmentAllowed == helpPageDetails.addAttachmentAllowed) && Intrinsics.areEqual(this.imageUrls, helpPageDetails.imageUrls)) {
                            return true;
                        }
                    }
                }
            }
            return false;
        }
        return true;
    }

    public final boolean isAddAttachmentAllowed() {
        return this.addAttachmentAllowed;
    }

    public final boolean isReportIssueAvailable() {
        return this.reportIssueAvailable;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        int i = this.id * 31;
        String title = this.title;
        int hashCode = (i + (title != null ? title.hashCode() : 0)) * 31;
        String content = this.content;
        int hashCode2 = (hashCode + (content != null ? content.hashCode() : 0)) * 31;
        String type = this.type;
        int hashCode3 = (hashCode2 + (type != null ? type.hashCode() : 0)) * 31;
        // Each boolean adds 1 when true and 0 when false, so with both flags true the running
        // value gains 1 before each of the last two multiplications by 31.
        int hashCode4 = (hashCode3 + (this.reportIssueAvailable ? 1 : 0)) * 31;
        int hashCode5 = (hashCode4 + (this.addAttachmentAllowed ? 1 : 0)) * 31;
        List<String> imageUrls = this.imageUrls;
        return hashCode5 + (imageUrls != null ? imageUrls.hashCode() : 0);
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HelpPageDetails(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", content=");
        sb.append(this.content);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", isReportIssueAvailable=");
        sb.append(this.reportIssueAvailable);
        sb.append(", isAddAttachmentAllow=");
        sb.append(this.addAttachmentAllowed);
        sb.append(", imageUrls=");
        sb.append(this.imageUrls);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.content);
        parcel.writeString(this.type);
        // The flags are written as int 1 or 0, and the reader turns any nonzero value back into
        // true.
        parcel.writeInt(this.reportIssueAvailable ? 1 : 0);
        parcel.writeInt(this.addAttachmentAllowed ? 1 : 0);
        // writeStringList pairs with createStringArrayList on the read side, which rebuilds the
        // URLs as a new ArrayList.
        parcel.writeStringList(this.imageUrls);
    }

    public static final class HelpPageDetailsCreator implements Creator<HelpPageDetails> {
        @Override
        public final HelpPageDetails createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Java evaluates arguments left to right, so the reads follow the write order: id,
            // title, content, type, report flag, attachment flag, URLs. A null string or list read
            // here fails the constructor's checks.
            return new HelpPageDetails(parcel.readInt(), parcel.readString(), parcel.readString(), parcel.readString(), parcel.readInt() != 0, parcel.readInt() != 0, parcel.createStringArrayList());
        }

        @Override
        public final HelpPageDetails[] newArray(int size) {
            return new HelpPageDetails[size];
        }
    }
}
