/*
 * Binds one help-page attachment row, which is a thumbnail image and a delete image inside a
 * FrameLayout root. The setters store a HelpPageAttachment or a PublishSubject, mark a bit in
 * dirtyFlags and request a rebind. executeBindings later reads and clears the bits and updates
 * only the views those bits cover. Tapping the delete image goes through an ItemClickListener to
 * onItemClick, which emits the current attachment on the subject.
 */
package com.renrizo.app.binding;

import android.view.View;

import com.cdphpcycle.R;
import com.renrizo.app.ui.support.help.page.attachment.HelpPageAttachment;

public class HelpPageItemBinding extends HelpPageAttachmentListItemBinding implements com.renrizo.app.ui.click.ItemClickListener.Callback {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final android.util.SparseIntArray sViewsWithIds = null;
    // views
    private final android.widget.FrameLayout root;
    private final android.view.View.OnClickListener callback;
    // values
    private long dirtyFlags = -1;

    public HelpPageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private HelpPageItemBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[2]
        , (android.widget.ImageView) bindings[1]
        );
        this.root = (android.widget.FrameLayout) bindings[0];
        this.root.setTag(null);
        this.attachmentImage.setTag(null);
        this.attachmentDelete.setTag(null);
        setRootTag(root);
        // listeners
        callback = new com.renrizo.app.ui.click.ItemClickListener(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so any pending bits are replaced by 0x4; everything is
            // still redrawn because executeBindings tests both 0x5 and 0x4.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Takes and clears the flags under the lock, so bits set by a setter on another thread
        // during the view updates survive for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        android.graphics.Bitmap helpPageThumbnail = null;
        HelpPageAttachment helpPage = mHelpPage;

        // The 0x5 mask matches a new attachment (0x1) or a full rebind (0x4). For example, after
        // only setHelpPage the flags are 0x1, so the image is redrawn but the listener is not
        // reattached. A null attachment gives a null thumbnail.
        if ((dirtyFlags & 0x5L) != 0) {
            helpPageThumbnail = ((helpPage != null) ? helpPage.getThumbnail() : null);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            this.attachmentDelete.setOnClickListener(callback);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            com.renrizo.app.uicore.ViewBindingAdapters.setCircularImage(this.attachmentImage, helpPageThumbnail, this.attachmentImage.getResources().getDimension(R.dimen.default_thumbnail_corner_radius));
        }
    }

    @Override
    public final void onItemClick(int position, android.view.View childView) {
        final HelpPageAttachment helpPage = mHelpPage;
        final io.reactivex.subjects.PublishSubject<HelpPageAttachment> callback = mHelpPageSubject;
        boolean helpPageGetNull = false;

        // Reads the fields at click time, so the emitted attachment is whichever was set most
        // recently, even if the rebind has not run yet; with no subject set, the click is dropped.
        helpPageGetNull = (callback) != (null);
        if (helpPageGetNull) {
            callback.onNext(helpPage);
        }
    }

    @Override
    public void setHelpPage(HelpPageAttachment  helpPage) {
        this.mHelpPage = helpPage;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(18);
        super.requestRebind();
    }

    @Override
    public void setHelpPageSubject(io.reactivex.subjects.PublishSubject<HelpPageAttachment> HelpPageSubject) {
        // Sets only 0x2, which no check in executeBindings() tests on its own, so no view is redrawn for a new
        // subject.
        this.mHelpPageSubject = HelpPageSubject;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(21);
        super.requestRebind();
    }
}
