/*
 * Models a node in the help tree: an id, title, description and kind string, a list of pages, and
 * a list of child subcategories of the same type, so categories can nest to any depth. As a
 * Parcelable it writes its own fields, then a counted run of pages, then a counted run of
 * children, and each child writes its full subtree. The creator reads in the same order and
 * recurses through CREATOR for the children. Equality and hashing compare every field, including
 * both lists, so comparing two trees walks them recursively.
 */
package com.renrizo.app.help;

import android.os.Parcel;
import android.os.Parcelable;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

public final class HelpSubCategory extends HelpItem {
    public static final Parcelable.Creator<HelpSubCategory> CREATOR = new HelpSubCategoryCreator();
    private final int id;
    private final String title;
    private final String description;
    private final String kind;
    private final List<HelpPage> pages;
    private final List<HelpSubCategory> subCategories;

    /**
     * All three strings and both lists must be non-null or an exception is thrown. The lists are
     * stored without copying, so later edits by the caller are visible here.
     */
    public HelpSubCategory(int id, String title, String description, String kind, List<HelpPage> pages, List<HelpSubCategory> subCategories) {
        super(null);
        Intrinsics.checkNotNullParameter(title, "title");
        Intrinsics.checkNotNullParameter(description, "description");
        Intrinsics.checkNotNullParameter(kind, "kind");
        Intrinsics.checkNotNullParameter(pages, "pages");
        Intrinsics.checkNotNullParameter(subCategories, "subCategories");
        this.id = id;
        this.title = title;
        this.description = description;
        this.kind = kind;
        this.pages = pages;
        this.subCategories = subCategories;
    }

    public final String getKind() {
        return this.kind;
    }

    public final List<HelpPage> getPages() {
        return this.pages;
    }

    public final List<HelpSubCategory> getSubCategories() {
        return this.subCategories;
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
            if (other instanceof HelpSubCategory) {
                HelpSubCategory helpSubCategory = (HelpSubCategory) other;
                if ((this.id == helpSubCategory.id) && Intrinsics.areEqual(this.title, helpSubCategory.title) && Intrinsics.areEqual(this.description, helpSubCategory.description) && Intrinsics.areEqual(this.kind, helpSubCategory.kind) && Intrinsics.areEqual(this.pages, helpSubCategory.pages) && Intrinsics.areEqual(this.subCategories, helpSubCategory.subCategories)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Follows the order of the fields equals compares; pages and subCategories hash through
        // List.hashCode, which hashes every page and every child subtree in turn.
        int i = this.id * 31;
        String title = this.title;
        int subCategoriesHash = 0;
        int hashCode = (i + (title != null ? title.hashCode() : 0)) * 31;
        String description = this.description;
        int hashCode2 = (hashCode + (description != null ? description.hashCode() : 0)) * 31;
        String kind = this.kind;
        int hashCode3 = (hashCode2 + (kind != null ? kind.hashCode() : 0)) * 31;
        List<HelpPage> pages = this.pages;
        int hashCode4 = (hashCode3 + (pages != null ? pages.hashCode() : 0)) * 31;
        List<HelpSubCategory> subCategories = this.subCategories;
        if (subCategories != null) {
            subCategoriesHash = subCategories.hashCode();
        }
        return hashCode4 + subCategoriesHash;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("HelpSubCategory(id=");
        sb.append(this.id);
        sb.append(", title=");
        sb.append(this.title);
        sb.append(", description=");
        sb.append(this.description);
        sb.append(", kind=");
        sb.append(this.kind);
        sb.append(", pages=");
        sb.append(this.pages);
        sb.append(", subCategories=");
        sb.append(this.subCategories);
        sb.append(")");
        return sb.toString();
    }

    @Override
    public void writeToParcel(Parcel parcel, int flags) {
        Intrinsics.checkNotNullParameter(parcel, "parcel");
        // The layout is id, title, description, kind, page count, pages, child count, children.
        // For example, a leaf node with one page writes the id, three strings, 1, that page's id
        // and title, then 0.
        parcel.writeInt(this.id);
        parcel.writeString(this.title);
        parcel.writeString(this.description);
        parcel.writeString(this.kind);
        Collection collection = this.pages;
        parcel.writeInt(collection.size());
        Iterator it = collection.iterator();
        while (it.hasNext()) {
            ((HelpPage) it.next()).writeToParcel(parcel, 0);
        }
        // Children are written depth-first: each child's whole subtree is finished before the next
        // sibling starts, which is the order the creator reads them in.
        Collection collection2 = this.subCategories;
        parcel.writeInt(collection2.size());
        Iterator it2 = collection2.iterator();
        while (it2.hasNext()) {
            ((HelpSubCategory) it2.next()).writeToParcel(parcel, 0);
        }
    }

    public static final class HelpSubCategoryCreator implements Creator<HelpSubCategory> {
        @Override
        public final HelpSubCategory createFromParcel(Parcel parcel) {
            Intrinsics.checkNotNullParameter(parcel, "in");
            int readInt = parcel.readInt();
            String readString = parcel.readString();
            String readString2 = parcel.readString();
            String readString3 = parcel.readString();
            // The page count written earlier sizes the list and bounds the loop; a count of 0
            // skips the loop and leaves the list empty.
            int readInt2 = parcel.readInt();
            ArrayList arrayList = new ArrayList(readInt2);
            while (readInt2 != 0) {
                arrayList.add(HelpPage.CREATOR.createFromParcel(parcel));
                readInt2--;
            }
            int readInt3 = parcel.readInt();
            ArrayList arrayList2 = new ArrayList(readInt3);
            while (readInt3 != 0) {
                // This recurses through the same creator, so a child's own pages and children are
                // read completely before the loop moves on to the next sibling.
                arrayList2.add(HelpSubCategory.CREATOR.createFromParcel(parcel));
                readInt3--;
            }
            // The constructor's null checks reject a null title, description or kind read from the
            // parcel.
            return new HelpSubCategory(readInt, readString, readString2, readString3, arrayList, arrayList2);
        }

        @Override
        public final HelpSubCategory[] newArray(int size) {
            return new HelpSubCategory[size];
        }
    }
}
