/*
 * Bundles the data of an issue report: a network id, type, subject and description, an optional
 * email and category, and an optional list of files to attach. As a Parcelable, writeToParcel
 * writes the int and the five strings, then a presence flag, and when the list exists also its
 * size and each file as a Serializable. The creator reads everything back in exactly that order
 * and restores null when the flag is 0. Equality and hashing cover all seven fields, and a null
 * email, category or attachments list equals only null.
 */
package com.renrizo.app.help;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public final class ReportIssue implements Parcelable {
    public static final Parcelable.Creator<ReportIssue> CREATOR = new ReportIssueCreator();
    private final List<File> attachments;
    private final String category;
    private final String description;
    private final String email;
    private final int networkId;
    private final String subject;
    private final String type;


    /**
     * Only type, subject and description are checked for null; email, category and attachments may
     * be null. The attachments list keeps the same reference the caller passed in.
     */
    public ReportIssue(int networkId, String type, String subject, String description, String email, String category, List<? extends File> attachments) {
        Intrinsics.checkNotNullParameter(type, "type");
        Intrinsics.checkNotNullParameter(subject, "subject");
        Intrinsics.checkNotNullParameter(description, "description");
        this.networkId = networkId;
        this.type = type;
        this.subject = subject;
        this.description = description;
        this.email = email;
        this.category = category;
        this.attachments = (List<File>) attachments;
    }

    public final List<File> getAttachments() {
        return this.attachments;
    }

    public final String getCategory() {
        return this.category;
    }

    public final String getDescription() {
        return this.description;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof ReportIssue) {
                ReportIssue reportIssue = (ReportIssue) other;
                if ((this.networkId == reportIssue.networkId) && Intrinsics.areEqual(this.type, reportIssue.type) && Intrinsics.areEqual(this.subject, reportIssue.subject) && Intrinsics.areEqual(this.description, reportIssue.description) && Intrinsics.areEqual(this.email, reportIssue.email) && Intrinsics.areEqual(this.category, reportIssue.category) && Intrinsics.areEqual(this.attachments, reportIssue.attachments)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    public final String getEmail() {
        return this.email;
    }

    public final int getNetworkId() {
        return this.networkId;
    }

    public final String getSubject() {
        return this.subject;
    }

    public final String getType() {
        return this.type;
    }

    @Override
    public int hashCode() {
        // A null field adds 0 at its step. A null attachments list therefore adds 0, while an
        // empty list adds 1, the hash of an empty List, so the two hash differently.
        int i = this.networkId * 31;
        String type = this.type;
        int attachmentsHash = 0;
        int hashCode = (i + (type != null ? type.hashCode() : 0)) * 31;
        String subject = this.subject;
        int hashCode2 = (hashCode + (subject != null ? subject.hashCode() : 0)) * 31;
        String description = this.description;
        int hashCode3 = (hashCode2 + (description != null ? description.hashCode() : 0)) * 31;
        String email = this.email;
        int hashCode4 = (hashCode3 + (email != null ? email.hashCode() : 0)) * 31;
        String category = this.category;
        int hashCode5 = (hashCode4 + (category != null ? category.hashCode() : 0)) * 31;
        List<File> attachments = this.attachments;
        if (attachments != null) {
            attachmentsHash = attachments.hashCode();
        }
        return hashCode5 + attachmentsHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("ReportIssue(networkId=");
        sb.append(this.networkId);
        sb.append(", type=");
        sb.append(this.type);
        sb.append(", subject=");
        sb.append(this.subject);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", email=");
        sb.append(this.email);
        sb.append(", category=");
        sb.append(this.category);
        sb.append(", attachments=");
        sb.append(this.attachments);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        parcel.writeInt(this.networkId);
        parcel.writeString(this.type);
        parcel.writeString(this.subject);
        parcel.writeString(this.description);
        parcel.writeString(this.email);
        parcel.writeString(this.category);
        List<File> attachments = this.attachments;
        // A leading flag tells whether the attachment list is present
        if (attachments != null) {
            // For two files the stream gets 1, 2, then each file in serialized form. A null list
            // writes only the single 0 below, and an empty list writes 1 then 0, so the reader can
            // tell null from empty.
            parcel.writeInt(1);
            parcel.writeInt(attachments.size());
            for (File file : attachments) {
                // java.io.File implements Serializable, so each entry is written as a
                // Java-serialized object that holds its path, not the file's contents.
                parcel.writeSerializable(file);
            }
            // Returning here keeps the absent-list marker from also being written after a list
            // that is present.
            return;
        }
        parcel.writeInt(0);
    }

    public static final class ReportIssueCreator implements Creator<ReportIssue> {
        @Override
        public final ReportIssue createFromParcel(Parcel parcel) {
            ArrayList arrayList;
            Intrinsics.checkNotNullParameter(parcel, "in");
            int readInt = parcel.readInt();
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            String readString4 = parcel.readString();
            String readString5 = parcel.readString();
            // A nonzero flag means a list follows; its size bounds the loop, and each
            // readSerializable result is cast back to File.
            if (parcel.readInt() != 0) {
                int readInt2 = parcel.readInt();
                arrayList = new ArrayList(readInt2);
                while (readInt2 != 0) {
                    arrayList.add((File) parcel.readSerializable());
                    readInt2--;
                }
            } else {
                // A zero flag restores a null list to match a sender that had none, so callers of
                // getAttachments must allow for null.
                arrayList = null;
            }
            // A null type, subject or description read from the parcel fails the constructor's
            // null checks, while a null email or category passes through.
            return new ReportIssue(readInt, readString, readString2, readString3, readString4, readString5, arrayList);
        }

        @Override
        public final ReportIssue[] newArray(int size) {
            return new ReportIssue[size];
        }
    }
}
