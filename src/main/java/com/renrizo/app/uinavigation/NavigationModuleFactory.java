package com.renrizo.app.uinavigation;

import com.renrizo.app.uinavigation.legal.Navigator;

public final class NavigationModuleFactory implements i.a.a {
  private final NavigationModule module;

  public NavigationModuleFactory(NavigationModule module) {
    this.module = module;
  }

  public static NavigationModuleFactory create(NavigationModule module) {
    return new NavigationModuleFactory(module);
  }

  /**
   * The module result goes through g.a.b.d before it is returned.
   */
  public static Navigator provideNavigator(NavigationModule instance) {
    Navigator navigator = instance.provideNavigator();
    g.a.b.d(navigator);
    return navigator;
  }

  @Override
  public Navigator get() {
    // No caching happens here, so each get asks the module again.
    return provideNavigator(module);
  }
}
