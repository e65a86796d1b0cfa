/*
 * Adapts View.OnClickListener to a callback that also needs a position. Each instance stores the
 * position given at construction and forwards it with the clicked view on every click.
 */
package com.renrizo.app.uicore.listener;

import android.view.View;

public final class IndexedClickListener implements View.OnClickListener {
  final ItemClickCallback listener;

  final int position;

  public IndexedClickListener(ItemClickCallback listener, final int position) {
    this.listener = listener;
    this.position = position;
  }

  @Override
  public void onClick(View view) {
    this.listener.onItemClick(this.position, view);
  }

  public interface ItemClickCallback {
    void onItemClick(final int position, final View view);
  }
}
