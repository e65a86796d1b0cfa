/*
 * A FrameLayout that inflates its binding into itself and owns a ButtonDescriptionPresenter.
 * Callers change state through getPresenter, and the presenter calls back into this view's
 * setters, which touch the binding.
 */
package com.renrizo.app.ui.view.buttondescription;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.FrameLayout;

import com.renrizo.app.binding.ButtonDescriptionBinding;

/**
 * A button with a line of text under it, which shows a description or an error. Clicks on the
 * button go to the callback.
 */
public class ButtonDescriptionView extends FrameLayout {
    private final ButtonDescriptionBinding binding;
    private final ButtonDescriptionPresenter presenter;
    private ButtonDescriptionCallback callback;

    /**
     * Only the two-argument constructor exists, the one layout inflation uses, so code cannot
     * build this view from a Context alone.
     */
    public ButtonDescriptionView(Context context, AttributeSet attrs) {
        super(context, attrs);
        binding = ButtonDescriptionBinding.inflate(LayoutInflater.from(context), this, true);
        presenter = new ButtonDescriptionPresenter(this);
        binding.continueButton.setOnClickListener(v -> {
            // Checked at click time, so a tap before setCallback is ignored and a later
            // setCallback takes effect without rewiring.
            if (callback != null) {
                callback.onNextClicked();
            }
        });
    }

    public ButtonDescriptionPresenter getPresenter() {
        return presenter;
    }

    public void setCallback(ButtonDescriptionCallback callback) {
        this.callback = callback;
    }

    public void setButtonEnabled(boolean enabled) {
        binding.continueButton.setEnabled(enabled);
    }

    public void setButtonVisible(boolean visible) {
        // GONE rather than INVISIBLE, so a hidden button frees its space in the layout.
        binding.continueButton.setVisibility(visible ? VISIBLE : GONE);
    }

    /**
     * Null or empty text hides the line under the button.
     */
    public void setDescription(String description) {
        binding.descriptionTextView.setText(description);
        binding.descriptionTextView.setVisibility(description == null || description.isEmpty() ? GONE : VISIBLE);
    }
}
