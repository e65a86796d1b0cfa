/*
 * Contract for showing a fragment, with the option of recording it on the back stack.
 */
package com.renrizo.app.uicore.base;

import androidx.fragment.app.Fragment;

public interface FragmentNavigator {
    void navigateTo(Fragment fragment, boolean addToBackStack);
}
