/*
 * Binds the default how-it-works page: a title, content text and a divider, plus an included
 * illustration wrapped in its own SingleImageViewBinding. inflate creates the page under a
 * LinearLayout root and passes it to bind. bind checks each id in order: content, divider,
 * illustration, then title. For the include it builds the nested binding from the found view
 * before moving on. The first id that cannot be found ends binding with a NullPointerException
 * naming it.
 */
package com.renrizo.app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.cdphpcycle.R;

public final class SupportHowItWorksDetailsDefaultPageBinding {
    private final LinearLayout rootView;

    public final TextView contentTextView;

    public final FrameLayout dividerFrameLayout;

    /**
     * The illustration is exposed as a nested binding instead of a bare view, so callers reach its
     * children through that binding.
     */
    public final SingleImageViewBinding illustration;

    public final TextView titleTextView;

    private SupportHowItWorksDetailsDefaultPageBinding(LinearLayout rootView,
            TextView contentTextView, FrameLayout dividerFrameLayout,
            SingleImageViewBinding illustration, TextView titleTextView) {
        this.rootView = rootView;
        this.contentTextView = contentTextView;
        this.dividerFrameLayout = dividerFrameLayout;
        this.illustration = illustration;
        this.titleTextView = titleTextView;
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    public static SupportHowItWorksDetailsDefaultPageBinding inflate(
            LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        // parent gives layout params during inflation. The page is attached only when
        // attachToParent is true and is always returned as the inflated root.
        View root = inflater.inflate(R.layout.support_how_it_works_details_default_page, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static SupportHowItWorksDetailsDefaultPageBinding bind(View rootView) {
        int id;
        missingId: {
            id = R.id.content_text_view;
            TextView contentTextView = rootView.findViewById(id);
            if (contentTextView == null) {
                break missingId;
            }

            id = R.id.divider_frame_layout;
            FrameLayout dividerFrameLayout = rootView.findViewById(id);
            if (dividerFrameLayout == null) {
                break missingId;
            }

            id = R.id.illustration;
            // The include is first found as a plain View, so a missing include is reported with
            // the same missing-id message as any other view.
            View illustration = rootView.findViewById(id);
            if (illustration == null) {
                break missingId;
            }
            // SingleImageViewBinding.bind runs on the found include before the title lookup. Any
            // exception it raises surfaces here, ahead of a missing title.
            SingleImageViewBinding binding_illustration = SingleImageViewBinding.bind(illustration);

            // The title is checked last, so a page lacking only its title still fails, naming
            // title_text_view.
            id = R.id.title_text_view;
            TextView titleTextView = rootView.findViewById(id);
            if (titleTextView == null) {
                break missingId;
            }

            // The page root must be a LinearLayout; another root type fails this cast.
            return new SupportHowItWorksDetailsDefaultPageBinding((LinearLayout) rootView,
                    contentTextView, dividerFrameLayout, binding_illustration, titleTextView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
