/*
 * Holds typed references to a label TextView and a value TextView inside a LinearLayout row from
 * the memberships_rates_list_plan_description layout. inflate builds the view tree and hands its
 * root to bind. bind finds both children by id and throws a NullPointerException naming the first
 * one absent.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cdphpcycle.R;

public final class MembershipsRatesPlanDescriptionBinding {
    private final LinearLayout rootView;

    public final TextView labelTextView;

    public final TextView valueTextView;

    private MembershipsRatesPlanDescriptionBinding(LinearLayout rootView, TextView labelTextView,
            TextView valueTextView) {
        this.rootView = rootView;
        this.labelTextView = labelTextView;
        this.valueTextView = valueTextView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static MembershipsRatesPlanDescriptionBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false returns the row itself rather than parent, so bind
        // runs on the row while parent still supplies layout params. When attachToParent is true,
        // parent must be non-null for addView.
        View root = inflater.inflate(R.layout.memberships_rates_list_plan_description, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Works on any view whose tree holds both ids, but the root itself must be a LinearLayout or
     * the final cast throws ClassCastException.
     */
    public static MembershipsRatesPlanDescriptionBinding bind(View rootView) {
        // Leaving the block reports the id of the first view that was not found.
        int id;
        missingId: {
            id = R.id.label_text_view;
            TextView labelTextView = rootView.findViewById(id);
            if (labelTextView == null) {
                break missingId;
            }

            id = R.id.value_text_view;
            TextView valueTextView = rootView.findViewById(id);
            if (valueTextView == null) {
                break missingId;
            }

            return new MembershipsRatesPlanDescriptionBinding((LinearLayout) rootView, labelTextView, valueTextView);
        }
        // For example, this names value_text_view when the label was found but the value was not,
        // because id was overwritten before the second lookup.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
