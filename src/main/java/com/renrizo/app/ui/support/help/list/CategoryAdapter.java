/*
 * Recycler adapter for help list rows. It holds a list of HelpListItem and binds each item to a
 * row layout through data binding. It also sets itself on every row binding as the click listener,
 * so the layout calls onItemClick. onItemClick emits the clicked item on clickSubject, where
 * HelpListFragment subscribes. setItems replaces the whole list at once.
 */
package com.renrizo.app.ui.support.help.list;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.binding.HelpListItemBinding;

import io.reactivex.subjects.PublishSubject;

import kotlin.collections.CollectionsKt;
import kotlin.jvm.internal.Intrinsics;

import java.util.List;

public final class CategoryAdapter extends RecyclerView.Adapter<CategoryAdapter.ViewHolder> implements OnItemClickListener {
    /**
     * Emits each clicked item; a PublishSubject delivers only to subscribers present at click
     * time, so clicks with no subscriber are dropped.
     */
    private final PublishSubject<HelpListItem> clickSubject;
    /**
     * Starts empty, so the adapter reports zero rows until setItems is called.
     */
    private List<? extends HelpListItem> items = CollectionsKt.emptyList();

    public static final class ViewHolder extends RecyclerView.ViewHolder {
        private final HelpListItemBinding binding;

        public ViewHolder(HelpListItemBinding helpListItemBinding) {
            super(helpListItemBinding.getRoot());
            Intrinsics.checkNotNullParameter(helpListItemBinding, "binding");
            this.binding = helpListItemBinding;
        }

        /**
         * Pushes the item into the row binding and applies it at once. This way a recycled row
         * never shows its previous item for a frame.
         */
        public final void bind(HelpListItem helpListItem) {
            Intrinsics.checkNotNullParameter(helpListItem, "listItem");
            this.binding.setHelpList(helpListItem);
            TextView textView = this.binding.title;
            Intrinsics.checkNotNullExpressionValue(textView, "binding.tvLabel");
            // A TextView runs a marquee only while selected, so this lets a long title scroll if
            // the layout asks for marquee.
            textView.setSelected(true);
            this.binding.executePendingBindings();
        }

        public final HelpListItemBinding getBinding() {
            return this.binding;
        }
    }

    public CategoryAdapter() {
        PublishSubject<HelpListItem> subject = PublishSubject.create();
        Intrinsics.checkNotNullExpressionValue(subject, "PublishSubject.create()");
        this.clickSubject = subject;
    }

    public final PublishSubject<HelpListItem> getClickSubject() {
        return this.clickSubject;
    }

    @Override
    public void onBindViewHolder(ViewHolder viewHolder, int position) {
        Intrinsics.checkNotNullParameter(viewHolder, "holder");
        viewHolder.bind(this.items.get(position));
        // Registers the adapter as this row's click handler; the layout uses it to call
        // onItemClick with the bound item.
        viewHolder.getBinding().setHelpItem(this);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        Intrinsics.checkNotNullParameter(viewGroup, "parent");
        HelpListItemBinding inflate = HelpListItemBinding.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        Intrinsics.checkNotNullExpressionValue(inflate, "HelpListItemBinding.infl\u2026.context), parent, false)");
        return new ViewHolder(inflate);
    }

    /**
     * Keeps the given list reference as it is and rebinds all rows; an empty list clears the view.
     */
    public final void setItems(List<? extends HelpListItem> list) {
        Intrinsics.checkNotNullParameter(list, "listItems");
        this.items = list;
        notifyDataSetChanged();
    }

    /**
     * Called from a row click; it forwards the item to clickSubject subscribers.
     */
    @Override
    public void onItemClick(HelpListItem helpListItem) {
        Intrinsics.checkNotNullParameter(helpListItem, "listItem");
        this.clickSubject.onNext(helpListItem);
    }

    @Override
    public int getItemCount() {
        return this.items.size();
    }
}
