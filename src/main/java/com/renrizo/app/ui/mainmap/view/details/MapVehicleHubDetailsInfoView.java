/*
 * Compound row of icon, label and value text. Its icon, label and value color can be set from XML
 * attributes at inflation and changed later through the setters.
 */
package com.renrizo.app.ui.mainmap.view.details;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.LinearLayout;

import com.cdphpcycle.R;
import com.renrizo.app.AttributeIds;
import com.renrizo.app.binding.MapVehicleHubDetailsInfoItemBinding;

public final class MapVehicleHubDetailsInfoView extends LinearLayout {

    private final MapVehicleHubDetailsInfoItemBinding binding;

    public MapVehicleHubDetailsInfoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MapVehicleHubDetailsInfoView(final Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        binding = MapVehicleHubDetailsInfoItemBinding.inflate(LayoutInflater.from(context), this, true);
        // Read against this view's attribute set. The TypedArray is recycled at the end, once all
        // values have been read.
        TypedArray styledAttrs = context.obtainStyledAttributes(attrs, AttributeIds.MapVehicleHubDetailsInfoView);

        // Attribute indices: 0 = icon, 1 = label, 2 = value text color
        String labelText = styledAttrs.getString(1);
        if (labelText != null) {
            binding.labelTextView.setText(labelText);
        }

        // -1 marks a missing icon attribute, which leaves the layout's own image in place.
        int iconRes = styledAttrs.getResourceId(0, -1);
        if (iconRes != -1) {
            binding.iconImageView.setImageResource(iconRes);
        }

        // Without the color attribute, the value text uses the default text color.
        int colorRes = styledAttrs.getResourceId(2, R.color.default_text);
        binding.valueTextView.setTextColor(getResources().getColor(colorRes));

        styledAttrs.recycle();
    }

    public final void setIcon(int res) {
        binding.iconImageView.setImageResource(res);
    }

    public final void setValue(String text) {
        binding.valueTextView.setText(text);
    }

    /**
     * Expects a color resource id rather than a color value, since it is resolved through
     * getResources().
     */
    public final void setValueTextColor(int color) {
        binding.valueTextView.setTextColor(getResources().getColor(color));
    }
}
