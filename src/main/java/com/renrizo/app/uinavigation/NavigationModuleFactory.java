/*
 * Provider that asks the module for a navigator on every get call and rejects a null result.
 * Without the wrapping cache in the component, each get would yield a fresh navigator.
 */
package com.renrizo.app.uinavigation;

import com.renrizo.app.uinavigation.legal.Navigator;

public final class NavigationModuleFactory implements javax.inject.Provider<Navigator> {
  private final NavigationModule module;

  public NavigationModuleFactory(NavigationModule module) {
    this.module = module;
  }

  public static NavigationModuleFactory create(NavigationModule module) {
    return new NavigationModuleFactory(module);
  }

  public static Navigator provideNavigator(NavigationModule instance) {
    Navigator navigator = instance.provideNavigator();
    // Throws if the module returned null, so callers of get never receive null.
    dagger.internal.Preconditions.checkNotNullFromProvides(navigator);
    return navigator;
  }

  @Override
  public Navigator get() {
    return provideNavigator(module);
  }
}
