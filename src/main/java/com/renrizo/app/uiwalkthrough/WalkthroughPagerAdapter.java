/*
 * RecyclerView adapter that gives ViewPager2 one page per WalkthroughPage constant, using the
 * page's position as the enum ordinal. Each holder binds the page model and routes its four
 * clickable views to the shared OnPageActionListener. The activity also asks the adapter, by
 * position, whether a page needs location permission.
 */
package com.renrizo.app.uiwalkthrough;

import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.renrizo.app.uiwalkthrough.databinding.WalkthroughPageBinding;

public final class WalkthroughPagerAdapter extends RecyclerView.Adapter<WalkthroughPagerAdapter.PageViewHolder>
{
    public WalkthroughPagerAdapter(
            final boolean isOnStart,
            @NonNull final OnPageActionListener onClickListener)
    {
        this.isOnStart = isOnStart;
        this.listener = onClickListener;
    }

    @Override
    public int getItemCount() {
        // Fixed at the number of enum constants, six.
        return WalkthroughPage.values().length;
    }

    @NonNull
    @Override
    public PageViewHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        // attachToParent is false because RecyclerView adds the item view to the pager itself.
        final WalkthroughPageBinding binding = WalkthroughPageBinding.inflate(inflater, parent, false);
        return new PageViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull final PageViewHolder holder, final int position) {
        // isOnStart is passed through as the page's showBack variable.
        holder.bind(WalkthroughPage.values()[position], isOnStart, listener);
    }

    public boolean needsLocationPermission(final int position) {
        // Valid only for positions 0 to 5, since values() is indexed directly; for example, 5 maps
        // to P6 and returns true.
        return WalkthroughPage.values()[position].getRequestsPermission();
    }

    public final class PageViewHolder extends RecyclerView.ViewHolder {

        public PageViewHolder(@NonNull final WalkthroughPageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }

        public void bind(
                @NonNull final WalkthroughPage page,
                final boolean showBack,
                @NonNull final OnPageActionListener onClickListener
        ) {
            // Sets both variables and then executes pending bindings at once, so a recycled holder
            // never shows the previous page's content.
            binding.setViewModel(page);
            binding.setShowBack(showBack);

            // Fresh listeners replace those from any earlier bind. Next calls onFinish, skip calls
            // onSkip, and both back and the title call onLater.
            binding.nextButton.setOnClickListener(new FinishClickListener(onClickListener));
            binding.skipButton.setOnClickListener(new SkipClickListener(onClickListener));
            binding.backButton.setOnClickListener(new LaterClickListener(onClickListener));
            binding.titleView.setOnClickListener(new ContinueClickListener(onClickListener));
            binding.executePendingBindings();
        }

        private final WalkthroughPageBinding binding;

    }

    /**
     * Implemented by WalkthroughActivity, which turns each callback into a distinct result code
     * and closes itself.
     */
    public interface OnPageActionListener {

        void onSkip();

        void onLater();

        void onFinish();

    }

    private final boolean isOnStart;
    private final OnPageActionListener listener;

}
