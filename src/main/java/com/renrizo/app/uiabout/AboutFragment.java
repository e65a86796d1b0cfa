/*
 * Concrete about fragment with an empty onReady; its clearViewCache override, which clears its own
 * map, also runs from the parent's onDestroyView.
 */
package com.renrizo.app.uiabout;

import java.util.HashMap;

public final class AboutFragment extends AboutCoreFragment {

  private HashMap viewCache;

  @Override
  public void onDestroyView() {
    super.onDestroyView();
    clearViewCache();
  }

  @Override
  public void clearViewCache() {
    HashMap viewCache = this.viewCache;
    if (viewCache != null) {
      viewCache.clear();
    }
  }

  // AboutView
  @Override
  public void onReady() {
  }

}
