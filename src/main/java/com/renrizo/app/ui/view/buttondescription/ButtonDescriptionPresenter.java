/*
 * Each setter stores its value and pushes it to the view straight away. refresh replays all three
 * stored values, so the view can be brought back into line at any time.
 */
package com.renrizo.app.ui.view.buttondescription;

/**
 * Keeps the state of a ButtonDescriptionView (button visible and enabled, error under it) and
 * shows each change on the view; refresh shows the whole state again.
 */
public class ButtonDescriptionPresenter {
    private final ButtonDescriptionView view;
    /**
     * Starts visible and enabled with no error, which is what refresh shows before any setter is
     * called.
     */
    private boolean buttonVisible = true;
    private boolean buttonEnabled = true;
    private String error;

    public ButtonDescriptionPresenter(ButtonDescriptionView view) {
        this.view = view;
    }

    public void setButtonVisible(boolean visible) {
        buttonVisible = visible;
        view.setButtonVisible(visible);
    }

    public void setButtonEnabled(boolean enabled) {
        buttonEnabled = enabled;
        view.setButtonEnabled(enabled);
    }

    /**
     * Shows the message under the button until it is cleared.
     */
    public void setError(String error) {
        this.error = error;
        view.setDescription(error);
    }

    public void clearError() {
        setError(null);
    }

    public void refresh() {
        // Values set on the view directly, not through this presenter, are overwritten here.
        view.setButtonVisible(buttonVisible);
        view.setButtonEnabled(buttonEnabled);
        view.setDescription(error);
    }
}
