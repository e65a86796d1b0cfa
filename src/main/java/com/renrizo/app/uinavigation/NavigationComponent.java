/*
 * Exposes the navigator that the navigation graph supplies to screens.
 */
package com.renrizo.app.uinavigation;

import com.renrizo.app.uinavigation.legal.Navigator;

public interface NavigationComponent {
  Navigator getNavigator();
}
