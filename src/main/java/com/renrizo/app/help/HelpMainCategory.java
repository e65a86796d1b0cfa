/*
 * Wraps the top-level list of help subcategories as a Parcelable so it can pass through an Android
 * Parcel. writeToParcel writes a count followed by each subcategory's own parcel form. The nested
 * creator reads that count and rebuilds each entry through HelpSubCategory.CREATOR, so both sides
 * must keep the same order. Equality and hashing depend only on the list contents.
 */
package com.renrizo.app.help;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class HelpMainCategory extends HelpItem {
    /**
     * The Parcelable contract needs this public static CREATOR field to rebuild instances from a
     * parcel.
     */
    public static final Parcelable.Creator<HelpMainCategory> CREATOR = new HelpMainCategoryCreator();
    private final List<HelpSubCategory> subCategories;

    public HelpMainCategory(List<HelpSubCategory> subCategories) {
        super(null);
        Intrinsics.checkNotNullParameter(subCategories, "subCategories");
        this.subCategories = subCategories;
    }

    public final List<HelpSubCategory> getSubCategories() {
        return this.subCategories;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public boolean equals(Object other) {
        if (this != other) {
            if (other instanceof HelpMainCategory) {
                if (Intrinsics.areEqual(this.subCategories, ((HelpMainCategory) other).subCategories)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        List<HelpSubCategory> subCategories = this.subCategories;
        return subCategories != null ? subCategories.hashCode() : 0;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HelpMainCategory(subCategories=");
        sb.append(this.subCategories);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        Collection collection = this.subCategories;
        // The size goes first so the reader knows how many entries follow; an empty list writes
        // just 0 and nothing after it.
        parcel.writeInt(collection.size());
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            ((HelpSubCategory) it.next()).writeToParcel(parcel, 0);
        }
    }

    public static final class HelpMainCategoryCreator implements Creator<HelpMainCategory> {
        @Override
        public final HelpMainCategory createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            // Reads the count written first, then calls the subcategory creator that many times: a
            // count of 2 gives a two-element list, and 0 skips the loop and gives an empty one.
            int readInt = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt);
            while (readInt != 0) {
                arrayList.add(HelpSubCategory.CREATOR.createFromParcel(parcel));
                readInt--;
            }
            return new HelpMainCategory(arrayList);
        }

        @Override
        public final HelpMainCategory[] newArray(int size) {
            return new HelpMainCategory[size];
        }
    }
}
