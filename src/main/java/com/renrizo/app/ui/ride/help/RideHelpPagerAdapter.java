/*
 * Feeds the help pager one page per HelpPage constant, in declaration order. The item count and
 * each bound position both come from HelpPage.values(), so adding or reordering a constant changes
 * the pages and their tabs with no other edit. Each holder pushes its page into the item layout's
 * binding.
 */
package com.renrizo.app.ui.ride.help;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.binding.RideHelpPageItemBinding;

import kotlin.jvm.internal.Intrinsics;

public final class RideHelpPagerAdapter extends RecyclerView.Adapter<RideHelpPagerAdapter.HelpPageViewHolder> {

    @Override
    public void onBindViewHolder(HelpPageViewHolder holder, int position) {
        Intrinsics.checkNotNullParameter(holder, "holder");
        // Position indexes the enum directly: 0 binds ON_HOLD and 1 binds FINISH.
        holder.bind(HelpPage.values()[position]);
    }

    @Override
    public HelpPageViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        Intrinsics.checkNotNullParameter(parent, "parent");
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the holder's view to the pager itself.
        RideHelpPageItemBinding binding = RideHelpPageItemBinding.inflate(inflater, parent, false);
        Intrinsics.checkNotNullExpressionValue(binding,
                "RideHelpPageItemBinding.\u2026.context), parent, false)");
        return new HelpPageViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return HelpPage.values().length;
    }

    /**
     * Each constant holds the title, message and icon resources of one page; its ordinal is its
     * pager position.
     */
    public enum HelpPage {
        ON_HOLD(R.string.putting_bike_on_hold, R.string.ride_help_hold_bike_text, 2131231152),
        FINISH(R.string.finishing_ride, R.string.ride_help_finish_ride_text, 2131231151);

        private final int titleRes;
        private final int messageRes;
        private final int iconRes;

        HelpPage(final int titleRes, final int messageRes, final int iconRes) {
            this.titleRes = titleRes;
            this.messageRes = messageRes;
            this.iconRes = iconRes;
        }

        public final int getIconRes() {
            return this.iconRes;
        }

        public final int getMessageRes() {
            return this.messageRes;
        }

        public final int getTitleRes() {
            return this.titleRes;
        }
    }

    public final class HelpPageViewHolder extends RecyclerView.ViewHolder {

        private final RideHelpPageItemBinding binding;

        public HelpPageViewHolder(final RideHelpPageItemBinding binding) {
            super(binding.getRoot());
            Intrinsics.checkNotNullParameter(binding, "binding");
            this.binding = binding;
        }

        public final void bind(final HelpPage page) {
            Intrinsics.checkNotNullParameter(page, "page");
            this.binding.setItem(page);
            // Applies the new item at once rather than on the next frame, so a recycled view never
            // briefly shows the previous page.
            this.binding.executePendingBindings();
        }
    }
}
