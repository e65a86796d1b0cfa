/*
 * Gson wrapper for the top-level categories array. getCategories returns the parsed list
 * unchanged, or null when the key is missing. equals and hashCode depend only on that list, and a
 * null list hashes to 0.
 */
package com.renrizo.app.data.entity2;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class CategoryResponseEntity {
    @SerializedName("categories")
    private List<CategoryEntity> categories;

    public final List<CategoryEntity> getCategories() {
        return this.categories;
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof CategoryResponseEntity) {
                if (!Intrinsics.areEqual(this.categories, ((CategoryResponseEntity) object).categories)) {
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
        List<CategoryEntity> categories = this.categories;
        return categories != null ? categories.hashCode() : 0;
    }

    @Override
    public String toString() {
        return "CategoryResponseEntity(categories=" + this.categories + ")";
    }
}
