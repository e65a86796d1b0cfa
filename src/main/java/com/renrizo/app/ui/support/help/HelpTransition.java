package com.renrizo.app.ui.support.help;

import android.annotation.TargetApi;

import androidx.transition.TransitionSet;

/**
 * HelpActivity hands one instance to both shared-element calls of a fragment.
 */
@TargetApi(21)
public class HelpTransition extends TransitionSet {
    public HelpTransition() {
        w0(0);
        o0(new e.s.d_2());
        o0(new e.s.f_2());
        o0(new e.s.e_2());
    }
}
