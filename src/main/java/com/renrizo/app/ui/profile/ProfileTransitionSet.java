/*
 * Shared-element transition that animates a view's bounds, its transform and an image view's image
 * matrix together.
 */
package com.renrizo.app.ui.profile;

import android.annotation.TargetApi;
import android.os.Build;

import androidx.transition.TransitionSet;

@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ProfileTransitionSet extends TransitionSet {
    public ProfileTransitionSet() {
        // Ordering 0 is ORDERING_TOGETHER, so all three transitions start at once.
        setOrdering(0);
        addTransition(new androidx.transition.ChangeBounds());
        addTransition(new androidx.transition.ChangeTransform());
        addTransition(new androidx.transition.ChangeImageTransform());
    }
}
