/*
 * Implemented by the application object to hand out its navigation component.
 */
package com.renrizo.app.uinavigation;

public interface NavigationComponentProvider {
    NavigationComponent getNavigationComponent();
}
