package com.renrizo.app.data.entity2;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.help.HelpPage;
import com.renrizo.app.help.HelpSubCategory;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class CategoryEntity {
    @SerializedName("id")
    private int id;
    @SerializedName("name")
    private String title;
    @SerializedName("description")
    private String description;
    @SerializedName("kind")
    private String kind;
    @SerializedName("pages")
    private List<PageEntity> pages;
    @SerializedName("children")
    private List<CategoryEntity> children;

    public final HelpSubCategory toDomain() {
        int id = this.id;
        String title = this.title;
        // emptyText first serves as the fallback for title and description, then a non-null kind
        // overwrites it, so in the end it holds the kind or "". The title and description checks
        // must run before the kind check; otherwise a null title would receive the kind string
        // instead of "".
        String emptyText = "";
        if (title == null) {
            title = emptyText;
        }
        String description = this.description;
        if (description == null) {
            description = emptyText;
        }
        String kind = this.kind;
        if (kind != null) {
            emptyText = kind;
        }
        List<PageEntity> pages = this.pages;
        List<HelpPage> pageList;
        if (pages != null) {
            // collectionSizeOrDefault uses the list's size as the initial capacity and falls back
            // to 10 only for iterables that are not Collections.
            pageList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(pages, 10));
            Iterator<PageEntity> iterator = pages.iterator();
            while (iterator.hasNext()) {
                pageList.add(iterator.next().toDomain());
            }
        } else {
            // When the pages key is missing, the result is an empty list, so HelpSubCategory never
            // receives null pages.
            pageList = CollectionsKt.emptyList();
        }
        List<CategoryEntity> children = this.children;
        List<HelpSubCategory> childList = null;
        if (children != null) {
            childList = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(children, 10));
            Iterator<CategoryEntity> childIterator = children.iterator();
            while (childIterator.hasNext()) {
                childList.add(childIterator.next().toDomain());
            }
        }
        // childList is still null only when children was null. For example, a leaf category
        // without a children key gets an empty list.
        if (childList == null) {
            childList = CollectionsKt.emptyList();
        }
        return new HelpSubCategory(id, title, description, emptyText, pageList, childList);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof CategoryEntity) {
                CategoryEntity categoryEntity = (CategoryEntity) object;
                if (this.id != categoryEntity.id || !Intrinsics.areEqual(this.title, categoryEntity.title) || !Intrinsics.areEqual(this.description, categoryEntity.description) || !Intrinsics.areEqual(this.kind, categoryEntity.kind) || !Intrinsics.areEqual(this.pages, categoryEntity.pages) || !Intrinsics.areEqual(this.children, categoryEntity.children)) {
                    return false;
                }
                return true;
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Fields are folded with a multiplier of 31 in declaration order. With id 1 and every
        // other field null, the steps give 31, 961, 29791, 923521 and 28629151, which is the
        // result.
        int idHash = this.id * 31;
        String title = this.title;
        int withTitle = (idHash + (title != null ? title.hashCode() : 0)) * 31;
        String description = this.description;
        int withDescription = (withTitle + (description != null ? description.hashCode() : 0)) * 31;
        String kind = this.kind;
        int withKind = (withDescription + (kind != null ? kind.hashCode() : 0)) * 31;
        List<PageEntity> pages = this.pages;
        int withPages = (withKind + (pages != null ? pages.hashCode() : 0)) * 31;
        List<CategoryEntity> children = this.children;
        return withPages + (children != null ? children.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "CategoryEntity(id=" + this.id + ", title=" + this.title + ", description=" + this.description + ", kind=" + this.kind + ", pages=" + this.pages + ", children=" + this.children + ")";
    }
}
