/*
 * Field setters used by dependency injection to fill DeepLinkingActivity's public manager and
 * session fields; each assigns the given instance without checks.
 */
package com.renrizo.app.ui;

import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.deeplink.DeepLinkManager;

public final class DeepLinkingActivityInjector {

  public static void setDeepLinkManager(DeepLinkingActivity deepLinkingActivity, DeepLinkManager deepLinkManager) {
    deepLinkingActivity.deepLinkManager = deepLinkManager;
  }

  public static void setPreferencesUser(DeepLinkingActivity deepLinkingActivity, SessionManager preferencesUser) {
    deepLinkingActivity.preferencesUser = preferencesUser;
  }
}
