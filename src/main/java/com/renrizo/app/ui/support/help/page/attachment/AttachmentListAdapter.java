/*
 * Shows help-page attachments in a RecyclerView and exposes two pieces of state to the screen
 * around it. setItems replaces the whole list, recomputes whether another attachment may be added,
 * and asks for a full rebind. onCreateViewHolder inflates one row binding and onBindViewHolder
 * fills it with its attachment. Every row receives the same clicks subject through its binding, so
 * a tap on any row arrives as one HelpPageAttachment on that single stream.
 */
package com.renrizo.app.ui.support.help.page.attachment;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.databinding.ObservableBoolean;
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.binding.HelpPageAttachmentListItemBinding;

import io.reactivex.subjects.PublishSubject;

import kotlin.collections.CollectionsKt;

import java.util.List;

public final class AttachmentListAdapter extends RecyclerView.Adapter<AttachmentListAdapter.AttachmentViewHolder> {
    /**
     * Created once in the constructor and handed to each bound row, so a subscriber sees clicks
     * from all rows.
     */
    private final PublishSubject<HelpPageAttachment> clicks;
    private final ObservableBoolean add_enabled = new ObservableBoolean();
    private List<HelpPageAttachment> items = CollectionsKt.emptyList();

    public final PublishSubject<HelpPageAttachment> getClicks() {
        return this.clicks;
    }

    public final ObservableBoolean getAddEnabled() {
        return this.add_enabled;
    }

    @Override
    public void onBindViewHolder(AttachmentViewHolder holder, int position) {
        HelpPageAttachment item = this.items.get(position);
        holder.bind(item);
        holder.getBinding().setHelpPageSubject(this.clicks);
    }

    @Override
    public AttachmentViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        HelpPageAttachmentListItemBinding binding = HelpPageAttachmentListItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new AttachmentViewHolder(binding);
    }

    public final void setItems(List<HelpPageAttachment> listItems) {
        // The list is stored by reference, not copied, so later changes to it are not signalled to
        // the RecyclerView.
        this.items = listItems;
        // adding stays enabled while fewer than five attachments are listed
        this.add_enabled.set(listItems.size() < 5);
        // Every row is rebound, since no difference between the old and new list is computed.
        this.notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }

    public AttachmentListAdapter() {
        this.clicks = PublishSubject.create();
        // Starts enabled, which matches the initial empty list, until the first setItems
        // recalculates it.
        this.add_enabled.set(true);
    }

    public static final class AttachmentViewHolder extends RecyclerView.ViewHolder {
        private final HelpPageAttachmentListItemBinding binding;

        public final void bind(HelpPageAttachment listItem) {
            this.binding.setHelpPage(listItem);
            this.binding.executePendingBindings();
        }

        public final HelpPageAttachmentListItemBinding getBinding() {
            return this.binding;
        }

        public AttachmentViewHolder(HelpPageAttachmentListItemBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
