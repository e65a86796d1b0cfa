/*
 * Feeds a RecyclerView with the illustrated pages of one how-it-works chapter. setChapter picks
 * the chapter, sets a layout flag, and fills items from a fixed table of drawable and string
 * resources. getItemViewType reports the flag, onCreateViewHolder inflates the matching row
 * layout, and onBindViewHolder casts the holder back and fills in image, title and text. Riding
 * safely uses its own row layout; every other chapter shares the default page layout. Neither
 * setChapter nor loadChapterItems notifies the RecyclerView, so the chapter has to be set before
 * the adapter is attached, as the details fragment does.
 */
package com.renrizo.app.ui.support.howitworks;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.cdphpcycle.R;
import com.renrizo.app.binding.SupportHowItWorksDetailsDefaultPageBinding;
import com.renrizo.app.binding.SupportHowItWorksRidingSafelyBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * Declared abstract although it has no abstract members, so a subclass gets the whole behaviour.
 */
public abstract class HowItWorksBaseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /**
     * Starts empty, so getItemCount is 0 until a chapter is loaded. Each load replaces it with a
     * new list.
     */
    protected List<HowItWorksDetails> items;

    /**
     * True only while the chapter last given to setChapter is riding safely. getItemViewType reads
     * it for every row.
     */
    private boolean useAltLayout = false;

    public HowItWorksBaseAdapter() {
        items = new ArrayList<>();
    }

    public void setChapter(HowItWorksChapter chapter) {
        // A null chapter keeps the current items and layout flag, which on a fresh adapter means
        // an empty list.
        if (chapter == null) {
            return;
        }

        // Set here rather than in loadChapterItems, so calling loadChapterItems directly leaves
        // the previous layout flag in place.
        useAltLayout = chapter == HowItWorksChapter.RIDING_SAFELY;

        loadChapterItems(chapter);
    }

    /**
     * Replaces the list rather than appending to it. The chapters give 3, 1, 3, 4 and 6 pages in
     * enum order, and each entry holds an image id, a title string and a content string. A null
     * chapter would throw in the enum switch, which setChapter's check prevents.
     */
    public void loadChapterItems(HowItWorksChapter chapter) {
        items = new ArrayList<>();

        switch (chapter) {
            case ABOUT_BIKE_SHARE: {
                items.add(new HowItWorksDetails(2131231237, R.string.support_how_it_works_details_1_1_title, R.string.support_how_it_works_details_1_1_content));
                items.add(new HowItWorksDetails(2131231238, R.string.support_how_it_works_details_1_2_title, R.string.support_how_it_works_details_1_2_content));
                items.add(new HowItWorksDetails(2131231239, R.string.support_how_it_works_details_1_3_title, R.string.support_how_it_works_details_1_3_content));
                break;
            }
            case HOW_TO_SIGN_UP: {
                items.add(new HowItWorksDetails(2131231240, R.string.support_how_it_works_details_2_1_title, R.string.support_how_it_works_details_2_1_content));
                break;
            }
            case RESERVING_BIKE: {
                items.add(new HowItWorksDetails(2131231241, R.string.support_how_it_works_details_3_1_title, R.string.support_how_it_works_details_3_1_content));
                items.add(new HowItWorksDetails(2131231242, R.string.support_how_it_works_details_3_2_title, R.string.support_how_it_works_details_3_2_content));
                items.add(new HowItWorksDetails(2131231243, R.string.support_how_it_works_details_3_3_title, R.string.support_how_it_works_details_3_3_content));
                break;
            }
            case LOCKING_BIKE: {
                items.add(new HowItWorksDetails(2131231244, R.string.support_how_it_works_details_4_1_title, R.string.support_how_it_works_details_4_1_content));
                items.add(new HowItWorksDetails(2131231245, R.string.support_how_it_works_details_4_2_title, R.string.support_how_it_works_details_4_2_content));
                items.add(new HowItWorksDetails(2131231246, R.string.support_how_it_works_details_4_3_title, R.string.support_how_it_works_details_4_3_content));
                items.add(new HowItWorksDetails(2131231247, R.string.support_how_it_works_details_4_4_title, R.string.support_how_it_works_details_4_4_content));
                break;
            }
            case RIDING_SAFELY: {
                items.add(new HowItWorksDetails(2131231248, R.string.support_how_it_works_details_5_1_title, R.string.support_how_it_works_details_5_1_content));
                items.add(new HowItWorksDetails(2131231249, R.string.support_how_it_works_details_5_2_title, R.string.support_how_it_works_details_5_2_content));
                items.add(new HowItWorksDetails(2131231250, R.string.support_how_it_works_details_5_3_title, R.string.support_how_it_works_details_5_3_content));
                items.add(new HowItWorksDetails(2131231251, R.string.support_how_it_works_details_5_4_title, R.string.support_how_it_works_details_5_4_content));
                items.add(new HowItWorksDetails(2131231252, R.string.support_how_it_works_details_5_5_title, R.string.support_how_it_works_details_5_5_content));
                items.add(new HowItWorksDetails(2131231253, R.string.support_how_it_works_details_5_6_title, R.string.support_how_it_works_details_5_6_content));
                break;
            }
        }
    }

    private void bindDetailItem(SupportHowItWorksDetailsDefaultPageBinding binding, HowItWorksDetails item) {
        binding.illustration.imageView.setImageResource(item.getImageResId());
        binding.titleTextView.setText(item.getTitleResId());
        binding.contentTextView.setText(item.getContentResId());
        // The divider of the default page layout is hidden on every row.
        binding.dividerFrameLayout.setVisibility(View.GONE);
    }

    private void bindSimpleItem(SupportHowItWorksRidingSafelyBinding binding, HowItWorksDetails item) {
        binding.illustrationImageView.setImageResource(item.getImageResId());
        binding.titleTextView.setText(item.getTitleResId());
        binding.contentTextView.setText(item.getContentResId());
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public int getItemViewType(int position) {
        // Every row gets the same type because the flag belongs to the adapter, not to an item: 1
        // for riding safely, 0 otherwise.
        return useAltLayout ? 1 : 0;
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // The cast relies on onCreateViewHolder pairing type 1 with SimpleItemViewHolder and every
        // other type with DetailItemViewHolder. Changing one side without the other throws
        // ClassCastException.
        if (holder.getItemViewType() == 1) {
            SimpleItemViewHolder simpleItemViewHolder = (SimpleItemViewHolder) holder;
            bindSimpleItem(simpleItemViewHolder.binding, items.get(position));
        } else {
            DetailItemViewHolder detailItemViewHolder = (DetailItemViewHolder) holder;
            bindDetailItem(detailItemViewHolder.binding, items.get(position));
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        if (viewType == 1) {
            return new SimpleItemViewHolder(SupportHowItWorksRidingSafelyBinding.inflate(inflater, parent, false));
        }

        // Any type other than 1 falls through to the default page layout.
        return new DetailItemViewHolder(SupportHowItWorksDetailsDefaultPageBinding.inflate(inflater, parent, false));
    }

    /**
     * Holds the riding-safely row binding for bindSimpleItem.
     */
    public static class SimpleItemViewHolder extends RecyclerView.ViewHolder {

        SupportHowItWorksRidingSafelyBinding binding;

        public SimpleItemViewHolder(SupportHowItWorksRidingSafelyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }


    }

    /**
     * Holds the default chapter page binding for bindDetailItem.
     */
    public static class DetailItemViewHolder extends RecyclerView.ViewHolder {

        SupportHowItWorksDetailsDefaultPageBinding binding;

        public DetailItemViewHolder(SupportHowItWorksDetailsDefaultPageBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
