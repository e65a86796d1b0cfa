/*
 * Abstract data-binding holder for a help-page attachment row. It exposes the row's image and
 * delete ImageViews and keeps an attachment and a PublishSubject of attachments, which are set
 * through abstract setters that a subclass implements. Instances come only from the static inflate
 * methods, which inflate help_page_attachment_list_item through ViewDataBinding.inflateInternal.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.cdphpcycle.R;
import com.renrizo.app.ui.support.help.page.attachment.HelpPageAttachment;

import io.reactivex.subjects.PublishSubject;

public abstract class HelpPageAttachmentListItemBinding extends ViewDataBinding {

    public final ImageView attachmentImage;

    public final ImageView attachmentDelete;

    protected HelpPageAttachment mHelpPage;

    protected PublishSubject<HelpPageAttachment> mHelpPageSubject;

    /**
     * localFieldCount goes straight to ViewDataBinding, which sizes its table of observed fields
     * from it.
     */
    protected HelpPageAttachmentListItemBinding(Object bindingComponent, View root, int localFieldCount, ImageView attachmentImage,
                                                ImageView attachmentDelete) {
        super(bindingComponent, root, localFieldCount);
        this.attachmentImage = attachmentImage;
        this.attachmentDelete = attachmentDelete;
    }

    public abstract void setHelpPage(HelpPageAttachment item);

    public abstract void setHelpPageSubject(PublishSubject<HelpPageAttachment> item);

    /**
     * Uses the default binding component from DataBindingUtil, so callers need not supply one.
     * attachToParent decides whether the inflated row is added to parent.
     */
    public static HelpPageAttachmentListItemBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static HelpPageAttachmentListItemBinding inflate(LayoutInflater inflater, ViewGroup parent,
                                                            boolean attachToParent, Object bindingComponent) {
        // The data-binding runtime picks the concrete subclass from the layout id, and the cast to
        // this type relies on that layout mapping to it.
        return ViewDataBinding.<HelpPageAttachmentListItemBinding>inflateInternal(inflater, R.layout.help_page_attachment_list_item, parent, attachToParent, bindingComponent);
    }
}
