/*
 * A shared-element transition that runs bounds, transform and image-matrix changes together
 * (ordering 0), used when moving between help screens.
 */
package com.renrizo.app.ui.support.help;

import android.annotation.TargetApi;

import androidx.transition.TransitionSet;

@TargetApi(21)
public class HelpTransition extends TransitionSet {
    public HelpTransition() {
        setOrdering(0);
        addTransition(new androidx.transition.ChangeBounds());
        addTransition(new androidx.transition.ChangeTransform());
        addTransition(new androidx.transition.ChangeImageTransform());
    }
}
