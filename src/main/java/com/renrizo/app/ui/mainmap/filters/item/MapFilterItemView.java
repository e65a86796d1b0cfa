/*
 * Compound view for one toggleable map filter row. It inflates its row layout, reads its type and
 * divider flag from XML attributes, and leaves the state to a presenter. A click flips the state,
 * the presenter redraws through this view, and each redraw is passed on to the listener set by
 * setCallback.
 */
package com.renrizo.app.ui.mainmap.filters.item;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.renrizo.app.AttributeIds;
import com.renrizo.app.binding.MapFiltersItemBinding;
import com.renrizo.app.ui.mainmap.filters.FilterItemListener;

public class MapFilterItemView extends LinearLayout implements MapFilterItemDisplay, View.OnClickListener {

    private FilterItemListener listener;

    private MapFilterItemPresenter presenter;
    private MapFiltersItemBinding binding;

    public MapFilterItemView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context, attrs);
    }

    private void init(Context context, AttributeSet attrs) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        // Attaches the row layout as children of this LinearLayout.
        binding = MapFiltersItemBinding.inflate(inflater, this, true);

        presenter = new MapFilterItemPresenterImpl(this);

        // Without attributes bindType never runs, so the item keeps type 0 and is not drawn until
        // setEnabled is called.
        if (attrs != null) {
            TypedArray typedArray = context.obtainStyledAttributes(attrs, AttributeIds.pairIds3);

            // Attribute index 1 gives the type, which defaults to -1, and index 0 gives the
            // divider flag, which defaults to true.
            int type = typedArray.getInt(1, -1);
            boolean drawDivider = typedArray.getBoolean(0, true);
            // Runs before any listener can be set, so notifyItemEnabledChanged drops the report
            // from this first redraw.
            presenter.bindType(type, drawDivider);

            typedArray.recycle();
        }

        setOnClickListener(this);
    }

    @Override
    public void notifyItemEnabledChanged(int type, boolean enabled) {
        if (listener != null) {
            listener.onItemEnabledChanged(type, enabled);
        }
    }

    public void toggle() {
        presenter.toggle();
    }

    public int getType() {
        return presenter.getType();
    }

    @Override
    public void onClick(View view) {
        toggle();
    }

    public void setCallback(FilterItemListener listener) {
        this.listener = listener;
    }

    @Override
    public void setDividerVisible(boolean visible) {
        int visibility = visible ? View.VISIBLE : View.GONE;
        binding.dividerFrameLayout.setVisibility(visibility);
    }

    @Override
    public void setEnabled(boolean enabled) {
        // Forwards only to the presenter; the inherited View enabled flag is left as it is.
        presenter.setEnabled(enabled);
    }

    @Override
    public void setImage(int imageId) {
        binding.itemImageView.setImageResource(imageId);
    }

    @Override
    public void setLabel(int labelId) {
        binding.labelTextView.setText(labelId);
    }

    @Override
    public void setLabelTextColor(int colorId) {
        binding.labelTextView.setTextColor(getResources().getColor(colorId));
    }

    @Override
    public void setSwitcher(int imageId) {
        binding.switcherImageView.setImageResource(imageId);
    }

}
