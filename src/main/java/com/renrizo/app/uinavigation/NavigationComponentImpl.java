/*
 * Holds the navigation graph. Building it creates a default module when none is set, and wraps the
 * module factory in a double-checked provider. As a result, getNavigator returns the same
 * navigator instance on every call after the first.
 */
package com.renrizo.app.uinavigation;

import com.renrizo.app.uinavigation.legal.Navigator;

public final class NavigationComponentImpl implements NavigationComponent {
  private javax.inject.Provider<Navigator> navigatorProvider;

  private NavigationComponentImpl(NavigationModule navigationModuleParam) {
    initNavigator(navigationModuleParam);
  }

  public static NavigationComponentBuilder builder() {
    return new NavigationComponentBuilder();
  }

  @SuppressWarnings("unchecked")
  private void initNavigator(NavigationModule navigationModuleParam) {
    // DoubleCheck caches the first result, making the navigator a single instance per component.
    this.navigatorProvider = dagger.internal.DoubleCheck.provider(NavigationModuleFactory.create(navigationModuleParam));
  }

  @Override
  public Navigator getNavigator() {
    return navigatorProvider.get();
  }

  public static final class NavigationComponentBuilder {
    private NavigationModule navigationModule;

    private NavigationComponentBuilder() {
    }

    public NavigationComponent build() {
      // The module is created on the first build; a second build from the same builder reuses it.
      if (navigationModule == null) {
        this.navigationModule = new NavigationModule();
      }
      return new NavigationComponentImpl(navigationModule);
    }
  }
}
