/*
 * A selectable tile for the report screen. The constructor inflates the tile binding into itself,
 * reads the report type from XML attributes and sets the label from that type. Each tap on the
 * container flips the selected state, restyles the icon, label color and background, and notifies
 * the listener set by setReportListener. getType and isSelected expose the choice for the screen
 * to collect.
 */
package com.renrizo.app.uireport.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.renrizo.app.uireport.ColorIds;
import com.renrizo.app.uireport.DrawableIds;
import com.renrizo.app.uireport.ReportItemListener;
import com.renrizo.app.uireport.ReportStyleable;
import com.renrizo.app.uireport.StringIds;
import com.renrizo.app.uireport.binding.ReportItemBinding;

public class ReportItem extends LinearLayout {

    private ReportType type;

    private ReportItemBinding binding;
    private boolean selected = false;
    private ReportItemListener listener;

    public ReportItem(Context context, AttributeSet attrs) {
        super(context, attrs);
        // This must run before readAttributes, which writes the label through the binding created
        // here.
        initLayout();
        readAttributes(attrs);
    }

    private void initLayout() {
        binding = ReportItemBinding.inflate(
                LayoutInflater.from(getContext()),
                this, true);
        binding.container.setOnClickListener(this::onItemClick);
    }

    private void onItemClick(View v) {
        toggleSelected();
    }

    private void toggleSelected() {
        selected = !selected;
        updateSelectionStyle();
        // listener is dereferenced without a check, so setReportListener must be called before the
        // first tap.
        listener.onReportItemChanged(this);
    }

    private void readAttributes(AttributeSet attrs) {
        if (attrs != null) {
            TypedArray array = getContext().obtainStyledAttributes(
                    attrs,
                    ReportStyleable.ATTRS);
            // A missing attribute gives -1, which matches no code, so type stays null and the
            // label is not set here; a code of 4, for example, yields BRAKES.
            type = ReportType.fromCode(
                    array.getInt(
                            ReportStyleable.ATTR_INDEX, -1));
            if (type != null) {
                binding.label.setText(type.getLabelResId());
            }
            // Recycled after reading, since TypedArray instances are pooled.
            array.recycle();
        }
    }

    private void updateSelectionStyle() {
        if (selected) {
            binding.icon.setImageResource(DrawableIds.selectedIcon);
            binding.label.setTextColor(getResources().getColor(ColorIds.selected));
            binding.container.setBackgroundResource(DrawableIds.selectedBackground);
        } else {
            binding.icon.setImageResource(DrawableIds.unselectedIcon);
            binding.label.setTextColor(getResources().getColor(ColorIds.unselected));
            binding.container.setBackgroundResource(DrawableIds.unselectedBackground);
        }
    }

    public ReportType getType() {
        return type;
    }

    /**
     * Overrides View.isSelected with the tile's own flag, which toggleSelected changes without
     * calling setSelected.
     */
    @Override
    public boolean isSelected() {
        return selected;
    }

    public void setReportListener(ReportItemListener listener) {
        this.listener = listener;
    }

    public enum ReportType {
        FLAT_TIRE(1, StringIds.flatTire, "flat_tire"),
        SEAT(2, StringIds.seat, "seat"),
        KEYPAD(3, StringIds.keypad, "keypad"),
        BRAKES(4, StringIds.brakes, "brakes"),
        SHIFTING(5, StringIds.shifting, "shifting_or_pedaling"),
        LIGHTING(6, StringIds.lighting, "lighting"),
        LOCK(7, StringIds.lock, "lock"),
        FRAME(8, StringIds.frame, "frame"),
        OTHER(9, StringIds.other, "other");

        private int code;
        private int labelResId;
        private String key;

        ReportType(int code, int labelResId, String key) {
            this.code = code;
            this.labelResId = labelResId;
            this.key = key;
        }

        /**
         * Linear scan over the nine values; an unknown code returns null rather than throwing.
         */
        public static ReportType fromCode(int code) {
            for (ReportType value : ReportType.values()) {
                if (value.code == code) {
                    return value;
                }
            }
            return null;
        }

        public int getLabelResId() {
            return labelResId;
        }

        /**
         * A snake-case key, separate from the label resource; for example, SHIFTING maps to
         * shifting_or_pedaling.
         */
        public String getKey() {
            return key;
        }
    }
}
