/*
 * Builds a new DeepLinkManager on every create call, with no shared state.
 */
package com.renrizo.app.deeplink.di;

import com.renrizo.app.deeplink.DeepLinkManager;

public final class CacheFactory {

  public final DeepLinkManager create() {
    return new DeepLinkManager();
  }
}
