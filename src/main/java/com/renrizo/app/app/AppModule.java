/*
 * Supplies four objects to the app graph, each built with a plain constructor from the arguments
 * given. The Provide*Factory classes call these methods and reject a null result. Match each
 * method by its return type: createDataRepository yields a NotificationHelper that needs a
 * RentalUpdateHolder, which createDataManager creates.
 */
package com.renrizo.app.app;

import android.content.Context;

import com.renrizo.app.ride.PermissionHelper;
import com.renrizo.app.ride.RideSession;
import com.renrizo.app.core.notification.NotificationHelper;
import com.renrizo.app.core.notification.RentalUpdateHolder;
import com.renrizo.app.data2.SessionManager;

public final class AppModule {

  public NotificationHelper createDataRepository(Context context, RentalUpdateHolder dataManager) {
    return new NotificationHelper(context, dataManager);
  }

  public RideSession createPreferencesHelper(SessionManager preferencesUser) {
    return new RideSession(preferencesUser);
  }

  public PermissionHelper createNetworkHelper(Context context) {
    return new PermissionHelper(context);
  }

  /**
   * Returns a new holder on every call.
   */
  public RentalUpdateHolder createDataManager() {
    return new RentalUpdateHolder();
  }

}
