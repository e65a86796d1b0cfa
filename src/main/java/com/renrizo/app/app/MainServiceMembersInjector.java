/*
 * Field setters used to fill MainService: each static method writes one injected field directly,
 * and MainService.onCreate needs both set before it registers them.
 */
package com.renrizo.app.app;

import com.renrizo.app.service.NetworkServiceManager;
import com.renrizo.app.service.RentalManager;

public final class MainServiceMembersInjector {

  public static void setNetworkServiceManager(MainService instance,
      NetworkServiceManager networkServiceManager) {
    instance.networkServiceManager = networkServiceManager;
  }

  public static void setUserStateManager(MainService instance,
      RentalManager userStateManager) {
    instance.userStateManager = userStateManager;
  }
}
