package com.renrizo.app.ui.profile;

import android.annotation.TargetApi;
import android.os.Build;

import e.s.d0;

/**
 * Used as shared-element transitions by ProfileBaseActivity.showFragment on API 21 and above.
 */
@TargetApi(Build.VERSION_CODES.LOLLIPOP)
public class ProfileTransitionSet extends d0 {
    public ProfileTransitionSet() {
        w0(0);
        o0(new e.s.d_2());
        o0(new e.s.f_2());
        o0(new e.s.e_2());
    }
}
