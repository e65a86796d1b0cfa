/*
 * Binds a profile row whose root is a LinearLayout. bind requires a divider image view and a label
 * text view but exposes only the label. The root and the divider are passed to the constructor
 * without being stored, so the binding offers no getRoot.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.cdphpcycle.R;

public final class ProfileItemBinding {
    @NonNull
    public final TextView labelTextView;

    private ProfileItemBinding(@NonNull LinearLayout rootView, @NonNull ImageView dividerImageView,
                               @NonNull TextView labelTextView) {
        this.labelTextView = labelTextView;
    }

    @NonNull
    public static ProfileItemBinding bind(@NonNull View view) {
        // A miss throws a NullPointerException naming the ID held in id: the divider ID if the
        // first lookup fails, and the label ID if only the second one does.
        int id = R.id.divider_image_view;
        ImageView dividerImageView = (ImageView)view.findViewById(id);
        if (dividerImageView != null) {
            id = R.id.label_text_view;
            TextView textView = (TextView)view.findViewById(id);
            if (textView != null) {
                return new ProfileItemBinding((LinearLayout)view, dividerImageView, textView);
            }
        }

        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @NonNull
    public static ProfileItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is false so bind searches the row's own root; parent must be non-null when
        // attachToParent is true.
        View root = inflater.inflate(R.layout.profile_item, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }

        return bind(root);
    }
}
