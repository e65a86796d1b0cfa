/*
 * The single listener for the button; ButtonDescriptionView calls it only when one is set.
 */
package com.renrizo.app.ui.view.buttondescription;

/**
 * Told when the button of a ButtonDescriptionView is clicked.
 */
public interface ButtonDescriptionCallback {
    void onNextClicked();
}
