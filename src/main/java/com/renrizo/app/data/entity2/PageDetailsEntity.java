package com.renrizo.app.data.entity2;

import com.google.gson.annotations.SerializedName;
import com.renrizo.app.help.HelpPageDetails;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

public final class PageDetailsEntity {

    public static final class Content {

        @SerializedName("id")
        private int id;

        @SerializedName("title")
        private String title;

        @SerializedName("content")
        private String content;

        @SerializedName("kind")
        private String kind;

        /**
         * Gson leaves a primitive boolean false when its key is missing, so an absent flag reads
         * as false for both this field and allowAttachments.
         */
        @SerializedName("show_message_form")
        private boolean showMessageForm;

        @SerializedName("allow_attachments")
        private boolean allowAttachments;

        public final String getContent() {
            return this.content;
        }

        public final int getId() {
            return this.id;
        }

        public final String getKind() {
            return this.kind;
        }

        public final String getTitle() {
            return this.title;
        }

        public final boolean isAllowAttachments() {
            return this.allowAttachments;
        }

        public final boolean isShowMessageForm() {
            return this.showMessageForm;
        }

        @Override
        public boolean equals(Object object) {
            if (this != object) {
                if (object instanceof Content) {
                    Content content = (Content) object;
                    if (this.id != content.id || !Intrinsics.areEqual(this.title, content.title) || !Intrinsics.areEqual(this.content, content.content) || !Intrinsics.areEqual(this.kind, content.kind) || this.showMessageForm != content.showMessageForm || this.allowAttachments != content.allowAttachments) {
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
            // Booleans add 1 or 0 to the fold. Example: id 1, all strings null and both flags true
            // give 31, 961, 29791, 923521, then (923521+1)*31 = 28629182, and finally 28629183.
            int idHash = this.id * 31;
            String title = this.title;
            int withTitle = (idHash + (title != null ? title.hashCode() : 0)) * 31;
            String content = this.content;
            int withContent = (withTitle + (content != null ? content.hashCode() : 0)) * 31;
            String kind = this.kind;
            int withKind = (withContent + (kind != null ? kind.hashCode() : 0)) * 31;
            int showMessageFormHash = this.showMessageForm ? 1 : 0;
            int withShowMessageForm = (withKind + showMessageFormHash) * 31;
            int allowAttachmentsHash = this.allowAttachments ? 1 : 0;
            return withShowMessageForm + allowAttachmentsHash;
        }

        @Override
        public String toString() {
            return "Content(id=" + this.id + ", title=" + this.title + ", content=" + this.content + ", kind=" + this.kind + ", isShowMessageForm=" + this.showMessageForm + ", isAllowAttachments=" + this.allowAttachments + ")";
        }
    }

    /**
     * One image attached to the page. Only the URL has a getter; the other fields take part in
     * equality and printing only.
     */
    public static final class InlineImage {

        @SerializedName("id")
        private int id;

        @SerializedName("page")
        private int page;

        @SerializedName("name")
        private String name;

        @SerializedName("type")
        private String type;

        /**
         * size is a boxed Long, so a missing size stays null instead of 0, and equals compares it
         * with null-aware equality.
         */
        @SerializedName("size")
        private Long size;

        @SerializedName("url")
        private String url;

        public final String getUrl() {
            return this.url;
        }

        @Override
        public boolean equals(Object object) {
            if (this != object) {
                if (object instanceof InlineImage) {
                    InlineImage inlineImage = (InlineImage) object;
                    if (this.id != inlineImage.id || this.page != inlineImage.page || !Intrinsics.areEqual(this.name, inlineImage.name) || !Intrinsics.areEqual(this.type, inlineImage.type) || !Intrinsics.areEqual(this.size, inlineImage.size) || !Intrinsics.areEqual(this.url, inlineImage.url)) {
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
            // id and page are folded first. For example, id 2 and page 5 give ((2*31)+5)*31 = 2077
            // before the strings are added.
            int idAndPageHash = ((this.id * 31) + this.page) * 31;
            String name = this.name;
            int withName = (idAndPageHash + (name != null ? name.hashCode() : 0)) * 31;
            String type = this.type;
            int withType = (withName + (type != null ? type.hashCode() : 0)) * 31;
            Long size = this.size;
            int withSize = (withType + (size != null ? size.hashCode() : 0)) * 31;
            String url = this.url;
            return withSize + (url != null ? url.hashCode() : 0);
        }

        @Override
        public String toString() {
            return "InlineImage(id=" + this.id + ", page=" + this.page + ", name=" + this.name + ", type=" + this.type + ", size=" + this.size + ", url=" + this.url + ")";
        }
    }
    @SerializedName("page")
    private Content page;

    @SerializedName("inline_images")
    private List<InlineImage> inlineImages;

    public final HelpPageDetails toDomain() {
        int id = this.page.getId();
        String title = this.page.getTitle();
        // emptyText is reused here as in category conversion. It is the fallback for title and
        // content and then takes the kind if one is present, so these checks must stay in this
        // order.
        String emptyText = "";
        if (title == null) {
            title = emptyText;
        }
        String content = this.page.getContent();
        if (content == null) {
            content = emptyText;
        }
        String kind = this.page.getKind();
        if (kind != null) {
            emptyText = kind;
        }
        boolean isShowMessageForm = this.page.isShowMessageForm();
        boolean isAllowAttachments = this.page.isAllowAttachments();
        List<InlineImage> images = this.inlineImages;
        // The initial capacity comes from the image list's size, and the result holds one URL per
        // image in source order.
        ArrayList<String> imageUrls = new ArrayList<>(CollectionsKt.collectionSizeOrDefault(images, 10));
        Iterator<InlineImage> iterator = images.iterator();

        while (iterator.hasNext()) {
            String url = iterator.next().getUrl();
            // A null URL becomes "" instead of being skipped, so URL positions match image
            // positions. For example, three images where the second has no URL give url1, "",
            // url3.
            if (url == null) {
                url = "";
            }

            imageUrls.add(url);
        }

        // At this point emptyText holds the page kind, or "" when the kind was null.
        return new HelpPageDetails(id, title, content, emptyText, isShowMessageForm, isAllowAttachments, imageUrls);
    }

    @Override
    public boolean equals(Object object) {
        if (this != object) {
            if (object instanceof PageDetailsEntity) {
                PageDetailsEntity pageDetailsEntity = (PageDetailsEntity) object;
                if (!Intrinsics.areEqual(this.page, pageDetailsEntity.page) || !Intrinsics.areEqual(this.inlineImages, pageDetailsEntity.inlineImages)) {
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
        Content content = this.page;
        int contentHash = (content != null ? content.hashCode() : 0) * 31;
        List<InlineImage> images = this.inlineImages;
        return contentHash + (images != null ? images.hashCode() : 0);
    }

    @Override
    public String toString() {
        // The printed labels content and images differ from the field names page and inlineImages.
        return "PageDetailsEntity(content=" + this.page + ", images=" + this.inlineImages + ")";
    }
}
