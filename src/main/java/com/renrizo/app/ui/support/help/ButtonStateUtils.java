/*
 * Enables or disables a Button and changes its look to match: an active button gets the default
 * drawable background and an inactive one a flat disabled color. setButtonState decides from an
 * enabled flag and a busy flag. validateAndUpdateButton decides from whether two strings match
 * their patterns and from the busy flag.
 */
package com.renrizo.app.ui.support.help;

import android.widget.Button;

import com.cdphpcycle.R;
import com.renrizo.app.uicore.ViewExtensionsKt;

import kotlin.jvm.internal.Intrinsics;

public final class ButtonStateUtils {

    public static final void setButtonState(Button button, boolean enabled, boolean busy) {
        Intrinsics.checkNotNullParameter(button, "button");
        // Busy overrides enabled: enabled=true with busy=true still gives an inactive button.
        boolean active = enabled && !busy;
        button.setEnabled(active);
        if (active) {
            button.setBackgroundResource(R.drawable.btn_default);
        } else {
            button.setBackgroundColor(button.getResources().getColor(R.color.default_button_disabled_background));
        }
    }

    public static final void validateAndUpdateButton(Button button, String email, String emailPattern, String message, String messagePattern, boolean busy) {
        Intrinsics.checkNotNullParameter(button, "button");
        Intrinsics.checkNotNullParameter(email, "email");
        Intrinsics.checkNotNullParameter(message, "message");
        Intrinsics.checkNotNullParameter(messagePattern, "messagePattern");
        boolean valid = false;
        // All three conditions must hold; if the email fails its pattern, the message is not
        // checked.
        if (ViewExtensionsKt.isValid(email, emailPattern) && ViewExtensionsKt.isValid(message, messagePattern) && !busy) {
            valid = true;
        }
        button.setEnabled(valid);
        if (valid) {
            button.setBackgroundResource(R.drawable.btn_default);
        } else {
            button.setBackgroundColor(button.getResources().getColor(R.color.default_button_disabled_background));
        }
    }
}
