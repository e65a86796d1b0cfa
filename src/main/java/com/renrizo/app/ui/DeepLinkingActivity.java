/*
 * Entry screen for incoming deep links. After injection in onCreate, it passes the intent's data
 * URI to the DeepLinkManager. It then either opens an account URL for a logged-in user or falls
 * back to the splash screen. Both injected fields must be set by DeepLinkingActivityInjector
 * before handleDeepLink runs, or the Kotlin null checks throw. The activity finishes itself on
 * every path.
 */
package com.renrizo.app.ui;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;

import com.renrizo.app.app.App;
import com.renrizo.app.data2.SessionManager;
import com.renrizo.app.deeplink.DeepLinkManager;
import com.renrizo.app.deeplink.DeepLinkType;
import com.renrizo.app.o.j.user.User;
import com.renrizo.app.ui.splash.SplashActivity;

import kotlin.jvm.internal.Intrinsics;

public final class DeepLinkingActivity extends Activity {
  /**
   * Set through DeepLinkingActivityInjector during inject in onCreate, and null before that.
   */
  public SessionManager preferencesUser;

  public DeepLinkManager deepLinkManager;

  private final void handleDeepLink() {
    DeepLinkManager manager = this.deepLinkManager;
    if (manager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("deepLinkManager");
    }

    Intent intent = this.getIntent();
    Intrinsics.checkNotNullExpressionValue(intent, "intent");
    // The data URI may be null when the activity was started without one; it is passed on as is.
    manager.handle(intent.getData());
    SessionManager sessionManager = this.preferencesUser;
    if (sessionManager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("preferencesUser");
    }

    User user = sessionManager.getLoggedUser();
    manager = this.deepLinkManager;
    if (manager == null) {
      Intrinsics.throwUninitializedPropertyAccessException("deepLinkManager");
    }

    // Only a USER-type link with a logged-in user leads to the account URL. A USER link with no
    // session, or any other type, goes to the splash screen.
    if (manager.getType() == DeepLinkType.USER && user != null) {
      DeepLinkManager userManager = this.deepLinkManager;
      if (userManager == null) {
        Intrinsics.throwUninitializedPropertyAccessException("deepLinkManager");
      }

      String url = userManager.buildAccountUrl(user);
      userManager = this.deepLinkManager;
      if (userManager == null) {
        Intrinsics.throwUninitializedPropertyAccessException("deepLinkManager");
      }

      userManager.clear();
      this.openUrl(url);
    } else {
      this.openSplash();
    }

  }

  private final void openUrl(String url) {
    // ACTION_VIEW lets the system pick a handler. If startActivity throws, for instance because no
    // app handles the URI, the catch falls back to the splash screen so this activity still
    // finishes into a real screen.
    try {
      Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(url));
      this.startActivity(intent);
      this.finish();
    } catch (Exception e) {
      e.printStackTrace();
      this.openSplash();
    }

  }

  private final void openSplash() {
    this.startActivity(new Intent(this, SplashActivity.class));
    this.finish();
  }

  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Injection must come before handleDeepLink, which dereferences both injected fields.
    App.getAppComponent().inject(this);
    this.handleDeepLink();
  }
}
