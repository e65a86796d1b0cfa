/*
 * Finds the DataComponent by casting the given Context to DataComponentProvider.
 */
package com.renrizo.app.data.di;

import android.content.Context;

public final class DataComponents {

  public static DataComponent fromContext(Context applicationContext) {
    // The check is on the object passed in, so callers must pass the context that implements the
    // interface; any other context throws rather than returning null.
    if (applicationContext instanceof DataComponentProvider) {
      return ((DataComponentProvider) applicationContext).dataComponent();
    } else {
      throw new IllegalStateException("App context does not implement DataComponentProvider");
    }
  }
}
