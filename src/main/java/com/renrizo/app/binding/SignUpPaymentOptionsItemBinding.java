/*
 * Binds one payment option row: an icon image and a label text under a LinearLayout root. inflate
 * builds the row from its item layout and passes the root to bind. bind requires both ids and
 * reports the first one missing through a NullPointerException carrying its resource name. Adapter
 * code can therefore set the icon and label through the public fields without repeated lookups.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cdphpcycle.R;

public final class SignUpPaymentOptionsItemBinding {
    private final LinearLayout rootView;

    public final ImageView iconImageView;

    public final TextView labelTextView;

    private SignUpPaymentOptionsItemBinding(LinearLayout rootView,
            ImageView iconImageView, TextView labelTextView) {
        this.rootView = rootView;
        this.iconImageView = iconImageView;
        this.labelTextView = labelTextView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SignUpPaymentOptionsItemBinding inflate(LayoutInflater inflater,
            ViewGroup parent, boolean attachToParent) {
        // The row is inflated against parent for layout params but attached only when
        // attachToParent is true. When attaching, parent must not be null.
        View root = inflater.inflate(R.layout.sign_up_payment_options_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SignUpPaymentOptionsItemBinding bind(View rootView) {
        int id;
        missingId: {
            // The icon is checked before the label, so a row lacking both reports icon_image_view.
            id = R.id.icon_image_view;
            ImageView iconImageView = rootView.findViewById(id);
            if (iconImageView == null) {
                break missingId;
            }

            id = R.id.label_text_view;
            TextView labelTextView = rootView.findViewById(id);
            if (labelTextView == null) {
                break missingId;
            }

            // A row root other than a LinearLayout fails this cast with ClassCastException.
            return new SignUpPaymentOptionsItemBinding((LinearLayout) rootView, iconImageView,
                    labelTextView);
        }
        // id still holds the id whose lookup returned null, so its name goes into the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
