/*
 * Contract for showing a screen inside the container view with the given id.
 */
package com.renrizo.app.uinavigation.legal;

import com.renrizo.app.uicore.base.FragmentNavigator;

public interface Navigator {
    void navigateTo(FragmentNavigator baseFragment, int containerId);
}
