/*
 * A bound service that keeps two managers registered for as long as it exists. onCreate injects
 * them from the app graph and registers both, and onDestroy unregisters them in the same order.
 * onBind gives every client the same LocalBinder, which exposes no methods.
 */
package com.renrizo.app.app;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.IBinder;

import com.renrizo.app.service.NetworkServiceManager;
import com.renrizo.app.service.RentalManager;

public final class MainService extends Service {

  public final class LocalBinder extends Binder {}

  private final IBinder binder = new LocalBinder();

  /**
   * Public so MainServiceMembersInjector can assign it; null until onCreate has called inject.
   */
  public NetworkServiceManager networkServiceManager;

  public RentalManager userStateManager;

  @Override
  public IBinder onBind(Intent intent) {
    return binder;
  }

  @Override
  public void onCreate() {
    App.getAppComponent().inject(this);
    networkServiceManager.register();
    userStateManager.register();
  }

  @Override
  public void onDestroy() {
    networkServiceManager.unregister();
    userStateManager.unregister();
  }

}
