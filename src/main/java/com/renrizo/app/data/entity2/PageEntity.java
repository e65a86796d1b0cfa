package com.renrizo.app.data.entity2;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.help.HelpPage;

import kotlin.jvm.internal.Intrinsics;

public final class PageEntity {

    @SerializedName("id")
    private int id;

    @SerializedName("title")
    private String title;

    public final HelpPage toDomain() {
        int id = this.id;
        String title = this.title;
        if (title == null) {
            title = "";
        }
        return new HelpPage(id, title);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof PageEntity) {
                PageEntity pageEntity = (PageEntity) object;
                if (this.id != pageEntity.id || !Intrinsics.areEqual(this.title, pageEntity.title)) {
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
        // Example: id 3 with a null title hashes to 3*31 + 0 = 93.
        int idHash = this.id * 31;
        String title = this.title;
        return idHash + (title != null ? title.hashCode() : 0);
    }

    @Override
    public String toString() {
        return "PageEntity(id=" + this.id + ", title=" + this.title + ")";
    }
}
